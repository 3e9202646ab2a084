/*
 * Callback contract that reports the position of a selected date header.
 */
package com.zennoren.cna.screen.tvschedule.interfaces

interface TVScheduleDateHeaderClickListener {
    fun onHeaderSelected(position: Int)
}
