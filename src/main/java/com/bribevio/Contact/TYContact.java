package com.bribevio.Contact;

import android.content.Context;

public class TYContact {

	TYContact$OnMessageSentListener messageListener = null;
	Context context = null;
	
}
