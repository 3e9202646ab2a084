package com.zennoren.app.jobs

import android.content.Intent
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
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

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent()).setup().get()
        val ok = index.runUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertTrue(ok)
        assertTrue(profile.opened() is ArticleWebActivity)
    }

    @Test
    fun registrationCreatesTheAccount() {
        val index = LegacyScreen()
        index.activity.tap(R.id.login)
        val choice = index.activity.opened()
        choice.tap(R.id.btnCreateAccount)
        val form = choice.opened()
        form.findViewById<InputConstraintLayout>(R.id.icl_email)!!.setText("new.reader@example.com")
        form.findViewById<InputConstraintLayout>(R.id.icl_password)!!.setText("Reader-2027")
        form.findViewById<InputConstraintLayout>(R.id.icl_confirm_password)!!.setText("Reader-2027")
        form.tap(R.id.next_button)
        assertTrue(index.runUntil { form.findViewById<View>(R.id.icl_fname)?.isShown == true })
        val name = form.step()
        name.findViewById<InputConstraintLayout>(R.id.icl_fname)!!.setText("New")
        name.findViewById<InputConstraintLayout>(R.id.icl_lname)!!.setText("Reader")
        name.findViewById<View>(R.id.icl_gender)!!.performClick()
        index.run(0.2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_gender_selected_sheet_btn_female)!!.performClick()
        index.run(0.2)
        name.findViewById<View>(R.id.next_button)!!.performClick()
        index.run(0.2)
        val dob = form.step()
        dob.findViewById<EditText>(R.id.etDOBDD)!!.setText("01")
        dob.findViewById<EditText>(R.id.etDOBMM)!!.setText("02")
        dob.findViewById<EditText>(R.id.etDOBYY)!!.setText("1990")
        dob.findViewById<CheckBox>(R.id.fragment_dob_cb_term_condition)!!.isChecked = true
        dob.findViewById<View>(R.id.create_button)!!.performClick()
        assertTrue(index.runUntil { shadowOf(form).peekNextStartedActivity() != null })
        assertTrue(form.opened() is AccountCreatedActivity)
    }

    @Test
    fun savedStoriesShowTheWelcomePage() {
        val index = LegacyScreen()
        index.activity.tap(R.id.nav_item_saved_for_later)
        val saved = index.activity.opened()
        assertTrue(saved is BookmarksActivity)
        assertTrue(index.runUntil { saved.shows("Sign in to keep your saved stories") })
    }
}

/** The form's step now on top (the steps stack up in one screen). */
private fun android.app.Activity.step(): View =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last().requireView()
