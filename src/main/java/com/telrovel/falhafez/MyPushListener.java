/*
 * Push message service. When a message carries non-empty custom JSON, it reads five string fields
 * and starts Dialog with them as extras. Keys key_1 to key_5 map in order to image link, title,
 * body text, button link and button text.
 */
package com.telrovel.falhafez;

import android.content.Intent;
import android.util.Log;

import co.ronash.pushe.PusheListenerService;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushListener extends PusheListenerService {

    @Override
    public void onMessageReceived(JSONObject messageJson, JSONObject messageData) {

        // An empty custom JSON object starts nothing.
        if (messageJson.length() != 0) {

            Log.i("Pushe", "Custom json Message: " + messageJson.toString());

            try {

                // getString throws JSONException if a key is missing, so a message lacking any one
                // field starts no dialog; the error is only logged.
                String imageLink = messageJson.getString("key_1");
                String title = messageJson.getString("key_2");
                String matnText = messageJson.getString("key_3");
                String buttonLink = messageJson.getString("key_4");
                String buttonText = messageJson.getString("key_5");

                Intent DialogIntent = new Intent(getApplicationContext(),
                        Dialog.class).putExtra("ImageLink",imageLink)
                        .putExtra("Title",title)
                        .putExtra("MatnText",matnText)
                        .putExtra("ButtonLink",buttonLink)
                        .putExtra("ButtonText",buttonText);

                // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                DialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(DialogIntent);

            } catch (JSONException e) {
                Log.e("MYAPP", "unexpected JSON exception", e);
            }

        }

    }


}
