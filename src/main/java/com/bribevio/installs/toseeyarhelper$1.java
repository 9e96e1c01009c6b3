package com.bribevio.installs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class toseeyarhelper$1 extends BroadcastReceiver{
    final toseeyarhelper helper;
	     toseeyarhelper$1(toseeyarhelper transport){
	    	  super();
	    	  helper = transport;
	    }
     @Override
     public void onReceive(Context context, Intent intent) {

     	helper.registerGcm();
     }
 }
