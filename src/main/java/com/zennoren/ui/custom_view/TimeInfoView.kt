/*
 * Shows a time label and a duration label side by side in a wrapping flex row. A text appearance
 * from the attributes, or one set later, applies to both labels. bindTimeInfo binds the duration
 * first, because its visibility decides the icon, the colour and whether the time label gets a
 * separator. Text size scaling also applies to both labels at once.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.TimeInfoBinding
import app.navigation4.AttrStyleables
import app.settings.TextScaleUtils.applyTextSize
import app.util.getColorCompat
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.settings.model.TextSize
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import androidx.core.widget.TextViewCompat
import androidx.core.content.ContextCompat

class TimeInfoView(context: Context, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {
    private val binding = TimeInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Wrapping lets the duration label move to a new line when the row is too narrow.
        flexWrap = FlexWrap.WRAP
        applyAttributes(attrs)
    }

    val timeInfoViewBinding get() = binding

    // Remove the cached text size tags from both labels
    fun clearTextSizeTags() {
        binding.tvTime.setTag(R.id.TAG_TEXT_SIZE, null)
        binding.tvDuration.setTag(R.id.TAG_TEXT_SIZE, null)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            with(context.obtainStyledAttributes(it, AttrStyleables.TimeInfoView)) {
                // -1 marks an absent attribute, so the labels keep their layout appearance.
                val appearanceResId = getResourceId(0, -1)
                if (appearanceResId != -1) {
                    binding.tvTime.setTextAppearance(appearanceResId)
                    binding.tvDuration.setTextAppearance(appearanceResId)
                }
                recycle()
            }
        }
    }

    private fun applyTextColor(textView: TextView, textColor: Int?) {
        // textColor is a colour resource id; it colours both the text and the compound drawable
        // tint, and null changes neither.
        textColor?.let {
            textView.setTextColor(textView.context.getColorCompat(it))
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(textView.context.getColorCompat(it))
            )
        }
    }

    fun bindTimeInfo(
        timeDistance: String?,
        duration: String?,
        programIcon: Int?,
        durationTextColor: Int? = null
    ) {
        binding.tvDuration.setTextOrGone(duration)

        if (binding.tvDuration.isVisible) {
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                programIcon?.let {
                    ContextCompat.getDrawable(context, it)
                }, null, null, null
            )
            applyTextColor(binding.tvDuration, durationTextColor)
        }

        // The " · " separator is added only when the duration is visible. A null timeDistance passes
        // null through.
        binding.tvTime.setTextOrGone(
            timeDistance?.let { time ->
                if (binding.tvDuration.isVisible) "$time \u00b7 "
                else time
            }
        )
    }

    fun setTextAppearance(resId: Int) {
        // The text-size tags are cleared before the new appearance is applied to both labels.
        clearTextSizeTags()
        binding.run {
            tvTime.setTextAppearance(resId)
            tvDuration.setTextAppearance(resId)
        }
    }
    fun setTextScale(size : TextSize?) {
        // A null size leaves both labels unchanged.
        size?.let {
            applyTextSize(it,binding.tvTime, binding.tvDuration)
        }
    }
}
