/*
 * Moves a view so that its bottom edge sits offset above the bottom of the activity's root layout.
 */
package com.zennoren.ui

import android.view.View

class BottomAlignRunnable(
    private val view: View,
    private val activity: MainActivity,
    private val offset: Float,
) : Runnable {
    override fun run() {
        val binding = activity.binding
        // For example, a root bottom of 1000, view height of 200 and offset of 16 give y 784, so
        // the view ends at 984.
        view.y = binding.root.bottom - (view.height + offset)
    }
}
