/*
 * Callback that reports, as a Boolean, whether back was pressed toward details.
 */
package com.zennoren.cna.interfaces

interface BackPressToDetailsScreenListener {
    fun isBackButtonPressed(data:Boolean)
}
