package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Stand-in for the support library's alert dialog under its shrunk name d (AlertDialog is the
 * same dialog under its full name). It hands on to the framework's android.app.AlertDialog.
 */
public class d extends android.app.AlertDialog {

    protected d(Context context) {
        super(context);
    }

    /** The dialog's button for the given id, such as DialogInterface.BUTTON_POSITIVE. */
    public Button a(int which) {
        return getButton(which);
    }

    /** The dialog's builder: title, message, whether it can be cancelled, and its positive button. */
    public static class a_2 {
        protected final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_2 b(CharSequence message) {
            this.message = message;
            return this;
        }

        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public d b() {
            return build(new d(context));
        }

        protected <T extends d> T build(T dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            dialog.setCancelable(cancelable);
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
