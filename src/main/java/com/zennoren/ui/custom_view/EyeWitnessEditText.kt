/*
 * Wraps an EditText in a titled field that turns red and shows an error label when it is left
 * empty. XML attributes are read once in init and passed to configure, which callers can also run
 * directly. configure sets the IME action, input type, hint and title, and can switch the field to
 * a scrolling multi-line box. Every text change hides the error again. The view is its own
 * TextWatcher and its own touch listener.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Scroller

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.binding.ViewEyeWitnessEditTextBinding

import app.navigation4.AttrStyleables

import com.zennoren.R

@SuppressLint("Recycle")
class EyeWitnessEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(
    context, attrs, defStyleAttr
), TextWatcher, View.OnTouchListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout with this view as its parent and binds it, so the child views exist
     * before init runs.
     */
    private val binding = ViewEyeWitnessEditTextBinding.bind(
        inflate(context, R.layout.view_eye_witness_edittext, this)
    )

    init {
        binding.editText.addTextChangedListener(this)
        // The inner EditText won't save or restore its own text when the view state is restored,
        // so the owner must refill it through setText.
        binding.editText.isSaveEnabled = false

        attrs?.let {
            // Styled attributes are read by position: 0 is the title, 1 the hint, 2 the IME
            // option, 3 the input type, 4 disables focus and 5 makes it multi-line. Both booleans
            // default to false.
            val typedArray = context.obtainStyledAttributes(it, AttrStyleables.EyeWitnessEditText)

            val hint = typedArray.getString(1)
            val inputType = typedArray.getString(3)
            val title = typedArray.getString(0)
            val isMultiline = typedArray.getBoolean(
                5, false
            )
            val imeOption = typedArray.getString(2)
            val shouldDisableFocus = typedArray.getBoolean(
                4, false
            )
            typedArray.recycle()

            configure(imeOption, shouldDisableFocus, inputType, title, isMultiline, hint)
        }
    }

    private fun clearError() {
        binding.errorText.visibility = INVISIBLE
        binding.editText.background = ContextCompat.getDrawable(context, R.drawable.bg_grey_round)
    }

    /**
     * Only "actionNext" and "actionDone" are matched, in any letter case. Null or any other value
     * leaves the EditText's imeOptions as they were.
     */
    private fun setIMEOption(imeOption: String?) {
        imeOption?.apply {
            when {
                this.equals("actionNext", ignoreCase = true) -> {
                    binding.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
                this.equals("actionDone", ignoreCase = true) -> {
                    binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }

    /**
     * With no type given, the field takes plain text with sentence capitals. A type that contains
     * the contact string becomes a phone field, and any other string adds a no-suggestions flag to
     * the default.
     */
    private fun setInputType(inputType: String?) {
        if (inputType == null) {
            binding.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else {
            if (inputType.contains(context.getString(R.string.contact))) {
                // Caps the phone number at the length in the phone_no_length integer resource.
                binding.editText.filters = arrayOf(
                    InputFilter.LengthFilter(context.resources.getInteger(R.integer.phone_no_length))
                )

                binding.editText.inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // The key listener is set after the input type, so it limits typed characters to
                // those in the contact_digits string.
                binding.editText.keyListener =
                    DigitsKeyListener.getInstance(context.getString(R.string.contact_digits))
            } else {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    @SuppressLint("ClickableViewAccessibility")
    fun configure(
        imeOption: String?,
        shouldDisableFocus: Boolean,
        inputType: String?,
        title: String?,
        isMultiline: Boolean,
        hint: String?
    ) {
        setIMEOption(imeOption)

        if (shouldDisableFocus) disableFocus()
        setInputType(inputType)

        //set hint
        if (hint != null) binding.editText.hint = hint
        binding.editText.setHintTextColor(ContextCompat.getColor(context, R.color.colorGrey9))

        //set error title
        if (title != null) binding.errorText.text = title

        if (isMultiline) {
            binding.editText.gravity = Gravity.TOP
            binding.editText.setOnTouchListener(this)
            // This input type has no sentence-capital flag, unlike the single-line default.
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.editText.isSingleLine = false
            binding.editText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION

            binding.editText.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            // A Scroller and a vertical scrollbar let text past the box's height scroll inside the
            // field, together with the touch listener set above.
            binding.editText.setScroller(Scroller(context))
            binding.editText.isVerticalScrollBarEnabled = true
        }
    }

    /**
     * Only makes the EditText non-focusable. Nothing here turns focus back on.
     */
    fun disableFocus() {
        binding.editText.isFocusable = false
    }

    fun getText() = binding.editText.text.toString()

    /**
     * Clears focus on the inner EditText only, not on this layout.
     */
    override fun clearFocus() {
        binding.editText.clearFocus()
    }

    /**
     * Any edit, including one made by setText, hides the error set by showError.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        clearError()
    }

    /**
     * While focused, asks the parent not to intercept touches, so drags scroll the text and not an
     * enclosing scroll view. An ACTION_SCROLL event gives interception back and is consumed.
     * Returning false otherwise lets the EditText handle the touch as usual.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (hasFocus()) {
            v!!.parent.requestDisallowInterceptTouchEvent(true)
            when (event!!.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    fun setText(input: String?) {
        // Null or empty input is ignored, so this call cannot clear the field.
        if (!input.isNullOrEmpty()) binding.editText.setText(input)
    }

    /**
     * Flags the field only when it is empty. A field with text is left unchanged, and the error is
     * not hidden here.
     */
    fun showError() {
        if (getText().isEmpty()) {
            binding.errorText.visibility = VISIBLE
            binding.editText.background =
                ContextCompat.getDrawable(context, R.drawable.bg_grey_round_border_red)
        }
    }

    /**
     * This public Int overload sets the raw input type, and the private String version is not
     * called. No filters or key listener are changed.
     */
    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }
}
