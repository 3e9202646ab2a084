package com.zennoren.discover

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.navigation4.AppComponent
import com.zennoren.CnaApplication
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.ui.main.tab.menu.customise_home_page.CustomiseHomePageFragment
import com.zennoren.ui.main.tab.menu.customise_home_page.PersonalisationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Customise home: Home's customise prompt opens the home page's sections; a section added there is saved in its place, or discarded. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomiseHomeTest {
    @Test
    fun anAddedSectionKeepsItsPlaceAfterARestart() {
        PhoneScreen.onboardingDone()
        var screen = PhoneScreen()
        val (page, name) = addASection(screen)
        click(page()!!.requireView(), "customise_homepage_save_btn")
        assertTrue(screen.runUntil { page() == null })

        // A restart: the customise page's order comes back from the stored one.
        screen.controller.pause().stop().destroy()
        screen = PhoneScreen()
        val labels = storedSections(screen)
        assertTrue(labels.toString(), labels.containsAll(listOf("Top Stories", "More from Asia", name)))
        assertTrue(labels.toString(), labels.indexOf(name) > labels.indexOf("More from Asia"))
    }

    /** Back with unsaved changes asks first; discarding leaves and stores nothing. */
    @Test
    fun leavingWithUnsavedChangesAsksAndDiscardStoresNothing() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val (page, name) = addASection(screen)
        screen.activity.onBackPressedDispatcher.onBackPressed()
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(screen.runUntil { dialog() != null })
        dialog()!!.findViewById<View>(R.id.tv_discard)!!.performClick()
        assertTrue(screen.runUntil { page() == null })
        assertFalse(storedSections(screen).contains(name))
    }

    /** A section held in the list's bottom edge while the list scrolls stays under the finger: the rows scrolled under it pass it. */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun aSectionHeldInTheBottomEdgeWhileTheListScrollsPassesTheRowsScrolledUnderIt() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Customise")
        val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<CustomiseHomePageFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { page()?.view?.let { view -> tags(view).any { it.startsWith("customise_section_drag_") } } == true })
        screen.run(3.0)
        val view = page()!!.requireView()
        val order = { ViewModelProvider(page()!!)[PersonalisationViewModel::class.java].uiState.value.currentSections.map { it.componentEntity.label } }
        val name = order()[1]!!
        // The second section's handle sits in the list's bottom edge (72 dp), with the next row partly below the list.
        val handle = bounds(view, "customise_section_drag_$name").center
        val compose = (view as ViewGroup).getChildAt(0)
        val down = SystemClock.uptimeMillis()
        compose.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, handle.x, handle.y, 0))
        screen.run(5.0)
        compose.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, handle.x, handle.y + 10f, 0))
        screen.run(4.0)
        val held = order()
        compose.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, handle.x, handle.y + 10f, 0))
        screen.run(1.0)
        assertEquals(held.toString(), name, held.last())
    }

    /** Opens the page from Home's customise prompt and adds the first section it offers (it joins at the end); gives the page and the section's name. */
    private fun addASection(screen: PhoneScreen): Pair<() -> CustomiseHomePageFragment?, String> {
        screen.run(2.0)
        tap(screen, "Customise")
        val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<CustomiseHomePageFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { page()?.view?.let { view -> tags(view).any { it.startsWith("add_section_chip_") } } == true })
        screen.run(3.0)
        val view = page()!!.requireView()
        val order = { tags(view).filter { it.startsWith("section_name_") } }
        val before = order()
        val chip = tags(view).first { it.startsWith("add_section_chip_") }
        val name = chip.removePrefix("add_section_chip_")
        click(view, chip)
        assertTrue(order().toString(), screen.runUntil { order() == before + ("section_name_" + name.lowercase().replace(' ', '_')) })
        return page to name
    }

    /** The sections the customise page starts from: the stored order merged with the landing. */
    private fun storedSections(screen: PhoneScreen): List<String?> {
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val stored = (app.generatedComponent as AppComponent).viewModelFactory().create(PersonalisationViewModel::class.java)
        assertTrue(screen.runUntil { stored.uiState.value.currentSections.isNotEmpty() })
        screen.run(1.0)
        return stored.uiState.value.currentSections.map { it.componentEntity.label }
    }

    private fun nodes(page: View): List<SemanticsNode> =
        ((page as ViewGroup).getChildAt(0) as? ViewRootForTest)?.run { layOut(view); semanticsOwner.getAllSemanticsNodes(false) }.orEmpty()

    private fun tags(page: View) = nodes(page).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /** Robolectric draws no frames: the compose view lays out its pending changes as a frame would. */
    private fun layOut(view: View) {
        Snapshot.sendApplyNotifications()
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
    }

    private fun bounds(page: View, tag: String) = nodes(page).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot

    private fun click(page: View, tag: String) {
        val view = (page as ViewGroup).getChildAt(0)
        val at = nodes(page).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }
}
