package com.bribevio.PushNotification;

public class TYGCM {

	public static TYGCM$TYonRegister onRegisterListener;
	
}
