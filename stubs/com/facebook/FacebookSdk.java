// Stand-in for the Facebook SDK, not rebuilt here: it only logs its calls.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	public static void sdkInitialize(Context context) {
		Log.d("FacebookSdk", "sdkInitialize(" + context + ")");
	}
}
