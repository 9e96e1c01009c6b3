/*
 * Posts a data event (app id, registration id, user id, pid) to the notification service in the
 * background and ignores the reply.
 */
package com.bribevio.PushNotification;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

public class TYData {

	static class DataRequest extends AsyncTask<String, Integer, String> {

		protected String doInBackground (String... params) {

			return sendData(params);

		}

		@Override
		protected void onPostExecute (String result) {

			handleResult (result);

		}


		/**
		 * Expects those four params in that order, unencoded. Any failure returns the empty
		 * string.
		 */
		protected String sendData(String... params) {

			String result = "";
			try {

				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=data&app_id=" + params[0] + "&gcm_id="
								+ params[1] + "&user_id=" + params[2] + "&pid="
								+ params[3]).body();

			} catch (Exception ignored) {
				// ignored
			}
			return result;

		}


		/**
		 * Left empty, so the reply has no effect.
		 */
		protected void handleResult(String result) {

		}


	}
}
