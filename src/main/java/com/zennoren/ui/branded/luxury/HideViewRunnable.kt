package com.zennoren.ui.branded.luxury

import android.view.View

// Hides the given view when run
class HideViewRunnable(private val view: View) : Runnable {

    override fun run() {
        // GONE rather than INVISIBLE, so the view stops taking layout space.
        view.setVisibility(View.GONE)
    }

}
