/*
 * Shows one banner ad inside this layout and keeps the shared `Advertisement` flags (`isLoaded`,
 * `collapseAd`, `isBlocked`, ads state) in step with what is on screen. `loadAd` stores its
 * settings in `cnaAds` and checks the SDK config and keywords. It then sets up the label and
 * dividers, calls `loadBannerAd` with four callbacks (custom event, failure, loaded, blocked) and
 * attaches the ad view to the container. A `BooleanRef` named `collapsed` is shared by the event
 * callback, the loaded callback and `AdSizeListener`, so a collapse request seen by one is seen by
 * the others. Timed follow-ups go through `Handler`: hiding runs after 100 ms, and the height
 * check runs after 3000 ms and reports failure if the ad view is still too short.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AdViewBinding
import app.util.isNightModeActive
import util.loadBannerAd
import app.util.setMargins2
import app.util.setTopMargin
import com.zennoren.R
import com.zennoren.content.model.AdsState
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.CnaAds
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref.BooleanRef
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.AdViewUtils.PbFindSizeListener
import org.prebid.mobile.addendum.PbFindSizeError
import android.util.Log

class CnaAdsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Passing `this` as the parent attaches the inflated views directly into this layout.
     */
    private val binding: AdViewBinding = AdViewBinding.inflate(LayoutInflater.from(context), this)
    var adsLoadingListener: AdsLoadingListener? = null
    /**
     * Read for the "cmskeywords" check and passed on to `loadBannerAd`, so it must be set before
     * `loadAd` to take effect.
     */
    private var customParams: HashMap<String, Any>? = null
    /**
     * Overwritten on every `loadAd`; `scheduleHeightCheck` and `applyNoAds` read the latest value.
     */
    private var cnaAds: CnaAds? = null

/** Applies the Prebid creative size to the ad view once it has been looked up. */
  class AdSizeListener
  /**
   * `collapsedRef` is the same object the event callback writes, so the size callbacks see a
   * collapse that arrived after this listener was created.
   */
  internal constructor(
          private val adView: AdManagerAdView?,
          private val cnaAdsView: CnaAdsView,
          private val keywordsCheck: Boolean,
          private val collapsedRef: BooleanRef,
          private val advertisement: Advertisement) : PbFindSizeListener {
    // Resizes the ad to the creative's reported size and reports loading finished. If a collapse
    // was requested it hides the views instead. It then queues a height check against the default
    // `topMargin` of 1.
    override fun success(width: Int, height: Int) {
      adView?.setAdSizes(AdSize(width, height))
      cnaAdsView.adsLoadingListener?.onLoadingFinished(keywordsCheck)
      if (collapsedRef.element) {
        cnaAdsView.hideAdsWithDelay()
        advertisement.isLoaded = false
      }
      cnaAdsView.scheduleHeightCheck()
    }

    // Same as `success` except the ad is not resized and no height check is queued.
    override fun failure(error: PbFindSizeError) {
      cnaAdsView.adsLoadingListener?.onLoadingFinished(keywordsCheck)
      if (collapsedRef.element) {
        cnaAdsView.hideAdsWithDelay()
        advertisement.isLoaded = false
      }
    }
  }

    interface AdsLoadingListener {
        fun onLoadingFinished(keywordsCheck: Boolean)
    }

    interface AdsCollapsedListener {
        fun onCollapsed(keywordsCheck: Boolean, collapsed: Boolean)
    }

    interface AdsLoadingFailedListener {
        fun onLoadingFailed()
    }

    fun getCNAAds(): CnaAds? = cnaAds

    fun setCNAAds(cnaAds: CnaAds?) {
        this.cnaAds = cnaAds
    }

    /**
     * Replaces the whole map rather than merging, and null clears the keywords.
     */
    fun setCustomParam(customParams: HashMap<String, Any>?) {
        this.customParams = customParams
    }

    /**
     * Applies the background only when a colour is given, then delegates to `loadAd` with
     * `forceEmptySpace` false. The border flags default to false here, whereas `loadAd` defaults
     * them to true.
     */
    fun showAd(
        advertisement: Advertisement,
        label: String,
        labelDisplay: Boolean,
        backgroundColor: Int?,
        isTopBorder: Boolean = false,
        isBottomBorder: Boolean = false,
        keywordsCheck: Boolean = false,
        emptyAdSpace: Boolean = false,
        showAd: Boolean = true,
        topMargin: Int = 1
    ) {
        if (backgroundColor != null) {
            binding.itemAdContainer.setBackgroundColor(backgroundColor)
        }
        loadAd(
            advertisement,
            label,
            labelDisplay,
            isTopBorder,
            isBottomBorder,
            keywordsCheck,
            showAd,
            topMargin,
            false,
            emptyAdSpace
        )
    }

    fun loadAd(
        advertisement: Advertisement,
        label: String,
        labelDisplay: Boolean,
        isTopBorder: Boolean = true,
        isBottomBorder: Boolean = true,
        keywordsCheck: Boolean = false,
        showAd: Boolean = true,
        topMargin: Int = 1,
        forceEmptySpace: Boolean = false,
        emptyAdSpace: Boolean = false
    ) {
        // Records the arguments so `applyNoAds` can replay this call later.
        cnaAds = CnaAds(
            advertisement,
            label,
            labelDisplay,
            isTopBorder,
            isBottomBorder,
            keywordsCheck,
            showAd
        )

        val isGoogleAds: Boolean = context.isSdkEnabled(SDKConfigType.GOOGLEADS)
        val isMibefen: Boolean = context.isSdkEnabled(SDKConfigType.APP_HARBR)
        // Loads only when asked to, when the Google ads SDK is enabled and when the ad has not
        // been marked collapsed. A failure or block sets `collapseAd`, so later calls fall through
        // to hiding the container.
        if (showAd && isGoogleAds && !advertisement.collapseAd) {

            // Handle scenario when ad keywords are missing
            if (keywordsCheck && customParams?.get("cmskeywords") == null) {
                // Returns before any loading, divider setup or view attachment. The title stays
                // `INVISIBLE`, so its space is kept.
                binding.progressBar.visibility = View.GONE
                binding.adTitle.visibility = View.INVISIBLE
                advertisement.isLoaded = false
                return
            }

            // The title always shows the fixed advertisement string; `label` only decides whether
            // the title is visible.
            binding.adTitle.text = resources.getString(R.string.msg_advertisement)

            if (labelDisplay && !label.isBlank()) {
                binding.adTitle.visibility = View.VISIBLE
            } else {
                // hide label
                binding.adTitle.visibility = if (emptyAdSpace) View.GONE else View.INVISIBLE
                // With `emptyAdSpace` the title is `GONE` and the top margin is 0, so no gap is
                // left; otherwise the title keeps its space and a `dp_10` margin is added.
                if(emptyAdSpace){
                    binding.adContainer.setTopMargin(0)
                }else{
                    binding.adContainer.setTopMargin(resources.getDimensionPixelSize(R.dimen.dp_10))
                }
            }

            // show the container right away if the ad is already loaded
            if (advertisement.isLoaded) {
                binding.adsMessage.visibility = View.GONE
                binding.itemAdContainer.visibility = View.VISIBLE
            } else {
                binding.itemAdContainer.visibility = View.GONE
            }

            /**
             * Set when the creative asks to collapse; the ad is then hidden instead of shown.
             */
            val collapsed = BooleanRef()
            // The application context is passed to the loader rather than this view's context.
            val applicationContext: Context = context.applicationContext

            // The four lambdas are, in order, custom event, failure, loaded, and the trailing
            // blocked handler.
            advertisement.loadBannerAd(
                applicationContext,
                customParams,
                isMibefen,
                { key, event ->
                    if (key.equals("collapse_creative", true)) {
                        collapsed.element = event.equals("true", true)
                        advertisement.collapseAd = event.equals("true", true)

                        hideAdsWithDelay()

                        advertisement.isLoaded = false
                        advertisement.adsCollapsedEventListener?.onCollapsed(
                            keywordsCheck,
                            advertisement.collapseAd
                        )
                        advertisement.updateAdsState(AdsState.ADS_COLLAPSED)
                    }
                },
                {
                    // Setting `collapseAd` makes every later `loadAd` for this advertisement skip
                    // loading.
                    advertisement.isLoaded = false
                    advertisement.collapseAd = true

                    binding.itemAdContainer.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    advertisement.adsLoadingFailedListener?.onLoadingFailed()

                    advertisement.updateAdsState(AdsState.ADS_FAILED)
                },
                {


                    // Starts the Prebid size lookup before deciding visibility.
                    // `onLoadingFinished` is then called here and again from `AdSizeListener` once
                    // the lookup ends.
                    val adView: AdManagerAdView? = advertisement.adView
                    advertisement.updateAdsState(AdsState.ADS_LOADED)
                    AdViewUtils.findPrebidCreativeSize(adView, AdSizeListener(adView, this, keywordsCheck, collapsed, advertisement))
                    if (!collapsed.element) {
                        binding.adsMessage.visibility = View.GONE
                        binding.itemAdContainer.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE

                        advertisement.isLoaded = true
                    } else {
                        hideAdsWithDelay()
                        advertisement.isLoaded = false
                    }

                    adsLoadingListener?.onLoadingFinished(keywordsCheck)
                }
            ) { adIncidentInfo ->
                    Log.d("CnaAdsView", "Ad Log () Ads block status : ${adIncidentInfo?.unitId} " +
                            "with reason: ${(adIncidentInfo?.blockReasons?.get(0))?.reason}")


                    // Handled like a failure, but also marks the ad blocked. The log reads only
                    // the first block reason.
                    advertisement.isLoaded = false
                    advertisement.collapseAd = true

                    binding.itemAdContainer.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    advertisement.isBlocked = true
                    advertisement.updateAdsState(AdsState.ADS_BLOCKED)

                    // The views are already `GONE` above; the delayed hide is queued only when the
                    // blocked unit is this ad's own unit.
                    if(adIncidentInfo?.unitId == advertisement?.adView?.adUnitId){
                        hideAdsWithDelay()
                    }
            }

            /*
            Dividers are hidden in night mode; otherwise each one is shown according to its border flag.
             */
            if (context.isNightModeActive) {
                binding.topDivider.visibility = View.INVISIBLE
                binding.bottomDivider.visibility = View.INVISIBLE
            } else {
                if (isTopBorder) {
                    binding.topDivider.visibility = View.VISIBLE
                } else {
                    binding.topDivider.visibility = View.INVISIBLE
                }

                if (isBottomBorder) {
                    binding.bottomDivider.visibility = View.VISIBLE
                } else {
                    binding.bottomDivider.visibility = View.INVISIBLE
                }
            }

            // add adview if not null
            val adView: AdManagerAdView? = advertisement?.adView
            // Attaches only a configured view. `collapsed` can already be true here if the event
            // callback ran during `loadBannerAd`.
            if (adView != null
                && adView.adSize != null
                && adView.adUnitId.isNotEmpty()
                && !collapsed.element
            ) {

                val container: ViewGroup = binding.adContainer
                // Clears earlier children. Detaching from any old parent is required because
                // `addView` throws when the view already has a parent.
                container.removeAllViews()
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                // Relies on `cnaAds` having been set at the top of this call.
                scheduleHeightCheck(topMargin)
                container.addView(adView)
            } else {
                advertisement.isLoaded = false
            }


            // Applied last, so it overrides the divider and label choices made above.
            if (forceEmptySpace) {
                binding.topDivider.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
                binding.adTitle.visibility = View.GONE
                binding.adContainer.setMargins2(0, 0, 0, 0)
            }

        } else {
            // Also reached when keywords are not checked and the SDK is off.
            binding.itemAdContainer.visibility = View.GONE
        }

    }

    /**
     * Does nothing without stored ads or when the ad is already tall enough. For example, with
     * `topMargin` 1 and height 0, `checkAdHeight` runs after 3 s; if the height is still 0,
     * failure is reported. The no-argument `Handler` binds to the calling thread's looper.
     */
    fun scheduleHeightCheck(topMargin: Int = 1) {
        val ad = cnaAds?.advertisement ?: return
        if ((ad.adView?.height ?: 0) >= topMargin) return
        Handler().postDelayed({ checkAdHeight(ad, topMargin) }, 3000L)
    }

    /**
     * Hides the views 100 ms later rather than at once.
     */
    fun hideAdsWithDelay() {
        Handler().postDelayed({ hideAdViews() }, 100)
    }

    private fun hideAdViews() {
        binding.adsMessage.visibility = View.GONE
        binding.itemAdContainer.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Runs only when the stored settings had `showAds` false. It reloads them with `keywordsCheck`
     * false and `showAd` true, and the other options fall back to `loadAd` defaults.
     */
    fun applyNoAds() {
        if (cnaAds != null && !cnaAds?.showAds!!) {
            loadAd(
                cnaAds!!.advertisement!!, cnaAds!!.label, cnaAds!!.labelDisplay,
                cnaAds!!.showTopBorder, cnaAds!!.showBottomBorder,
                false, true
            )
        }
    }

    companion object {
        /**
         * Re-checks the height when the delay ends. If it is still below `topMargin`, it notifies
         * the ad's failure listener and clears `isLoaded` without changing any views.
         */
        private fun checkAdHeight(advertisement: Advertisement, topMargin: Int) {
            if ((advertisement.adView?.height ?: 0) >= topMargin) return
            advertisement.adsLoadingFailedListener?.onLoadingFailed()
            advertisement.isLoaded = false
        }
    }
}
