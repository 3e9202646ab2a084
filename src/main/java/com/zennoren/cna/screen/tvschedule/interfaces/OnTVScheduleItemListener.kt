/*
 * Callback contract for clicking a schedule item and pressing left on it.
 */
package com.zennoren.cna.screen.tvschedule.interfaces

interface OnTVScheduleItemListener {
    fun onTVScheduleItemClick()
    fun onTVScheduleItemLeftKeyClick()
}
