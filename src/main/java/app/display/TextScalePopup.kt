/*
 * A drop-down popup offering one radio button per TextSize value and reporting which one the user
 * picks. The init block builds the buttons and tags each with its TextSize. A checked-change
 * listener maps the checked button's tag back to its value and passes that value to the listener
 * set through setSelectionListener. selectTextSize finds a button by the same tag, so the tag is
 * the only link between buttons and values.
 */
package app.display

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes
import app.binding.RadioGroupBinding
import app.util.applyTextSizeDimens
import com.zennoren.R
import com.zennoren.settings.model.TextSize

/**
 * The final true makes the popup focusable.
 */
class TextScalePopup(private val context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_text_scale, null),
    context.resources.getDimensionPixelSize(R.dimen.details_text_scale_options_width),
    context.resources.getDimensionPixelSize(R.dimen.details_text_scale_options_height),
    true
) {

    private val binding = RadioGroupBinding.bind(contentView)
    private var selectionListener: ((TextSize) -> Unit)? = null

    init {
        for (value in TextSize.values()) {
            binding.radioGroup.addView(createOptionButton(value))
        }
        // The listener also fires when selectTextSize checks a button in code, so the selection
        // listener sees those changes too.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            notifySelection(radioGroup, id)
        }

        // Giving the popup a background and making it outside-touchable lets a tap outside it
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    private fun notifySelection(group: RadioGroup, @IdRes id: Int) {
        // Relies on every button in the group carrying a TextSize tag, as set by
        // createOptionButton.
        val textSize = group.findViewById<RadioButton>(id)!!.tag as TextSize
        selectionListener?.invoke(textSize)
    }

    @SuppressLint("InflateParams")
    private fun createOptionButton(textSize: TextSize): RadioButton {
        val radioButton = LayoutInflater.from(context).inflate(
            R.layout.item_text_scale_option,
            null
        ) as RadioButton
        radioButton.tag = textSize
        // With equal weight 1, the buttons split the group's spare width equally, and each one
        // fills the group's height.
        radioButton.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            weight = 1f
        }
        radioButton.applyTextSizeDimens(textSize)
        return radioButton
    }

    fun setSelectionListener(listener: (TextSize) -> Unit) {
        selectionListener = listener
    }

    fun selectTextSize(textSize: TextSize) {
        // Expects a button tagged with this value, which exists for every TextSize because init
        // creates one per value.
        binding.radioGroup.findViewWithTag<RadioButton>(textSize).isChecked = true
    }

    override fun showAsDropDown(anchor: View) {
        // Aligns the popup's end edge with the anchor's, with no offset.
        val gravity = Gravity.END
        showAsDropDown(anchor, 0, 0, gravity)
    }
}
