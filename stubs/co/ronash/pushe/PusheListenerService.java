/*
 * Stand-in for the Pushe SDK's listener service: a delivered message is an intent with the
 * message's custom JSON (extra "json") and the whole message as JSON (extra "data"), both
 * strings, handed to onMessageReceived.
 */
package co.ronash.pushe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PusheListenerService extends Service {

    public static final String EXTRA_JSON = "json";
    public static final String EXTRA_DATA = "data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            onMessageReceived(new JSONObject(intent.getStringExtra(EXTRA_JSON)),
                    new JSONObject(intent.getStringExtra(EXTRA_DATA)));
        } catch (JSONException e) {
            Log.e("Pushe", "message is not JSON", e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onMessageReceived(JSONObject messageJson, JSONObject messageData);
}
