package com.zennoren.shorts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.pelvato.ShortFormAdapter
import app.pelvato.items.ShortFormState
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.texts
import com.zennoren.ui.custom_view.ExpandableTextView
import com.zennoren.ui.main.short_forms.ShortFormFragment
import com.zennoren.ui.main.short_forms.ShortFormMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's Fast button opens the Fast cards of the edition's Fast landing: the welcome card, then
 * one card per story.
 */
@RunWith(StandInRunner::class)
class FastCardsTest {
    private val screen by lazy { PhoneScreen() }

    /** Starts the program online and opens the Fast cards from Home's Fast button; returns their pager once it holds the stories. */
    private fun openFast(): () -> ViewPager2? {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { screen.activity.findViewById<View>(R.id.btn_fast)?.isShown == true })
        screen.activity.findViewById<View>(R.id.btn_fast)!!.performClick()
        val fastPager = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<ShortFormFragment>().firstOrNull()
                ?.view?.findViewById<ViewPager2>(R.id.view_pager)
        }
        assertTrue(screen.runUntil { (fastPager()?.adapter?.itemCount ?: 0) > 2 })
        return fastPager
    }

    /** Opens Fast, moves to the card at [onPage] and taps its categories button; gives the pager and the menu's view. */
    private fun openCategoriesMenu(onPage: Int): Pair<() -> ViewPager2?, () -> View?> {
        val pager = openFast()
        pager()!!.currentItem = onPage
        val categories = { pager()!!.findViewById<View>(R.id.iv_categories)?.takeIf { it.isShown } }
        assertTrue(screen.runUntil { categories() != null })
        categories()!!.performClick()
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<ShortFormMenuFragment>().firstOrNull()?.view }
        return pager to menu
    }

    @Test
    fun homesFastButtonOpensTheCardsWithTheLandingsStories() {
        openFast()
        // The welcome card comes first; the stories follow (a failed load shows two pages: welcome and error).
        assertTrue(screen.runUntil { "Welcome to Fast" in screen.visibleText() })
        screen.run(1.0)
    }

    /** A card's categories button opens the categories menu with the Fast landing's component. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardsCategoriesButtonOpensTheCategoriesMenu() {
        val (_, menu) = openCategoriesMenu(onPage = 1)
        assertTrue(screen.runUntil { menu()?.let { texts(it).containsAll(listOf("Categories", "Top Stories", "5 stories")) } == true })
        screen.run(1.0)
        screen.save("fast-categories")
    }

    /** Choosing a component in the categories menu opens its first story, the page after the welcome card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCategoryChosenInTheMenuOpensItsFirstStory() {
        val (pager, menu) = openCategoriesMenu(onPage = 2)
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Top Stories") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(screen.runUntil { menu()?.let(::find) != null })
        generateSequence(menu()?.let(::find)) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(screen.runUntil { pager()!!.currentItem == 1 })
    }

    /** After the component's stories comes the progress card: the component and how many of its stories were read. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProgressCardFollowsTheComponentsStories() {
        val pager = openFast()
        val cards = { (pager()!!.adapter as ShortFormAdapter).currentList }
        assertTrue(screen.runUntil { cards().any { it is ShortFormState } })
        pager()!!.currentItem = cards().indexOfFirst { it is ShortFormState }
        assertTrue(screen.runUntil { screen.visibleText().containsAll(listOf("Your progress", "Top Stories", "5 stories")) })
        screen.save("fast-progress")
    }

    /** A double tap on a card's text is one multi-tap, with no single tap (the card's expand toggle) after it. */
    @Test
    fun aDoubleTapOnACardsTextIsOneMultiTap() {
        val taps = mutableListOf<String>()
        val click = ExpandableTextView.MultiTapClickListener().apply {
            setListener(object : ExpandableTextView.TapListener {
                override fun onMultiTap(view: View) { taps += "multi" }
                override fun onSingleTap(view: View) { taps += "single" }
            })
        }
        val text = View(RuntimeEnvironment.getApplication())
        repeat(2) { click.onClick(text) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("multi"), taps)
    }

    /** A card's text cut to its lines, whose last line is then a lone word, keeps more than its first word. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardsTextCutToItsLinesKeepsMoreThanItsFirstWord() {
        val html = "one two three<br>four five<br>six"
        // Attached to a window, so its posted cut runs.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = ExpandableTextView(android.view.ContextThemeWrapper(activity, R.style.AppTheme), null).apply {
            activity.setContentView(this, ViewGroup.LayoutParams(300, 400))
            setEllipsizeText(html)
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 400)
        }
        assertTrue(view.truncateToLines(html, 1))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150))
        assertTrue(view.text.toString(), view.text.startsWith("one two three"))
    }
}
