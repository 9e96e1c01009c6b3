package com.bribevio.PushNotification;

public class TYPush {

}
