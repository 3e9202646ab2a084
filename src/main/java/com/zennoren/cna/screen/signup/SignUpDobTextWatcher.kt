/*
 * Inserts slashes into the date-of-birth field after the second and fifth characters as the user
 * types. The two shared IntRefs carry the current and previous lengths between calls, so added
 * text can be told apart from deletions.
 */
package com.zennoren.cna.screen.signup

import android.text.Editable
import android.text.TextWatcher

import kotlin.jvm.internal.Ref

class SignUpDobTextWatcher(
    private val textLength: Ref.IntRef,
    private val prevLength: Ref.IntRef,
    private val fragment: SignUpFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputString = s.toString()
        textLength.element = s.toString().length

        // Only growth triggers insertion, so deleting a slash does not put it back.
        if (textLength.element - prevLength.element > 0) {
            // Typing "12" turns the field into "12/".
            if (textLength.element == 2 || textLength.element == 5) {
                with(fragment.binding.etDob) {
                    val newString = StringBuilder(text.toString()).insert(inputString.length, "/").toString()
                    // Set before setText, which re-enters this method: the nested call sees length
                    // 3 against 3, no growth, and inserts nothing.
                    prevLength.element = newString.length
                    setText(newString)
                    setSelection(newString.length)
                }
            } else if (inputString[textLength.element - 1] != '/' && (textLength.element == 3 || textLength.element == 6)) {
                with(fragment.binding.etDob) {
                    val newString = StringBuilder(text.toString()).insert(inputString.length - 1, "/").toString()
                    prevLength.element = newString.length
                    setText(newString)
                    setSelection(newString.length)
                }
            }
        }
        prevLength.element = textLength.element
    }

    override fun afterTextChanged(s: Editable?) {}
}
