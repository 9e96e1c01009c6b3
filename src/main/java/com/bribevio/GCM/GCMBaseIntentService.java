/*
 * Dispatches each intent this IntentService receives, one at a time on its worker thread, to one
 * of four abstract callbacks that a subclass implements. A registration callback is split by which
 * extra it carries, and a message intent goes to onMessage whole. Every callback gets the
 * application context. The constructor needs at least one sender id and uses only the first, to
 * name the worker thread.
 */
package com.bribevio.GCM;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the intents that GCM delivers into the four callbacks.
 */
public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + senderIds[0]);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();

        if (GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(action)) {
            String registrationId = intent.getStringExtra(GCMConstants.EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(GCMConstants.EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(GCMConstants.EXTRA_ERROR);

            // The checks run in this order, so an intent carrying both a registration id and an
            // error counts as a registration. With none of the three extras, nothing is called.
            if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if (error != null) {
                onError(context, error);
            }
        } else if (GCMConstants.INTENT_FROM_GCM_MESSAGE.equals(action)) {
            onMessage(context, intent);
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

}
