/*
 * Names the message type strings: push, data, contact and new_version.
 */
package com.bribevio.PushNotification;

public class TYTypes {

	public static String typePush = "push";
	public static String typeData = "data";
	public static String typeContact = "contact";
	public static String typeNewVersion = "new_version";

}
