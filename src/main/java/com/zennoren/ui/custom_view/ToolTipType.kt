package com.zennoren.ui.custom_view

/**
 * Which short-form tooltip to show on the current card; NO shows none.
 */
enum class ToolTipType {
    NO,
    SHORT_THIRD_NEWS_CARD,
    SHORT_FIFTH_NEWS_CARD,
    SHORT_EXPAND,
}
