/*
 * Drives the signed-in reader's account pages and saved stories the way a person would, from the
 * index screen. Each test builds a LegacyScreen, signs in or fills the registration form, and
 * follows each newly started screen with opened(). Because server replies arrive on other threads,
 * every check waits with runUntil on the index's clock rather than asserting at once. The two
 * private helpers at the end find the form step now on top and a view in the list row that holds a
 * given text.
 */
package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.signIn
import com.zennoren.app.tap
import com.zennoren.app.ui.main.bookmark.BookmarksActivity
import com.zennoren.app.ui.main.article.web.ArticleWebActivity
import com.zennoren.app.ui.main.sso.profile.ProfileActivity
import com.zennoren.app.ui.view.InputConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zennoren.app.ui.main.sso.AccountCreatedActivity
import org.robolectric.annotation.Config

/** The signed-in reader's profile, and the saved stories from the index's drawer. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    @Test
    fun profileOpensTheAccountPageAfterSignIn() {
        val index = LegacyScreen()
        index.signIn()

        // the signed-in drawer header opens the settings, whose profile entry opens the profile
        index.activity.tap(R.id.username_button)
        // The settings screen hosts a PreferenceFragmentCompat, and its fragment manager is
        // reached only through FragmentActivity.
        val settings = index.activity.opened() as androidx.fragment.app.FragmentActivity
        // Lets the fragment attach and its list lay out; findViewHolderForAdapterPosition returns
        // null for a row that isn't bound yet, and the !! would then throw.
        index.run(0.5)
        val list = (settings.supportFragmentManager.fragments.first() as androidx.preference.PreferenceFragmentCompat).listView
        list.findViewHolderForAdapterPosition((list.adapter as androidx.preference.PreferenceGroup.PreferencePositionCallback)
            .getPreferenceAdapterPosition("pref_profile"))!!.itemView.performClick()
        val profile = settings.opened()
        assertTrue(profile is ProfileActivity)
        // peekNextStartedActivity leaves the started intent in place, so opened() below can still
        // take it.
        val ok = index.runUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertTrue(ok)
        assertTrue(profile.opened() is ArticleWebActivity)
    }

    @Test
    fun profileTurnedSignsInAgainToTheAccountPage() {
        val index = LegacyScreen()
        index.signIn()
        // Built straight from its start intent, skipping the settings path the previous test walks
        // through.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.getStartIntent(index.activity)).setup()
        assertTrue(index.runUntil { shadowOf(profile.get()).peekNextStartedActivity() != null })
        // nextStartedActivity removes the intent, so the wait below sees only what the recreated
        // screen starts.
        assertEquals(ArticleWebActivity::class.java.name, shadowOf(profile.get()).nextStartedActivity.component!!.className)
        // turned, the screen signs in again and opens the account page again
        val turned = profile.recreate().get()
        assertTrue(index.runUntil { shadowOf(turned).peekNextStartedActivity() != null })
        assertEquals(ArticleWebActivity::class.java.name, shadowOf(turned).nextStartedActivity.component!!.className)
    }

    @Test
    fun registrationCreatesTheAccount() {
        val index = LegacyScreen()
        val form = registration(index, "new.reader@example.com")
        // The name step shows only once the first step's email has been accepted.
        assertTrue(index.runUntil { form.findViewById<View>(R.id.icl_fname)?.isShown == true })
        val name = form.step()
        name.findViewById<InputConstraintLayout>(R.id.icl_fname)!!.setText("New")
        name.findViewById<InputConstraintLayout>(R.id.icl_lname)!!.setText("Reader")
        // The gender field opens a dialog; the short run lets it show before getLatestDialog reads
        // it.
        name.findViewById<View>(R.id.icl_gender)!!.performClick()
        index.run(0.2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_gender_selected_sheet_btn_female)!!.performClick()
        index.run(0.2)
        name.findViewById<View>(R.id.next_button)!!.performClick()
        index.run(0.2)
        // After "next", the date-of-birth step is the fragment on top.
        val dob = form.step()
        dob.findViewById<EditText>(R.id.etDOBDD)!!.setText("01")
        dob.findViewById<EditText>(R.id.etDOBMM)!!.setText("02")
        dob.findViewById<EditText>(R.id.etDOBYY)!!.setText("1990")
        dob.findViewById<CheckBox>(R.id.fragment_dob_cb_term_condition)!!.isChecked = true
        dob.findViewById<View>(R.id.create_button)!!.performClick()
        // The account is created only if the form starts another screen, which must be
        // AccountCreatedActivity.
        assertTrue(index.runUntil { shadowOf(form).peekNextStartedActivity() != null })
        assertTrue(form.opened() is AccountCreatedActivity)
    }

    @Test
    fun registrationRefusesATakenAddress() {
        val index = LegacyScreen()
        // This is the address the signed-in reader uses, so the server refuses it.
        val form = registration(index, "reader@example.com")
        assertTrue(index.runUntil { form.shows("This email is already registered.") })
        // A refused address keeps the form on its first step, so the name step never shows.
        assertFalse(form.findViewById<View>(R.id.icl_fname)?.isShown == true)
    }

    /** The index's sign-in opens the registration form, whose first step is sent with [email]. */
    private fun registration(index: LegacyScreen, email: String): android.app.Activity {
        index.activity.tap(R.id.login)
        val choice = index.activity.opened()
        choice.tap(R.id.btnCreateAccount)
        val form = choice.opened()
        form.findViewById<InputConstraintLayout>(R.id.icl_email)!!.setText(email)
        form.findViewById<InputConstraintLayout>(R.id.icl_password)!!.setText("Reader-2027")
        form.findViewById<InputConstraintLayout>(R.id.icl_confirm_password)!!.setText("Reader-2027")
        // tap settles the main looper after the click, so the step's request is sent before the
        // caller starts waiting.
        form.tap(R.id.next_button)
        return form
    }

    @Test
    fun aSavedStoryIsListedInSavedStories() {
        val index = LegacyScreen()
        index.signIn()
        index.run(2.0) // as a reader would: the sign-in's sync of the account's bookmarks lands (it replaces the list) before one is saved
        assertTrue(index.runUntil { index.activity.shows("Flood defences in pictures") })
        // The bookmark button is taken from the same row as the story's headline, not from the
        // first row on screen.
        index.activity.near("Flood defences in pictures", R.id.button_bookmark).performClick()
        // the server took it (a failed update is not kept): the story's id is stored with the reader's bookmarks
        val stored = index.activity.getSharedPreferences(index.activity.getString(R.string.app_pref_name), 0)
        // The set must equal exactly the story's id, 1002; a second id, or none, fails.
        assertTrue(index.runUntil { stored.getStringSet("BOOKMARKS_KEY", null) == setOf("1002") })

        index.activity.tap(R.id.nav_item_saved_for_later)
        val saved = index.activity.opened()
        assertTrue(saved is BookmarksActivity)
        assertTrue(index.runUntil { saved.shows("Flood defences in pictures") })
        // Only the saved story is listed, not the other top stories.
        assertFalse(saved.shows("Budget report published"))
    }
}

/** The form's step now on top (the steps stack up in one screen). */
private fun android.app.Activity.step(): View =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last().requireView()

/** The view [id] in the shown row that holds the text [text]. */
private fun android.app.Activity.near(text: String, id: Int): View {
    // Depth-first search that returns the first shown TextView containing the text, skipping
    // hidden subtrees.
    fun find(view: View): TextView? = when {
        !view.isShown -> null
        view is TextView && text in view.text.toString() -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var row: View? = find(window.decorView)
    // Climbs until the view is a direct child of a RecyclerView, which is the row; if there is no
    // such ancestor, the walk leaves the view tree and row becomes null.
    while (row != null && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
    // Fails with the text and id when the text isn't in a list row or the row has no view with
    // that id.
    return checkNotNull(row?.findViewById<View>(id)) { "no \"$text\" beside $id" }
}
