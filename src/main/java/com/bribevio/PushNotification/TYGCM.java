/*
 * Holds one static registration listener, which BribevioGCMIntentService calls after registration.
 */
package com.bribevio.PushNotification;

public class TYGCM {

	public static TYonRegister onRegisterListener;

	public interface TYonRegister {
		void onRegistered();
	}
}
