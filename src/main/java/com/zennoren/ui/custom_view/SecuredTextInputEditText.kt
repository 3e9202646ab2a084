package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class SecuredTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /**
     * This boolean controls whether normal text operations (CUT, COPY, PASTE) are allowed or
     * disabled for the current input field.
     *
     * - When `true`, the `TextInputEditText` is treated as secure, and the standard clipboard
     * actions like CUT, COPY, and PASTE are blocked.
     * - When `false`, the `TextInputEditText` allows normal text manipulation, including
     * clipboard actions, based on the platform default behavior.
     */
    var secured = false

    /**
     * Returning false without calling super leaves the clipboard and the text untouched. Ids that
     * are not listed, such as select-all, always reach super.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            android.R.id.cut -> if (secured) return false else return super.onTextContextMenuItem(id)
            android.R.id.copy -> if (secured) return false else return super.onTextContextMenuItem(id)
            // Both paste variants are blocked. Blocking only one would let clipboard content in
            // through the other.
            android.R.id.paste, android.R.id.pasteAsPlainText -> if (secured) return false else return super.onTextContextMenuItem(id)

            else -> super.onTextContextMenuItem(id)
        }
    }
}
