/*
 * Shows live event entries, each with a time, a title, HTML content in a WebView and a share
 * control that opens the event url. Entries are matched by id when the list changes. Each holder
 * sets up its WebView once at creation. Every bind then posts the real work to the item view,
 * where fonts are chosen by page type and the content is loaded or cleared.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.res.ResourcesCompat as FontHelper

import com.zennoren.R
import com.zennoren.content.model.LiveEvent

import app.binding.ArticleDetailBinding

import app.util.applyDarkMode
import app.util.createBroadcastShareIntent as createOpenUrlIntent
import app.util.loadDarkHtml

class SelriTiaFeedAdapter(private var homePageType: String) :
    ListAdapter<LiveEvent, SelriTiaFeedAdapter.SelriTiaViewHolder>(diffCallback) {


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LiveEvent>() {
            override fun areItemsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelriTiaViewHolder {
        return SelriTiaViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_details_live_blog_feed_branded, parent, false
            ),  homePageType
        )
    }

    override fun onBindViewHolder(holder: SelriTiaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    class SelriTiaViewHolder(itemView: View,  private var homePageType: String) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ArticleDetailBinding.bind(itemView)

        init {
            // This runs once per holder, since WebView settings persist across rebinds. JavaScript
            // is on, overview mode with a wide viewport fits the page to the view width, and text
            // zoom is fixed at 100 percent.
            val webViewSettings: WebSettings = binding.wvContent.settings
            webViewSettings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                textZoom = 100
            }
        }

        fun bind(
            liveEvent: LiveEvent,
        ) {
            // Binding is deferred until the item view is attached
            itemView.post {
                // If a recycled holder is bound again before the queue runs, both runnables run in
                // order, and the later event is the one left on screen.
                bindEvent(
                    this,
                    liveEvent,
                )
            }
        }

        companion object {

            private fun bindEvent(
                holder: SelriTiaViewHolder,
                event: LiveEvent
            ) {
                holder.apply {
                    binding.apply {
                        // Lifestyle uses regular fonts for time and share with a bold title, while
                        // luxury uses medium for time and title. Other page types keep the
                        // layout's fonts. Fonts are looked up again on every bind.
                        if (homePageType == "lifestyle-menu"){
                            tvTime.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_regular))
                            tvTitle.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_bold))
                            tvShare.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_regular))
                        } else if (homePageType == "luxury-menu"){
                            tvTime.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_medium))
                            tvTitle.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_medium))
                            tvShare.setTypeface(FontHelper.getFont(holder.itemView.context, R.font.delegate_regular))
                        }
                        tvTime.text = event.time
                        tvTitle.text = event.title

                        // When content is null the view is cleared; applyDarkMode runs only after
                        // loadDarkHtml.
                        if (event.content == null) wvContent.loadUrl("about:blank")
                        // Clearing matters for recycled holders, whose WebView would otherwise
                        // still show the previous event's page.
                        event.content?.let {
                            wvContent.loadDarkHtml(itemView.context.getString(R.string.base_url), it)
                            wvContent.applyDarkMode()
                        }
                        // The listener is replaced on every bind, so it captures the current event
                        // and not one from an earlier bind.
                        tvShare.setOnClickListener { view ->
                            openEventUrl(event, holder, view)
                        }
                    }
                }
            }

            private fun openEventUrl(
                event: LiveEvent,
                holder: SelriTiaViewHolder,
                view: View,
            ) {
                // An event without a url does nothing. Otherwise the intent from
                // createOpenUrlIntent is started from the item view's context.
                event.url?.let { url ->
                    val shareIntent = holder.itemView.context.createOpenUrlIntent(url)
                    holder.itemView.context.startActivity(shareIntent)
                }
            }
        }
    }
}
