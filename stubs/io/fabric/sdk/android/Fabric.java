package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash reporting service's start, Fabric. The service is not rebuilt: it notes
 * the kits it is started with and sends no report.
 */
public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
        Log.i("Crashlytics", "crash reporting stand-in started with " + kits.length + " kit(s); no reports are sent");
    }
}
