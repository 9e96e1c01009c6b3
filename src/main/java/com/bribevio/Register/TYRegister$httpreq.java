package com.bribevio.Register;

import android.os.AsyncTask;

import com.bribevio.installs.HttpRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class TYRegister$httpreq extends AsyncTask<Object, Object, Object>{
  TYRegister register;
  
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
				response1 = HttpRequest.a("http://vendor.example/service").b("sn=register&app_id=" + param[0] +
	                    "&fullname=" + param[1] +
	                    "&username=" + param[2] +
	                    "&email=" + param[3] + 
	                    "&phone=" + param[4] +
	                    "&password=" + param[5] + 
	                    "&gcm_id=" + param[6] +
	                    "&android_id=" + param[7] +
	                    "&f1=" + param[8] +
	                    "&f2=" + param[9] +
	                    "&f3=" + param[10]).d();
				
			} catch (Exception e) {
			}
			return response1;

	        
	   }
	  
	  
	  protected void handleResult(String result){
		  
		  if(result.contains("ERROR_EMAIL")){
				register.onRegisterResultListener.onRegisterResult("ERROR_EMAIL",0);
	            }
	            else if(result.contains("ERROR_USERNAME")){
	            	register.onRegisterResultListener.onRegisterResult("ERROR_USERNAME",0);
	            }
	            else if(result.contains("ERROR_PHONE")){
	            	register.onRegisterResultListener.onRegisterResult("ERROR_PHONE",0);
	            }
	            else if(result.contains("ERROR_APP_ID")){
	            	register.onRegisterResultListener.onRegisterResult("ERROR_APP_ID",0);
	            }
	            else if(result.contains("OK_REGISTER")){
	            	// the user id follows the '#' in the response
	            	String [] key= result.split("#");
	            	int userId = Integer.valueOf(key[1]);
	            	File dir = new File(register.context.getFilesDir()+key[1]);
	                FileWriter writer = null;
	                try {
	                    writer = new FileWriter(dir);
	                    writer.write(key[1]);
	                    writer.close();                  
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	                
	                register.onRegisterResultListener.onRegisterResult("OK_REGISTER",userId);
	                               
	            }else if(result.contains("ERROR_UPGRADE")){
	            	register.onRegisterResultListener.onRegisterResult("ERROR_UPGRADE",0);
	            }
	  }
}
