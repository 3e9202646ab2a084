package com.zennoren.app.jobs

import android.content.Intent
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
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
import org.robolectric.annotation.Config

/** The signed-in reader's profile, and the saved stories from the index's drawer. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    @Test
    fun profileOpensTheAccountPageAfterSignIn() {
        val index = LegacyScreen()
        index.activity.tap(R.id.login)
        val choice = index.activity.opened()
        choice.tap("Sign in with email")
        val login = choice.opened()
        login.findViewById<InputConstraintLayout>(R.id.icl_email)!!.setText("reader@example.com")
        login.findViewById<InputConstraintLayout>(R.id.icl_password)!!.setText("Reader-2026")
        login.tap("Sign in")
        assertTrue(index.runUntil { com.valnedor.mobilesso.MCMobileSSO.getInstance().get_token() != null })

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent()).setup().get()
        val ok = index.runUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertTrue(ok)
        assertTrue(profile.opened() is ArticleWebActivity)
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
