/*
 * Callbacks for schedule item events; both D-pad callbacks return a Boolean to their caller.
 */
package com.zennoren.cna.screen.tvschedule.interfaces

interface TVScheduleItemSelectedListener {
    fun onClickTVScheduleLiveItem()
    fun onLoadNewsItem()
    fun onClickDpadLeft(): Boolean
    fun onClickDpadRight(): Boolean
}
