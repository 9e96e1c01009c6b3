/*
 * Holds three tasks that post device and usage data to the service. ViewRequest sends only the app
 * id and ignores the reply. InstallRequest sends the device and push-registration details.
 * ReportRequest sends a report and, if it gets any reply, deletes a TYReportSettings file. Only
 * ReportRequest reads shared state: its installs field and that object's context must be set
 * before execute.
 */
package com.bribevio.installs;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;

public class TYInstalls {
	Context context;

	/**
	 * Takes only app_id. Failures yield an empty string, which handleResult ignores.
	 */
	static class ViewRequest extends AsyncTask<Object, Object, Object>{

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

	static class InstallRequest extends AsyncTask<Object, Object, Object>{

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
					// Expects app_id, gcm_id, api, device, device_id and android_id, in that
					// order. Only android_id is trimmed, and none of the values is URL-encoded.
					response1 = HttpRequest.post("https://vendor.example/service").send("sn=install&app_id=" + param[0] +
													"&gcm_id=" + param[1] +
													"&api=" + param[2] + 
													"&device=" + param[3] + 
													"&device_id=" + param[4] +
													"&android_id=" + param[5].trim()).body();

				} catch (Exception e) {
				} finally {
					// Sits in finally, so this line is logged after every attempt, whether it
					// succeeded or failed.
					Log.e("", "vendor.example : PushNotification : Error-6 Solved!");
				}
				return response1;


		   }


		  protected void handleResult(String result){
			   super.onPostExecute(result);
		  }
	}

	static class ReportRequest extends AsyncTask<Object, Object, Object>{
		  TYInstalls installs;
	    @Override
		protected Object doInBackground(Object... params) {
				String strings[] = (String[])params;
			    return request(strings);

		}

		@Override
		protected void onPostExecute(Object result) {

			clearReportSettings((String)result);

		}

		  protected String request(String... param)  {
			    String response1 = "";
				try {
					// Expects app_id, api, device, device_id, time and msg. Only app_id is
					// trimmed.
					response1 = HttpRequest.post("https://vendor.example/service").send("sn=report&app_id=" + param[0].trim() +
												 "&api=" + param[1] + 
												 "&device=" + param[2] + 
												 "&device_id=" + param[3] +
												 "&time=" + param[4] + 
												 "&msg=" + param[5]).body();

				} catch (Exception e) {
					// Null marks a failed send, which makes clearReportSettings keep the settings
					// file.
					response1 = null;
				} finally {
					Log.e("", "vendor.example : PushNotification : Error-6 Solved!");
				}
				return response1;


		   }

		  /**
		   * Deletes the file only when the request returned a body (an empty one counts) and the
		   * file exists.
		   */
		  protected void clearReportSettings(String m) {
				File f = new File(installs.context.getFilesDir()+"TYReportSettings");
				if(m != null && f.exists()) {
					f.delete();
				}
		    }


	}
}
