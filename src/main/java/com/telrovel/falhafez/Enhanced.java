/*
 * Abstract Activity base whose onCreate only calls Activity's, so subclasses gain no extra
 * behavior from it.
 */
package com.telrovel.falhafez;

import android.app.Activity;
import android.os.Bundle;

public abstract class Enhanced extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
	}
	
	
}
