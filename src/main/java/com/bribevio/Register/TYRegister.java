/*
 * Sends a new-account form to the service and reports the outcome through
 * OnRegisterResultListener. On success, it saves the returned user id to a file under the app
 * files directory, the same way TYLogin does. Before execute, the caller must set the task's
 * register field, along with that object's context and listener. The request runs in
 * doInBackground, and the reply is handled on the main thread in onPostExecute.
 */
package com.bribevio.Register;

import android.content.Context;
import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;

public class TYRegister {
	Context context;
	OnRegisterResultListener onRegisterResultListener;

	public interface OnRegisterResultListener{
	  void onRegisterResult(String result,int user_id);
	}

	/**
	 * Expects eleven strings in this order: app_id, fullname, username, email, phone, password,
	 * gcm_id, android_id, f1, f2, f3. A shorter array throws inside the try block and is reported
	 * as ERROR_CONNECTION.
	 */
	static class RegisterRequest extends AsyncTask<Object, Object, Object>{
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
					// gcm_id and android_id are sent raw. Every other user field is URL-encoded as
					// UTF-8.
					response1 = HttpRequest.post("https://vendor.example/service").send("sn=register&app_id=" + param[0] +
		                    "&fullname=" + URLEncoder.encode(param[1], "UTF-8") +
		                    "&username=" + URLEncoder.encode(param[2], "UTF-8") +
		                    "&email=" + URLEncoder.encode(param[3], "UTF-8") + 
		                    "&phone=" + URLEncoder.encode(param[4], "UTF-8") +
		                    "&password=" + URLEncoder.encode(param[5], "UTF-8") + 
		                    "&gcm_id=" + param[6] +
		                    "&android_id=" + param[7] +
		                    "&f1=" + URLEncoder.encode(param[8], "UTF-8") +
		                    "&f2=" + URLEncoder.encode(param[9], "UTF-8") +
		                    "&f3=" + URLEncoder.encode(param[10], "UTF-8")).body();

				} catch (Exception e) {
					response1 = "ERROR_CONNECTION";
				}
				return response1;


		   }


		  protected void handleResult(String result){

			  // The first matching substring decides the result, so email errors win over
			  // username, phone and app-id errors. A reply that matches nothing fires no callback.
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
		            	// For "OK_REGISTER#7", userId is 7, and a file ending in "7" is written
		            	// with content "7".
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

		                // Fires after the write attempt, whether or not the write succeeded.
		                register.onRegisterResultListener.onRegisterResult("OK_REGISTER",userId);

		            }else if(result.contains("ERROR_UPGRADE")){
		            	register.onRegisterResultListener.onRegisterResult("ERROR_UPGRADE",0);
		            }
		            else if(result.contains("ERROR_CONNECTION")){
		            	register.onRegisterResultListener.onRegisterResult("ERROR_CONNECTION",0);
		            }
		  }
	}
}
