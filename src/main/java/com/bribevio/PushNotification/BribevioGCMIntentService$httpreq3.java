package com.bribevio.PushNotification;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

class BribevioGCMIntentService$httpreq3 extends AsyncTask<String, Integer, String> {			

		final BribevioGCMIntentService service;

		BribevioGCMIntentService$httpreq3(BribevioGCMIntentService service) {
			this.service = service;
		}
	    
		protected String doInBackground (String... params) {

			return fetchPushView(params);

		}
		
		@Override
		protected void onPostExecute (String result) {

			handleResult (result);

		}


		protected String fetchPushView(String... params) {
			
			String result = "";
			try {
				
				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=pview&app_id=" + params[0] + "&push_id="
								+ params[1]).body();


			} catch (Exception ignored) {
				// ignored

			}
			return result;

		}


		protected void handleResult(String result) {

			super.onPostExecute(result);
		}
		
		
	}
