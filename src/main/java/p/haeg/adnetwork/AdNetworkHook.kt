/*
 * Bundles what one hook on an ad network object needs: a scope with dispatchers for extraction and
 * callbacks, the object type, a weakly held target with its slot, the checker, and the class and
 * function name to hook.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

class AdNetworkHook(
    val coroutineScope: CoroutineScope,
    val extractorDispatcher: CoroutineDispatcher,
    val callbackDispatcher: CoroutineDispatcher,
    val reflectionId: AdObjectType,
    val targetRef: WeakReference<Any>,
    val slot: Int,
    val hookInfo: AdBlockChecker?,
    val adNetworkClass: Class<*>,
    val functionName: String,
    val webViewCallback: ((webView: WebView) -> Unit)?,
) {

    /**
     * Runs both extraction and callbacks on Dispatchers.Default and wraps the target in a
     * WeakReference, so the hook does not keep the target from being garbage-collected.
     * webViewCallback defaults to null.
     */
    constructor(
        coroutineScope: CoroutineScope,
        reflectionId: AdObjectType,
        target: Any,
        slot: Int,
        hookInfo: AdBlockChecker?,
        adNetworkClass: Class<*>,
        functionName: String,
        webViewCallback: ((webView: WebView) -> Unit)? = null,
    ) : this(
        coroutineScope = coroutineScope,
        extractorDispatcher = Dispatchers.Default,
        callbackDispatcher = Dispatchers.Default,
        reflectionId = reflectionId,
        targetRef = WeakReference(target),
        slot = slot,
        hookInfo = hookInfo,
        adNetworkClass = adNetworkClass,
        functionName = functionName,
        webViewCallback = webViewCallback,
    )
}
