package com.bribevio.PushNotification;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

class BribevioGCMIntentService$httpreq2 extends AsyncTask<String, Integer, String> {			

		final BribevioGCMIntentService service;

		BribevioGCMIntentService$httpreq2(BribevioGCMIntentService service) {
			this.service = service;
		}
	    
		protected String doInBackground (String... params) {

			return sendInstall(params);

		}
		
		@Override
		protected void onPostExecute (String result) {

			handleResult (result);

		}


		protected String sendInstall(String... params) {
			
			String result = "";
			try {
				
				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=install&app_id=" + params[0] + "&gcm_id="
								+ params[1] + "&api=" + params[2] 
								+ "&device=" + params[3] + "&device_id=" 
								+ params[4] + "&android_id=" + params[5].trim()).body();
			} catch (Exception ignored) {

				// ignored

			}
			return result;

		}


		protected void handleResult(String result) {

			super.onPostExecute(result);
		}
		
		
	}
