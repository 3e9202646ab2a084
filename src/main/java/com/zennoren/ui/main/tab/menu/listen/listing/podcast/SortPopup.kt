/*
 * Shows a focusable popup with a radio group of sort orders, inflated from popup_sort and sized
 * from dimension resources. Any check, by the user or through selectOption, maps the button id to
 * a SortOption, hands it to the listener, restyles the buttons and dismisses the popup. The
 * listener must be set first for a choice to be reported.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.podcast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zennoren.R

import androidx.core.content.res.ResourcesCompat

import app.binding.RadioGroupBinding

class SortPopup(private val context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_sort, null),
    context.resources.getDimensionPixelSize(R.dimen.sort_popup_width),
    context.resources.getDimensionPixelSize(R.dimen.sort_popup_height),
    true
) {

    /**
     * Binds the view inflated in the constructor, so radioGroup is the group inside this popup.
     */
    private val binding: RadioGroupBinding = RadioGroupBinding.bind(contentView)
    /**
     * Stays null until setOnSortSelectedListener runs, and until then choices are silently
     * dropped.
     */
    private var onSortSelected: ((SortOption) -> Unit)? = null

    enum class SortOption(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
        MOST_RECENT(R.string.most_recent, R.drawable.ic_arrow_down_black),
        OLDEST_TO_NEWEST(R.string.oldest_to_newest, R.drawable.ic_arrow_up_black);
    }

    init {
        binding.apply {
            radioGroup.setOnCheckedChangeListener { group, checkedId -> onOptionChecked(group, checkedId) }
        }
    }

    /**
     * An id that matches neither option invokes no listener, but every button still gets the
     * regular font and the popup is still dismissed.
     */
    private fun onOptionChecked(radioGroup: RadioGroup, id: Int) {
        when (id) {
            R.id.option_most_recent -> onSortSelected?.invoke(SortOption.MOST_RECENT)
            R.id.option_oldest_to_newest -> onSortSelected?.invoke(SortOption.OLDEST_TO_NEWEST)
        }
        // Highlight the checked option with the bold font, the others with the regular one
        for (i in 0 until radioGroup.childCount) {
            // Every child of the group must be a RadioButton, or the cast below throws.
            val button = radioGroup.getChildAt(i)
            (button as RadioButton).typeface = ResourcesCompat.getFont(
                context, if (button.id == id) R.font.sofia_semi_bold else R.font.sofia_regular
            )
        }
        dismiss()
    }

    fun clearSelection() {
        binding.radioGroup.clearCheck()
    }

    /**
     * Checking the button goes through the same listener as a tap, so it can report the choice and
     * close the popup.
     */
    fun selectOption(option: SortOption) {
        when (option) {
            SortOption.MOST_RECENT -> binding.radioGroup.check(R.id.option_most_recent)
            SortOption.OLDEST_TO_NEWEST -> binding.radioGroup.check(R.id.option_oldest_to_newest)
        }
    }

    fun setOnSortSelectedListener(onSortSelected: (SortOption) -> Unit) {
        this.onSortSelected = onSortSelected
    }

    override fun showAsDropDown(anchor: View) {
        // Places the popup below the anchor, lowered by space_small and aligned to the anchor's
        // end edge.
        showAsDropDown(anchor, 0, context.resources.getDimensionPixelSize(R.dimen.space_small), Gravity.END)
    }
}
