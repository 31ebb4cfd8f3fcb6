package a.a.a.a;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash reporting service's start under its shrunk name. The service is not
 * rebuilt: it notes the kits it is started with and sends no report.
 */
public final class c_2 {

    private c_2() {
    }

    public static void a(Context context, Crashlytics... kits) {
        Log.i("Crashlytics", "crash reporting stand-in started with " + kits.length + " kit(s); no reports are sent");
    }
}
