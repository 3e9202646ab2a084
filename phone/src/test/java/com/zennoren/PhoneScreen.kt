package com.zennoren

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.findNavController
import com.zennoren.di.AppModule
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.settings.SettingsDisplayFragment
import com.zennoren.ui.main.settings.SettingsEditionFragment
import com.zennoren.ui.playback_service.MediaPlaybackService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The phone program's launcher activity, started as the launcher starts it, and what it shows. */
class PhoneScreen(link: String? = null) {
    /** The real MediaPlaybackService that MainActivity's media browser binds to, as the system binds it. */
    val service: MediaPlaybackService = Robolectric.buildService(MediaPlaybackService::class.java).create().get()

    init {
        val application = RuntimeEnvironment.getApplication()
        // Every phone has an ANDROID_ID, the analytics' device id when no advertising id may be read; Robolectric
        // leaves it unset, so the ME ID request (and the related stories asked for with that id) would fail.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5e7a1d0c3b2f4a19")
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, MediaPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)),
        )
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).apply { link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) } },
    ).setup()
    val activity: MainActivity get() = controller.get()

    /** Lets [seconds] of the program's time pass; the stand-in answers on other threads meanwhile. */
    fun run(seconds: Double) {
        repeat((seconds * 10).toInt()) { step() }
    }

    /** Lets the program run until [done] holds, for at least 60 s of its time and 30 s of the machine's: the stand-in and
     *  the disk threads answer in real time, slower on a loaded machine. */
    fun runUntil(done: () -> Boolean): Boolean {
        val until = System.nanoTime() + 30_000_000_000L
        var steps = 0
        while (steps++ < 600 || System.nanoTime() < until) {
            if (done()) return true
            step()
        }
        return done()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(15)
    }

    /** The text a person reads now: the activity's window and a dialog shown over it. */
    fun visibleText(): List<String> = windows().flatMap { view -> mutableListOf<String>().also { collect(view, it) } }

    /** Saves target/screens/[name].png (what the screen shows) and [name].txt (its visible text). */
    fun save(name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { view ->
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(visibleText().joinToString("\n", postfix = "\n"))
        return File(dir, "$name.png")
    }

    private fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    companion object {
        /** Marks the onboarding done, as a finished first run leaves it, so the next start opens the tabs. */
        fun onboardingDone() {
            AppModule.providesSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_onboarding", true).putBoolean("pref_onboarding_revamp", true).commit()
        }

        /** Replaces a table of the stand-in server's data set; later answers come from it. */
        fun putData(table: String, json: String) {
            val connection = URL("${System.getProperty("standin.server")}/standin/$table").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write(json.toByteArray()) }
            check(connection.responseCode == 200) { "stand-in refused $table" }
        }
    }
}

/** The device is online, as a phone with a connection reports it. */
fun online() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/** The data set's reader signs in with e-mail from the home feed's sign-in prompt (BaseFragment.requireLogin), back on the tabs. */
fun signIn(screen: PhoneScreen) {
    val nav = screen.activity.findNavController(R.id.fm_container)
    assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
    host(screen).childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().first().requireLogin(PendingAction(2))
    signInByEmail(screen)
    assertTrue(screen.runUntil { nav.currentDestination?.id == R.id.mainFragment && screen.activity.findViewById<View>(R.id.tab_layout) != null })
}

/** On the sign-in screen, once it shows, the data set's reader sends the e-mail sign-in form. */
fun signInByEmail(screen: PhoneScreen) {
    fun type(field: Int, text: String) = host(screen).requireView().findViewById<View>(field)!!.findViewById<EditText>(R.id.text_input_editText)!!.setText(text)
    assertTrue(screen.runUntil { "Sign in with e-mail" in screen.visibleText() })
    host(screen).requireView().findViewById<View>(R.id.cl_me_connect)!!.performClick()
    assertTrue(screen.runUntil { "Forgot password?" in screen.visibleText() })
    type(R.id.til_email, "reader@example.com")
    type(R.id.til_password, "Reader-2026")
    host(screen).requireView().findViewById<View>(R.id.btn_sign_in)!!.performClick()
}

private fun host(screen: PhoneScreen) =
    screen.activity.supportFragmentManager.findFragmentById(R.id.fm_container)!!.childFragmentManager.primaryNavigationFragment!!

/** The program started on its tabs, then switched to [edition] on the settings' edition page. */
fun startInEdition(edition: String): PhoneScreen {
    PhoneScreen.onboardingDone()
    val screen = PhoneScreen()
    assertTrue(screen.runUntil { "Top Stories" in screen.visibleText() })
    val nav = screen.activity.findNavController(R.id.fm_container)
    nav.navigate(R.id.openSettingsEdition)
    assertTrue(screen.runUntil { fragments(screen.activity.supportFragmentManager).any { it is SettingsEditionFragment && it.isResumed } })
    screen.run(1.0)
    tap(screen, edition)
    nav.popBackStack() // the edition page's back arrow
    return screen
}

/** The program started on its tabs, with Large chosen on the settings' display page; the page stays open. */
fun startWithLargeText(): PhoneScreen {
    PhoneScreen.onboardingDone()
    val screen = PhoneScreen()
    assertTrue(screen.runUntil { "Top Stories" in screen.visibleText() })
    screen.activity.findNavController(R.id.fm_container).navigate(R.id.openSettingsDisplay)
    val page = { fragments(screen.activity.supportFragmentManager).filterIsInstance<SettingsDisplayFragment>().firstOrNull { it.isResumed } }
    assertTrue(screen.runUntil { page() != null })
    page()!!.requireView().findViewById<RadioGroup>(R.id.rg_text_scale_options)!!.findViewWithTag<RadioButton>(TextSize.LARGE).performClick()
    return screen
}

/** The fragments under [fm], each followed by its own children. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The shown, non-blank texts under [view], in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** Taps the view that shows [text] (or its clickable parent), once the screen shows it. */
fun tap(screen: PhoneScreen, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    assertTrue(text, screen.runUntil { find(screen.activity.window.decorView) != null })
    generateSequence(find(screen.activity.window.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
}

/** The pairs of seen texts under [view] (shown, non-blank, not transparent) whose on-screen bounds meet: a person can't read them. */
fun textsThatMeet(view: View): List<String> {
    val seen = mutableListOf<Pair<String, android.graphics.Rect>>()
    fun collect(v: View) {
        if (!v.isShown || v.alpha == 0f) return
        if (v is TextView && v.text.isNotBlank() && android.graphics.Color.alpha(v.currentTextColor) != 0) {
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            android.graphics.Rect(at[0], at[1], at[0] + v.width, at[1] + v.height).takeUnless { it.isEmpty }?.let { seen += v.text.toString() to it }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(view)
    return seen.flatMapIndexed { i, (a, at) -> seen.drop(i + 1).filter { android.graphics.Rect.intersects(at, it.second) }.map { "$a / ${it.first}" } }
}
