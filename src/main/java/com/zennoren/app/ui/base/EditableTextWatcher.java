/*
 * Text field that also implements TextWatcher, clearing its hint on every text change and marking
 * itself activated while it holds text.
 */
package com.zennoren.app.ui.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The callbacks run only once the view is registered with addTextChangedListener; none of these
 * constructors registers it.
 */
public class EditableTextWatcher extends TextInputEditText implements TextWatcher {

    public EditableTextWatcher(Context context) {
        super(context);
        init();
    }

    public EditableTextWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditableTextWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        setHint("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setHint("");
        // Example: typing "a" sets activated to true, and deleting back to "" sets it to false.
        setActivated(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        setHint("");
    }

    private void init() {
    }

}
