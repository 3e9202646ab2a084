/*
 * Covers three settings pages, each opened through the navigation controller by open once the tabs
 * show. Display choices are clicked and the night mode applied is checked; then the activity is
 * destroyed and rebuilt, and the choices must still be selected. An edition choice is checked
 * against Home's section names. A notification category is toggled by raw touch events on its
 * Compose node, and must then show in the push channel's tags and the shared preferences. node and
 * nodes read the Compose semantics tree after forcing a measure and layout, since no frame is
 * drawn.
 */
package com.zennoren.discover

import android.app.UiModeManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.di.AppModule
import com.zennoren.fragments
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.Theme
import com.zennoren.tap
import com.zennoren.ui.main.settings.SettingsDisplayFragment
import com.zennoren.ui.main.settings.SettingsEditionFragment
import com.zennoren.ui.main.settings.SettingsNotificationsFragment
import com.urbanairship.UAirship
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: display choices are applied and kept; a notification category is saved and sent; the edition choice changes Home. */
@RunWith(StandInRunner::class)
class SettingsTest {
    @Test
    fun displayChoicesAreAppliedAndKeptAfterARestart() {
        PhoneScreen.onboardingDone()
        var screen = PhoneScreen()
        var page = open<SettingsDisplayFragment>(screen, R.id.openSettingsDisplay)
        // Calls page() on each use rather than holding a view, so after page is reassigned for the
        // rebuilt screen the same lambda reads the new page's radio groups.
        val group = { id: Int -> page()!!.requireView().findViewById<RadioGroup>(id)!! }
        // The option buttons are tagged with their enum value, so findViewWithTag picks the option
        // by TextSize rather than by its label.
        group(R.id.rg_text_scale_options).findViewWithTag<RadioButton>(TextSize.LARGE).performClick()
        tap(screen, "Dark")
        val uiMode = RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)
        // The Dark choice is checked through the application night mode recorded by the
        // UiModeManager shadow.
        assertTrue(screen.runUntil { shadowOf(uiMode).applicationNightMode == UiModeManager.MODE_NIGHT_YES })

        // The first activity is taken through pause, stop and destroy before a new PhoneScreen is
        // built, so the second screen can only show what was kept.
        screen.controller.pause().stop().destroy()
        screen = PhoneScreen()
        page = open(screen, R.id.openSettingsDisplay)
        // Waits for the theme option, which may be restored after the page first shows; the text
        // size is then read once.
        assertTrue(screen.runUntil { group(R.id.rg_theme_options).findViewWithTag<RadioButton>(Theme.DARK).isChecked })
        assertTrue(group(R.id.rg_text_scale_options).findViewWithTag<RadioButton>(TextSize.LARGE).isChecked)
    }

    @Test
    fun anotherEditionChangesHomesSections() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "World" in screen.visibleText() })
        open<SettingsEditionFragment>(screen, R.id.openSettingsEdition)
        tap(screen, "Singapore")
        // Back returns to Home, which must then show Singapore and no longer show World.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.runUntil { "Singapore" in screen.visibleText() })
        assertFalse(screen.visibleText().contains("World"))
    }

    @Test
    fun aNotificationCategoryToggledIsSavedAndSent() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val page = open<SettingsNotificationsFragment>(screen, R.id.openSettingsNotifications)
        val view = { page()!!.requireView().findViewById<ViewGroup>(R.id.cv_notification_setting)!! }
        // If the node never appears, the assertion message lists every text found in the Compose
        // tree.
        val shown = screen.runUntil { node(view(), "Business") != null }
        assertTrue(nodes(view()).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.toString(), shown)
        // Checked before the touch so a Business tag afterwards can only come from the toggle.
        assertFalse(UAirship.shared().channel.tags.contains("Business"))
        // The node's centre in root coordinates is the touch point, and the Compose root is the
        // container's first child, so the events go straight to it.
        val at = node(view(), "Business")!!.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        // A down and an up at the same point, sharing one down time and 50 ms apart, make a tap.
        view().getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        view().getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        assertTrue(screen.runUntil { UAirship.shared().channel.tags.contains("Business") })
        // Reads the same shared preferences the app's module provides; on failure the message
        // prints every stored entry.
        val prefs = AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication())
        assertTrue(prefs.all.toString(), prefs.getBoolean("Business", false))
        // The toggle's recomposition waits for a frame: let it run, or Compose's main-thread dispatcher, which
        // outlives the test, keeps waiting for a frame that never comes, and later tests' Compose views never draw.
        screen.run(1.0)
    }

    /** The compose node that shows [text], laid out as a frame would (Robolectric draws none). */
    private fun node(compose: ViewGroup, text: String): SemanticsNode? =
        nodes(compose).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /**
     * Gives an empty list when the first child is not a Compose root. Pending snapshot changes are
     * applied first, then the root is measured exactly at its current size and laid out in place,
     * so the nodes and their bounds reflect the latest state without a drawn frame.
     */
    private fun nodes(compose: ViewGroup): List<SemanticsNode> =
        (compose.getChildAt(0) as? ViewRootForTest)?.run {
            Snapshot.sendApplyNotifications()
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            semanticsOwner.getAllSemanticsNodes(false)
        }.orEmpty()

    /** Opens a settings page by the hub's route, once the tabs show; gives the resumed page. */
    private inline fun <reified F : Fragment> open(screen: PhoneScreen, action: Int): () -> F? {
        // Waiting for Top Stories means the tabs and navigation host exist before navigate is
        // called. After that it waits for a resumed page of type F, then one more second for its
        // content. The returned getter looks the page up again on each call.
        assertTrue(screen.runUntil { "Top Stories" in screen.visibleText() })
        screen.activity.findNavController(R.id.fm_container).navigate(action)
        val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { page() != null })
        screen.run(1.0)
        return page
    }
}
