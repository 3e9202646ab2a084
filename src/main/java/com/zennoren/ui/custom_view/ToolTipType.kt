package com.zennoren.ui.custom_view

import androidx.annotation.StringRes
import com.zennoren.R

/**
 * Which short-form tooltip to show on the current card, with its text; NO shows none.
 */
enum class ToolTipType(@StringRes val textResId: Int) {
    NO(0),
    SHORT_THIRD_NEWS_CARD(R.string.sf_tooltip_categories),
    SHORT_FIFTH_NEWS_CARD(R.string.sf_tooltip_header),
    SHORT_EXPAND(R.string.sf_tooltip_expand),
}
