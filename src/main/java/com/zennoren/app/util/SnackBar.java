/*
 * Shows snackbars attached to the activity's content root view. Plain and action messages stay on
 * screen for the long duration, while error messages use the short duration and are restyled with
 * a red background and white text. The Context overload of showError forwards only when the
 * context is an Activity and shows nothing otherwise.
 */
package com.zennoren.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBar {

    public static void show(Activity activity, String messageString) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                messageString, Snackbar.LENGTH_LONG).show();
    }

    public static void show(Activity activity, String messageString, String label,
                            View.OnClickListener onClickListener) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                messageString, Snackbar.LENGTH_LONG)
                .setAction(label, onClickListener)
                .show();
    }

    public static void showError(Context context, String messageString) {
        if (context instanceof Activity) {
            showError((Activity) context, messageString);
        }
    }

    public static void showError(Activity activity, String messageString) {
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(
                android.R.id.content), messageString, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorRedDark1));
        // Looks up the message TextView inside the snackbar's own layout so its color can be
        // changed; the other views keep their styling.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        snackbar.show();
    }
}
