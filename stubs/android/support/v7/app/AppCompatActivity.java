package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR. The
 * screens call nothing of it beyond what android.app.Activity does, so the framework's Activity
 * does all the work.
 */
public class AppCompatActivity extends Activity {
}
