/*
 * Shows up to six shorts from a section as a horizontal carousel and opens a playlist when one is
 * tapped. bind records the section id, the topic id and the filtered stories in the holder. The
 * adapter's click listener reads those fields at tap time, building the playlist from the same
 * stories and starting at the tapped story's id. Before the first bind these fields are null, so
 * taps do nothing.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CnaShortsListBinding
import app.feed.items.CnaShortsList
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.toShortsVideoMedia
import app.story.list.ShortsAdapter

class ShortsCarouselViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder =
            ShortsCarouselViewHolder(
                view = parent.inflateView(
                    R.layout.item_cna_shorts_list, attachToRoot
                ), itemClickListener = itemClickListener
            )
    }

    /**
     * These three fields are set only by bind and are read by the click listener.
     */
    var sectionId: String? = null
        private set
    var stories: List<Story>? = null
        private set
    var pageTag: String? = null
        private set

    private val binding = CnaShortsListBinding.bind(view)

    private val adapter = ShortsAdapter(object : ShortsAdapter.ShortsClickListener {
        override fun onStoryClick(story: Story) {
            sectionId?.let { sectionId ->
                stories?.let { stories ->
                    itemClickListener.onVideoPlaylistClick(
                        sectionId,
                        story.id,
                        stories.map { item -> item.toShortsVideoMedia() },
                        pageTag
                    )
                }
            }
        }
    })

    override fun getHeaderView(): Nothing? {
        return null
    }

    /**
     * Runs on every non-empty bind, replacing the layout manager and reattaching the adapter each
     * time.
     */
    fun setupRecycler(stories: List<HomeStory>, adapter: ShortsAdapter) {
        binding.rvShorts.apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            this.adapter = adapter
        }

        adapter.submitList(stories)
    }

    override fun bind(item: CnaShortsList) {
        sectionId = item.componentId
        pageTag = item.topicId
        val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_24)
        // Without a title, the top gets the same dp_24 padding as the bottom; with a title, the
        // top padding is zero.
        val paddingTop = if (item.isTitlePresent) {
            0
        } else padding

        binding.root.setPadding(0, paddingTop, 0, padding)
        // Keeps only SHORTS-type stories, at most the first six of them; for example, ten stories
        // containing eight shorts leave six.
        stories = item.stories
            .filter { it.type == StoryType.SHORTS }
            .take(6)
        val stories =
            stories?.map { HomeStory(it, 0) } ?: emptyList()

        // An empty result hides the whole carousel rather than showing an empty list.
        if (stories.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            adapter.setHighlightColor(item.textColor)
            setupRecycler(stories, adapter)
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
