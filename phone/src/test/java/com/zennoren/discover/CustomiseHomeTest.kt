package com.zennoren.discover

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.ui.main.tab.menu.customise_home_page.CustomiseHomePageFragment
import com.zennoren.ui.main.tab.menu.customise_home_page.PersonalisationViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Customise home (job 19): Home's customise prompt opens the home page's sections; a section added there is saved in its place and kept after a restart. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomiseHomeTest {
    @Test
    fun anAddedSectionKeepsItsPlaceOnHomeAfterARestart() {
        PhoneScreen.onboardingDone()
        var screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Customise")
        val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<CustomiseHomePageFragment>().firstOrNull { it.isResumed } }
        val root = { (page()?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest }
        val node = { tag: String -> root()?.apply { layOut(view) }?.semanticsOwner?.getAllSemanticsNodes(false)?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val tags = { root()!!.apply { layOut(view) }.semanticsOwner.getAllSemanticsNodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        assertTrue(screen.runUntil { root() != null && tags().any { it.startsWith("add_section_chip_") } })
        screen.run(3.0)
        val view = root()!!.view
        val order = { tags().filter { it.startsWith("section_name_") } }
        val before = order()
        // Add a section offered below the list: it joins the order at the end.
        val chip = tags().first { it.startsWith("add_section_chip_") }
        val name = chip.removePrefix("add_section_chip_")
        click(view, node(chip)!!)
        assertTrue(order().toString(), screen.runUntil { order() == before + ("section_name_" + name.lowercase().replace(' ', '_')) })
        click(view, node("customise_homepage_save_btn")!!)
        assertTrue(screen.runUntil { page() == null })

        // A restart: the customise page's order comes back from the stored one.
        screen.controller.pause().stop().destroy()
        screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val stored = (app.generatedComponent as AppComponent).viewModelFactory().create(PersonalisationViewModel::class.java)
        assertTrue(screen.runUntil { stored.uiState.value.currentSections.isNotEmpty() })
        val labels = stored.uiState.value.currentSections.map { it.componentEntity.label }
        assertTrue(labels.toString(), labels.containsAll(listOf("Top Stories", "More from Asia", name)))
        assertTrue(labels.toString(), labels.indexOf(name) > labels.indexOf("More from Asia"))
    }

    /** Robolectric draws no frames: the compose view lays out its pending changes as a frame would. */
    private fun layOut(view: android.view.View) {
        Snapshot.sendApplyNotifications()
        view.forceLayout()
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(view.width, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(view.height, android.view.View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    private fun click(view: android.view.View, node: SemanticsNode) {
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }
}
