package com.bribevio.PushNotification;

import android.os.PowerManager;

import java.util.TimerTask;

class BribevioGCMIntentService$1 extends TimerTask {
	
	final BribevioGCMIntentService service;
	
	private final PowerManager.WakeLock wakeLock;

	BribevioGCMIntentService$1(BribevioGCMIntentService bribevioGCMIntentService, PowerManager.WakeLock wakLock) {
		
        super();
        service = bribevioGCMIntentService;
        wakeLock = wakLock;
    
	}

	@Override
    public void run() {
        wakeLock.release();
    }

}
