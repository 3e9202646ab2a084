/*
 * Wraps a Material TextInputLayout and its edit text with a separate title view, an error icon and
 * an error text. Init resolves theme colors, registers the class as the edit text's text and focus
 * listener, then reads the XML attributes and passes them to configure. Each edit calls
 * onTextChanged, which restores the normal style, retints the end icon and re-evaluates
 * updateErrorVisibility. Focus changes swap between the inline hint and the visible title, then
 * notify the optional FocusChangeListener. setErrorText and showErrorState apply red styling,
 * which lasts only until the next text change.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zennoren.R
import com.google.android.material.textfield.TextInputLayout
import app.binding.TextInputErrorBinding
import app.util.showKeyboard

@SuppressLint("Recycle")
class SSOTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener {
    private val binding: TextInputErrorBinding

    val colorRed: Int
    val colorText: Int
    /**
     * End icon tints: the OFF color while the field is empty, the ON color once it holds text.
     */
    private val colorPasswordToggleON: Int
    private val colorPasswordToggleOFF: Int

    var hintText: String? = null
    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit
     * setErrorText(String?) method below.
     */
    @set:JvmName("assignErrorText")
    var errorText: String? = null


    init {
        binding =
            TextInputErrorBinding.bind(inflate(context, R.layout.view_sso_text_input_layout, this))
        val tv = TypedValue()
        context.theme.resolveAttribute(R.attr.colorRed, tv, true)
        colorRed = tv.data

        val tvText = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, tvText, true)
        colorText = tvText.data
        val tvToggleOn = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPasswordToggleON, tvToggleOn, true)
        colorPasswordToggleON = tvToggleOn.data
        val tvToggleOff = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPasswordToggleOFF, tvToggleOff, true)
        colorPasswordToggleOFF = tvToggleOff.data

        binding.textInputEditText.addTextChangedListener(this)
        binding.textInputEditText.onFocusChangeListener = this
        // With saving disabled, the framework does not restore the typed text when the view is
        // recreated.
        binding.textInputEditText.isSaveEnabled = false

        if (attrs != null) {
            // The numeric indices 0 to 6 must match the positions of the attributes in the
            // R.styleable.SSOTextInputLayout array; any mismatch silently reads the wrong
            // attribute.
            val a = context.obtainStyledAttributes(attrs, R.styleable.SSOTextInputLayout)
            hintText = a.getString(2)
            errorText = a.getString(1)
            val imeOptions = a.getString(3)
            val passwordToggle =
                a.getBoolean(6, false)
            val disableFocus =
                a.getBoolean(5, false)
            val type = a.getString(4)

            val drawableEndIcon = a.getResourceId(0, 0)

            // configure runs only for XML inflation; a view built in code keeps the default input
            // type and shows no hint unless configure is called directly.
            configure(imeOptions, passwordToggle, disableFocus, type, drawableEndIcon)
        }


    }

    fun configure(
        imeOptions: String?,
        passwordToggle: Boolean,
        disableFocus: Boolean,
        type: String?,
        drawableEndIcon: Int
    ) {
        // Input type is set after the toggle, so a "password" type turns the toggle on even when
        // passwordToggle is false.
        setIMEOption(imeOptions)

        if (passwordToggle) {
            binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            binding.textInputLayout.setEndIconTintList(ColorStateList.valueOf(colorPasswordToggleOFF))
        }

        if (disableFocus) {
            disableFocus()
        }

        setInputType(type)

        // The title text matches the hint but starts hidden, and the TextInputLayout's own
        // floating hint is cleared. As a result, only the edit text's inline hint is visible until
        // focus or typing shows the title.
        binding.textViewTitle.text = hintText
        binding.textViewTitle.visibility = INVISIBLE
        binding.textInputLayout.hint = ""
        binding.textInputEditText.hint = hintText
        binding.textInputEditText.setHintTextColor(ContextCompat.getColor(this.context, R.color.colorGrey9))

        if (drawableEndIcon != 0){
            setDrawableEndIcon(drawableEndIcon)
        }
    }

    /**
     * Only "actionNext" and "actionDone" are recognised, in any letter case; null or any other
     * value leaves the edit text's IME action unchanged.
     */
    private fun setIMEOption(imeOptions: String?) {
        imeOptions?.let {
            when {
                imeOptions.equals("actionNext", ignoreCase = true) -> {
                    binding.textInputEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
                imeOptions.equals("actionDone", ignoreCase = true) -> {
                    binding.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        }

    }

    private fun disableFocus() {
        binding.textInputEditText.isFocusable = false
    }

    /**
     * The type is matched by substring, with "email" checked first. For example, "emailPassword"
     * gives the email variation without password masking. Null keeps suggestions; every other
     * branch disables them.
     */
    private fun setInputType(type: String?) {
        if (type == null) binding.textInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        else if (type.contains("email")) binding.textInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        else if (type.contains("password")) {
            binding.textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        } else {
            binding.textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    fun setFocusChangeListener(focusChangeListener: FocusChangeListener) {
        this.focusChangeListener = focusChangeListener
    }

    /**
     * Unlike showErrorState, this also shows the message in the error text view, in red.
     */
    fun setErrorText(error: String?) {
        binding.imageViewError.visibility = VISIBLE
        binding.textViewError.text = error
        binding.textViewError.visibility = VISIBLE
        binding.textViewError.setTextColor(colorRed)
        binding.textInputEditText.background =
            ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_red)

        binding.textInputEditText.setTextColor(colorRed)
        binding.textViewTitle.visibility = VISIBLE
    }

    /**
     * Null or empty input returns early, so this cannot clear text that is already there.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) return
        binding.textInputEditText.setText(text)
    }

    fun setHint(hint: String?) {
        if (hint == null) return
        binding.textInputEditText.hint = hint
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs for programmatic setText as well as typing. Typing the first character switches the
     * icon tint to ON; deleting the last character switches it back to OFF.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        showNormalState()
        binding.textInputEditText.isActivated = s!!.isNotEmpty()
        binding.textViewTitle.visibility = VISIBLE



        if (s.isNotEmpty()) {
            binding.textInputLayout.setEndIconTintList(
                ColorStateList.valueOf(colorPasswordToggleON))
        } else {
            binding.textInputLayout.setEndIconTintList(
                ColorStateList.valueOf(colorPasswordToggleOFF))
        }

        updateErrorVisibility()
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Focus clears the inline hint and reveals the title. Losing focus with empty text hides the
     * title and restores hintText.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.textInputEditText.hint = ""
            binding.textViewTitle.visibility = VISIBLE
        } else {
            if (text.isEmpty()) {
                binding.textViewTitle.visibility = INVISIBLE
                binding.textInputEditText.hint = hintText
            }
            val length: Int = binding.textInputEditText.text!!.length
            val color = if (length > 0) {
                ColorStateList.valueOf(colorPasswordToggleON)
            } else {
                ColorStateList.valueOf(colorPasswordToggleOFF)
            }
        }
        updateErrorVisibility()
        // The external listener is called only after this view has updated its own styling.
        this.focusChangeListener?.onFocusChanged(hasFocus)
    }

    /**
     * Focus is held by the inner edit text, not by this container, so the call is delegated to it.
     */
    override fun clearFocus() {
        binding.textInputEditText.clearFocus()
    }

    fun clearInput() {
        binding.textInputEditText.showKeyboard()
    }

    /**
     * The error text view is left untouched; the title is shown only when some text has been
     * entered.
     */
    fun showErrorState() {
        binding.imageViewError.visibility = VISIBLE
        binding.textInputEditText.background =
            ContextCompat.getDrawable(context, R.drawable.bg_tl_white_round_border_red)
        binding.textInputEditText.hint = hintText
        binding.textInputEditText.setHintTextColor(colorRed)
        binding.textInputEditText.setTextColor(colorRed)
        binding.textViewTitle.visibility = if (text.isEmpty()) INVISIBLE else VISIBLE
    }

    /**
     * Clears the inline hint and always shows the title, so the label stays visible while the user
     * types.
     */
    fun showNormalState() {
        binding.imageViewError.visibility = INVISIBLE
        binding.textViewError.visibility = GONE
        binding.textViewError.setTextColor(colorText)

        binding.textInputEditText.background =
            ContextCompat.getDrawable(context, R.drawable.bg_sso_edit_text)

        binding.textInputEditText.hint = ""
        binding.textInputEditText.setTextColor(colorText)
        binding.textInputEditText.setHintTextColor(colorText)
        binding.textViewTitle.visibility = VISIBLE
    }

    fun setClickListener(onClickListener: OnClickListener?) {
        binding.textInputEditText.setOnClickListener(onClickListener)
    }

    fun applyDefaultPadding() {
        // Converts 20dp to pixels, rounding to the nearest whole pixel: at density 2.75, 20 × 2.75
        // + 0.5 = 55.5, which truncates to 55 px.
        val paddingPx = (20 * resources.displayMetrics.density + 0.5f).toInt()
        binding.textInputEditText.setPadding(paddingPx, 0, paddingPx, 0)
    }

    val text: String
        get() = binding.textInputEditText.text.toString()

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no text selection
     * toolbar is created.
     */
    class SecureActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }

    /**
     * Shows errorText in the normal text color only while the edit text has focus. With errorText
     * "Min 8 chars" and focus, the message is visible; on blur or when errorText is null, the view
     * is GONE.
     */
    fun updateErrorVisibility() {
        val errorToShow = this.errorText
        if (errorToShow != null && binding.textInputEditText.hasFocus()) {
            binding.textViewError.text = errorToShow
            binding.textViewError.visibility = VISIBLE
            binding.textViewError.setTextColor(colorText)
        } else {
            binding.textViewError.visibility = GONE
        }
    }

    // Blocks clipboard actions and the text selection menu.
    fun enableSecureInput() {
        binding.textInputEditText.secured = true
        binding.textInputEditText.customSelectionActionModeCallback = SecureActionModeCallback()
    }

    /**
     * Null until setFocusChangeListener is called; while it is null, onFocusChange skips the
     * callback.
     */
    private var focusChangeListener: FocusChangeListener? = null

    /**
     * Uses the same 20dp side padding as applyDefaultPadding. The icon is placed in the right (not
     * end) slot, and the zero IDs clear any other compound drawables.
     */
    fun setDrawableEndIcon(drawable: Int) {
        val paddingPx = (20 * resources.displayMetrics.density + 0.5f).toInt()
        binding.textInputEditText.setPadding(paddingPx, 0, paddingPx, 0)
        binding.textInputEditText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            drawable,
            0
        )
    }


    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface FocusChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
    }
}
