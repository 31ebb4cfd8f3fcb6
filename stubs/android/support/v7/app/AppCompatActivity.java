package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR. The
 * screens call nothing of it beyond what android.app.Activity does, so the framework's Activity
 * does all the work; its fragments, which are framework fragments here, go to the framework's
 * FragmentManager.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
