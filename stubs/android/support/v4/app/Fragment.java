package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which is served only as an AAR. The app's fragment
 * calls nothing of it beyond what the framework's android.app.Fragment does, so that does all the
 * work.
 */
public class Fragment extends android.app.Fragment {
}
