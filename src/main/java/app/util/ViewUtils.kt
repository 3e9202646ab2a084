package app.util

import android.content.Context
import app.binding.TextBinding
import z9.a_2

fun a_2.getContext2(): Context = root.context
fun TextBinding.setScheduleHeaderTitle(title: String?) {
    // A null title is passed straight through to setTextOrGone.
    setTextOrGone(this.scheduleHeaderTitle, title)
}
