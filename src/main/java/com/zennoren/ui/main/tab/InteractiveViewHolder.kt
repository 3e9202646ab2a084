/*
 * Shows an InteractiveItem's embedded web content in a WebView, together with an optional title, a
 * view-more CTA button and an expand button. onItemEvent stores the component's cta for the CTA
 * button and posts loadHtml to the WebView's queue. loadHtml then loads either a URL or an HTML
 * snippet and records what it loaded in the holder's html field, which the expand button hands to
 * the listener's onTagClick. The WebView is set up once in init with a wide viewport and a
 * cache-first load mode.
 */
package com.zennoren.ui.main.tab

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.binding.ExpandableWebBinding
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.zennoren.content.model.InteractiveComponent
import app.feed.items.InteractiveItem
import app.util.applyDarkMode
import app.util.configureWideViewport
import app.util.extractIframeOrScriptUrl
import app.util.inflateView
import app.util.loadDarkHtml
import app.util.setSanitizedText

@SuppressLint("ClickableViewAccessibility")
class InteractiveViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {
    private val binding = ExpandableWebBinding.bind(view)
    private var cta: Cta? = null
    /**
     * Holds the content that loadHtml loaded last, or "" when the component had none or nothing
     * has loaded yet.
     */
    private var html: String = ""

    init {
        binding.viewMoreButton.setOnClickListener { onCtaClicked(it) }
        binding.expandButton.setOnClickListener { onViewMoreClicked(it) }
        with(binding.webView) {
            configureWideViewport()
            // Uses cached resources even when they have expired and goes to the network only when
            // nothing is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    override fun onItemEvent(item: InteractiveItem) {
        val interactiveComponent = item.interactiveComponent
        cta = interactiveComponent.ctaInfo.getCta()
        binding.title.visibility = if (interactiveComponent.labelDisplay) View.VISIBLE else View.GONE
        if (interactiveComponent.labelDisplay) {
            binding.title.setSanitizedText(interactiveComponent.label)
        }
        // loadHtml runs later, on the view's message queue. So the expand button check below
        // reads the component's html rather than the stored `html`.
        binding.webView.post {
            loadHtml(interactiveComponent, binding, this)
        }
        val viewMoreTitle = interactiveComponent.ctaInfo.viewMoreTitle
        // A null or empty viewMoreTitle shows the default label "View more".
        val viewMoreTitleTxt = if (viewMoreTitle.isNullOrEmpty()) "View more" else interactiveComponent.ctaInfo.viewMoreTitle
        binding.viewMoreButton.setSanitizedText(viewMoreTitleTxt)
        binding.viewMoreButton.visibility = if (interactiveComponent.ctaInfo.getCta() == null) View.GONE else View.VISIBLE
        // Whitespace-only html hides the expand button here, yet loadHtml still loads it, because
        // loadHtml only checks for null.
        binding.expandButton.visibility = if (interactiveComponent.html.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun onCtaClicked(view: View) {
        cta?.let { safeCta ->
            itemClickListener.onItemAction(safeCta)
        }
    }

    private fun onViewMoreClicked(view: View) {
        // html is still "" if this is tapped before the posted load has run or when the component
        // had no html.
        itemClickListener.onTagClick(html)
    }

    private fun loadHtml(
        item: InteractiveComponent,
        binding: ExpandableWebBinding,
        holder: InteractiveViewHolder
    ) {
        // When html is null the page is cleared and the stored html is reset.
        item.html?.let { html ->
            // Absolute URLs are loaded directly; HTML snippets need a base URL
            when {
                html.startsWith("https://") || html.startsWith("http://") -> {
                    binding.webView.loadUrl(html)
                }

                else -> {
                    // The base URL is the one extractIframeOrScriptUrl finds in the snippet, or
                    // the app's base_url string when it finds none.
                    val baseUrl = html.extractIframeOrScriptUrl() ?: holder.itemView.context.getString(R.string.base_url)
                    binding.webView.loadDarkHtml(baseUrl, html)
                }
            }
            // Dark mode is applied after both kinds of load, never before one.
            binding.webView.applyDarkMode()
            holder.html = html
        } ?: run {
            // Clearing the page keeps a recycled holder from still showing the previous item's
            // content.
            binding.webView.loadUrl("about:blank")
            holder.html = ""
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToParent: Boolean): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_interactive, attachToParent)
            return InteractiveViewHolder(itemView, itemClickListener)
        }
    }
}
