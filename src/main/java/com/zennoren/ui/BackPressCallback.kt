/*
 * Forwards back presses to the fragment's own navigation handler; it is created enabled, so it
 * intercepts back as soon as it is registered.
 */
package com.zennoren.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: BaseFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.onBackNavigation()
    }
}
