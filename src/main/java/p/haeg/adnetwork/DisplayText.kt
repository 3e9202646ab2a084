package p.haeg.adnetwork

import androidx.annotation.StringRes

/** A text the SDK's integration screen shows; [Resource] is one from the app's strings. */
sealed class DisplayText {
    class Resource(@StringRes val resId: Int) : DisplayText()
}
