/*
 * Sends a contact message (name, email, text) to the notification service in the background and
 * reports the outcome through OnMessageSentListener. ContactRequest.doInBackground posts the form
 * on a worker thread. onPostExecute then runs on the main thread and maps the reply to one status
 * string for the listener held by the TYContact instance. That instance also supplies the Context
 * used to read the Android ID, so the request's contact field must be set before execute.
 */
package com.bribevio.Contact;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

import java.net.URLEncoder;

public class TYContact {

	OnMessageSentListener messageListener = null;
	Context context = null;

	public interface OnMessageSentListener {
		void onMessageSent(String msg);
	}

	static class ContactRequest extends AsyncTask<String, Integer, String> {

		TYContact contact;

		protected String doInBackground (String... params) {

			return sendContactMessage(params);

		}

		@Override
		protected void onPostExecute (String result) {

			handleResult (result);

		}


		/**
		 * Expects params in the order app id, registration id, full name, email and text. Only the
		 * last three are URL-encoded as UTF-8; the first two go into the body as given.
		 */
		protected String sendContactMessage(String... params) {


			final String id = Settings.Secure.getString(contact.context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

			String result = "";
			try {
				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=contact&app_id=" + params[0] + "&gcm_id="
								+ params[1] + "&fullname=" + URLEncoder.encode(params[2], "UTF-8") + "&email="
								+ URLEncoder.encode(params[3], "UTF-8") + "&text=" + URLEncoder.encode(params[4], "UTF-8") + "&android_id=" + id).body();


			} catch (Exception ignored) {
				// Any failure inside the try, including a missing param, becomes ERROR_CONNECTION,
				// which handleResult then passes to the listener.
				result = "ERROR_CONNECTION";
			} finally {
				Log.i("", "Notifex :: Error Solved...");
			}
			return result;

		}


		protected void handleResult(String result) {

			// Checks are substring matches taken in this order, so the first code found wins. A
			// reply with none of them notifies nothing, and a recognized one needs a non-null
			// messageListener.
			if (result.contains("OK_CONTACT")) {
				// message sent
				contact.messageListener.onMessageSent("OK_CONTACT");
			} else if (result.contains("ERROR_APP_ID")) {
				// message isn't sent because the app id was rejected
				contact.messageListener.onMessageSent("ERROR_APP_ID");
			} else if (result.contains("ERROR_UPGRADE")) {
				// message isn't sent because Application should be upgraded
				contact.messageListener.onMessageSent("ERROR_UPGRADE");
			} else if (result.contains("ERROR_CONNECTION")) {
				// message isn't sent because the service couldn't be reached
				contact.messageListener.onMessageSent("ERROR_CONNECTION");
			}

		}

	}
}
