package com.zennoren.ui.main.tab

import android.view.View

/**
 * Base of the list rows that show stories: VideoItemHolder keeps the bound story and opens it on
 * a click on the row.
 */
abstract class BaseListViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener,
    val showDivider: Boolean = true
) : VideoItemHolder(view, itemClickListener)
