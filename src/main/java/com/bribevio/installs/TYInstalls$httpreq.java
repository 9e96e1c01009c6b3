package com.bribevio.installs;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

class TYInstalls$httpreq extends AsyncTask<Object, Object, Object>{
	  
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
				response1 = HttpRequest.post("https://vendor.example/service").send("sn=view&app_id=" + param[0]).body();
				
			} catch (Exception e) {
			}
			return response1;

	        
	   }
	  
	  
	  protected void handleResult(String result){
		   
	  }
}
