/*
 * Stand-in for the Pushe SDK's entry point: the Pushe server can't be had, so
 * initialize only logs.
 */
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

public class Pushe {

    /**
     * showGooglePlayDialog is ignored here, and nothing registers.
     */
    public static void initialize(Context context, boolean showGooglePlayDialog) {
        Log.i("Pushe", "initialize " + context.getPackageName() + " (stand-in, no Pushe server)");
    }
}
