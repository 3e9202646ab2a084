/*
 * Specializes FullscreenAdTimeLimit for rewarded ads. It arms a timeout task only when the debug
 * settings give a positive timeout for this SDK, and it forwards rewarded display events to an
 * app-level callback. create takes the larger of that debug value and the app rewarded timeout,
 * then keeps the task only if a callback is registered or the timeout result is positive.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardedAdTimeLimit(
    eventBus: AdNetworkContext?,
    coroutineScope: CoroutineScope,
    mediation: AdSdk,
    adNetwork: AdSdk,
    classNameList: List<String>,
    private val placementId: String?,
    onAdUnloaded: (() -> Any?)?
) : FullscreenAdTimeLimit(
    eventBus,
    coroutineScope,
    mediation,
    adNetwork,
    AdFormat.REWARDED,
    classNameList,
    onAdUnloaded
) {
    override fun create(onDoneCallback: () -> Unit): CallbackTask? {
        val task = super.create(onDoneCallback) ?: return null
        val allowedSdks = SdkConfigHolder.getDebugSettings().sdkTimeouts
        // A missing map, a missing SDK entry or a non-positive value becomes 0, and the method
        // then returns null.
        val value = allowedSdks?.get(sdkType)?.toLong() ?: 0L
        val sdkConfigTimeout: Long =
            if (SdkSettings.getInstance().isFramed(AdFormat.REWARDED)) 0 else config.adAppRewardTimeout
        if (value <= 0) {
            return null
        }
        // For example, a debug value of 5000 with a config value of 8000 gives 8000. When rewarded
        // is framed, the config counts as 0, so 5000 is used.
        val timeout = maxOf(value, sdkConfigTimeout)
        setTimeout(timeout)
        val callbacks = SdkConfigHolder.getAdTimeLimitCallback()
        val timeoutResult = getTimeoutResult()
        // If neither condition holds, the task created by super is dropped and null is returned.
        return if (callbacks != null || timeoutResult > 0) task else null
    }

    override fun onDisplayActivity(activity: Activity?) {
        super.onDisplayActivity(activity)
        activity ?: return
        // The callback is looked up when the coroutine runs on the main dispatcher, not at display
        // time. A null placement id is replaced by an empty string.
        adTimeLimitScope.launch(Dispatchers.Main) {
            SdkConfigHolder.getAdTimeLimitCallback()
                ?.onRewardedAdDisplayedByActivity(
                    activity, sdkType, placementId ?: ""
                )
        }
    }

    override fun onDisplayDialog(dialog: Dialog?) {
        super.onDisplayDialog(dialog)
        dialog ?: return
        // Mirrors the activity path for ads hosted in a dialog.
        adTimeLimitScope.launch(Dispatchers.Main) {
            SdkConfigHolder.getAdTimeLimitCallback()
                ?.onRewardedAdDisplayedByDialog(
                    dialog, sdkType, placementId ?: ""
                )
        }
    }

}
