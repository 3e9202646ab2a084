/*
 * Binds an embed item to its card: a web view that loads the item's script, plus a title and
 * description tinted with the item's colour. Binding is posted to the item view, so fields are
 * filled on a later main-thread pass and not during the bind call. Taps on the card reach the
 * shared click listener only when the item carries a story. A view-state LiveData drives the web
 * view's pause and resume through the Pausable overrides.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.DataHolderBinding
import app.feed.items.Embed
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.util.inflateView
import app.util.loadDarkHtml
import app.util.setupChromeClient

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedViewHolder(itemView: View,
                      itemClickListener: ItemClickListener): StoryViewHolder(itemView),
    Pausable,
    ImageAware {

    /**
     * Bound once per holder; every later bind reuses these same views.
     */
    private val binding = DataHolderBinding.bind(itemView)
    private val clickListener = itemClickListener

    init {
        // Done once at construction, so the chrome client set here applies to every later load
        // into this web view.
        binding.wvContent.apply {
            setupChromeClient()
        }
    }

    /**
     * Each call adds another observer on the given LiveData; ON_PAUSE and ON_RESUME are passed to
     * the web view, and a null value is ignored.
     */
    override fun onViewStateChanged(mutableLiveData: MutableLiveData<ViewState>) {
        super.onViewStateChanged(mutableLiveData)

        mutableLiveData.observeForever {
            when (it) {
                ViewState.ON_PAUSE -> pause()
                ViewState.ON_RESUME -> resume()
                null -> {}
            }
        }
    }

    override fun pause() {
        binding.wvContent.onPause()
    }

    override fun resume() {
        binding.wvContent.onResume()
    }

    /**
     * Posting defers showEmbed until the item view's message queue runs it, so the bind returns
     * before the web view starts loading.
     */
    override fun onItemEvent(item: Embed) {
        itemView.post {
            showEmbed(item)
        }
    }

    private fun showEmbed(item: Embed) {
        // The holder is recycled, so the old listener is cleared first; otherwise an item without
        // a story would still open the previous item's story.
        binding.dataHolder.setOnClickListener(null)
        item.story?.let { story ->
            binding.dataHolder.setOnClickListener { view -> onItemClick(story, view) }
        }
        // A null base URL falls back to the R.string.base_url resource, and a null script is
        // loaded as an empty string.
        binding.wvContent.loadDarkHtml(
            item.baseUrl ?: itemView.context.getString(R.string.base_url),
            item.script ?: ""
        )
        binding.tvTitle.text = item.title
        binding.descriptionText.text = item.discription
        // item.textColor is used as a colour resource id and resolved with the item view's
        // context.
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.textColor
            )
        )
        binding.descriptionText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.textColor
            )
        )
    }

    /**
     * Forwards the tapped story to the listener given at construction.
     */
    private fun onItemClick(story: Story, view: View) {
        clickListener.onItemAction(story)
    }

    /**
     * Inflates item_landing_embed into the parent and returns the holder as the base
     * StoryViewHolder type.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): com.zennoren.ui.main.tab.StoryViewHolder {
            val itemView= parent.inflateView(
                R.layout.item_landing_embed,
                attachToRoot
            )
            return EmbedViewHolder(
                itemView,
                itemClickListener
            )
        }
    }
}
