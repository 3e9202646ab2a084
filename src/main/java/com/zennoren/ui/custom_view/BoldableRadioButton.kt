/*
 * Swaps the radio button's font whenever its drawable state changes: semi-bold when checked,
 * regular otherwise.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.zennoren.R

/**
 * Custom RadioButton to change the textFont depending on whether the RadioButton is checked.
 */
class BoldableRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatRadioButton(context, attrs) {

    /**
     * Because this hook runs on every state change, including checking and unchecking, the font
     * always tracks isChecked.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // In the layout editor preview, no font resource is loaded and the default typeface stays.
        if (isInEditMode) return

        typeface = ResourcesCompat.getFont(
            context,
            if (isChecked) R.font.sofia_semi_bold else R.font.sofia_regular
        )
    }
}
