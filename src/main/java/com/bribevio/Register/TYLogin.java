/*
 * Wraps three calls to one web service: login, VIP upgrade and user-type lookup. Each is an
 * AsyncTask that posts a form body whose "sn" field picks the action, then maps the text reply to
 * a callback on the owning TYLogin. Before execute, the caller must set the task's login field,
 * that object's matching listener and, for login, its context. doInBackground runs the HTTP call
 * off the main thread, and onPostExecute hands the reply to handleResult on the main thread.
 */
package com.bribevio.Register;

import android.content.Context;
import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;

public class TYLogin {
	/**
	 * Used only after a successful login, to find the app files directory where the user id is
	 * written.
	 */
	Context context;
	OnLoginResultListener onLoginResultListener;
	OnSetVIPListener onSetVipListener;
	OnGetUserTypeListener onGetUserTypeListener;

	public interface OnLoginResultListener{
		  void onLoginResult(String result,int user_id,String msg);
	}

	public interface OnSetVIPListener{
		  void onSetVipResult(String result);
	}

	public interface OnGetUserTypeListener{
		  void onUserTypeResult(int type);
	}

	/**
	 * Expects three strings in this order: app_id, username, password.
	 */
	static class LoginRequest extends AsyncTask<Object, Object, Object>{
		  TYLogin login;

		    @Override
			protected Object doInBackground(Object... params) {
					// The cast needs the varargs array itself to be a String[], as when execute is
					// passed a String[].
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
						// Username and password are URL-encoded as UTF-8, but app_id is sent as
						// given. Any exception becomes "ERROR_CONNECTION", so handleResult always
						// gets a non-null string.
						response1 = HttpRequest.post("https://vendor.example/service").send("sn=login&app_id=" + param[0] +
			                    "&username=" + URLEncoder.encode(param[1], "UTF-8") +
			                    "&password=" + URLEncoder.encode(param[2], "UTF-8")).body();

					} catch (Exception e) {
						response1 = "ERROR_CONNECTION";
					}
					return response1;


			   }


			  /**
			   * Replies are matched by substring in this order, and the first match wins. A reply
			   * that matches none of them fires no callback.
			   */
			  protected void handleResult(String result){
				  if(result.contains("ERROR_APP_ID")){
			            	login.onLoginResultListener.onLoginResult("ERROR_APP_ID",0,"");
			            }
			            else if(result.contains("ERROR_LOGIN")){
			            	login.onLoginResultListener.onLoginResult("ERROR_LOGIN",0,"");
			            }		            
			            else if(result.contains("OK_LOGIN")){
			            	// the user id follows the '#' in the response
			            	String [] key= result.split("#");
			            	// For a reply of "OK_LOGIN#42", key[1] is "42" and userId is 42. A
			            	// reply with no '#' throws ArrayIndexOutOfBoundsException, and a
			            	// non-numeric id throws NumberFormatException.
			            	int userId = Integer.valueOf(key[1]);
			            	// The path is the files-dir string with the id appended, and the file
			            	// content is the id itself.
			            	File dir = new File(login.context.getFilesDir()+key[1]);
			                FileWriter writer = null;
			                try {
			                    writer = new FileWriter(dir);
			                    writer.write(key[1]);
			                    writer.close();                  
			                } catch (IOException e) {
			                    // A failed write is only printed, and the OK_LOGIN callback still
			                    // fires below.
			                    e.printStackTrace();
			                }

			                login.onLoginResultListener.onLoginResult("OK_LOGIN",userId,"");

			            }
			            else if(result.contains("ERROR_SUSPEND")){
			            	// The text after '#' is passed on as msg. The other branches pass an
			            	// empty msg.
			            	String [] key= result.split("#");
			            	login.onLoginResultListener.onLoginResult("ERROR_SUSPEND",0,key[1]);
			            }
			            else if(result.contains("ERROR_SERIAL")){
			            	login.onLoginResultListener.onLoginResult("ERROR_SERIAL",0,"");
			            }
			            else if(result.contains("ERROR_CONNECTION")){
			            	login.onLoginResultListener.onLoginResult("ERROR_CONNECTION",0,"");
			            }

			  }
	}

	/**
	 * Expects app_id and user_id. A failed request leaves the reply empty, which matches no
	 * branch, so no callback fires.
	 */
	static class SetVipRequest extends AsyncTask<Object, Object, Object>{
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

	/**
	 * Expects app_id and user_id and posts with sn=vips. The reply is read for a type digit.
	 */
	static class UserTypeRequest extends AsyncTask<Object, Object, Object>{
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
						response1 = HttpRequest.post("https://vendor.example/service").send("sn=vips&app_id=" + param[0] +
			                    "&user_id=" + param[1]).body();

					} catch (Exception e) {
					}
					return response1;


			   }

			  protected void handleResult(String result){
				  // "0" is tested before "1", so a reply such as "10" reports type 0. An empty
				  // reply after a failure fires no callback.
				  if(result.contains("0")){
						login.onGetUserTypeListener.onUserTypeResult(0);
			            }
			            else if(result.contains("1")){
			            	login.onGetUserTypeListener.onUserTypeResult(1);

			            }

			  }

	}
}
