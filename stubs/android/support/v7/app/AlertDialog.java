package android.support.v7.app;

import android.content.Context;

/**
 * Stand-in for the support library's AlertDialog: the dialog of d under its full name.
 */
public class AlertDialog extends d {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends d.a_2 {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog b() {
            return build(new AlertDialog(context));
        }
    }
}
