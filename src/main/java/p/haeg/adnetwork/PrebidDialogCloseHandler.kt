/*
 * Subscribes on construction to the force-close event and closes the given Prebid dialog by
 * calling its private close-click handler on the main dispatcher; unsubscribe removes that
 * subscription.
 */
package p.haeg.adnetwork

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.prebid.mobile.rendering.interstitial.AdBaseDialog

internal class PrebidDialogCloseHandler(private val adNetworkParams: AdNetworkParams) {

    private fun closeDialogViaReflection(dialog: Dialog?) {
        // A null dialog does nothing.
        dialog?.let {
            try {
                val clazz = AdBaseDialog::class.java
                val declaredMethod = clazz.getDeclaredMethod("handleCloseClick")
                declaredMethod.isAccessible = true

                // The method is looked up on the calling thread but invoked on the main
                // dispatcher, where Android dialog work runs.
                adNetworkParams.getDispatcher().launch(Dispatchers.Main) {
                    declaredMethod.invoke(dialog)
                }
            } catch (_: Exception) {
                // Reflection failures are ignored
            }
        }
    }

    fun unsubscribe() {
        adNetworkParams.getEventBus().unsubscribe(
            AdEvent.AFTER_AD_FORCE_CLOSED,
            ::afterAdForceClosed,
        )
    }

    private fun afterAdForceClosed(dialog: Dialog?) {
        closeDialogViaReflection(dialog)
    }
    init {
        adNetworkParams.getEventBus().subscribe(
            AdEvent.AFTER_AD_FORCE_CLOSED,
            ::afterAdForceClosed,
        )
    }

}
