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

            if (registrationId != null) {
                c(context, registrationId);
            } else if (unregistered != null) {
                d(context, unregistered);
            } else if (error != null) {
                b(context, error);
            }
        } else if (GCMConstants.INTENT_FROM_GCM_MESSAGE.equals(action)) {
            a(context, intent);
        }
    }

    // a push message arrived
    protected abstract void a(Context context, Intent intent);

    // registration failed
    protected abstract void b(Context context, String errorId);

    // registered
    protected abstract void c(Context context, String registrationId);

    // unregistered
    protected abstract void d(Context context, String registrationId);

}
