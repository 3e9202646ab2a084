/*
 * Shows one embedded item inside a WebView. The constructor configures the WebView once:
 * JavaScript, DOM and database storage, wide viewport, and a chrome client that can go fullscreen.
 * Each bind posts a load. A YouTube id found in the script is played with an ad tag URL; otherwise
 * the script is loaded as dark-themed HTML. Pause and resume come from a view-state LiveData
 * registered through observeViewState, where ON_PAUSE and ON_RESUME call the WebView's onPause and
 * onResume.
 */
package com.zennoren.ui.main.video_details

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import app.binding.ArticleEmbedViewBinding
import app.display.FullscreenVideoClient
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.util.applyDarkMode
import app.util.buildVastUrl
import app.util.extractYoutubeId
import app.util.inflateView
import app.util.loadDarkHtml
import app.util.loadYoutubeVideo
import app.videodetails.items.EmbedItem
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class VideoDetailsEmbedViewHolder(itemView: View, private val itemClickListener: VideoDetailsVH.OnVideoDetailClick) :
    VideoDetailsVH(itemView), ImageAware, Pausable {
    private val binding = ArticleEmbedViewBinding.bind(itemView)

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        ): VideoDetailsEmbedViewHolder = VideoDetailsEmbedViewHolder(
            inflateView(parent, R.layout.item_video_details_embed), itemClickListener
        )

        // YouTube embeds are played with video ads; any other script is loaded as HTML
        private fun loadContent(item: EmbedItem, holder: VideoDetailsEmbedViewHolder) {
            // A null or blank id sends the item down the HTML branch, so a script with no YouTube
            // id it can recognise is rendered as markup.
            val videoId = item.script.extractYoutubeId()
            if (!videoId.isNullOrBlank()) {
                holder.binding.wvContent.apply {
                    loadYoutubeVideo(
                        videoId,
                        buildVastUrl(
                            AdsModel(item.adsContentId, item.adsContentUrl, AdsUnit2.YT_PFP.value, AdsUnit4.VIDEO.value)
                        )
                    )
                }
            } else {
                holder.binding.wvContent.apply {
                    // When the item has no base URL, the base_url string resource is used instead.
                    // A null script loads an empty document rather than failing.
                    loadDarkHtml(item.baseUrl ?: (holder.itemView.context.getString(R.string.base_url)),
                        item.script ?: "")
                    applyDarkMode()
                }
            }
        }

        private fun onViewState(holder: VideoDetailsEmbedViewHolder, state: ViewState?) {
            when (state) {
                ViewState.ON_PAUSE -> holder.pause()
                ViewState.ON_RESUME -> holder.resume()
                // A null state is ignored, so the WebView stays paused or running as it was.
                null -> Unit
            }
        }
    }

    init {
        with(binding.wvContent) {
            // The cast requires the item view to be inflated with an Activity context; any other
            // context throws ClassCastException while the holder is being built.
            webChromeClient = FullscreenVideoClient(itemView.context, itemView.context as Activity)
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.useWideViewPort = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Together with wide viewport and overview mode, the NORMAL layout and a fixed 100
            // percent text zoom let the page's own sizing fit the view width.
            settings.textZoom = 100
        }
    }

    override fun observeViewState(mutableLiveData: MutableLiveData<ViewState>) {
        super.observeViewState(mutableLiveData)
        // observeForever needs no lifecycle owner, so states arrive whether or not the holder is
        // on screen, and each call registers one more observer.
        mutableLiveData.observeForever { state -> onViewState(this, state) }
    }

    override fun bindItemP(item: EmbedItem) {
        // Posting moves the load to a later main-thread message after the bind returns. A rebind
        // before then queues another load, and the last one to run wins.
        itemView.post { loadContent(item, holder = this) }
    }

    override fun pause() {
        binding.wvContent.onPause()
    }

    override fun resume() {
        binding.wvContent.onResume()
    }
}
