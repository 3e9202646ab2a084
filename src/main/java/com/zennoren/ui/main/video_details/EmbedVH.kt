/*
 * Shows an embed item in a WebView row, either as a YouTube player with an ad tag URL built from
 * the item or as the item's raw HTML. The WebView is set up once in init, and bindEmbed defers the
 * load through post. Pause and resume follow a ViewState LiveData passed to observeViewState. That
 * observer is added with observeForever, so an attach-state listener removes it while the row is
 * off screen and adds it again on reattach.
 */
package com.zennoren.ui.main.video_details

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.util.applyDarkMode
import com.zennoren.util.loadHtmlContent
import com.zennoren.util.loadYouTubeVideo
import app.util.buildVastUrl
import app.util.extractYoutubeId
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import app.util.inflateView
import databinding.ItemVideoDetailsEmbedBinding
import app.videodetails.items.Embed
import playback.PlaybackAware
import playback.ThumbnailsProvider
import webclient.CustomWebChromeClient

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedVH(
    itemView: View,
    private val itemClickListener: VideoDetailsVH.OnVideoDetailClick
): VideoDetailsVH(itemView), ThumbnailsProvider, PlaybackAware {

    private val binding = ItemVideoDetailsEmbedBinding.bind(itemView)

    /**
     * Holds the last LiveData given to observeViewState, so the observer can be removed from it on
     * detach or when a new one replaces it.
     */
    private var viewStateData: MutableLiveData<ViewState>? = null

    /**
     * Only pause and resume reach the WebView; every other state is ignored.
     */
    private val viewStateObserver = Observer<ViewState> { state ->
        when(state) {
            ViewState.ON_PAUSE -> pause()
            ViewState.ON_RESUME -> resume()
            else -> {}
        }
    }

    init {
        with(binding.wvContent) {
            // The item view's context is cast to Activity, so the row must be inflated with an
            // Activity context or construction throws ClassCastException.
            webChromeClient = CustomWebChromeClient(itemView.context, itemView.context as Activity)

            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                databaseEnabled = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // Keeps embedded text at 100 percent zoom.
                textZoom = 100
            }
        }

        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewStateData?.observeForever(viewStateObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewStateData?.removeObserver(viewStateObserver)
            }
        })
    }

    override fun bindEmbed(item: Embed) {
        // The load runs later on the view's message queue rather than inside the bind call.
        itemView.post {
            loadContent(item)
        }
    }

    override fun pause() {
        binding.wvContent.onPause()
    }

    override fun resume() {
        binding.wvContent.onResume()
    }

    override fun observeViewState(mutableLiveData: MutableLiveData<ViewState>) {
        super.observeViewState(mutableLiveData)

        // Removing the observer from the previous LiveData first stops a recycled holder from
        // reacting to an earlier screen's state.
        viewStateData?.removeObserver(viewStateObserver)
        viewStateData = mutableLiveData
        mutableLiveData.observeForever(viewStateObserver)
    }

    companion object Factory {

        fun create(parent: ViewGroup, itemClickListener: VideoDetailsVH.OnVideoDetailClick): EmbedVH {
            val view = parent.inflateView(R.layout.item_video_details_embed)
            return EmbedVH(view, itemClickListener)
        }

        // Plays the embedded video when an id is found in the HTML, otherwise renders the HTML itself.
        private fun EmbedVH.loadContent(item: Embed) {
            // A null or blank result sends the item down the HTML branch.
            val videoId = item.script.extractYoutubeId()

            if (videoId.isNullOrBlank().not()) {
                binding.wvContent.loadYouTubeVideo(
                    videoId!!,
                    buildVastUrl(AdsModel(item.url, item.correlator, AdsUnit2.YT_PFP.value, AdsUnit4.VIDEO.value))
                )
            } else {
                // A missing baseUrl falls back to the base_url resource, and a null script loads an
                // empty page.
                binding.wvContent.loadHtmlContent(item.baseUrl ?: itemView.context.getString(R.string.base_url), item.script ?: "")
                // Dark mode is applied only in the HTML branch, after the load call.
                binding.wvContent.applyDarkMode()
            }
        }
    }
}
