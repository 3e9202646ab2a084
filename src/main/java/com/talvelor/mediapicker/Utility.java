/*
 * Grid column count: 5 when the isTablet boolean resource is true, otherwise 3, which is also used
 * for null context.
 */
package com.talvelor.mediapicker;

import android.content.Context;

public class Utility {

    public Utility() {
    }

    public static int calculateNoOfColumns(Context context) {
        if (context == null) {
            return 3;
        }
        return !context.getResources().getBoolean(R.bool.isTablet) ? 3 : 5;
    }
}
