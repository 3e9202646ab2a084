/*
 * Renders an embedded HTML script inside a WebView. The WebView is configured once per holder with
 * JavaScript, DOM storage, a database, a wide viewport, a fixed 100 percent text zoom and a chrome
 * client for full-screen video. Each bind posts the work to the item view's queue. It loads the
 * script against the item's base URL, or a string-resource fallback when that URL is null. It then
 * decides whether to apply dark mode and whether nested scrolling stays on.
 */
package com.zennoren.ui.branded.lifestyle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.binding.EmbedBinding
import com.zennoren.R
import app.display.FullscreenVideoClient
import util.applyDarkMode
import util.findActivity
import util.loadDarkHtml

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedViewHolder(itemView: View) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = EmbedBinding.bind(itemView)
    init {
        binding.wvContent.webChromeClient = FullscreenVideoClient(itemView.context, itemView.context.findActivity())
        binding.wvContent.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            textZoom = 100
        }
    }

    override fun bindItem(item: LifeStyleArticleItem.EmbedItem) {
        // Posting defers the load until the view's message queue runs, after the current bind
        // returns.
        itemView.post {
            val isTickaroo = item.baseUrl?.contains("tickaroo.com") == true
            // Nested scrolling is turned off only when the base URL contains the first checked
            // host substring.
            binding.wvContent.isNestedScrollingChildEnabled = !isTickaroo
            binding.wvContent.loadDarkHtml(
                item.baseUrl ?: itemView.context.getString(R.string.lifestyle_base_url),
                item.script
            )

            // Apply dark mode only when there is a base URL that is neither flourish nor tickaroo
            if (item.baseUrl?.contains("flourish") == false && !isTickaroo) {
                // A null base URL makes the first check null rather than false. So the fallback
                // URL never gets dark mode.
                binding.wvContent.applyDarkMode()
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_embed, parent, false)
            return EmbedViewHolder(view)
        }
    }
}
