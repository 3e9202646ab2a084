/*
 * Binds the hero slot of the watch landing list: it attaches a shared video player to the frame,
 * fills up to two schedule programme panels and sets up the edition switchers. bindHeroVideo
 * copies the item's data into fields, and the click and edition callbacks read them later. Those
 * callbacks are wired once in init and go through the companion's functions, which forward them to
 * the ItemClickListener. The companion's create function inflates the layout and builds the
 * holder.
 */
package app.watch.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.VideoWatchBinding
import app.edition.EditionSwitcherModel
import app.feed.items.HeroVideoItem
import app.util.detachFromParent
import app.util.inflateView
import app.util.isTablet
import app.util.setSanitizedText
import app.video.CardView2
import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class HeroVideoViewHolder(
    view: View, itemClickListener: LandingViewHolder.ItemClickListener
) : CorrelatedViewHolder(view) {

    private val binding = VideoWatchBinding.bind(view)

    /**
     * Filled on every bindHeroVideo call, so they always hold the last bound item; onVideoClick
     * reads url.
     */
    private var url: String? = null
    private var video: Story.Video? = null
    private var firstProgram: Program? = null
    private var secondProgram: Program? = null
    private val clickListener: LandingViewHolder.ItemClickListener
    /**
     * Set only through getOrCreatePlayer while a video model is present; it keeps its last value
     * when a later item has no model.
     */
    var player: CardView2? = null
        private set
    private val scope: CoroutineScope
    /**
     * Reading it before the first bindHeroVideo throws UninitializedPropertyAccessException.
     */
    lateinit var item: HeroVideoItem

    init {
        clickListener = itemClickListener
        // Only the second programme's thumbnail opens the URL; a click before any URL is bound
        // does nothing.
        binding.watchSecond.thumbnail.setOnClickListener {
            onVideoClick(this, it)
        }
        scope = CoroutineScope(Dispatchers.Default + Job())
        // Nullable binding, so this switcher exists only in some layout variants; in the others
        // the listener is simply not set.
        binding.editionSwitcher?.setOnEditionSelectedChangedListener {
            onEditionSelected(this, it)
        }

        binding.watchFirst.esv.setOnEditionSelectedChangedListener {
            onHeroEditionSelected(this, it)
        }
    }

    override fun bindHeroVideo(item: HeroVideoItem) {
        this.item = item

        video = item.story.video
        firstProgram = item.landingScheduleFirstItem
        secondProgram = item.landingScheduleSecondItem
        url = item.programFile

        val playerManager = item.videoPlayerManager
        val videoModel = item.videoModel
        if (videoModel != null) {
            // The manager may hand back a player that still sits in another parent, which is why
            // it is detached before addView, since a View can have only one parent.
            player = playerManager?.getOrCreatePlayer(
                videoModel,
                itemView.context,
                item.viewLifecycleOwner,
                item.analyticsEventListener
            )
            player?.detachFromParent()
            binding.videoFrame.addView(player)
        }

        val sgt = itemView.context.getString(R.string.sgt)

        // Both blocks below write llVideoDetail, which holds both programmes, so it stays shown
        // while either programme is present.
        if (firstProgram != null) {
            binding.llVideoDetail.visibility = View.VISIBLE
            binding.watchFirst.root.visibility = View.VISIBLE
            binding.watchFirst.tvTitle.setSanitizedText(firstProgram?.title)
            // Only the first programme's time gets the localized R.string.sgt suffix; the second's
            // is shown as returned.
            binding.watchFirst.time.text = "${firstProgram?.getFirstTimeProgram()} $sgt"
            binding.watchFirst.tvDescription.setSanitizedText(firstProgram?.description)
        } else {
            binding.llVideoDetail.visibility = View.GONE
            binding.watchFirst.root.visibility = View.GONE
        }
        if (secondProgram != null) {
            binding.llVideoDetail.visibility = View.VISIBLE
            binding.watchSecond.root.visibility = View.VISIBLE
            binding.watchSecond.tvTitle.setSanitizedText(secondProgram?.title)
            binding.watchSecond.time.text = secondProgram?.getSecondTimeProgram()
            binding.watchSecond.tvDescription.setSanitizedText(secondProgram?.description)

        } else {
            // First present and second missing keeps the container VISIBLE; both missing makes it
            // GONE.
            binding.llVideoDetail.visibility = if (firstProgram != null) View.VISIBLE else View.GONE
            binding.watchSecond.root.visibility = View.GONE
        }
        bindEditions(item.editions, item.story)
    }

    /**
     * Phone with editions shows esv and hides tvLive, and phone without editions does the reverse;
     * on tablet tvLive always shows, esv never does, and tvLiveTablet shows only when there are
     * editions.
     */
    private fun bindEditions(rawEditions: List<String>?, story: Story) {
        val isEditionEmpty = rawEditions.isNullOrEmpty()
        binding.watchFirst.tvLive.isVisible = isEditionEmpty || !binding.root.context.isTablet()
        binding.watchFirst.esv.isVisible = !isEditionEmpty && !binding.root.context.isTablet()
        binding.tvLiveTablet?.isVisible = !isEditionEmpty

        val editions = rawEditions?.map {
            // "sg" becomes "SG" and "us" becomes "US/UK"; Locale.ROOT keeps the casing the same
            // whatever the device language is.
            val code = if (it != "us") it.uppercase(Locale.ROOT) else "US/UK"
            EditionSwitcherModel(code, it)
        } ?: emptyList()
        // A story without an edition passes an empty string as the selection.
        binding.watchFirst.esv.setEditions(editions, story.edition ?: "")
        binding.editionSwitcher?.isVisible = !isEditionEmpty
        binding.editionSwitcher?.setEditions(editions, story.edition ?: "")
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            return HeroVideoViewHolder(
                parent.inflateView(R.layout.item_watch_hero_video, attachToRoot),
                itemClickListener
            )
        }

        /**
         * The clicked view is ignored, and nothing is sent when no URL was bound.
         */
        fun onVideoClick(holder: HeroVideoViewHolder, view: View) {
            holder.url?.let {
                holder.clickListener.onUrlClick(it)
            }
        }

        fun onEditionSelected(holder: HeroVideoViewHolder, model: EditionSwitcherModel) {
            holder.clickListener.onEditionChanged(model)
        }

        /**
         * Both switchers report through the same onEditionChanged callback.
         */
        fun onHeroEditionSelected(holder: HeroVideoViewHolder, model: EditionSwitcherModel) {
            holder.clickListener.onEditionChanged(model)
        }
    }
}
