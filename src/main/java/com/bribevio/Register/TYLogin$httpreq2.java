package com.bribevio.Register;

import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

class TYLogin$httpreq2 extends AsyncTask<Object, Object, Object>{
	  TYLogin login;
	 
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
					response1 = HttpRequest.post("https://vendor.example/service").send("sn=vip&app_id=" + param[0] +
		                    "&user_id=" + param[1]).body();
					
				} catch (Exception e) {
				}
				return response1;

		        
		   }
		  
		  protected void handleResult(String result){
			  if(result.contains("ERROR_APP_ID")){
					login.onSetVipListener.onSetVipResult("ERROR_APP_ID");
		            }
		            else if(result.contains("OK_VIP")){
		            	login.onSetVipListener.onSetVipResult("OK_VIP");
		                               
		            }else if(result.contains("ERROR_UPGRADE")){
		            	login.onSetVipListener.onSetVipResult("ERROR_UPGRADE");
		            }
		  }
}
