/*
 * A Runnable that sets the given view's visibility to GONE when run.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View

class HideViewRunnable(private val view: View) : Runnable {
  override fun run() {
    view.visibility = View.GONE
  }
}
