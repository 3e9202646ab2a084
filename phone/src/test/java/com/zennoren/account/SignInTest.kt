/*
 * Exercises the sign-in, sign-up, forgot-password, log-out and bookmark flows through the real
 * screens. page finds the fragment shown inside fm_container, and homePage finds the first
 * BaseFragment nested in it. type and signIn fill and submit the form fields on the shown page.
 * signInScreen waits for the home feed and then runs an ask action that opens sign-in; emailSignIn
 * goes on from there to the e-mail form. Each test then acts and waits with runUntil on text,
 * destination or state.
 */
package com.zennoren.account

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import auth.LoggedInState
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.autho.AuthViewModel
import com.zennoren.di.AppModule
import com.zennoren.online
import com.zennoren.signIn
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Sign-in: a page that needs a signed-in reader opens the sign-in screen
 * (BaseFragment.requireLogin), the e-mail form refuses a wrong password with the code's message and
 * signs the data set's reader in, which closes the sign-in screens; forgot password sends the reset.
 * Bookmarks: a signed-out reader's bookmark asks for sign-in first, then Bookmarks lists it.
 */
@RunWith(StandInRunner::class)
class SignInTest {
    /**
     * Lazy, so a test can call onboardingDone and online before its first use builds the screen;
     * every test here does those steps first.
     */
    private val screen by lazy { PhoneScreen() }
    /**
     * A getter, so each use asks the current activity for its controller.
     */
    private val nav get() = screen.activity.findNavController(R.id.fm_container)
    private fun page(): View = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    /**
     * Reaches one level deeper than page: the first BaseFragment among the child fragments of the
     * shown destination, which is where requireLogin and isLoggedIn are read.
     */
    private fun homePage(): BaseFragment<*> = screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().first()

    /**
     * A missing fragment, a missing view or a null along the way counts as not shown instead of
     * failing, so runUntil can poll it while the screen is still changing.
     */
    private fun shows(id: Int) = runCatching { page().findViewById<View>(id)!!.isShown }.getOrDefault(false)

    /**
     * Each til_ field is a wrapper; the text goes into its inner text_input_editText, and a
     * missing view throws.
     */
    private fun type(field: Int, text: String) =
        page().findViewById<View>(field)!!.findViewById<EditText>(R.id.text_input_editText)!!.setText(text)

    private fun signIn(email: String, password: String) {
        type(R.id.til_email, email)
        type(R.id.til_password, password)
        page().findViewById<View>(R.id.btn_sign_in)!!.performClick()
    }

    /** The home feed, then the sign-in screen that [ask] opens. */
    private fun signInScreen(ask: () -> Unit = { homePage().requireLogin(PendingAction(2)) }) {
        PhoneScreen.onboardingDone()
        online()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        ask()
        assertTrue(screen.runUntil { "Sign in with e-mail" in screen.visibleText() })
    }

    /** Its e-mail sign-in screen. */
    private fun emailSignIn(ask: () -> Unit = { homePage().requireLogin(PendingAction(2)) }) {
        signInScreen(ask)
        // The cl_me_connect row leads to the e-mail form; the Forgot password link showing means
        // that form opened.
        page().findViewById<View>(R.id.cl_me_connect)!!.performClick()
        assertTrue(screen.runUntil { "Forgot password?" in screen.visibleText() })
    }

    @Test
    fun aDataSetReaderSignsInByEmailAndAWrongPasswordIsRefused() {
        emailSignIn()
        signIn("reader@example.com", "Wrong-2026")
        // Refused: the message shows and the destination stays logInFragment.
        assertTrue(screen.runUntil { "Invalid e-mail or password." in screen.visibleText() })
        assertEquals(R.id.logInFragment, nav.currentDestination?.id)

        signIn("reader@example.com", "Reader-2026")
        // With the correct password, the sign-in screens close back to mainFragment and the home
        // fragment reports a signed-in reader.
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment })
        assertTrue(homePage().isLoggedIn)
    }

    /** The signed-in state comes with the reader's credentials stored: what it sets off at once (a follow, a bookmark) goes out signed in. */
    @Test
    fun theSignedInStateComesWithTheReadersCredentials() {
        emailSignIn()
        // Reads the view model's private repository by reflection, so the test can watch the same
        // auth state the screen uses.
        val auth = AuthViewModel::class.java.getDeclaredField("authenticationRepository")
            .apply { isAccessible = true }.get(screen.activity.authViewModel) as AuthenticationRepository
        // Written by the coroutine and read by the polling loop, so it is held in an
        // AtomicReference.
        val header = AtomicReference<String>()
        // Unconfined: read the moment the state changes, as a reader on another thread may.
        CoroutineScope(Dispatchers.Unconfined).launch {
            // first suspends until the first LoggedInState; the header is read right then, with
            // nothing in between.
            auth.authStateFlow.first { it is LoggedInState }
            header.set(auth.getAuthorizationHeader())
        }
        signIn("reader@example.com", "Reader-2026")
        assertTrue(screen.runUntil { header.get() != null })
        assertTrue(header.get(), header.get().startsWith("Bearer "))
    }

    /** The settings hub shows the signed-in reader's name; its Log out, confirmed, signs the reader out: the stored credentials go with the session. */
    @Test
    fun logOutFromTheSettingsHubSignsTheReaderOut() {
        PhoneScreen.onboardingDone()
        online()
        signIn(screen)
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment && homePage().isLoggedIn })
        // openSettings is a navigation action id, resolved from the current destination.
        nav.navigate(R.id.openSettings)
        // The name row shows the token's given and family names.
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Rita Reader" in screen.visibleText() })
        screen.save("settings-signed-in")
        tap(screen, "Log out")
        assertTrue(screen.runUntil { "Are you sure you want to log out?" in screen.visibleText() })
        // Confirms the log-out dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(screen.runUntil { !homePage().isLoggedIn && "Log in" in screen.visibleText() })
        // The default is true, so the check fails both when the key still holds true and when it
        // is missing; it passes only on a stored false.
        assertFalse(AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("is_logged_in", true))
        screen.run(1.0)
    }

    @Test
    fun emptyFieldsShowTheirMessagesWithoutSigningIn() {
        emailSignIn()
        signIn("", "")
        // Two messages, one under each empty field.
        assertTrue(screen.runUntil { screen.visibleText().count { it == "This field is required." } == 2 })
        assertEquals(R.id.logInFragment, nav.currentDestination?.id)
    }

    @Test
    fun forgotPasswordSendsTheResetToADataSetReaderAndRefusesAnUnknownAddress() {
        emailSignIn()
        // Only the sign-in form's e-mail field is filled. The first submit below types nothing
        // into the forgot form, so its refusal rests on the address typed here.
        type(R.id.til_email, "nobody@example.com")
        tap(screen, "Forgot password?")
        assertTrue(screen.runUntil { shows(R.id.btn_forgot_submit) })
        page().findViewById<View>(R.id.btn_forgot_submit)!!.performClick()
        assertTrue(screen.runUntil { "This e-mail address is not registered." in screen.visibleText() })

        // The second try types a data-set address into the forgot form's own field.
        type(R.id.til_forgot_password, "reader@example.com")
        page().findViewById<View>(R.id.btn_forgot_submit)!!.performClick()
        assertTrue(screen.runUntil { "Check your e-mail" in screen.visibleText() })
        assertTrue("reader@example.com" in screen.visibleText())
        screen.run(1.0)
    }

    @Test
    fun aSignedOutBookmarkAsksForSignInThenBookmarksShowsItUntilRemoved() {
        val title = "Regional leaders meet on river water sharing"
        // Here the action that calls for sign-in is the bookmark in a story's options popup, not
        // requireLogin.
        emailSignIn {
            // The story's options button in the feed, then the popup's bookmark.
            fun find(view: View): View? = if (view is TextView && view.text.toString() == title) view
                else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // Climbs from the title's TextView through its parents to the first one that holds a
            // shown iv_options button, which is the story's row. If the title isn't on screen, the
            // sequence is empty and first throws.
            val row = generateSequence(find(screen.activity.window.decorView)) { it.parent as? View }
                .first { it.findViewById<View>(R.id.iv_options)?.isShown == true }
            row.findViewById<View>(R.id.iv_options)!!.performClick()
            // The popup is read from Robolectric's latest popup window on the application.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_bookmark)!!.performClick()
        }
        signIn("reader@example.com", "Reader-2026")
        assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment })

        nav.navigate(R.id.openBookmarks)
        assertTrue(screen.runUntil { shows(R.id.rv_bookmarked) && title in texts(page()) })
        page().findViewById<View>(R.id.menu_button)!!.performClick()
        // The same tv_bookmark item, now on the Bookmarks row's popup, removes the story and
        // leaves the empty-list message.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_bookmark)!!.performClick()
        assertTrue(screen.runUntil { "No bookmarks yet" in texts(page()) })
    }

    @Test
    fun signUpsFirstStepRefusesPasswordsThatDoNotMatch() {
        signInScreen()
        tap(screen, "Create an account")
        assertTrue(screen.runUntil { shows(R.id.til_confirm_password) })
        type(R.id.til_email, "nora@example.com")
        type(R.id.til_password, "Newbie-2026")
        type(R.id.til_confirm_password, "Newbie-2027")
        page().findViewById<View>(R.id.btn_next)!!.performClick()
        assertTrue(screen.runUntil { "The passwords do not match." in screen.visibleText() })
        // A mismatched confirmation keeps the reader on credentialsFragment, with the message
        // shown.
        assertEquals(R.id.credentialsFragment, nav.currentDestination?.id)
    }
}
