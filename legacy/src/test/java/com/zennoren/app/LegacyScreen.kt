package com.zennoren.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import com.zennoren.app.feature.listen.BackgroundAudioService
import com.zennoren.app.ui.main.index.IndexActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older phone program's launcher activity IndexActivity, started as the launcher starts it (or
 * [activity] with [link] as its data), and what it shows. Unless [firstRun], the reader is a returning
 * one: the first run's onboarding is stored as done.
 */
class LegacyScreen(activity: String? = null, link: String? = null, firstRun: Boolean = false) {
    init {
        if (!firstRun) ZennoRenApplication.get(RuntimeEnvironment.getApplication()).component.settingsManager().setNotFirstRun()
        // As the system does: the screens' media browser binds to the real BackgroundAudioService.
        val service = Robolectric.buildService(BackgroundAudioService::class.java).create().get()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, BackgroundAudioService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)),
        )
    }

    private val controller = Robolectric.buildActivity(
        activity?.let { Class.forName(it).asSubclass(Activity::class.java) } ?: IndexActivity::class.java,
        Intent(Intent.ACTION_MAIN).apply { link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) } },
    ).setup()

    val activity: Activity = controller.get()

    /** The screens opened over [activity] are closed: it stops behind them and comes to the front again. */
    fun backToFront() {
        controller.pause().stop().restart().start().resume()
    }

    /** Lets [seconds] of the program's time pass; the stand-in answers on other threads meanwhile. */
    fun run(seconds: Double) {
        repeat((seconds * 10).toInt()) { step() }
    }

    /** Lets the program run until [done] holds, for at most 30 s of its time. */
    fun runUntil(done: () -> Boolean): Boolean {
        repeat(300) {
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
}
