/*
 * The three schedule pages, each with the string resource used as its label.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import androidx.annotation.StringRes

import com.zennoren.R

enum class ScheduleByDayPage(@StringRes val labelRes: Int) {
    WEEKDAYS(R.string.weekdays),
    SATURDAY(R.string.saturday),
    SUNDAY(R.string.sunday);
}
