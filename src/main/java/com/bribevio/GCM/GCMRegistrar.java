/*
 * Static helper that sends GCM a registration request as a service intent. The private constructor
 * throws, so the class is never instantiated.
 */
package com.bribevio.GCM;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class GCMRegistrar {

    private GCMRegistrar() {
        throw new UnsupportedOperationException();
    }

    // asks GCM to register the app for the given sender ids
    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(GCMConstants.INTENT_TO_GCM_REGISTRATION);
        // Setting the package sends the request only to the services framework package.
        intent.setPackage(GCMConstants.GSF_PACKAGE);
        intent.putExtra(GCMConstants.EXTRA_APPLICATION_PENDING_INTENT,
                PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        // Sender ids go as one comma-joined string, so "a" and "b" become "a,b".
        intent.putExtra(GCMConstants.EXTRA_SENDER, TextUtils.join(",", senderIds));
        context.startService(intent);
    }

}
