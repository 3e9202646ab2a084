/*
 * Callbacks for a profile menu: a chosen menu string, a left-key click, and a View.
 */
package com.zennoren.cna.screen.profile

import android.view.View

interface ProfileMenuSelectedListener {
    fun onMenuSelected(menu: String)
    fun onMenuLeftKeyClick()

    fun myListView(view: View)
}
