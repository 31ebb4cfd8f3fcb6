package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push notification service, which is a service and not rebuilt: starting it
 * only notes how notifications would show; none ever arrives.
 */
public final class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption display;
        private boolean unsubscribe;

        /** How a notification shows while the app is open. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            this.display = display;
            return this;
        }

        /** Whether the device unsubscribes while the user has notifications turned off. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /** Starts the service. */
        public void init() {
            Log.i("OneSignal", "notification service stand-in started: " + display + ", " + unsubscribe);
        }
    }
}
