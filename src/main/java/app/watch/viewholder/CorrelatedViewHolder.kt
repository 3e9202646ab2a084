/*
 * Story row holder carrying a correlator string, empty until set, that callers can set fluently.
 */
package app.watch.viewholder

import android.view.View
import com.zennoren.ui.main.tab.StoryViewHolder

open class CorrelatedViewHolder(view: View) : StoryViewHolder(view) {
    var correlator: String = ""
        private set

    fun setCorrelator(correlator: String): CorrelatedViewHolder {
        this.correlator = correlator
        return this
    }
}
