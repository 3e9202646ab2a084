/*
 * Lists enabled pages, or finds a page by ordinal, returning null when none matches.
 */
package app.ui.fragment

import com.zennoren.ui.main.Page

fun getEnabledPages(): List<Page> {
    return Page.entries.filter { it.isEnabled }
}

fun pageForOrdinal(ordinal: Int): Page? {
    return Page.values().firstOrNull { it.ordinal == ordinal }
}
