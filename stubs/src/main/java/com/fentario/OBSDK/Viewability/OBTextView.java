// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Viewability.OBTextView, the
// "recommended by" label.
package com.fentario.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OBTextView extends TextView {
    public OBTextView(Context context) {
        super(context);
    }

    public OBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
