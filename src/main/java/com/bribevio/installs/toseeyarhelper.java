/*
 * Runs a background service that registers for push messages whenever the device may have come
 * online. In onCreate it registers a receiver for connectivity-change and screen-on broadcasts,
 * and onDestroy removes it. Each broadcast calls registerGcm, which asks GCMRegistrar to register
 * only if a network is active and the com.google.android.gsf package is installed. Binding is not
 * supported, and the service asks not to be restarted after being killed.
 */
package com.bribevio.installs;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.bribevio.GCM.GCMRegistrar;

public class toseeyarhelper extends Service {

	/**
	 * Receives its two actions in onCreate, before the receiver is registered with it.
	 */
	private IntentFilter filter = new IntentFilter();
	private BroadcastReceiver receiver;
	
    @Override 
    public IBinder onBind(Intent intent) { 
        return null; 
    }
    
	
	public void onCreate() {
		// Gives the receiver this service so broadcasts can call back into registerGcm.
		receiver = new RegisterReceiver(this);
	    
	    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    filter.addAction("android.intent.action.SCREEN_ON");

	    registerReceiver(receiver, filter);
	    
		super.onCreate();
		
	}
	
	
	/**
	 * Runs on every matching broadcast, so registration can be requested many times over the
	 * service's life.
	 */
	final void registerGcm() {
		if(isNetworkAvailable()) {
			if(isPackageInstalled("com.google.android.gsf", this)) {
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			} else {
				// A missing package is only logged, and no registration is attempted.
				Log.e("vendor.example","Vendor(Error) Package 'com.google.android.gsf' :: \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0627\u0631\u0627\u06cc \u067e\u06a9\u06cc\u062c \u00ab\u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0633\u0631\u0648\u06cc\u0633\u0647\u0627\u00bb \u0646\u0645\u06cc \u0628\u0627\u0634\u062f \u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0645\u0627 \u062f\u0686\u0627\u0631 \u0627\u062e\u062a\u0644\u0627\u0644 \u0646\u0645\u06cc \u06af\u0631\u062f\u062f \u0627\u0645\u0627 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u06a9\u0627\u0631 \u0646\u0645\u06cc \u06a9\u0646\u0646\u062f! ");
			}
		}
	}
	
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_NOT_STICKY, the system does not recreate the service after killing it unless
		// a new start request arrives.
		return START_NOT_STICKY;
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo returns null when there is no default network, which counts as
	    // unavailable here.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	public void onDestroy(){
		unregisterReceiver(receiver);
		super.onDestroy(); 

	}
	
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);

		    }
	

	
	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, so the exception serves
	 * as the false result.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
	    PackageManager pm = context.getPackageManager();
	    try {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}

	/**
	 * Ignores the broadcast's contents and treats every delivery as a cue to try registration.
	 */
	static class RegisterReceiver extends BroadcastReceiver{
	    final toseeyarhelper helper;
		     RegisterReceiver(toseeyarhelper transport){
		    	  super();
		    	  helper = transport;
		    }
	     @Override
	     public void onReceive(Context context, Intent intent) {

	     	helper.registerGcm();
	     }
	 }
}
