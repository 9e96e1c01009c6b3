package com.bribevio.Register;

	public interface TYRegister$OnRegisterResultListener{
		  void onRegisterResult(String result,int user_id);
		}
