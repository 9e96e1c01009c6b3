package com.bribevio.installs;

import android.os.AsyncTask;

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
				response1 = HttpRequest.a("https://vendor.example/service").b("sn=view&app_id=" + param[0]).d();
				
			} catch (Exception e) {
			}
			return response1;

	        
	   }
	  
	  
	  protected void handleResult(String result){
		   
	  }
}
