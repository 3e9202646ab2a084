/*
 * Shows commentary stories in one layout, where the first leadCount rows sit flush at the top and
 * later rows get a top offset, and the last rows drop their divider. The adapter diffs HomeStory
 * items by equality, reads the current text size and passes position and lead count to each
 * holder's bind. bind stores the story, may start a video lookup, styles and sizes the text, then
 * fills in the title, authors, image, click handler and time. Several authors show joined names
 * with the story image, and a single author shows a profile photo when one exists.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleItemBinding2
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.joinAuthorNames
import app.util.loadImage
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class CommentaryAdapter(
  private val clickListener: OnStoryClickListener,
) : TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(
  DIFF_CALLBACK
) {

  // Number of leading items that get the lead story layout
  private var leadCount: Int = 1

  /**
   * Only stores the value; rows already bound keep their old layout until they are bound again.
   */
  fun setLeadCount(leadCount: Int) {
    this.leadCount = leadCount
  }

  /**
   * Both checks use equals, so any change in a HomeStory makes DiffUtil treat it as a removal plus
   * an insertion rather than an in-place update.
   */
  class DiffCallback : DiffUtil.ItemCallback<HomeStory>() {
    override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
      return oldItem == newItem
    }
  }

  /**
   * viewType is ignored: every row uses the same layout and holder, and lead rows differ only in
   * what bind sets.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return CommentaryViewHolder(
      view = parent.inflateView(R.layout.item_cna_commentary_layout),
      clickListener = clickListener
    )
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // True for the last leadCount positions. With 5 items and leadCount 1, only position 4
    // qualifies (1 + 4 >= 5); with leadCount 2, positions 3 and 4 do.
    val isLastItem = (leadCount + position) >= itemCount
    (holder as CommentaryViewHolder).bind(
      homeStory = getItem(position),
      textSize = getTextSize(),
      position = position,
      isLastItem = isLastItem,
      leadCount = leadCount
    )
  }

  fun interface OnStoryClickListener {
    fun onStoryClick(story: Story)
  }

  class CommentaryViewHolder(
    view: View,
    private val clickListener: OnStoryClickListener
  ) : StoryViewHolder(view) {
    private val binding = ArticleItemBinding2.bind(view)

    private var story: Story? = null
    private var video: Video? = null
    
    /**
     * Starts a lookup only while no video is held and the story's video has both an account id and
     * a player. The result arrives through the callback and is stored in video, so a holder that
     * already has one does not look up again.
     */
    private fun loadVideo() {
      if (video == null &&
          story?.video?.accountId.isNotNullOrEmpty() &&
          story?.video?.player.isNotNullOrEmpty()) {
        story?.video?.let { _video ->
          findVideoForStory(_video) { video = it }
        }
      }
    }

    fun bind(
      homeStory: HomeStory,
      textSize: TextSize?,
      position: Int,
      isLastItem: Boolean,
      leadCount: Int
    ) {
      // bindStory comes first so story is set before loadVideo reads it.
      bindStory(homeStory.story)
      homeStory.story.let {
        applyReadState(it, itemView)
        resetViews(binding.tvTitle, binding.tvAuthorNames, binding.tvTime)
        // The lead style applies only when there is exactly one lead row and this is row 0; with a
        // larger leadCount every row uses the list style.
        applyTextAppearance(binding, leadCount == 1 && position == 0)
        // Runs after the text appearance, because a style can carry its own text size; this order
        // makes the size set here the one that remains.
        super.applyTextSize(
          textSize = textSize,
          binding.tvTitle, binding.tvAuthorNames, binding.tvTime
        )
        // Rows inside the lead block start at the top; later rows are pushed down by the dp_24
        // dimension.
        if (position < leadCount) {
          binding.guidelineTop.setGuidelineBegin(0)
        } else {
          binding.guidelineTop.setGuidelineBegin(
            itemView.context.resources.getDimensionPixelSize(
              R.dimen.dp_24
            )
          )
        }
        binding.divider.isVisible = isLastItem.not()
        binding.tvTitle.setSanitizedText(it.title)
        bindAuthors(it, binding)
        // The listener captures this bind's story, so a recycled holder reports the story it now
        // shows.
        binding.root.setOnClickListener { _ ->
          clickListener.onStoryClick(it)
        }

        binding.tvTime.bindTimeInfo(
          timeDistance = it.timeDistance,
          duration = it.duration,
          programIcon = it.programIcon
        )
      }
    }

    fun applyTextAppearance(
      binding: ArticleItemBinding2,
      isLead: Boolean
    ) {
      if (isLead) {
        binding.tvAuthorNames.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_LeadStory_Author)
        binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_LeadStory_Title)
        binding.tvTime.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_LeadStory_Timestamp)
      } else {
        binding.tvAuthorNames.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_ListStory_Author)
        binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_ListStory_Title)
        binding.tvTime.setTextAppearance(R.style.CnaTextAppearance_LandingPage_Commentary_ListStory_Timestamp)
      }
    }

    /**
     * Used when there are fewer than two authors, or when joining several names produced no text.
     * With an author and a profile photo, the photo replaces the story image. Otherwise the story
     * image is loaded from the 5:4 URL, falling back to the original URL and then to the plain
     * image URL.
     */
    fun bindAuthor(story: Story, binding: ArticleItemBinding2) {
      if (story.author.isNotNullOrEmpty()) {
        binding.tvAuthorNames.setSanitizedText(story.author)
        if (story.authorProfileImage.isNotNullOrEmpty()) {
          binding.ivAuthorImage.isVisible = true
          binding.ivAuthorImage.loadImage(story.authorProfileImage)
          binding.ivAuthorImage.contentDescription = "${story.author} profile photo"
          binding.ivImage.isVisible = false
        } else {
          binding.ivAuthorImage.isVisible = false
          binding.ivImage.loadImageWithFallbackOrHide(
            primaryUrl = story.imageUrlAspect5x4,
            fallbackUrl = story.originalImageUrl ?: story.imageUrl
          )
          binding.ivImage.contentDescription = "${story.title} thumbnail"
        }
      } else {
        binding.tvAuthorNames.isVisible = false
        binding.ivAuthorImage.isVisible = false
        binding.ivImage.loadImageWithFallbackOrHide(
          primaryUrl = story.imageUrlAspect5x4,
          fallbackUrl = story.originalImageUrl ?: story.imageUrl
        )
        binding.ivImage.contentDescription = "${story.title} thumbnail"
      }
    }

    /**
     * Needs at least two authors to show joined names. With one author or none, or if joining
     * yields empty text, bindAuthor decides the names and images.
     */
    fun bindAuthors(story: Story, binding: ArticleItemBinding2) {
      val authorList = story.authorList
      if (!authorList.isNullOrEmpty() && authorList.size > 1) {
        val authorsName = authorList.joinAuthorNames()
        if (authorsName.isNotNullOrEmpty()) {
          binding.tvAuthorNames.setSanitizedText(authorsName)
          binding.ivAuthorImage.isVisible = false
          binding.ivImage.loadImageWithFallbackOrHide(
            primaryUrl = story.imageUrlAspect5x4,
            fallbackUrl = story.originalImageUrl ?: story.imageUrl
          )
          binding.ivImage.contentDescription = "${story.title} thumbnail"
        } else {
          bindAuthor(story, binding)
        }
      } else {
        bindAuthor(story, binding)
      }
    }

    private fun bindStory(story: Story) {
      this.story = story
      loadVideo()
    }

    companion object
  }

  /**
   * One callback instance is shared by every adapter created from this class.
   */
  companion object {
    private val DIFF_CALLBACK = DiffCallback()
  }
}
