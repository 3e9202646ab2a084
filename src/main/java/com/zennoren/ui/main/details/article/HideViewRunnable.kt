/*
 * Hides the view with GONE when run, removing it from layout.
 */
package com.zennoren.ui.main.details.article

import android.view.View

class HideViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
