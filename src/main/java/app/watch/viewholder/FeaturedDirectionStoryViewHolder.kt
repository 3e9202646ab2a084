/*
 * Shows a featured section in which the first story is the header and the rest are shown below it.
 * The header is filled through the inherited bindStory plus its own image, category, title,
 * description and time info. The remaining stories go to one of two places: a horizontal carousel
 * built at construction, or, on tablets, two grids whose adapters are rebuilt on each bind. Taps
 * on the header and on listed stories go through the inherited click listener.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.FeatureCarouselBinding
import app.feed.StoryAdapter
import app.feed.WatchDirectionCarouselAdapter
import app.feed.items.WatchFeaturedDirectionStory
import app.util.createAdapterRecycler
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText

class FeaturedDirectionStoryViewHolder(
    view: View,
    itemClickListener: ItemClickListener
) : WatchVideoViewHolder(view, itemClickListener) {

    /**
     * Nullable fields such as contentContainer, carousel and carouselSecondary exist only in some
     * layout variants, so each use is null-checked.
     */
    private val binding = FeatureCarouselBinding.bind(view)

    /**
     * Created once per holder and used only by the non-tablet branch of onItemEvent.
     */
    private val carouselView = createAdapterRecycler<Story>(
        itemView.context, WatchDirectionCarouselAdapter(itemClickListener)
    )

    /**
     * The header image is the only image this holder reports.
     */
    override fun getImageViews() = listOf(binding.image)

    init {
        // When the layout has a content container, any child views in it are replaced by the
        // carousel.
        binding.contentContainer?.let { container ->
            container.removeAllViews()
            container.addView(carouselView)
        }
    }

    /**
     * These starting adapters are replaced on every tablet bind, so each bind starts from empty
     * lists.
     */
    private var leftAdapter = StoryAdapter(itemClickListener)
    private var rightAdapter = StoryAdapter(itemClickListener)

    override fun onItemEvent(item: WatchFeaturedDirectionStory) {
        // Requires at least one story, because first() throws on an empty list.
        val mainStory = item.stories.first()
        bindStory(mainStory)
        binding.image.loadImageOrHide(mainStory.imageUrl)
        // When loadImageOrHide hides the image, the play icon is hidden with it.
        if (binding.image.isGone)
            binding.playIcon.isGone = true
        binding.category.setSanitizedText(mainStory.category)
        binding.title.setSanitizedText(mainStory.title)
        binding.description.setSanitizedText(mainStory.description)

        binding.timeInfo.bindTimeInfo(mainStory.timeDistance, mainStory.duration, mainStory.programIcon)
        binding.topContainer.setOnClickListener {
            openStory(mainStory, it)
        }

        // Tablet layout: up to four stories go in a 2-column grid and any later stories go in a
        // 5-column grid.
        if (itemView.context.isTablet()) {
            leftAdapter = StoryAdapter(clickListener)
            binding.carouselSecondary?.apply {
                adapter = leftAdapter
                layoutManager = GridLayoutManager(itemView.context, 2)
            }

            rightAdapter = StoryAdapter(clickListener)
            binding.carousel?.apply {
                adapter = rightAdapter
                layoutManager = GridLayoutManager(itemView.context, 5)
            }

            // Stories after the main one: up to four in the 2-column grid, the rest in the 5-column grid
            if (item.stories.isNotEmpty() && item.stories.size > 1) {
                // With 8 stories, indices 1 to 4 (four stories) go left and indices 5 to 7 go
                // right. With 5 or fewer, everything after the main story goes left, and the new
                // right adapter stays empty.
                if (item.stories.size > 5) {
                    val firstFive = item.stories.subList(1, 5)
                    val next = item.stories.subList(5, item.stories.size)
                    leftAdapter.submitList(firstFive)
                    rightAdapter.submitList(next)
                } else {
                    val firstFive = item.stories.subList(1, item.stories.size)
                    leftAdapter.submitList(firstFive)
                }
            }
        } else {
            // On phones, every story except the header goes to the carousel; this list is empty
            // when there is only one story.
            carouselView.setData(item.stories.drop(1))
        }
    }

    /**
     * Forwards the header story to the inherited click listener.
     */
    private fun openStory(story: Story, view: View) {
        clickListener.onItemAction(story)
    }

    /**
     * Inflates item_watch_featured_story_direction's layout, item_watch_featured_direction_story,
     * and returns it as the base type.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_watch_featured_direction_story, attachToRoot)
            return FeaturedDirectionStoryViewHolder(itemView, itemClickListener)
        }
    }
}
