package com.bribevio.Register;

public interface TYLogin$OnGetUserTypeListener{
	  void onUserTypeResult(int type);
}
