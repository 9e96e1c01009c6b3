package com.bribevio.Register;

import android.content.Context;

public class TYLogin {
	Context context;
	TYLogin$OnLoginResultListener onLoginResultListener;
	TYLogin$OnSetVIPListener onSetVipListener;
	TYLogin$OnGetUserTypeListener onGetUserTypeListener;
}
