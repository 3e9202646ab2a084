/*
 * Extends SimpleScalableTextView and turns on inter-word justification where the platform has it.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;


/**
 * A text view whose lines are justified.
 */
public class JustifyTextView extends SimpleScalableTextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from Android O onward; on older versions the text keeps
        // its default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
