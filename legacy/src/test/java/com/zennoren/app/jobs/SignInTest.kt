/*
 * Signs in from the index drawer through the choice screen, in two ways. The email path must first
 * refuse a wrong password and then accept the right one. The web sign-in path feeds a callback
 * link straight into the web view's client and passes the page's result back by hand, then expects
 * the terms block. The token on the single MCMobileSSO instance is the shared state the email test
 * checks.
 */
package com.zennoren.app.jobs

import com.valnedor.mobilesso.MCMobileSSO
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import com.zennoren.app.textsThatMeet
import com.zennoren.app.ui.view.InputConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in from the index's drawer: with a data-set account; with an Apple account new to the service. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInTest {
    @Test
    fun wrongPasswordIsRefusedAndTheAccountSignsIn() {
        val index = LegacyScreen()
        index.activity.tap(R.id.login)
        val choice = index.activity.opened()
        choice.tap("Sign in with email")
        val login = choice.opened()
        login.findViewById<InputConstraintLayout>(R.id.icl_email)!!.setText("reader@example.com")
        login.findViewById<InputConstraintLayout>(R.id.icl_password)!!.setText("wrong-password")
        login.tap("Sign in")
        assertTrue(index.runUntil { login.shows("Invalid email or password.") })
        // The refused attempt must leave the singleton with no token. The second attempt waits for
        // one, so the two attempts must run in this order.
        assertFalse(MCMobileSSO.getInstance().get_token() != null)

        login.findViewById<InputConstraintLayout>(R.id.icl_password)!!.setText("Reader-2026")
        login.tap("Sign in")
        assertTrue(index.runUntil { MCMobileSSO.getInstance().get_token() != null })
    }

    @Test
    fun aNewAppleAccountIsAskedToAcceptTheTerms() {
        val index = LegacyScreen()
        index.activity.tap(R.id.login)
        val choice = index.activity.opened()
        choice.tap("Continue with Apple")
        // the sign-in page ends on its link with the code of an address that has no account yet
        val page = choice.opened()
        val web = page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView
        // Hands the client the custom-scheme link that ends the sign-in page, as a loaded URL
        // would. Its code is an address that has no account yet.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mcsso://apple?code=apple.reader@example.com")
        // Passes the page's result code and intent back to the choice activity through its shadow.
        // This is how the choice screen learns of the callback here.
        shadowOf(choice).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(index.runUntil { choice.findViewById<android.view.View>(R.id.cl_term_condition)!!.isShown })
        // Expects textsThatMeet to report none of the window's texts once the terms block shows.
        assertEquals(emptyList<String>(), textsThatMeet(choice.window.decorView))
    }
}
