package com.bribevio.installs;

import android.content.Context;

public class TYInstalls {
	Context context;
}
