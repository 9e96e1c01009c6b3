/*
 * Declares an empty class with no fields or methods.
 */
package com.bribevio.PushNotification;

public class TYPushExtras {

}
