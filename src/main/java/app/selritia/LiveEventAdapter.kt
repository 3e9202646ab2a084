/*
 * Shows a list of live events in a RecyclerView, each row with a time, a title, a WebView for HTML
 * content and a share control. The ListAdapter diffs submitted lists by id and then by equality,
 * inflates one layout per row and hands each item to its holder. The holder sets up its WebView
 * once at creation and binds content later through the item view's message queue.
 */
package app.selritia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleContentBinding
import app.display.FullscreenVideoClient
import app.util.applyDarkMode
import app.util.createBroadcastShareIntent
import app.util.findActivity
import app.util.loadDarkHtml
import com.zennoren.R
import com.zennoren.content.model.LiveEvent

class LiveEventAdapter :
    ListAdapter<LiveEvent, LiveEventAdapter.LiveEventViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LiveEventViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind41(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveEventViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_details_live_blog_feed, parent, false)
        return LiveEventViewHolder(view)
    }

    class LiveEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ArticleContentBinding.bind(itemView)

        init {
            // This is set once per holder in init, so a rebind only swaps the content and keeps
            // the chrome client and the settings.
            binding.wvContent.webChromeClient =
                FullscreenVideoClient(itemView.context, itemView.context.findActivity())

            with(binding.wvContent.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                databaseEnabled = true

                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                textZoom = 100
            }
        }

        /**
         * Posts the binding of the event to the item view's message queue.
         */
        fun bind41(liveEvent: LiveEvent) {
            // The bind runs later on the UI thread, after the current message, not inside
            // onBindViewHolder.
            itemView.post { bindContent(this, liveEvent) }
        }

        private fun bindContent(holder: LiveEventViewHolder, event: LiveEvent) = with(holder.binding) {
            tvTime.text = event.time

            tvTitle.text = event.title

            // Null content loads about:blank so a recycled row does not keep showing the previous
            // event's page.
            if (event.content != null) {
                wvContent.loadDarkHtml(holder.itemView.context.getString(R.string.base_url), event.content)
                wvContent.applyDarkMode()
            } else {
                wvContent.loadUrl("about:blank")
            }

            // The listener is replaced on every bind, so it always captures the latest event; with
            // a null url the click does nothing.
            tvShare.setOnClickListener {
                openEventUrl(event, holder, it)
            }
        }

        private fun openEventUrl(event: LiveEvent, holder: LiveEventViewHolder, view: View) {
            if (event.url != null) {
                holder.itemView.context.startActivity(
                    holder.itemView.context.createBroadcastShareIntent(event.url)
                )
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveEvent>() {

            override fun areItemsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
                return oldItem.id == newItem.id
            }

            // Equality decides whether a row with the same id is rebound, so any changed field
            // triggers onBindViewHolder again.
            override fun areContentsTheSame(oldItem: LiveEvent, newItem: LiveEvent): Boolean {
                return oldItem == newItem
            }
        }
    }
}
