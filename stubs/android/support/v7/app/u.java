/*
 * Stand-in: "u" is the obfuscated name under which the code calls the support library's
 * AlertDialog.Builder; this one hands each call on to the real builder.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class u extends AlertDialog.Builder {

    public u(Context context) {
        super(context);
    }

    // the message
    public u b(CharSequence message) {
        setMessage(message);
        return this;
    }

    // the positive button
    public u a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    // the negative button
    public u b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    // the neutral button
    public u c(CharSequence text, DialogInterface.OnClickListener listener) {
        setNeutralButton(text, listener);
        return this;
    }

    // shows the dialog
    public AlertDialog c() {
        return show();
    }
}
