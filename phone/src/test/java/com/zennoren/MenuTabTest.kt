package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.tab.home.HomeFragment
import com.zennoren.ui.main.tab.home.section_landing.MainGraphSectionLandingFragment
import com.zennoren.ui.main.tab.menu.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The menu lists the edition's sections (cnar-primary-menu) and a tapped section opens its landing. */
@RunWith(StandInRunner::class)
class MenuTabTest {
    @Test
    fun theMenuListsTheSectionsAndOpensOne() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        val main = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull() }
        assertTrue(screen.runUntil { main()?.binding != null })
        main()!!.binding!!.tabLayout.getTabAt(Page.MENU.ordinal)!!.select()
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed } }
        val sections = listOf("Top Stories", "Asia", "Business", "Sport", "World")
        assertTrue(screen.runUntil { menu()?.view?.let { texts(it) } == sections })

        generateSequence(find(menu()!!.requireView(), "Business")) { it.parent as? View }.first { it.isClickable }.performClick()
        val landing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainGraphSectionLandingFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { landing()?.view?.let { texts(it) }.orEmpty().contains("Central bank holds rates steady") })
        assertEquals("2003", landing()!!.sectionNavArgs.section.id)
    }

    /** Home's top-bar menu button opens the menu over the tabs (NavActions.toMenu); back returns to Home. */
    @Test
    fun homesMenuButtonOpensTheMenuOverTheTabs() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        val home = { fragments(screen.activity.supportFragmentManager).filterIsInstance<HomeFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { home()?.getToolbarBinding() != null })
        home()!!.getToolbarBinding()!!.ivMenu.performClick()
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed && it.parentFragment !is MainFragment } }
        assertTrue(screen.runUntil { menu()?.view?.let { texts(it) }.orEmpty().contains("Sport") })
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.runUntil { home() != null && menu() == null })
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
