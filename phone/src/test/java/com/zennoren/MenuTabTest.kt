/*
 * Drives the Menu tab and the menu overlay through PhoneScreen, checking what each lists and where
 * a tapped entry leads. Each test marks onboarding done before building PhoneScreen, so the first
 * start lands on the tabs rather than the first-run screens. Fragments and views are looked up
 * through lambdas that search the whole fragment tree again on every runUntil poll, so a recreated
 * fragment is still found. A tap goes to the text's nearest clickable ancestor, because the label
 * itself is not what takes the click.
 */
package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
        openMenuTab(screen)
        // Only a resumed MenuFragment counts, so a paused or stale instance still in the tree is
        // ignored.
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed } }
        val sections = listOf("Top Stories", "Asia", "Business", "Sport", "World")
        // The first five texts must equal the list exactly and in order; entries after the fifth
        // are not checked.
        assertTrue(screen.runUntil { menu()?.view?.let { texts(it).take(5) } == sections })

        // Walks up from the "Business" label to its first clickable ancestor; if no ancestor is
        // clickable, first throws and the test fails.
        generateSequence(find(menu()!!.requireView(), "Business")) { it.parent as? View }.first { it.isClickable }.performClick()
        val landing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainGraphSectionLandingFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { landing()?.view?.let { texts(it) }.orEmpty().contains("Central bank holds rates steady") })
        // The landing must be for the tapped section, which is checked through the section id in
        // its nav args.
        assertEquals("2003", landing()!!.sectionNavArgs.section.id)
    }

    /**
     * Below the sections the tab lists the trending topics and the secondary menu (cnar-secondary-menu), one group
     * each, the footer links last (About: About us, Terms of use); Games opens the Games tab, About us its web page.
     */
    @Test
    fun theMenuListsTheSecondaryAndFooterEntriesAndOpensThem() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val main = openMenuTab(screen)
        val list = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed }?.view as? RecyclerView }
        val entries = listOf("Property", "Climate", "Elections", "Games", "About", "About us", "Terms of use")
        // Each poll scrolls to the last item so the RecyclerView binds the bottom entries;
        // containsAll only checks that all are present, not their order.
        assertTrue(screen.runUntil { list()?.apply { scrollToPosition(adapter!!.itemCount - 1) }?.let { texts(it).containsAll(entries) } == true })
        screen.save("menu-tab")

        generateSequence(find(list()!!, "Games")) { it.parent as? View }.first { it.isClickable }.performClick()
        // Success means the tab layout now selects the position equal to Page.GAMES.ordinal.
        assertTrue(screen.runUntil { main()!!.binding!!.tabLayout.selectedTabPosition == Page.GAMES.ordinal })
        // Reselecting the Menu tab brings the list back so the footer can be tapped.
        main()!!.binding!!.tabLayout.getTabAt(Page.MENU.ordinal)!!.select()
        assertTrue(screen.runUntil { list()?.apply { scrollToPosition(adapter!!.itemCount - 1) }?.let { "About us" in texts(it) } == true })
        tap(screen, "About us")
        val nav = screen.activity.findNavController(R.id.fm_container)
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.inAppWebViewFragment })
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
        // Excludes the menu hosted inside MainFragment's tabs, so only the overlay opened from
        // Home's button matches.
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed && it.parentFragment !is MainFragment } }
        assertTrue(screen.runUntil { menu()?.view?.let { texts(it) }.orEmpty().contains("Sport") })
        screen.activity.onBackPressedDispatcher.onBackPressed()
        // Back must both resume Home and remove the overlay; either alone keeps polling.
        assertTrue(screen.runUntil { home() != null && menu() == null })
    }

    /** Lets the started program show its tabs, then selects the Menu tab; returns the tabs' fragment. */
    private fun openMenuTab(screen: PhoneScreen): () -> MainFragment? {
        screen.run(2.0)
        val main = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull() }
        // A non-null binding means MainFragment's view exists, so its tab layout can be used.
        assertTrue(screen.runUntil { main()?.binding != null })
        main()!!.binding!!.tabLayout.getTabAt(Page.MENU.ordinal)!!.select()
        // Returns the lookup rather than the fragment, so callers always reach the current
        // instance.
        return main
    }

    /**
     * Depth-first search that returns the first view in child order whose text matches exactly;
     * unlike tap, it does not check isShown.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
