/*
 * Shows an ErrorType as a short message: a snackbar when the context is an Activity, a long toast
 * for any other context.
 */
package com.zennoren.app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zennoren.app.R;
import com.zennoren.app.util.SnackBar;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ArrayUtils;

public class BaseUtils {

    BaseUtils() {
    }

    public static void showGenericErrorMessage(Context context, ErrorType errorType, @Nullable String... extra) {
        String message;
        switch (errorType) {
            case OTHER:
                message = context.getString(R.string.unknown_error);
                break;
            case ONLY_IF_ONLINE:
                message = context.getString(R.string.no_internet_connection);
                break;
            default:
                // Other types use a format, so SSO with extra "Please login again" gives "Error
                // (SSO) Please login again". Only extra[0] is used. A null or empty extra leaves
                // just a trailing space after the name.
                message = String.format("Error (%s) %s",
                        errorType.name(), ArrayUtils.isNotEmpty(extra) ? extra[0] : "");
        }
        if (context instanceof Activity) {
            SnackBar.show((Activity) context, message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

}
