package com.bribevio.PushNotification;

public interface TYGCM$TYonRegister {
	void onRegistered();
}
