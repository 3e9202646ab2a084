package app.util

import android.content.Context
import app.binding.TextBinding
import androidx.viewbinding.ViewBinding

fun ViewBinding.getContext2(): Context = root.context
fun TextBinding.setScheduleHeaderTitle(title: String?) {
    // A null title is passed straight through to setTextOrGone.
    setTextOrGone(this.scheduleHeaderTitle, title)
}
