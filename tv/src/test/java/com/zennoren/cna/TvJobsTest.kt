package com.zennoren.cna

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import com.app.cna.player.ui.PlayerFragment
import com.app.cna.common.utils.CommonAnalyticUtils
import com.brightcove.player.view.BaseVideoView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zennoren.cna.screen.agesignal.AgeSignalBlockedActivity
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.details.SeasonEpisodeVerticalGridFragment
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.episodes.NewsEpisodesActivity
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.home.ui.presenter.MyListPresenter
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import com.zennoren.cna.screen.login.LoginActivity
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchActivity
import com.zennoren.cna.screen.signup.SignUpActivity
import com.zennoren.cna.screen.splash.TvAuthActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The TV jobs after the start, as a viewer does them, against the stand-in server's data set: the
 * device sign-in with a data-set account leads to the home rows, the rail's entries open their
 * screens (the TV schedule also on a device set to French), a programme opens its details and an
 * episode plays (its end offers the next), the show
 * search finds programmes by title, an email sign-in with a wrong password is refused, the age-signal
 * block holds, sign-up with the profile and sign-out back to home, forgot password, the news episodes,
 * continue watching and My List.
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class TvJobsTest {

    /** Each test starts the program as a new process would: no viewer signed in by an earlier one. */
    @Before
    fun newProcess() {
        // These fields are static, so without the reset a value set by an earlier test in the same
        // process could make this test start signed in.
        CommonAnalyticUtils.isUserLoggedIn = false
        CommonAnalyticUtils.currentMeID = ""
    }

    /**
     * Pre-order, depth-first list of the view and all its descendants, hidden ones included. For
     * example, a frame holding a TextView and a row with an ImageView gives [frame, TextView, row,
     * ImageView]. A view that is not a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Clicks what shows [text] (the whole text, or a part of it with [part]), as the remote's OK on it
     * would; what the click posts runs before the next key, as between a person's key presses.
     */
    private fun click(screen: TvScreen, text: String, part: Boolean = false) {
        // The first TextView in tree order whose text matches, visible or not. Without part the
        // match is exact, so a keyboard key "a" does not match "Asia". If nothing matches, first
        // throws NoSuchElementException.
        var view: View? = views(screen.activity.window.decorView)
            .first { it is TextView && if (part) it.text.toString().contains(text) else it.text.toString() == text }
        // The label is often inside the clickable card, so the loop climbs to the nearest ancestor
        // with a click listener. The decor view's parent is not a View, so if no ancestor has a
        // listener, view ends null and press(view!!) throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        press(view!!)
    }

    private fun press(view: View) {
        // performClick runs the listener at once. The idle then runs everything already posted to
        // the main looper, such as fragment changes, so each typed key sees the state the previous
        // key left.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the program run until [done]; fails with what the screen shows if it never holds. */
    private fun waitFor(screen: TvScreen, what: String, done: () -> Boolean) {
        // The message string, including visibleText, is built on every call, not only when the
        // wait fails.
        val ok = screen.runUntil(done)
        assertTrue("$what; the screen shows ${seen(screen)}", ok)
    }

    /**
     * Matches a substring of any visible text, and is case-sensitive. So !shows(screen, " hrs")
     * rules out every text containing it, and "money matters" does not match "Money Matters: Chip
     * makers".
     */
    private fun shows(screen: TvScreen, text: String) = screen.visibleText().any { it.contains(text) }

    /** What the screen shows, for a failure's message. */
    private fun seen(screen: TvScreen) = "${screen.activity.javaClass.simpleName}: ${screen.visibleText().take(40)}"

    /** The dialog [what] shows over the screen, no two of its seen texts meeting; then it closes. */
    private fun dialogReads(screen: TvScreen, what: String) {
        // The ?. covers the case where no dialog has been made yet, in which getLatestDialog gives
        // null and the wait goes on.
        waitFor(screen, what) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's decor view is checked, not the activity's, so only the dialog's own texts
        // are compared.
        assertEquals(emptyList<String>(), textsThatMeet(ShadowDialog.getLatestDialog().window!!.decorView))
        // Dismissing matters for later waits on getLatestDialog()?.isShowing. A dialog left open
        // would satisfy them before the next dialog is even created, as the sign-out question in
        // the sign-up test would be.
        ShadowDialog.getLatestDialog().dismiss()
    }

    /** The home screen, once its intro has played. */
    private fun home(): TvScreen {
        // Starts HomeActivity directly as its own screen. After signedInHome or a sign-up, being
        // signed in must come from what those steps left in the program, not from their
        // navigation.
        val screen = TvScreen(activity = HomeActivity::class.java.name)
        // requireViewById throws if the splash view is missing. The intro counts as played only
        // once that view is GONE, not merely INVISIBLE.
        waitFor(screen, "the end of the intro") { screen.activity.requireViewById<View>(R.id.iv_splash_video).visibility == View.GONE }
        return screen
    }

    /** The data set's reader signs in on the login screen; then the home screen. */
    private fun signedInHome(): TvScreen {
        // Signs in with the data set's account through the email form. The button is clicked
        // without press, so the waitFor below is what runs the request.
        val login = TvScreen(activity = LoginActivity::class.java.name)
        login.activity.requireViewById<EditText>(R.id.et_user_name).setText("reader@example.com")
        login.activity.requireViewById<EditText>(R.id.et_password).setText("Reader-2026")
        login.activity.requireViewById<View>(R.id.btn_sign_in).performClick()
        // The login screen finishes after a successful sign-in, which is why isFinishing serves as
        // the success signal here.
        waitFor(login, "signed in") { login.activity.isFinishing }
        return home()
    }

    /** From the home screen, Shows' programme Asia Tonight, until its details show [text]. */
    private fun openAsiaTonight(screen: TvScreen, what: String, text: String) {
        // A plain performClick; the waitFor after it runs what the click posts.
        screen.activity.requireViewById<View>(R.id.cll_shows_view).performClick()
        // contains on the list is an exact match of one text, unlike shows, so "Asia Tonight: Rail
        // links" from another row does not satisfy it.
        waitFor(screen, "the programmes") { screen.visibleText().contains("Asia Tonight") }
        click(screen, "Asia Tonight")
        // screen.activity follows the program to the activity now in front, so the wait ends only
        // once the details screen has replaced home and shows the text.
        waitFor(screen, what) { screen.activity is DetailsActivity && shows(screen, text) }
    }

    @Test
    fun eachRailEntryOpensItsScreenWithItsData() {
        // Visits every rail entry in turn from one home screen, returning home between screens
        // that replace it.
        val screen = home()
        waitFor(screen, "the home rows") { shows(screen, "News at Nine: 15 December") }
        // A rail's card gives the video's length (30 minutes) as the rail reads it.
        waitFor(screen, "the rail's lengths") { shows(screen, "30 mins") && !shows(screen, " hrs") }
        // Kept as a reference, so the rail's views can still be reached while screen.activity is
        // another activity.
        val home = screen.activity as HomeActivity

        home.requireViewById<View>(R.id.cll_tv_schedule_view).performClick()
        waitFor(screen, "TV schedule") { shows(screen, "Deep Sea Stories") && shows(screen, "Cameras reach the deepest point of the sea.") }
        home.requireViewById<View>(R.id.cll_shows_view).performClick()
        waitFor(screen, "shows") { shows(screen, "Money Matters") }
        home.requireViewById<View>(R.id.cll_live_tv).performClick()
        // Live TV replaces home with PlayerActivity, so the test goes back before clicking the
        // next rail entry.
        waitFor(screen, "live TV playing the home landing's live item") { screen.activity is PlayerActivity }
        screen.back()
        waitFor(screen, "home again") { screen.activity is HomeActivity }
        // Gives the program one more second of its own time after the return, before the search
        // click.
        screen.run(1.0)
        home.requireViewById<View>(R.id.cll_search_view).performClick()
        // Checks both the rail's selection value and that the current fragment is resumed, so a
        // fragment that has not yet been resumed does not pass.
        waitFor(screen, "search") { home.rlLeftMenu.currentSelected == 11 && home.currentFragment?.isResumed == true }
        home.requireViewById<View>(R.id.cll_home_view).performClick()
        waitFor(screen, "home") {
            home.rlLeftMenu.currentSelected == 12 && home.currentFragment?.isResumed == true && shows(screen, "Latest Episodes")
        }
        // The home landing's three rails (its hero item goes to the banner), each once.
        assertEquals(seen(screen), 3, home.requireViewById<VerticalGridView>(R.id.vg_news_vod_list).adapter!!.itemCount)
        // Counts texts equal to "News Videos". If reopening home added a rail again, its title
        // would show twice and this would read 2.
        assertEquals(seen(screen), 1, screen.visibleText().count { it == "News Videos" })
    }

    /** Shows, like the TV schedule before it, leaves the live player stopped and hidden. */
    @Test
    fun showsAfterTheTvScheduleKeepsTheLivePlayerHidden() {
        // Opens the TV schedule, then Shows, and checks the live player container afterwards.
        val screen = home()
        val home = screen.activity as HomeActivity
        home.requireViewById<View>(R.id.cll_tv_schedule_view).performClick()
        waitFor(screen, "TV schedule") { shows(screen, "Deep Sea Stories") }
        home.requireViewById<View>(R.id.cll_shows_view).performClick()
        waitFor(screen, "shows") { shows(screen, "Money Matters") }
        // isShown is false if the container or any ancestor is not visible, so hiding the
        // container or any of its parents passes.
        assertFalse(home.flLiveNewPlayerContainer.isShown)
    }

    /** The schedule reads the same on a device set to French: its dates from the clock are English. */
    @Test
    @Config(qualifiers = "fr-w960dp-h540dp-xhdpi")
    fun theTvScheduleShowsOnADeviceInFrench() {
        // Same steps and texts as in the rail test, only under a French device locale from the
        // test's qualifiers.
        val screen = home()
        screen.activity.requireViewById<View>(R.id.cll_tv_schedule_view).performClick()
        waitFor(screen, "TV schedule") { shows(screen, "Deep Sea Stories") && shows(screen, "Cameras reach the deepest point of the sea.") }
    }

    @Test
    fun aProgrammeOpensItsDetailsAndAnEpisodePlays() {
        // Opens a programme's details, reads the full description, plays an episode and seeks near
        // its end.
        val screen = home()
        openAsiaTonight(screen, "the programme details", "The day's stories from across Asia")
        // Five seconds of the program's time pass before "more" is clicked.
        screen.run(5.0) // as a person reads them, while the latest episode loads
        screen.activity.requireViewById<View>(R.id.tv_more).performClick()
        // dialogReads also dismisses the description dialog, so the watch button below is not
        // under it.
        dialogReads(screen, "the programme's full description")

        screen.activity.requireViewById<View>(R.id.view_watch_episode).performClick()
        waitFor(screen, "the player") { screen.activity is PlayerActivity }
        // The player fragment is found by its tag "player" and must be resumed before the next
        // wait reads its title.
        waitFor(screen, "the player fragment") { (screen.activity as PlayerActivity).supportFragmentManager.findFragmentByTag("player")?.isResumed == true }
        // The player set up with the episode (then asks what plays next), and its first progress
        waitFor(screen, "the episode in the player") {
            ((screen.activity as? PlayerActivity)?.supportFragmentManager?.findFragmentByTag("player") as? PlayerFragment)?.title != null
        }
        // Two more seconds of playback before seeking.
        screen.run(2.0)
        // Near the episode's end the next one is offered, its texts apart.
        val video = views(screen.activity.window.decorView).filterIsInstance<BaseVideoView>().first()
        // durationLong is in milliseconds, so this seeks to eight seconds before the end. For a
        // 30-minute episode, 1,800,000 ms gives a seek to 1,792,000.
        video.seekTo(video.durationLong.toInt() - 8_000)
        waitFor(screen, "the next episode offered") { screen.activity.requireViewById<View>(R.id.tv_up_next).isShown }
        // With the up-next offer shown, the activity's whole window is checked for texts that
        // meet.
        assertEquals(emptyList<String>(), textsThatMeet(screen.activity.window.decorView))
    }

    @Test
    fun theShowSearchFindsProgrammesByTitleAndNoneForAMiss() {
        // Starts the show search directly, with no home screen behind it.
        val screen = TvScreen(activity = ShowsSearchActivity::class.java.name)
        // shows matches substrings, so any visible text containing "a" ends this wait, the
        // keyboard's "a" key among them.
        waitFor(screen, "the keyboard") { shows(screen, "a") }
        "money".forEach { key -> click(screen, key.toString()) }
        // Each letter is clicked by its exact key text, and press drains the looper after each
        // key.
        waitFor(screen, "only the programme found by title") { shows(screen, "Money Matters") && !shows(screen, "Deep Sea Stories") }

        // Five presses of the key drawn from jobs_key_delete remove the five letters of "money".
        // isShown skips copies of the key that are not displayed.
        repeat(5) { screen.activity.requireViewById<View>(R.id.keyboard).let { keyboard ->
            press(views(keyboard).first { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.jobs_key_delete })
        } }
        "zebra".forEach { key -> click(screen, key.toString()) }
        // Only the absence of the earlier hit is awaited after "zebra" is typed.
        waitFor(screen, "nothing found for a miss") { !shows(screen, "Money Matters") }
    }

    @Test
    fun signingInWithADataSetAccountShowsTheHomeRows() {
        // TvScreen with no activity starts the program at its own entry, which here leads to the
        // device sign-in screen.
        val screen = TvScreen()
        // The code is read only once its text view is non-empty, so the posts below send a code
        // the screen actually shows.
        waitFor(screen, "the sign-in code") { screen.activity is TvAuthActivity && (screen.activity as TvAuthActivity).binding.tvTvAuthCode.text.isNotEmpty() }
        val code = (screen.activity as TvAuthActivity).binding.tvTvAuthCode.text.toString()

        assertEquals(403, TvScreen.post("activate", """{"user_code":"$code","username":"reader@example.com","password":"wrong"}"""))
        // Three seconds in which the TV screen must not move on after the refused activation.
        screen.run(3.0)
        assertTrue(screen.activity is TvAuthActivity)

        // The same code with the right password is answered 200, and the TV screen should then
        // reach home by itself.
        assertEquals(200, TvScreen.post("activate", """{"user_code":"$code","username":"reader@example.com","password":"Reader-2026"}"""))
        waitFor(screen, "the home rows after the code is confirmed") { screen.activity is HomeActivity && shows(screen, "News at Nine: 15 December") }
        // Signed in as the account: its continue-watching row, and its name under My Account.
        waitFor(screen, "the account's continue-watching row") { shows(screen, "Continue Watching") && shows(screen, "Asia Tonight: Rail links") }
        // My Account shows the account's name, which only a signed-in session has.
        screen.activity.requireViewById<View>(R.id.cll_my_account).performClick()
        waitFor(screen, "the account's name") { shows(screen, "Rita Reader") && shows(screen, "My List") }
    }

    @Test
    fun aWrongPasswordIsRefused() {
        // Signs in with the data set's address and a wrong password on the email form.
        val screen = TvScreen(activity = LoginActivity::class.java.name)
        val login = screen.activity
        login.requireViewById<EditText>(R.id.et_user_name).setText("reader@example.com")
        login.requireViewById<EditText>(R.id.et_password).setText("not-the-password")
        login.requireViewById<View>(R.id.btn_sign_in).performClick()
        waitFor(screen, "the refusal") { shows(screen, "Invalid meCONNECT account or password") }
        // The login screen finishes only on success, so it must still be up after the refusal.
        assertFalse(login.isFinishing)
    }

    /** An address whose top-level domain is longer than four letters goes to the server, which refuses it. */
    @Test
    fun anAddressWithALongTopLevelDomainIsSent() {
        // ".travel" has six letters. The refusal text must come from the server's answer, so the
        // address has to pass the form's own checks.
        val screen = TvScreen(activity = LoginActivity::class.java.name)
        screen.activity.requireViewById<EditText>(R.id.et_user_name).setText("reader@example.travel")
        screen.activity.requireViewById<EditText>(R.id.et_password).setText("Reader-2026")
        screen.activity.requireViewById<View>(R.id.btn_sign_in).performClick()
        waitFor(screen, "the server's refusal") { shows(screen, "Invalid meCONNECT account or password") }
    }

    @Test
    fun aNewAccountSignsUpShowsInItsProfileAndSignsOut() {
        // The first attempt uses the data set's existing address, so the server refuses it as
        // already registered.
        val signUp = signUpSecondStep("reader@example.com", "Nina")
        val form = signUp.activity
        // The terms open as a dialog. dialogReads checks and closes it before the form is filled.
        form.requireViewById<View>(R.id.btn_view_terms).performClick()
        dialogReads(signUp, "the terms")
        // The date is typed day first, in dd/MM/yyyy order.
        form.requireViewById<EditText>(R.id.et_dob).setText("10/06/1990")
        form.requireViewById<View>(R.id.cb_new_meconnect_acc).performClick()
        form.requireViewById<View>(R.id.btn_create_now).performClick()
        waitFor(signUp, "the taken address refused") { shows(signUp, "reader@example.com is already registered") }
        // After the refusal, only the email changes. The form goes through next and create again
        // with the other fields kept.
        form.requireViewById<EditText>(R.id.et_email).setText("nina@example.com")
        form.requireViewById<View>(R.id.btn_next).performClick()
        form.requireViewById<View>(R.id.btn_create_now).performClick()
        waitFor(signUp, "the account created and signed in") { form.isFinishing }
        // rbn_female, clicked in signUpSecondStep, must reach the stored account as "Female".
        assertTrue(TvScreen.get("standin/accounts").contains("\"gender\":\"Female\""))

        // A new home screen: the profile must come from the server for the account just signed in.
        val screen = home()
        screen.activity.requireViewById<View>(R.id.cll_my_account).performClick()
        waitFor(screen, "the new account's profile from the server") { shows(screen, "Nina Newcomer") && shows(screen, "Sign out") }
        // Clicked by exact text, so "Sign out" must be a whole text on screen.
        click(screen, "Sign out")
        waitFor(screen, "the sign-out question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The button is looked up in the dialog's own view tree, not the activity's.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_warning_accept).performClick()
        // Signed out once "Sign in" shows and "My Profile" no longer does.
        waitFor(screen, "signed out") { shows(screen, "Sign in") && !shows(screen, "My Profile") }
        // After the sign-out, the rail should be back on home with its rows.
        waitFor(screen, "home after the sign-out") { (screen.activity as HomeActivity).rlLeftMenu.currentSelected == 12 && shows(screen, "Latest Episodes") }
    }

    /** Opens sign-up, fills its first step for a new reader (password "<first name>#2026") and goes on to the second. */
    private fun signUpSecondStep(email: String, firstName: String): TvScreen {
        // Fills the first step with the same last name for every caller; the password is built
        // from the first name.
        val signUp = TvScreen(activity = SignUpActivity::class.java.name)
        val form = signUp.activity
        form.requireViewById<EditText>(R.id.et_email).setText(email)
        form.requireViewById<EditText>(R.id.et_password).setText("$firstName#2026")
        form.requireViewById<EditText>(R.id.et_firstname).setText(firstName)
        form.requireViewById<EditText>(R.id.et_lastname).setText("Newcomer")
        // The only gender the form is given here; test
        // aNewAccountSignsUpShowsInItsProfileAndSignsOut checks that it is stored as "Female".
        form.requireViewById<View>(R.id.rbn_female).performClick()
        form.requireViewById<View>(R.id.btn_next).performClick()
        // The second step counts as showing once the date-of-birth field is shown.
        waitFor(signUp, "the second step") { form.requireViewById<View>(R.id.et_dob).isShown }
        return signUp
    }

    @Test
    fun aSignUpInAnArabicLocaleSendsTheDateOfBirthInWesternDigits() {
        // The default locale is process-wide, so it is saved here and restored in finally.
        val locale = Locale.getDefault()
        // Arabic for Egypt as the default, while the date is still typed in Western digits.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            val signUp = signUpSecondStep("amira@example.com", "Amira")
            val form = signUp.activity
            form.requireViewById<EditText>(R.id.et_dob).setText("10/06/1990")
            form.requireViewById<View>(R.id.cb_new_meconnect_acc).performClick()
            form.requireViewById<View>(R.id.btn_create_now).performClick()
            waitFor(signUp, "the account created and signed in") { form.isFinishing }
            // "10/06/1990" is read day first, so it must be stored as 1990-06-10, in Western
            // digits.
            assertTrue(TvScreen.get("standin/accounts").contains("\"dob\":\"1990-06-10\""))
        } finally {
            // Restored even when an assertion fails, so later tests do not run in Arabic.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aSignUpRefusesAViewerWhoIsFourYearsOld() {
        // Signs up a viewer whose age is one day short of five.
        val signUp = signUpSecondStep("tom@example.com", "Tom")
        val form = signUp.activity
        // Five tomorrow, so four today.
        val dob = LocalDate.now().minusYears(5).plusDays(1)
        // Formatted as dd/MM/yyyy, the same order as the dates typed in the other sign-up tests.
        form.requireViewById<EditText>(R.id.et_dob).setText(dob.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        form.requireViewById<View>(R.id.cb_new_meconnect_acc).performClick()
        form.requireViewById<View>(R.id.btn_create_now).performClick()
        // Three seconds for any sign-up to happen; the form must still be up afterwards.
        signUp.run(3.0)
        assertFalse(form.isFinishing)
        // The server's accounts must not include the address, so the refusal happened before any
        // account was stored.
        assertFalse(TvScreen.get("standin/accounts").contains("tom@example.com"))
    }

    /** A sign-up that cannot reach the server ends its progress and leaves the form up. */
    @Test
    fun aSignUpWithoutAConnectionEndsItsProgress() {
        // Fills the form in full, so only the connection is missing when create is clicked.
        val signUp = signUpSecondStep("omar@example.com", "Omar")
        val form = signUp.activity
        form.requireViewById<EditText>(R.id.et_dob).setText("10/06/1990")
        form.requireViewById<View>(R.id.cb_new_meconnect_acc).performClick()
        // The server address is saved so it can be put back once the click has been made.
        val server = System.getProperty("standin.server")
        System.setProperty("standin.server", "http://127.0.0.1:1")
        try {
            form.requireViewById<View>(R.id.btn_create_now).performClick()
            signUp.run(3.0)
        } finally {
            // Putting the value back needs server to be non-null, as System.setProperty throws
            // NullPointerException for a null value.
            System.setProperty("standin.server", server)
        }
        // The loader must be hidden again once the failed request is over.
        assertFalse(form.requireViewById<View>(R.id.common_loader).isShown)
        assertFalse(form.isFinishing)
    }

    @Test
    fun forgotPasswordSendsTheResetForADataSetAccountOnly() {
        // Sends a reset for an unknown address first, then for the data set's account, on the same
        // form.
        val screen = TvScreen(activity = LoginActivity::class.java.name)
        screen.activity.requireViewById<View>(R.id.forgot_password).performClick()
        // findViewById gives null while the reset form is not yet in the view tree;
        // requireViewById would throw instead of waiting.
        waitFor(screen, "the reset form") { screen.activity.findViewById<View>(R.id.btn_submit)?.isShown == true }
        // Both views are looked up once and reused for the two submissions.
        val email = screen.activity.requireViewById<EditText>(R.id.et_email)
        val submit = screen.activity.requireViewById<View>(R.id.btn_submit)

        email.setText("nobody@example.com")
        submit.performClick()
        waitFor(screen, "the refusal of an unknown address") { shows(screen, "No account uses nobody@example.com") }

        // Same form and button, with the data set's account this time.
        email.setText("reader@example.com")
        submit.performClick()
        // Sent once the verify layout shows and the forgot-password fragment is hidden, both
        // together.
        waitFor(screen, "the reset sent") {
            screen.activity.requireViewById<View>(R.id.layout_pswd_verify).isShown &&
                !screen.activity.requireViewById<View>(R.id.fragment_forgot_password).isShown
        }
        // The refusal from the first address must be gone as well.
        assertTrue(seen(screen), shows(screen, "Check your email") && !shows(screen, "No account uses"))
    }

    @Test
    fun forgotPasswordSendsTheResetForAnAddressWithALongTopLevelDomain() {
        // An unknown address with a six-letter top-level domain.
        val screen = TvScreen(activity = LoginActivity::class.java.name)
        screen.activity.requireViewById<View>(R.id.forgot_password).performClick()
        waitFor(screen, "the reset form") { screen.activity.findViewById<View>(R.id.btn_submit)?.isShown == true }
        screen.activity.requireViewById<EditText>(R.id.et_email).setText("nobody@example.museum")
        screen.activity.requireViewById<View>(R.id.btn_submit).performClick()
        // The refusal names the address, which shows that it reached the server.
        waitFor(screen, "the server's answer") { shows(screen, "No account uses nobody@example.museum") }
    }

    @Test
    fun theNewsRailsViewMoreListsTheDataSetsEpisodes() {
        // Opens the News Videos rail's view-more card and checks the episode list it leads to.
        val screen = home()
        val home = screen.activity as HomeActivity
        waitFor(screen, "the home rows") { home.currentFragment?.isResumed == true && shows(screen, "News Videos") }
        // The News Videos rail: its twelve episodes, then its view-more card.
        val rail = views(home.currentFragment!!.requireView()).filterIsInstance<HorizontalGridView>().first { it.adapter?.itemCount == 13 }
        // Position 12 is the thirteenth item, the view-more card after twelve episodes.
        rail.scrollToPosition(12)
        // The holder exists only once the grid has laid out that position, so the wait precedes
        // the lookup.
        waitFor(screen, "the view-more card") { rail.findViewHolderForAdapterPosition(12) != null }
        // Descends through first children until one has a click listener. If none has, card ends
        // null and press(card!!) throws.
        var card: View? = rail.findViewHolderForAdapterPosition(12)!!.itemView
        while (card != null && !card.hasOnClickListeners()) card = (card as? ViewGroup)?.getChildAt(0)
        press(card!!)
        // The list must show the newest News at Nine episode and an episode of another programme.
        waitFor(screen, "the episodes listed") {
            screen.activity is NewsEpisodesActivity && shows(screen, "News at Nine: 15 December") && shows(screen, "Money Matters: Chip makers")
        }
        // Newest first, as the rail lists them.
        val titles = screen.visibleText()
        // indexOf gives -1 for a title that is absent. The 14 December title is not awaited, so if
        // it is missing the check fails.
        assertTrue(seen(screen), titles.indexOf("News at Nine: 15 December") < titles.indexOf("News at Nine: 14 December"))
    }

    @Test
    fun aSignedInViewersContinueWatchingRowShowsAfterAnEpisode() {
        // Signed in through the email form, then home, then an episode is opened from the rows.
        val screen = signedInHome()
        val home = screen.activity as HomeActivity
        waitFor(screen, "the home rows") { home.currentFragment?.isResumed == true && shows(screen, "News at Nine: 15 December") }
        // Clicked by exact title; the card holding the title gets the click.
        click(screen, "News at Nine: 15 December")
        waitFor(screen, "the player") { screen.activity is PlayerActivity }
        // Back from the player should land on home with the account's continue-watching row.
        screen.back()
        waitFor(screen, "the viewer's continue-watching row") {
            screen.activity is HomeActivity && shows(screen, "Continue Watching") && shows(screen, "Asia Tonight: Rail links")
        }
        // My Account's My List: the videos the server keeps bookmarked for the account.
        screen.activity.requireViewById<View>(R.id.cll_my_account).performClick()
        waitFor(screen, "the account's menu") { shows(screen, "My List") }
        // Clicked by exact text in the account's menu.
        click(screen, "My List")
        waitFor(screen, "the account's My List") { shows(screen, "Asia Tonight: Harvest") && shows(screen, "Money Matters: Rates on hold") }
    }

    /** A My List card whose video has an empty duration shows no length, as one without a duration. */
    @Test
    fun aMyListCardWithAnEmptyDurationShowsNoLength() {
        // Moshi with the Kotlin reflection adapter builds the item from JSON, as the program would
        // read it, with "video_duration" empty.
        val item = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(MyListAllResponse::class.java)
            .fromJson("""{"title":"Asia Tonight: Harvest","changed":1765800000,"video_duration":""}""")
        // The row only serves as the parent for onCreateViewHolder; it gets the row_content id
        // from com.zennoren.R, not this package's R.
        val row = HorizontalGridView(RuntimeEnvironment.getApplication()).apply { id = com.zennoren.R.id.row_content }
        // A listener that does nothing, as no click is made.
        val presenter = MyListPresenter(object : ItemClickListener { override fun itemClicked(item: Any) {} })
        val holder = presenter.onCreateViewHolder(row)
        presenter.onBindViewHolder(holder, item)
        // An empty duration must leave the length text empty, not fail the bind.
        assertEquals("", holder.view.requireViewById<TextView>(R.id.tv_date_my_rail_item).text.toString())
    }

    /** A continue-watching card whose video has a zero duration and no playhead binds with an empty bar. */
    @Test
    fun aContinueWatchingCardWithAZeroDurationBinds() {
        // The duration is the string "0" and the playhead is 0, the case where progress comes from
        // zero over zero.
        val item = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ContinueWatchingData::class.java)
            .fromJson("""{"title":"Asia Tonight: Rail links","hero_video":{"duration":"0"},"playhead_seconds":0}""")
        val row = HorizontalGridView(RuntimeEnvironment.getApplication()).apply { id = com.zennoren.R.id.row_content }
        // The same presenter as for My List, here bound with a ContinueWatchingData item.
        val presenter = MyListPresenter(object : ItemClickListener { override fun itemClicked(item: Any) {} })
        val holder = presenter.onCreateViewHolder(row)
        presenter.onBindViewHolder(holder, item)
        // The bind must finish, and leave the bar at 0.
        assertEquals(0, holder.view.requireViewById<SeekBar>(R.id.seek_view).progress)
    }

    /** The season's episode grid can be made again by the fragment manager, as when its activity is restored. */
    @Test
    fun theSeasonEpisodeGridIsMadeAgainWhenRestored() {
        // FragmentFactory.instantiate builds the fragment by reflection through its public
        // no-argument constructor, and throws if it has none.
        val fragment = FragmentFactory().instantiate(javaClass.classLoader!!, SeasonEpisodeVerticalGridFragment::class.java.name)
        assertTrue(fragment is SeasonEpisodeVerticalGridFragment)
    }

    @Test
    fun continueWatchingShowsAfterAnEpisodeReachedThroughShows() {
        // Signed in, so the details show "Resume S1 E2" for the account.
        val screen = signedInHome()
        openAsiaTonight(screen, "the programme's resume button", "Resume S1 E2")
        screen.activity.requireViewById<View>(R.id.view_watch_episode).performClick()
        waitFor(screen, "the player") { screen.activity is PlayerActivity }
        // Two backs: from the player to the details, then from the details to the Shows screen on
        // home.
        screen.back()
        waitFor(screen, "the details") { screen.activity is DetailsActivity }
        screen.back()
        waitFor(screen, "the shows") { screen.activity is HomeActivity }
        // The home entry reloads the rows, which must now include the continue-watching row.
        screen.activity.requireViewById<View>(R.id.cll_home_view).performClick()
        waitFor(screen, "the viewer's continue-watching row") { shows(screen, "Continue Watching") && shows(screen, "Asia Tonight: Rail links") }
    }

    @Test
    fun theSearchShowsHitsSuggestionsAndAMissMessage() {
        // Uses the search inside home, not ShowsSearchActivity.
        val screen = home()
        screen.activity.requireViewById<View>(R.id.cll_search_view).performClick()
        waitFor(screen, "the TV's popular searches") { shows(screen, "Deep Sea Stories") }
        // The popular searches are checked for texts that meet before any key is typed.
        assertEquals(emptyList<String>(), textsThatMeet(screen.activity.window.decorView))
        "money".forEach { key -> click(screen, key.toString()) }
        // The suggestion is lowercase "money matters"; shows is case-sensitive, so the hit's title
        // does not satisfy this half.
        waitFor(screen, "the hits and suggestions") { shows(screen, "Money Matters: Chip makers") && shows(screen, "money matters") }

        // Five deletes clear "money" before "zebra" is typed.
        repeat(5) { screen.activity.requireViewById<View>(R.id.keyboard).let { keyboard ->
            press(views(keyboard).first { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.jobs_key_delete })
        } }
        "zebra".forEach { key -> click(screen, key.toString()) }
        // The miss message must show with the exact quoted query, and the earlier hit must be
        // gone.
        waitFor(screen, "the miss message") { shows(screen, "No results found 'zebra'.") && !shows(screen, "Money Matters: Chip makers") }
    }

    @Test
    fun theAgeSignalBlockStaysUntilItsButton() {
        // Starts the block screen directly.
        val screen = TvScreen(activity = AgeSignalBlockedActivity::class.java.name)
        val blocked = screen.activity as AgeSignalBlockedActivity
        // Back goes through the dispatcher, as a remote's back would, and must not finish the
        // activity.
        blocked.onBackPressedDispatcher.onBackPressed()
        assertFalse(blocked.isFinishing)
        // Checked right after performClick with no looper run, so the button's listener must
        // finish the activity itself.
        blocked.requireViewById<View>(R.id.find_button).performClick()
        assertTrue(blocked.isFinishing)
    }
}
