/*
 * The callback is created disabled. Once enabled, a back press records the back-arrow trigger
 * action before the menu fragment navigates back.
 */
package com.zennoren.ui.main.tab.menu

import androidx.activity.OnBackPressedCallback
import com.zennoren.analytics.domain.MixPanelKeys

class MenuBackPressCallback(private val fragment: MenuFragment) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        fragment.navigateBack()
    }
}
