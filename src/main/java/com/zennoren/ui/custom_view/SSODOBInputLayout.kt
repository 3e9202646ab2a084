package com.zennoren.ui.custom_view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zennoren.R
import app.binding.DobInputBinding
import app.util.getTextAsInt
import app.util.hideKeyboard
import app.util.loadTypeface

/**
 * A custom [ConstraintLayout] designed for inputting date of birth in a specific design. It
 * consists of three [EditText] fields for day, month, and year input, respectively.
 * This layout supports error state display, custom focus handling, and styling updates.
 *
 * Usage:
 * - Use [setDDText], [setMMText], and [setYYText] to set the text for day, month, and year
 * fields.
 * - Use [setError] to display an error message.
 * - Use [setClickListener] to set a click listener on the entire layout.
 * - The layout handles text watching to manage focus between input fields; single-digit day and
 * month entries get a leading zero when focus moves on.
 *
 * Properties:
 * - [binding]: View binding for accessing views within the layout.
 * - [colorText]: Default text color for normal state.
 * - [colorRed]: Text color for error state.
 * - [day], [month], [year]: Integer getters for the parsed values of the respective input fields.
 *
 * Methods:
 * - [setError]: Configures the layout to show an error state with the given errorMessage.
 * - [setClickListener]: Allows the caller to define a custom click action for the layout.
 *
 * Focus Handling:
 * - Automatically focuses the next input field when the current field reaches a valid length (2
 * characters for day/month, 4 for year).
 *
 * Typography:
 * - Changes the text style and background of the input fields based on focus and error state.
 */
class SSODOBInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener {
    private val binding: DobInputBinding

    val colorText: Int
    val colorRed: Int

    init {
        // inflate() attaches the layout to this view and returns this, so the binding is created
        // from the inflated children.
        binding = DobInputBinding.bind(inflate(context, R.layout.view_sso_dob_input_layout, this))
        val tv = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, tv, true)
        // resolveAttribute is called with resolveRefs true, so data holds the final color value
        // rather than a reference to one.
        colorText = tv.data

        val tvRed = TypedValue()
        context.theme.resolveAttribute(R.attr.colorRed, tvRed, true)
        colorRed = tvRed.data

        // One watcher serves all three fields; afterTextChanged works out which field changed by
        // comparing its Editable.
        binding.dayInput.addTextChangedListener(this)
        binding.monthInput.addTextChangedListener(this)
        binding.yearInput.addTextChangedListener(this)
        binding.dayInput.requestFocus()

        // The year field has no focus listener. Padding for day and month only happens when focus
        // reaches the month or year field.
        binding.dayInput.onFocusChangeListener = this
        binding.monthInput.onFocusChangeListener = this
    }

    fun setDDText(str: String) {
        binding.dayInput.setText(str)
    }

    val day: Int
        get() = binding.dayInput.getTextAsInt()

    fun setMMText(str: String) {
        binding.monthInput.setText(str)
    }

    val month: Int
        get() = binding.monthInput.getTextAsInt()

    fun setYYText(str: String) {
        binding.yearInput.setText(str)
    }

    val year: Int
        get() = binding.yearInput.getTextAsInt()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Focus moves only when the length is exactly 2 for day and month, or 4 for the year. A
     * shorter or longer value leaves focus where it is.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == binding.dayInput.editableText) {
            if (binding.dayInput.text.toString().length == 2) {
                binding.monthInput.requestFocus()
            }
        } else if (s == binding.monthInput.editableText) {
            if (binding.monthInput.text.toString().length == 2) {
                binding.yearInput.requestFocus()
            }
        } else if (s == binding.yearInput.editableText) {
            if (binding.yearInput.text.toString().length == 4) context.hideKeyboard(
                binding.rootView
            )
        }
        // Every edit resets the container to the normal style, so an error shown by setError
        // disappears as soon as any field changes.
        updateStyle()
    }

    fun padSingleDigit(editText: EditText) {
        // "5" becomes "05". Empty and two-digit values are left as they are. setText triggers
        // afterTextChanged again.
        if (editText.text.toString().length == 1) editText.setText("0" + editText.text)
    }

    /**
     * Sets the error text before updateTypeface, which picks the regular font because the text no
     * longer matches the example string. That overrides the DEFAULT typeface set here.
     */
    fun setError(errorMessage: String) {
        binding.errorText.typeface = Typeface.DEFAULT
        binding.errorText.text = errorMessage
        binding.errorIcon.visibility = VISIBLE

        binding.errorText.setTextColor(colorRed)

        binding.dobContainer.background =
            ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_red)

        updateTypeface()
        setTextColorAll(colorRed)
    }

    fun setTextColorAll(color: Int) {
        binding.dayInput.setTextColor(color)
        binding.monthInput.setTextColor(color)
        binding.yearInput.setTextColor(color)
    }

    /**
     * Restores the normal state and puts the example date back in errorText. updateTypeface then
     * chooses the semi-bold font.
     */
    fun updateStyle() {
        binding.dobContainer.background =
            ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_black)

        binding.dobContainer.isActivated = true
        binding.errorIcon.visibility = INVISIBLE

        binding.errorText.typeface = Typeface.DEFAULT_BOLD
        binding.errorText.text = context.getString(R.string.example_24_08_1999)

        binding.errorText.setTextColor(colorText)
        updateTypeface()
        setTextColorAll(colorText)
    }

    fun updateTypeface() {
        // The font depends only on whether errorText currently shows the example string.
        if (binding.errorText.text == context.getString(R.string.example_24_08_1999)) {
            binding.errorText.typeface = context.loadTypeface(R.font.sofia_semi_bold)
        } else {
            binding.errorText.typeface = context.loadTypeface(R.font.sofia_regular)
        }
    }

    fun setClickListener(onClickListener: OnClickListener?) {
        binding.rootView.setOnClickListener(onClickListener)
    }

    /**
     * Branches on which field holds focus now, not on v or hasFocus. This pads the field that was
     * just left.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (binding.monthInput.hasFocus()) {
            padSingleDigit(binding.dayInput)
            binding.monthInput.requestFocus()
        } else if (binding.yearInput.hasFocus()) {
            padSingleDigit(binding.monthInput)
            binding.yearInput.requestFocus()
        }
        // Runs on every focus change, so moving focus also clears an error state.
        updateStyle()
    }
}
