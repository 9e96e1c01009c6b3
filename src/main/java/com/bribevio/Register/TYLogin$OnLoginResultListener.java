package com.bribevio.Register;

public interface TYLogin$OnLoginResultListener{
	  void onLoginResult(String result,int user_id,String msg);
}
