/*
 * Callbacks for when news episodes arrive and for key-up events; the key-up hook does nothing by
 * default.
 */
package com.zennoren.cna.screen.episodes

interface FragmentEventKeyListener {
    fun onReceivedNewsEpisodes()
    fun onEventKeyUp() {}
}
