package com.bribevio.installs;

import android.os.AsyncTask;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

class TYInstalls$httpreq2 extends AsyncTask<Object, Object, Object>{
	  
    @Override
	protected Object doInBackground(Object... params) {
			String strings[] = (String[])params;
		    return request(strings);
			
	}

	@Override
	protected void onPostExecute(Object result) {
		
		handleResult((String)result);

	}

	  protected String request(String... param)  {
		    String response1 = "";
			try {
				response1 = HttpRequest.post("https://vendor.example/service").send("sn=install&app_id=" + param[0] +
												"&gcm_id=" + param[1] +
												"&api=" + param[2] + 
												"&device=" + param[3] + 
												"&device_id=" + param[4] +
												"&android_id=" + param[5].trim()).body();
				
			} catch (Exception e) {
			} finally {
				Log.e("", "vendor.example : PushNotification : Error-6 Solved!");
			}
			return response1;

	        
	   }
	  
	  
	  protected void handleResult(String result){
		   super.onPostExecute(result);
	  }
}
