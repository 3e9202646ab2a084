package com.zennoren.account

import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Sign-in (issue 15, job 17): a page that needs a signed-in reader opens the sign-in screen
 * (BaseFragment.requireLogin), the e-mail form refuses a wrong password with the code's message and
 * signs the data set's reader in, which closes the sign-in screens.
 */
@RunWith(StandInRunner::class)
class SignInTest {
    private val screen by lazy { PhoneScreen() }
    private val nav get() = screen.activity.findNavController(R.id.fm_container)
    private fun page(): View = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun homePage(): BaseFragment<*> = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().first()

    private fun signIn(email: String, password: String) {
        page().findViewById<View>(R.id.til_email)!!.findViewById<EditText>(R.id.text_input_editText)!!.setText(email)
        page().findViewById<View>(R.id.til_password)!!.findViewById<EditText>(R.id.text_input_editText)!!.setText(password)
        page().findViewById<View>(R.id.btn_sign_in)!!.performClick()
    }

    @Test
    fun aDataSetReaderSignsInByEmailAndAWrongPasswordIsRefused() {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        val home = homePage()

        home.requireLogin(PendingAction(2))
        assertTrue(screen.runUntil { "Sign in with e-mail" in screen.visibleText() })
        page().findViewById<View>(R.id.cl_me_connect)!!.performClick()
        assertTrue(screen.runUntil { "Forgot password?" in screen.visibleText() })

        signIn("reader@example.com", "Wrong-2026")
        assertTrue(screen.runUntil { "Invalid e-mail or password." in screen.visibleText() })
        assertEquals(R.id.logInFragment, nav.currentDestination?.id)

        signIn("reader@example.com", "Reader-2026")
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment })
        assertTrue(home.isLoggedIn)
    }

    @Test
    fun emptyFieldsShowTheirMessagesWithoutSigningIn() {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        homePage().requireLogin(PendingAction(2))
        assertTrue(screen.runUntil { "Sign in with e-mail" in screen.visibleText() })
        page().findViewById<View>(R.id.cl_me_connect)!!.performClick()
        assertTrue(screen.runUntil { "Forgot password?" in screen.visibleText() })

        signIn("", "")
        assertTrue(screen.runUntil { screen.visibleText().count { it == "This field is required." } == 2 })
        assertEquals(R.id.logInFragment, nav.currentDestination?.id)
    }
}
