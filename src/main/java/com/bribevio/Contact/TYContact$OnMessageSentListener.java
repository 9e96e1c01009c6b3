package com.bribevio.Contact;

public interface TYContact$OnMessageSentListener {
	void onMessageSent(String msg);
}
