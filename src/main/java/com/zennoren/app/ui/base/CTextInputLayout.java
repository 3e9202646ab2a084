/*
 * TextInputLayout that lets an added TextInputEditText keep its own hint.
 */
package com.zennoren.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CTextInputLayout extends TextInputLayout {
    public CTextInputLayout(Context context) {
        this(context, null);
    }

    public CTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // With hints enabled, TextInputLayout takes an edit text's hint as its floating label when
        // the child is added. Clearing the hint during super.addView and restoring it afterwards
        // leaves the hint on the field itself. Any other child is added unchanged.
        if (child instanceof TextInputEditText) {
            final EditText et = (EditText)child;
            final CharSequence hint = et.getHint();
            et.setHint(null);
            super.addView(child, index, params);
            et.setHint(hint);
        }
        else {
            super.addView(child, index, params);
        }
    }
}
