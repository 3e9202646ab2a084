/*
 * A labeled text field that wraps a TextInputLayout and its edit text together with a title label,
 * an error line and an error marker. Attributes set the hint, a guideline text, the input type,
 * the IME action, a password toggle and click-only mode. The layout listens to its own edit text:
 * every text change clears error styling and shows the title, and focus changes swap between the
 * inline hint and the title label. The error line is shared by error messages and the guideline,
 * so whichever call runs last decides what it shows.
 */
package com.zennoren.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Registers itself as both the text watcher and the focus listener of its edit text, so all state
 * changes come through the callbacks below.
 */
public class InputConstraintLayout extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {

    private TextView textViewError, textViewTitle, imageViewError;
    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private Context context;
    /**
     * Helper text shown on the error line only while the edit text has focus; null disables it.
     */
    private String guideline;
    /**
     * Kept separately from the edit text's hint, because the hint is cleared and restored as focus
     * changes.
     */
    private String hintText;

    /**
     * This constructor skips readAttributes, so the hint and guideline stay null and no input type
     * is applied.
     */
    public InputConstraintLayout(Context context) {
        super(context);
        initViews(context);
    }

    public InputConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(attrs);
    }

    public InputConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(attrs);
    }

    private void initViews(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.layout_input_constraint_layout, this);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textInputLayout = view.findViewById(R.id.textInputLayout);
        textInputEditText = view.findViewById(R.id.textInputEditText);
        textViewError = view.findViewById(R.id.textViewError);
        imageViewError = view.findViewById(R.id.imageViewError);
        textInputEditText.addTextChangedListener(this);
        textInputEditText.setOnFocusChangeListener(this);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputConstraintLayout);
        hintText = typedArray.getString(R.styleable.InputConstraintLayout_inputHint);
        guideline = typedArray.getString(R.styleable.InputConstraintLayout_inputGuideline);
        String inputType = typedArray.getString(R.styleable.InputConstraintLayout_inputKind);
        boolean hasPasswordToggle = typedArray.getBoolean(R.styleable.InputConstraintLayout_inputPasswordToggle, false);
        boolean setLayoutClickable = typedArray.getBoolean(R.styleable.InputConstraintLayout_inputSetClickable, false);
        // Read before recycle, because setIMEOption needs the raw string.
        setIMEOption(typedArray.getString(R.styleable.InputConstraintLayout_inputImeOption));
        typedArray.recycle();
        if (hasPasswordToggle) {
            // The toggle can also be turned on by setInputType when the kind contains "password".
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }

        if (setLayoutClickable) {
            // The edit text stops taking focus, so taps reach the click listener without opening
            // the keyboard.
            setLayoutClickable();
        }

        setInputType(inputType);

        // The hint doubles as the title label, which stays hidden until focus or typing.
        textViewTitle.setText(hintText);
        textViewTitle.setVisibility(View.INVISIBLE);

        // Clearing the TextInputLayout hint avoids its floating label, so only the edit text's own
        // hint shows.
        textInputLayout.setHint("");
        textInputEditText.setHint(hintText);

        textInputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.gray));
    }

    private void setIMEOption(String custom_imeOptions) {
        if (custom_imeOptions == null) return;
        // Matching ignores case; any value other than these two leaves the IME action unchanged.
        if (custom_imeOptions.equalsIgnoreCase("actionNext")) {
            textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else if (custom_imeOptions.equalsIgnoreCase("actionDone")) {
            textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    private void setInputType(String inputType) {
        if (inputType == null) {
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        } else if (inputType.contains("email")) {
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }else if (inputType.contains("password")) {
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }else{
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |  InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including programmatic setText, so any error styling disappears as
        // soon as the text changes.
        resetNormal();
        textInputEditText.setActivated(s.length() > 0);
        textViewTitle.setVisibility(View.VISIBLE);

        if (s.length() > 0) {
            // The end icon turns black here but is not set back to gray when the text becomes
            // empty; that happens on focus loss.
            textInputLayout.setEndIconTintList(this.getResources().getColorStateList(R.color.black));
        }
        // Must come after resetNormal, which hides the error line; the guideline is then shown
        // again if the field has focus.
        showGuideLine();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides the inline hint and shows the title in its place.
        if (hasFocus) {
            textInputEditText.setHint("");
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            // Losing focus with empty text restores the placeholder and hides the title again.
            if (getText().isEmpty()) {
                textViewTitle.setVisibility(View.INVISIBLE);
                textInputEditText.setHint(hintText);
            }

            textInputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.gray));
            // The end icon is black when there is text and gray when the field is empty.
            textInputLayout.setEndIconTintList(this.getResources().getColorStateList(textInputEditText.getText().toString().length() > 0 ? R.color.black : R.color.gray));
        }
        showGuideLine();
    }

    /**
     * Shows a message in red, puts a red border on the field and colours its text red; the next
     * text change undoes all of it.
     */
    public void setErrorText(String errorMsg) {
        imageViewError.setVisibility(View.VISIBLE);
        textViewError.setText(errorMsg);
        textViewError.setVisibility(View.VISIBLE);
        textViewError.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        textInputEditText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_red));
        textInputEditText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        textViewTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the field red without a message and puts the hint back in red, so an empty field still
     * shows what it expects.
     */
    public void setError() {
        imageViewError.setVisibility(View.VISIBLE);
        textInputEditText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_red));
        textInputEditText.setHint(hintText);
        textInputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.colorRed));
        textInputEditText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
        textViewTitle.setVisibility(getText().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Clears the inline hint, so after a reset the placeholder comes back only on focus loss with
     * empty text.
     */
    public void resetNormal() {
        imageViewError.setVisibility(View.INVISIBLE);
        textViewError.setVisibility(View.INVISIBLE);
        textViewError.setTextColor(ContextCompat.getColor(context, R.color.black));
        textInputEditText.setBackground(ContextCompat.getDrawable(context, R.drawable.sso_edit_text));
        textInputEditText.setHint("");
        textInputEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
        textInputEditText.setHintTextColor(ContextCompat.getColor(context, R.color.black));
        textViewTitle.setVisibility(View.VISIBLE);
    }

    private void showGuideLine() {
        // The guideline appears only while focused; otherwise the shared error line is hidden,
        // which also hides any error message.
        if (guideline == null || !textInputEditText.hasFocus()) {
            textViewError.setVisibility(View.INVISIBLE);
        } else {
            textViewError.setText(guideline);
            textViewError.setVisibility(View.VISIBLE);
            textViewError.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void clearFocus() {
        textInputEditText.clearFocus();
    }

    public void requestEditTextFocus() {
        textInputEditText.requestFocus();
    }

    public String getText() {
        return textInputEditText.getText().toString();
    }

    public void setText(@Nullable String value) {
        // A null value is ignored and the current text is kept, so no change callback runs.
        if (value != null)
            textInputEditText.setText(value);
    }

    public void setHint(@Nullable String value) {
        // Changes only the visible hint; the stored hintText is what focus loss and setError
        // restore.
        if (value != null)
            textInputEditText.setHint(value);
    }

    /**
     * Turns off enabling, both kinds of focus and clicking, so neither typing nor the click
     * listener can start from the field.
     */
    public void setDisable() {
        textInputEditText.setEnabled(false);
        textInputEditText.setFocusable(false);
        textInputEditText.setFocusableInTouchMode(false);
        textInputEditText.setClickable(false);
    }

    public void setLayoutClickable() {
        textInputEditText.setFocusable(false);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
        textInputEditText.setOnEditorActionListener(actionListener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        textInputEditText.setOnClickListener(clickListener);
    }

    public void setDrawableEndIcon(int drawable) {
        // Converts 20dp to pixels with rounding; at density 2.625 this gives 52.5 + 0.5 = 53px.
        // Vertical padding is set to 0.
        final int over20px = (int) ((getResources().getDisplayMetrics().density * 20) + 0.5f);
        textInputEditText.setPadding(over20px, 0, over20px, 0);
        // The argument is a drawable resource id placed at the end; 0 in the other positions means
        // no drawable there.
        textInputEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public void setDrawablePadding() {
        final int over20px = (int) ((getResources().getDisplayMetrics().density * 20) + 0.5f);
        textInputEditText.setPadding(over20px, 0, over20px, 0);
    }
}
