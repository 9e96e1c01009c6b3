package com.bribevio.PushNotification;

public class TYData {

}
