/*
 * Started service that turns a push whose type is "push" into a Dialog screen showing the push
 * text and link, then stops itself. Other intents are dropped.
 */
package com.telrovel.falhafez;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bribevio.PushNotification.TYTypes;

/**
 * Takes the pushes that the push SDK hands on: a push opens the Dialog screen
 */
public class BribevioDataReceiver extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && TYTypes.typePush.equals(intent.getStringExtra("type"))) {
            Intent dialogIntent = new Intent(getApplicationContext(), Dialog.class)
                    .putExtra("MatnText", intent.getStringExtra("text"))
                    .putExtra("ButtonLink", intent.getStringExtra("link"));
            // A service has no task of its own, so the activity has to start in a new task.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialogIntent);
        }
        // Stopping only for this start id keeps the service alive for a start already queued after
        // it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
