/*
 * Shows stories in an endless carousel whose cards carry a running number, picture, category,
 * title and time info. onBindViewHolder turns the adapter position into a 1-based number within
 * the current list. The view holder sets its click listeners once at creation, and they read the
 * story stored by the latest bind. When that story's video has an account id and a player, the
 * holder asks findVideoForStory for the matching Video and keeps the result for the options click.
 */
package app.videolist

import android.view.View
import android.view.ViewGroup
import app.binding.WatchNumberedItemBinding
import app.feed.items.InfiniteCarouselAdapter
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.video_details.VideoDetailsVH

class NumberedStoryAdapter(
    private val itemClickListener: VideoDetailsVH.OnVideoDetailClick
) : InfiniteCarouselAdapter<Story, NumberedStoryAdapter.NumberedStoryViewHolder>(Story.DIFF_UTIL) {

	override fun onBindViewHolder(holder: NumberedStoryViewHolder, position: Int) {
		// Wraps the position into 1..list size. For example, with 5 stories, position 7 gives 7 %
		// 5 + 1 = 3.
		val newPosition = position % currentList.size + 1
		holder.bind(getItem(position), newPosition)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberedStoryViewHolder = NumberedStoryViewHolder.create(parent, itemClickListener)

	class NumberedStoryViewHolder(view: View, itemClickListener: VideoDetailsVH.OnVideoDetailClick)
		: BaseWatchViewHolder(view) {

		companion object {
			fun create(parent: ViewGroup, itemClickListener: VideoDetailsVH.OnVideoDetailClick) =
				NumberedStoryViewHolder(
					parent.inflateView(R.layout.item_watch_numbered),
					itemClickListener
				)
		}

		private val binding = WatchNumberedItemBinding.bind(view)
		// The current story and its resolved video are read by the click listeners set in init.
		// Until the first bind they are null, and clicks do nothing.
		private var story: Story? = null
		private var video: Video? = null

		init {
			view.setOnClickListener {
				this@NumberedStoryViewHolder.story?.let { itemClickListener.onItemAction(it) }
			}

			binding.optionsIcon.setOnClickListener { clickedView ->
				this@NumberedStoryViewHolder.story?.let { itemClickListener.onItemOptionsClick(clickedView, it, true, video) }
			}
		}

		private fun storeVideo(video: Video) {
			this.video = video
		}

		private fun loadVideo() {
			// Skips the lookup when a video is already known. bindStory clears the video whenever
			// an unequal story arrives.
			if (video == null) {
				val accountId = story?.video?.accountId
				val player = story?.video?.player
				if (accountId.isNotNullOrEmpty() && player.isNotNullOrEmpty()) {
					// The callback can come back after the holder has been rebound. The result is
					// stored only if the holder still holds the very same story instance that was
					// asked about.
					val requested = story
					requested?.video?.let { findVideoForStory(it) { found -> if (story === requested) found?.let { storeVideo(it) } } }
				}
			}
		}

		private fun bindStory(story: Story) {
			// Binding an equal story again keeps the cached video, so no new lookup starts.
			if (this@NumberedStoryViewHolder.story != story) video = null
			this@NumberedStoryViewHolder.story = story
			loadVideo()
		}

		fun bind(story: Story, currentPosition: Int) {
			with(story) {
				bindStory(story)
				binding.apply {
					positionText.text = currentPosition.toString()
					ivContent.loadImage(imageUrl)
					categoryText.text = category
					tvTitle.setSanitizedText(title)

					timeInfoView.bindTimeInfo(timeDistance, duration, programIcon)
				}
			}
		}
	}
}
