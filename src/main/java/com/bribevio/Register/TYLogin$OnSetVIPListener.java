package com.bribevio.Register;

public interface TYLogin$OnSetVIPListener{
	  void onSetVipResult(String result);
}
