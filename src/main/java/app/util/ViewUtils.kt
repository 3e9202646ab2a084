/*
 * Two small view-binding extensions: one reads the context from the binding's root view, and the
 * other passes the schedule header title to setTextOrGone.
 */
package app.util

import android.content.Context
import app.binding.ListingTitleBinding
import androidx.viewbinding.ViewBinding

fun ViewBinding.getContext2(): Context = root.context
fun ListingTitleBinding.setScheduleHeaderTitle(title: String?) {
    this.scheduleHeaderTitle.setTextOrGone(title)
}
