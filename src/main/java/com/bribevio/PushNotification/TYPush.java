/*
 * Reports a push click (app id and push id) to the notification service on a worker thread. The
 * reply is not used.
 */
package com.bribevio.PushNotification;

import android.os.AsyncTask;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

public class TYPush {

	static class PushClickRequest extends AsyncTask<String, Integer, String> {

		protected String doInBackground (String... params) {

			return sendPushClick(params);

		}

		/**
		 * Private, so only code inside TYPush can create this task.
		 */
		private PushClickRequest() {
		}

		/**
		 * Any failure is swallowed and the empty string returned. The finally block logs on every
		 * call, whether or not the request succeeds.
		 */
		protected String sendPushClick(String... params) {

			String result = "";
			try {

				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=pclick&app_id=" + params[0] + "&push_id="
								+ params[1]).body();


			} catch (Exception ignored) {
				// ignored
			} finally {

				Log.e("", "Notifex.example : PushNotification : Error-6 Sloved!");
			}
			return result;

		}

	}
}
