/*
 * Keeps at most one ProgressDialog in a static field: show dismisses any earlier dialog before
 * opening a new one, and dismiss closes the dialog only while it is showing, then clears the field
 * either way.
 */
package com.zenlevex.christmassongsandmusic.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
    private static ProgressDialog progressDialog;

    public static void show(Context context, String title, String message) {
        dismiss();
        progressDialog = ProgressDialog.show(context, title, message);
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
