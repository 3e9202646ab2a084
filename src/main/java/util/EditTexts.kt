package util

import android.widget.EditText

/** The field's text, or "" when it holds none. */
fun EditText.getTextOrEmpty(): String = text?.toString().orEmpty()
