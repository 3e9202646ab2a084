/*
 * Decides whether the home reorder button shows and records when it is used. It shows only while
 * the list is empty, the HOME_REORDER_BUTTON SDK flag is on, the button has never been clicked and
 * the user has scrolled past a threshold. Opening the customise page stores the clicked flag in
 * shared preferences, so every later check returns false.
 */
package app.util

import android.content.Context
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.AppModule
import com.zennoren.util.isSdkEnabled
import androidx.navigation.NavController

internal fun Context.shouldShowReorderButton(
    isListEmpty: Boolean,
    isScrolled: Boolean
): Boolean {
    return shouldShowReorder(
        isEmpty = isListEmpty,
        isSdkEnabled = isSdkEnabled(SDKConfigType.HOME_REORDER_BUTTON),
        isButtonClicked = isReorderButtonClicked(),
        isScrolledPastThreshold = isScrolled
    )
}

internal fun Context.isReorderButtonClicked(): Boolean {
    return AppModule.providesSharedPreferences(this)
        .getBoolean("pref_reorder_section_button_clicked", false)
}

internal fun Context.markReorderButtonClicked() {
    AppModule.providesSharedPreferences(this)
        .edit()
        .putBoolean("pref_reorder_section_button_clicked", true)
        .apply()
}

internal fun NavController.openCustomiseHomePage(context: Context) {
    context.markReorderButtonClicked()
    // The flag is written before navigate, so it lands on the entry being left and can be read
    // when that screen is shown again.
    currentBackStackEntry?.savedStateHandle?.set(
        "saved_state_reorder_button_clicked",
        true
    )
    navigate(R.id.openCustomiseHomePageFragment)
}

internal fun shouldShowReorder(
    isEmpty: Boolean,
    isSdkEnabled: Boolean,
    isButtonClicked: Boolean,
    isScrolledPastThreshold: Boolean
): Boolean {
    return isEmpty && isSdkEnabled && !isButtonClicked && isScrolledPastThreshold
}
