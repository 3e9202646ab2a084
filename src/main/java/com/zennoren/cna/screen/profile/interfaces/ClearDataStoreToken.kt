/*
 * Declares two parameterless callbacks: cleaDataStoreListener and requestItemFocusListener.
 */
package com.zennoren.cna.screen.profile.interfaces

interface ClearDataStoreToken {
    fun cleaDataStoreListener()
    fun requestItemFocusListener()
}
