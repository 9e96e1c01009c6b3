package com.bribevio.Register;

import android.content.Context;

public class TYRegister {
	Context context;
	TYRegister$OnRegisterResultListener onRegisterResultListener;
}
