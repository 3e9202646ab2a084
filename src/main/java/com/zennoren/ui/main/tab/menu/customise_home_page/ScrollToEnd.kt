/*
 * Jumps the list at once, without animation, to the index equal to items.size, which is one past
 * the last index of the given entries.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import androidx.compose.foundation.lazy.LazyListState
import com.zennoren.content.db.entity.ComponentWithDetailsEntity

suspend fun scrollToEnd(listState: LazyListState, items: List<ComponentWithDetailsEntity>) {
    listState.scrollToItem(items.size)
}
