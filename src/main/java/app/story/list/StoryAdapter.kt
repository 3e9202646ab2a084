/*
 * Shows stories in item_story holders. Each bind applies the text size, fills category, title and
 * time info, and wires two click targets to the ItemClickListener. Binding also clears the cached
 * video and, when the story's video has a non-empty account id and player, starts a
 * findVideoForStory lookup. The result is kept only if the holder still shows that story. The
 * options icon passes whatever video is cached at click time, which may be null.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemStoryBinding
import app.ui.TextSizeListAdapter
import app.ui.StoryViewHolder as TextSizeViewHolder
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryAdapter(val itemClickListener: ItemClickListener) :
  TextSizeListAdapter<Story, StoryAdapter.StoryViewHolder>(DIFF_CALLBACK) {

  interface ItemClickListener {
    fun onStoryClick(story: Story)
    fun onVideoClick(view: View, story: Story, video: Video?)
  }

  companion object {
    /**
     * Both checks use Story equality, so a story whose fields change counts as a different item
     * rather than an updated one.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
      override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
        return oldItem == newItem
      }
    }
  }

  override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
    val story = getItem(position)
    // TextSize is nullable here, and bind accepts a null size.
    holder.bind(story, textSize)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
    val view: View =
      LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
    return StoryViewHolder(view, itemClickListener)
  }

  class StoryViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    TextSizeViewHolder(view) {

    companion object

    private var story: Story? = null
    /**
     * Lookup result for the bound story. It stays null until the lookup calls back, or for good
     * when the story lacks an account id or player.
     */
    private var video: Video? = null
    private val binding: ItemStoryBinding = ItemStoryBinding.bind(view)

    private fun handleStoryClick(story: Story, view: View) {
      itemClickListener.onStoryClick(story)
    }

    private fun handleVideoClick(story: Story, view: View) {
      itemClickListener.onVideoClick(view, story, video)
    }

    // Fetches the video once per bound story, and only when the story names an account and a player.
    private fun observeVideo() {
      if (video == null) {
        val accountId: String? = story?.video?.accountId
        if (accountId.isNotNullOrEmpty()) {
          val player: String? = story?.video?.player
          if (player.isNotNullOrEmpty()) {
            // Captured so the callback can check by reference that the holder was not rebound to
            // another story before storing the video.
            val boundStory = story
            story?.video?.findVideoForStory { video1: Video -> if (story === boundStory) setVideo(video1) }
          }
        }
      }
    }

    private fun setVideo(video: Video?) {
      this.video = video
    }

    @JvmName("storeStory")
    private fun setStory(story: Story) {
      this.story = story
      // Cleared before observeVideo so the previous story's video is not passed to a click, and so
      // the null check there lets the lookup run again.
      this.video = null
      observeVideo()
    }

    fun bind(story: Story, size: TextSize?) {
      setStory(story)
      super.applyTextSize(size, binding.tvTitle, binding.tvCategory, binding.timeInfoView)
      binding.tvCategory.visibility = if (story.category == null) View.GONE else View.VISIBLE
      binding.tvCategory.setSanitizedText(story.category)
      binding.tvTitle.setSanitizedText(story.title)
      binding.timeInfoView.bindTimeInfo(story.timeDistance, null, null)
      binding.optionsIcon.setOnClickListener { view: View -> handleVideoClick(story, view) }
      binding.container.setOnClickListener { view: View -> handleStoryClick(story, view) }
    }
  }
}
