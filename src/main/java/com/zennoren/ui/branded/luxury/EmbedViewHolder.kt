/*
 * Shows an HTML embed in a WebView inside the luxury article list. init configures the WebView
 * once per holder with scripts, DOM storage, a fullscreen-capable chrome client and unscaled text.
 * Each bind posts loadEmbed, which uses the item's baseUrl to choose nested scrolling, the base
 * URL and whether dark mode is applied.
 */
package com.zennoren.ui.branded.luxury

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.binding.ArticleEmbedViewBinding
import com.zennoren.R
import app.display.FullscreenVideoClient
import app.util.applyDarkMode
import app.util.findActivity
import app.util.loadDarkHtml

/**
 * ViewHolder for displaying HTML embed content (e.g., <script>) in the luxury layout,
 * with WebView setup, dark mode, fullscreen video, and scroll behavior.
 */
@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedViewHolder(itemView: View): LuxuryArticleDetailsVH(itemView) {

    private val binding = ArticleEmbedViewBinding.bind(itemView)

    init {
        with(binding) {
            webView.webChromeClient = FullscreenVideoClient(
                itemView.context,
                itemView.context.findActivity()
            )
            webView.settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                databaseEnabled = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // A text zoom of 100 percent keeps the page text from following the system font
                // scale.
                textZoom = 100
            }
        }
    }

    override fun bindEmbed(item: LuxuryItem.EmbedItem) {
        // Posting runs the load from the view's message queue after bind returns, not during the
        // adapter's bind pass.
        itemView.post {
            loadEmbed(item, this)
        }
    }

    companion object {
        private fun loadEmbed(item: LuxuryItem.EmbedItem, holder: EmbedViewHolder) {
            // disable article page scroll for tickaroo content
            val isTickaroo = item.baseUrl?.contains("tickaroo.com") == true
            // Nested scrolling is switched off only for that host and switched back on for every
            // other embed, so a recycled WebView does not keep the previous setting.
            holder.binding.webView.setNestedScrollingChildEnabled(!isTickaroo)

            // A null baseUrl falls back to the luxury base URL string resource.
            holder.binding.webView.loadDarkHtml(
                baseUrl = item.baseUrl ?: holder.itemView.context.getString(R.string.luxury_base_url),
                content = item.script
            )

            // Dark mode needs a non-null baseUrl. When baseUrl is null, the safe call yields null
            // and null == false is false, so dark mode is skipped, just as it is for either
            // matched host.
            if (item.baseUrl?.contains("flourish") == false && !isTickaroo
            ) {
                holder.binding.webView.applyDarkMode()
            }
        }

        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_embed, parent, false)
            return EmbedViewHolder(itemView)
        }
    }
}
