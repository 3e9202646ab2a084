/*
 * Binds a video entry of a lifestyle article list, showing its sanitized italic description,
 * thumbnail and duration. Tapping the row sends the item's media to the listener. Tapping the
 * description switches it between a four-line ellipsized form and the full text. The Factory
 * inflates the item layout and wraps it in this holder.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VideoItemBinding7
import resources.FontHelper
import util.loadImage
import util.setEllipsizedText
import util.setSanitizedText
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class VideoDetailsViewHolder(itemView: View, private val clickListener: LifeStyleArticleDetailsAdapter.Listener?) : LifeStyleArticleDetailsVH(itemView) {
  private val binding = VideoItemBinding7.bind(itemView)
  /**
   * bindItem resets these flags, so a recycled holder starts each item expanded.
   */
  private var expanded = true
  /**
   * Set in toggleDescription from the rendered line count while expanded. It is true when the text
   * runs past maxLines.
   */
  private var collapsible = false
  private val maxLines = 4
  init {
    itemView.setOnClickListener { itemClicked() }
  }

  private fun itemClicked() {
    // Does nothing before the first bindItem or when no listener was given.
    currentItem?.let { clickListener?.onMediaClick(it.media) }
  }

  // Switches the description between its collapsed and expanded forms
  private fun toggleDescription(description: String?, v: View?) {
    if (expanded) {
      // This is measured only while the full text shows. For example, six rendered lines give 6 >
      // 4, so collapsible becomes true.
      collapsible = binding.tvDescription.lineCount > maxLines
    }
    if (!expanded && !collapsible) return
    // When collapsible is true, clicks alternate: expanded true becomes false and shows the
    // four-line ellipsis, and the next click restores the full text.
    expanded = !expanded
    binding.tvDescription.setEllipsizedText(description, maxLines, expanded, collapsible)
  }

  private var currentItem: LifeStyleArticleItem.VideoItem? = null
  override fun bindItem(item: LifeStyleArticleItem.VideoItem) {
    currentItem = item
    expanded = true
    collapsible = false
    binding.tvDescription.typeface = FontHelper.loadFont(itemView.context, R.font.delegate_regular_italic)
    binding.tvDescription.gravity = Gravity.START
    binding.tvDescription.setSanitizedText(item.description)
    binding.ivThumbnail.loadImage(item.thumbnailUrl)
    binding.tvDuration.text = item.duration
    // Captures the sanitized text rather than item.description, so toggling re-renders what
    // setSanitizedText produced. Each bind also installs a fresh click listener that holds this
    // text.
    val description = binding.tvDescription.text.toString()
    binding.tvDescription.setEllipsizedText(description, maxLines, expanded, collapsible)
    binding.tvDescription.setOnClickListener { toggleDescription(description, it) }
  }

  override fun getImageViews(): List<ShapeableImageView> {
    return listOf(binding.ivThumbnail)
  }

  companion object Factory {
    fun create(parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?): LifeStyleArticleDetailsVH {
      // attachToRoot is false because RecyclerView attaches the holder's view itself. The parent
      // only supplies the layout params.
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_details_video_branded, parent, false)
      return VideoDetailsViewHolder(view, listener)
    }
  }
}
