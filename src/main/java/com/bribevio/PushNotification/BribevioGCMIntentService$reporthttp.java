package com.bribevio.PushNotification;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;

class BribevioGCMIntentService$reporthttp extends AsyncTask<String, Integer, String> {			

		final BribevioGCMIntentService service;

		BribevioGCMIntentService$reporthttp(BribevioGCMIntentService service) {
			this.service = service;
		}
	    
		protected String doInBackground (String... params) {

			return sendReport(params);

		}
		
		@Override
		protected void onPostExecute (String result) {

			clearReportSettings (result);

		}
		
		protected String sendReport(String... params) {
			
			String result = "";
			try {
				
				result = HttpRequest
						.post("https://notifex.example/service")
						.send("sn=report&app_id=" + params[0].trim() + "&api=" + params[1] 
								+ "&device=" + params[2] + "&device_id=" + params[3] 
								+ "&time=" + params[4] + "&msg=" + params[5]).body();
		
				
			} catch (Exception ignored) {
				result = null;
			}
			return result;

		}
		
		
		protected void clearReportSettings(String result) {
			
			File file = null;

			file = new File(service.context.getFilesDir().toString() + "TYReportSettings");
			if (result != null && file.exists()) {
				file.delete();
			}
		}
	}
