/*
 * Shows an embedded HTML script inside a WebView row of the article details list. The init block
 * configures the WebView once per holder: JavaScript, DOM storage, wide viewport, no caching,
 * fixed text zoom, a full-screen video chrome client, the user agent and third-party cookies.
 * bindEmbed queues the actual load onto the view's message queue, where the base URL decides the
 * nested scrolling and dark mode behaviour. pauseWebView and resumeWebView let the owner forward
 * lifecycle pauses to the WebView.
 */
package com.zennoren.ui.main.details.article

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.zennoren.R
import app.binding.ArticleEmbedViewBinding
import app.display.FullscreenVideoClient
import app.util.allowThirdPartyCookies
import app.util.applyDarkMode
import app.util.applyUserAgent
import app.util.findActivity
import app.util.loadDarkHtml

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedViewHolder(
    itemView: View,
) : ArticleDetailsVH(itemView) {

    private val binding = ArticleEmbedViewBinding.bind(itemView)

    init {
        binding.webView.webChromeClient =
            FullscreenVideoClient(itemView.context, itemView.context.findActivity())
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Every load goes to the network instead of the WebView cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "UTF-8"
        // Pins text zoom at 100 percent.
        settings.textZoom = 100
        binding.webView.applyUserAgent()
        allowThirdPartyCookies(binding.webView)
    }

    fun pauseWebView() {
        binding.webView.onPause()
    }

    fun resumeWebView() {
        binding.webView.onResume()
    }

    override fun bindEmbed(item: ArticleDetailItem.EmbedItem) {
        // Loading is posted rather than run inline, so it happens after the current bind call
        // returns.
        itemView.post {
            bindEmbedContent(item, this@EmbedViewHolder)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?,
        ): ArticleDetailsVH {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_embed, parent, false)
            return EmbedViewHolder(view)
        }

        private fun bindEmbedContent(
            data: ArticleDetailItem.EmbedItem,
            holder: EmbedViewHolder,
        ) {
            // A null baseUrl yields false here because of the == true comparison.
            val hasTickaroo = data.baseUrl?.contains("tickaroo.com") == true
            // With the tickaroo host, the WebView stops dispatching nested scrolls to its
            // scrolling parent.
            holder.binding.webView.setNestedScrollingChildEnabled(!hasTickaroo)
            holder.binding.webView.loadDarkHtml(
                data.baseUrl ?: holder.itemView.context.getString(R.string.base_url),
                data.script
            )
            val baseUrl = data.baseUrl
            // Dark mode needs a non-null URL containing neither "flourish" nor the tickaroo host;
            // a null URL loads with the fallback but stays undarkened.
            if (baseUrl != null && !baseUrl.contains("flourish") && !hasTickaroo) {
                holder.binding.webView.applyDarkMode()
            }
        }
    }
}
