package com.zennoren.ui.custom_view.edition_switcher

import com.zennoren.R

/** The edition switcher's row kinds: the view type id the adapter reports and the row's layout. */
enum class EditionSwitcherViewType(val id: Int, val layoutId: Int) {
    EDITION(0, R.layout.item_edition_switcher)
}
