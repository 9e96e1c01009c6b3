package com.bribevio.PushNotification;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;

class BribevioGCMIntentService$httpreq extends AsyncTask<String, Integer, String> {			

		final BribevioGCMIntentService service;

		BribevioGCMIntentService$httpreq(BribevioGCMIntentService service) {
			this.service = service;
		}
	    
		protected String doInBackground (String... params) {

			return fetchView(params);

		}
		
		@Override
		protected void onPostExecute (String result) {

			clearSaveRunFlag (result);

		}


		protected String fetchView(String... params) {
			
			String result = "";
			try {
				
				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=view&app_id=" + params[0]).body();
				
			} catch (Exception ignored) {

				result = null;
			}
			return result;

		}


		protected void clearSaveRunFlag(String result) {
			
			File file = null;

			file = new File(service.context.getFilesDir().toString() + "TYsaverun");
			if (result != null && file.exists()) {
				file.delete();
			}
		}
	}
