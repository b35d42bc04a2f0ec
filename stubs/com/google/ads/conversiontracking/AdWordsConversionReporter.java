// Stand-in for Google's ad conversion tracking, not rebuilt here: it only logs its calls.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class AdWordsConversionReporter {
	public static void registerReferrer(Context context, Uri uri) {
		Log.d("AdWordsConversionReporter", "registerReferrer(" + context + ", " + uri + ")");
	}
}
