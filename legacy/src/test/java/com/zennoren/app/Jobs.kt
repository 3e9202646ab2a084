package com.zennoren.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What a person does on the older phone program's screens after its start: tap, read, follow. */

/** The text shown on [this] screen now. */
fun Activity.shownText(): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }

private fun collect(view: View, out: MutableList<String>) {
    if (!view.isShown) return
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
}

fun Activity.shows(text: String): Boolean = shownText().any { text in it }

private fun find(view: View, test: (View) -> Boolean): View? {
    if (!view.isShown) return null
    if (test(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
    return null
}

/** Taps the shown text [text] (the nearest view that takes the tap). */
fun Activity.tap(text: String) {
    var view: View? = find(window.decorView) { it is TextView && text in it.text.toString() } ?: error("no \"$text\" on screen")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "\"$text\" takes no tap" }.performClick()
    settle()
}

/** Lets the frame after a tap pass (ButterKnife takes the next tap only then). */
private fun settle() = shadowOf(android.os.Looper.getMainLooper()).idle()

fun Activity.tap(id: Int) {
    check(findViewById<View>(id)!!.performClick()) { "view $id takes no tap" }
    settle()
}

/** Swipes the list [id] up by a screen. */
fun Activity.scroll(id: Int) {
    findViewById<androidx.recyclerview.widget.RecyclerView>(id)!!.scrollBy(0, window.decorView.height)
}

/** Taps the entry [text] of the drawer's expandable menu [list]. */
fun Activity.tapMenu(list: Int, text: String) {
    val menu = findViewById<ExpandableListView>(list)!!
    val adapter = menu.expandableListAdapter
    val child = (0 until adapter.getChildrenCount(0)).first { adapter.getChild(0, it).toString() == text }
    val position = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child))
    menu.performItemClick(menu.adapter.getView(position, null, menu), position, adapter.getChildId(0, child))
}

/** The screen that the last tap opened, started as the system starts it. */
fun Activity.opened(): Activity {
    val intent = checkNotNull(shadowOf(this).nextStartedActivity) { "nothing opened from ${javaClass.simpleName}" }
    val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Signs the data set's reader in from the index's drawer, with email and password; the index comes back to the front. */
fun LegacyScreen.signIn() {
    activity.tap(R.id.login)
    val choice = activity.opened()
    choice.tap("Sign in with email")
    val login = choice.opened()
    login.findViewById<com.zennoren.app.ui.view.InputConstraintLayout>(R.id.icl_email)!!.setText("reader@example.com")
    login.findViewById<com.zennoren.app.ui.view.InputConstraintLayout>(R.id.icl_password)!!.setText("Reader-2026")
    login.tap("Sign in")
    check(runUntil { com.valnedor.mobilesso.MCMobileSSO.getInstance().get_token() != null }) { "the reader did not sign in" }
    backToFront()
}

/** Taps the link [text] inside a shown text, where a finger would: on a letter of it. */
fun Activity.tapLink(text: String) {
    val view = find(window.decorView) { it is TextView && text in it.text.toString() } as TextView? ?: error("no link \"$text\" on screen")
    val start = view.text.indexOf(text)
    val layout = view.layout
    val line = layout.getLineForOffset(start + 1)
    val x = (0 until view.width).firstOrNull { layout.getOffsetForHorizontal(line, it.toFloat()) in start + 1 until start + text.length }
        ?: error("link \"$text\" not laid out")
    val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
    val time = android.os.SystemClock.uptimeMillis()
    for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to time, android.view.MotionEvent.ACTION_UP to time + 40)) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, at, action, x.toFloat() + view.totalPaddingLeft, y, 0))
    }
    settle()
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
