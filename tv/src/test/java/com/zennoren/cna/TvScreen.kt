package com.zennoren.cna

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.ComponentActivity
import com.zennoren.cna.screen.splash.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView

/**
 * The TV program, started as the launcher starts it (or at [activity] / with the deep link [link]),
 * and what it shows. As the device would, a clip a VideoView plays ends after its length, and an
 * activity the program starts comes to the front.
 */
class TvScreen(activity: String? = null, link: String? = null) {
    private val application = RuntimeEnvironment.getApplication()

    var controller: ActivityController<out Activity> = start(
        Intent(Intent.ACTION_MAIN).apply {
            setClassName(application, activity ?: MainActivity::class.java.name)
            link?.let { action = Intent.ACTION_VIEW; data = Uri.parse(it) }
        }
    )
        private set
    val activity: Activity get() = controller.get()

    /** The activities shown so far, oldest first. */
    val shown = mutableListOf<String>(this.activity.javaClass.name)

    private val playing = HashMap<VideoView, Long>()
    private var now = 0L

    private fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Lets [seconds] of the program's time pass; the stand-in answers on other threads meanwhile. */
    fun run(seconds: Double) {
        repeat((seconds * 10).toInt()) { step() }
    }

    /** Lets the program run until [done] holds, for at most 150 s of its time (its network answers come on real threads). */
    fun runUntil(done: () -> Boolean): Boolean {
        repeat(1500) {
            if (done()) return true
            step()
        }
        return done()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        now += STEP_MS
        Thread.sleep(15)
        endClips()
        followStartedActivity()
    }

    /** A clip that has played for [CLIP_MS] ends: its completion listener runs. */
    private fun endClips() {
        views(activity.window.decorView).filterIsInstance<VideoView>().forEach { video ->
            val shadow = shadowOf(video)
            if (shadow.currentVideoState != ShadowVideoView.START) {
                playing.remove(video)
                return@forEach
            }
            val started = playing.getOrPut(video) { now }
            if (now - started >= CLIP_MS) {
                playing.remove(video)
                video.stopPlayback()
                shadow.onCompletionListener?.onCompletion(null)
            }
        }
    }

    private fun followStartedActivity() {
        val next = shadowOf(application).nextStartedActivity ?: return
        if (next.component == null) return
        val previous = controller
        controller = start(next)
        shown += activity.javaClass.name
        if (previous.get().isFinishing) previous.pause().stop().destroy() else behind += previous.pause().stop()
    }

    /** The activities left open behind the one shown, newest last. */
    private val behind = mutableListOf<ActivityController<out Activity>>()

    /** The remote's back: the screen handles it; one that finishes gives way to the activity behind it. */
    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        if (activity.isFinishing && behind.isNotEmpty()) {
            val finished = controller
            controller = behind.removeAt(behind.size - 1)
            finished.pause()
            controller.restart().resume()
            finished.stop().destroy()
            shown += activity.javaClass.name
        }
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

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    companion object {
        private const val STEP_MS = 100L

        /** The placeholder clip res/raw/cna_explainers.mp4 lasts 2 s. */
        private const val CLIP_MS = 2_000L

        /** What the stand-in server answers at [path] (for example a table it keeps: "standin/accounts"). */
        fun get(path: String): String =
            URL("${System.getProperty("standin.server")}/$path").openStream().use { it.readBytes().toString(Charsets.UTF_8) }

        /** Posts [json] to the stand-in server's [path], as another device would; its answer. */
        fun post(path: String, json: String): Int {
            val connection = URL("${System.getProperty("standin.server")}/$path").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(json.toByteArray()) }
            return connection.responseCode
        }
    }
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
