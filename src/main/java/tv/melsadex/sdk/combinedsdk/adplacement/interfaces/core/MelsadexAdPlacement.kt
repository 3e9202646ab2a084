package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/** An ad placement configured by [C] whose loadAd answers with [O]. */
interface MelsadexAdPlacement<C, O> {
    fun loadAd(): O
}
