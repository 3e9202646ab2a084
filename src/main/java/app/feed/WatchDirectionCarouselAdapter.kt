/*
 * Lays out a row of story cards, each showing an image, category, title and time info, built
 * through the ComponentAdapter base from item_watch_direction_carousel. Real cards and the view
 * passed to bindItems share one binding routine, bindViews. onBindViewHolder fills it with one
 * story's values. bindItems fills the view it is given with the longest text found for each field
 * across the whole list, and with no image. Taps on a card go to the shared
 * LandingViewHolder.ItemClickListener, and the options icon and the card body report different
 * calls.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import app.feed.items.ComponentAdapter
import app.binding.ItemWatchDirectionCarouselBinding
import app.util.inflateView
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder

class WatchDirectionCarouselAdapter(
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : ComponentAdapter<Story, WatchDirectionCarouselAdapter.WatchDirectionCarouselViewHolder>(Story.DIFF_UTIL) {

    override val layoutRes: Int
        get() = R.layout.item_watch_direction_carousel

    /**
     * Each field is gathered with mapNotNull, so stories whose value is null are skipped, and the
     * rest are reduced by longestString. The four results can come from different stories, for
     * example the category of one story and the title of another. The url argument is null, so
     * this view gets loadImage(null) rather than any story's image.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        val binding = ItemWatchDirectionCarouselBinding.bind(maxHeightView)
        val longCat = list.mapNotNull { (it as Story).category }.longestString()
        val longTitle = list.mapNotNull { (it as Story).title }.longestString()
        val longTimeDiff = list.mapNotNull { (it as Story).timeDistance }.longestString()
        val longDur = list.mapNotNull { (it as Story).duration }.longestString()

        WatchDirectionCarouselViewHolder.bindViews(
            binding, null, longCat, longTitle, longTimeDiff, longDur
        )
    }

    override fun onBindViewHolder(holder: WatchDirectionCarouselViewHolder, position: Int) {
        holder.bindDirectionStory(getItem(position) as Story)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WatchDirectionCarouselViewHolder {
        return WatchDirectionCarouselViewHolder.create(parent, itemClickListener)
    }

    class WatchDirectionCarouselViewHolder(
        view: View, itemClickListener: LandingViewHolder.ItemClickListener
    ) : AbstractAboutItemViewHolder(view, itemClickListener) {

        private val binding: ItemWatchDirectionCarouselBinding = ItemWatchDirectionCarouselBinding.bind(view)

        companion object {

            // Both bindItems and bindDirectionStory call this, so a change here alters the view
            // measured from the longest texts and every real card alike. The program icon is
            // always ic_watch.
            fun bindViews(
                binding: ItemWatchDirectionCarouselBinding,
                url: String?,
                cat: String?,
                title: String?,
                timeDistance: String?,
                duration: String?
            ) {
                binding.ivContent.loadImage(url)
                binding.categoryText.setText(cat)
                binding.tvTitle.setSanitizedText(title)
                binding.timeInfoView.bindTimeInfo(
                    timeDistance = timeDistance, duration = duration, programIcon = R.drawable.ic_watch
                )
            }

            fun create(
                parent: ViewGroup,
                itemClickListener: LandingViewHolder.ItemClickListener
            ): WatchDirectionCarouselViewHolder {
                val view = inflateView(parent, R.layout.item_watch_direction_carousel)
                return WatchDirectionCarouselViewHolder(view, itemClickListener)
            }

            // The options icon asks for autoPlay true and passes the holder's video along with the
            // story, unlike the plain watch carousel.
            private fun handleMediaClick(
                viewHolder: WatchDirectionCarouselViewHolder,
                clickListener: LandingViewHolder.ItemClickListener,
                clickedView: View
            ) {
                viewHolder.story?.let {
                    clickListener.onItemOptionsClick(
                        clickedView, it, true, viewHolder.video
                    )
                }
            }

            // A tap anywhere else on the card sends only the story to onItemAction, with no view
            // or video.
            private fun handleItemClick(
                viewHolder: WatchDirectionCarouselViewHolder,
                clickListener: LandingViewHolder.ItemClickListener,
                itemView: View
            ) {
                viewHolder.story?.let { p ->
                    clickListener.onItemAction(p)
                }
            }

        }

        init {
            binding.optionsIcon.setOnClickListener {
                handleMediaClick(this, itemClickListener, it)
            }

            view.setOnClickListener {
                handleItemClick(this, itemClickListener, it)
            }
        }

        /**
         * bindStory runs before bindViews, and bindViews gets only this story's own values, not
         * the list-wide longest ones.
         */
        fun bindDirectionStory(story: Story) {
            bindStory(story)
            bindViews(
                binding,
                story.imageUrl,
                story.category,
                story.title,
                story.timeDistance,
                story.duration
            )
        }



    }
}
