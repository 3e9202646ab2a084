/*
 * Callback that reports, as a Boolean, whether back was pressed within search.
 */
package com.zennoren.cna.interfaces

interface BackPressWithinSearch {
    fun isBackButtonPressedWithinSearch(data:Boolean)
}
