/*
 * Shows one paragraph component in a WebView, with an optional title and a tap target that opens
 * its pop-up. The init block configures the WebView once and wires the tap to the component stored
 * by the latest bind. bind sets visibility and the title, then posts loadHtml. loadHtml chooses
 * between loading a URL, dark markup, light markup or a blank page.
 */
package com.zennoren.ui.main.tab

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.ParagraphContentComponent
import app.binding.WebViewBinding
import app.feed.items.ParagraphContentItem
import app.util.applyDarkMode
import app.util.configureWideViewport
import app.util.extractIframeOrScriptUrl
import app.util.inflateView
import app.util.loadDarkHtml
import app.util.loadLightHtml
import app.util.setSanitizedText

@SuppressLint("ClickableViewAccessibility")
class ParagraphComponentViewHolder private constructor(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener,
) : LandingViewHolder(view) {

    private val binding = WebViewBinding.bind(view)
    /**
     * Holds the last bound component so the click listener set once in init reports the current
     * item. Taps before the first bind do nothing.
     */
    private var component: ParagraphContentComponent? = null

    init {
        binding.webView.configureWideViewport()
        binding.webView.settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        binding.vHolder.setOnClickListener { component?.let { clickListener.onParagraphClick(it) } }
    }

    override fun bind(item: ParagraphContentItem) {
        val component = item.component
        this.component = component

        // The tap target is shown only when popUpHtml has non-blank content.
        binding.vHolder.isVisible = !component.popUpHtml.isNullOrBlank()
        binding.tvTitle.isVisible = component.labelDisplay

        if (component.labelDisplay) binding.tvTitle.setSanitizedText(component.label)
        // Loading is posted to run after the current bind pass, and the holder is passed so the
        // companion helper can reach a context.
        binding.webView.post { loadHtml(component, binding, item, this) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            showAds: Boolean,
        ): LandingViewHolder = ParagraphComponentViewHolder(parent.inflateView(R.layout.item_paragraph_content, showAds), itemClickListener)

        private fun loadHtml(
            component: ParagraphContentComponent,
            binding: WebViewBinding,
            item: ParagraphContentItem,
            holder: ParagraphComponentViewHolder,
        ) {
            // With null html the WebView is cleared to a blank page.
            if (component.html == null) binding.webView.loadUrl("about:blank")
            component.html?.let { html ->
                when {
                    html.startsWith("https://") || html.startsWith("http://") -> binding.webView.loadUrl(html)
                    // In dark mode the markup goes through loadDarkHtml, and applyDarkMode is then
                    // called on the WebView.
                    item.isDarkModeEnabled -> {
                        binding.webView.loadDarkHtml(html.extractIframeOrScriptUrl() ?: holder.itemView.context.getString(R.string.base_url), html)
                        binding.webView.applyDarkMode()
                    }
                    else -> binding.webView.loadLightHtml(html.extractIframeOrScriptUrl() ?: holder.itemView.context.getString(R.string.base_url), html)
                }
            }
        }
    }
}
