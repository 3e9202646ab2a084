/*
 * Forwards each ad analysis result to an optional wrapped listener, then also tells the debug
 * settings when the analyzed ad is native.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

internal class AnalyzeListenerWrapper(
    private val delegate: AHAnalyzeListener?
) : AHAnalyzeListener {

    override fun onAdAnalyzed(result: AdAnalysisResult, info: AdIncidentInfo) {
        // The delegate may be null; the native notification runs either way, after the delegate.
        delegate?.onAdAnalyzed(result, info)
        notifyNativeAdAnalyzed(info.adFormat, info.view)
    }

    private fun notifyNativeAdAnalyzed(
        format: AdFormat?,
        view: Any?,
    ) {
        if (format != AdFormat.NATIVE) return

        SdkConfigHolder.DebugSettings.onNativeAdAnalyzed(view, AdFormat.NATIVE)
    }
}
