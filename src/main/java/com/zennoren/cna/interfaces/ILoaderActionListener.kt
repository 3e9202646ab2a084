/*
 * Callback pair that asks a host to show or hide a loader.
 */
package com.zennoren.cna.interfaces

interface ILoaderActionListener {
    fun showLoader()
    fun hideLoader()
}
