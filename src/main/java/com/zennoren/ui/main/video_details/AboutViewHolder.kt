package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.zennoren.R
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.AboutBinding
import app.videodetails.items.EpisodeDetailsAboutItem
import app.util.applyTextSizeDimens
import app.util.inflateView
import app.util.setSanitizedText

/**
 * Holds the expandable about text; the expanded flag lives on the bound item, so it survives
 * recycling.
 */
class AboutViewHolder(view: View, itemClickListener: OnVideoDetailClick) : VideoDetailsVH(view) {
    val binding = AboutBinding.bind(view)

    init {
        binding.expandButton.setOnClickListener { onExpandClick(this, itemClickListener, it) }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnVideoDetailClick): AboutViewHolder {
            return AboutViewHolder(parent.inflateView(R.layout.item_episode_details_about), itemClickListener)
        }

        /**
         * Clicks before the first bind find no item and are ignored. The flag on the item is
         * flipped first, then the views, then the listener is told.
         */
        private fun onExpandClick(holder: AboutViewHolder, listener: OnVideoDetailClick, view: View) {
            val item = holder.item ?: return
            item.isExpand = !item.isExpand
            holder.updateExpanded(item.isExpand)
            listener.onExpandChanged(item.isExpand)
        }
    }

    private var item: EpisodeDetailsAboutItem? = null
    override fun bindEpisodeDetailsAbout(item: EpisodeDetailsAboutItem) {
        this.item = item

        binding.aboutShow.applyTextSizeDimens(item.textSize)
        binding.aboutShow.setSanitizedText(item.about)

        // lineCount is only known once the text is laid out, so the button is decided in a
        // one-shot layout callback.
        binding.aboutShow.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on first call so rebinding a recycled holder does not pile up callbacks.
                binding.aboutShow.viewTreeObserver.removeOnGlobalLayoutListener(this)
                /**
                 * When the text reaches the maximum lines (4), the expand button is visible
                 * and the text follows the item's expanded state.
                 * Otherwise the expand button is hidden and the full text is shown.
                 */
                val lineCount = binding.aboutShow.lineCount
                if (lineCount >= 4) {
                    binding.expandButton.visibility = View.VISIBLE
                    // Uses the item captured by this bind, not the holder field, so the state
                    // applied matches this bind.
                    updateExpanded(item.isExpand)
                } else {
                    binding.expandButton.visibility = View.GONE
                    showExpanded()
                }

            }
        })
    }


    /**
     * Limits the about text to 4 lines, sets the expand button text to show more
     * and puts a black gradient behind the text.
     */
    private fun showCollapsed() {
        binding.aboutShow.maxLines = 4
        binding.expandButton.text = itemView.context.getString(R.string.show_more)
        binding.aboutBackground.setBackgroundResource(R.drawable.bg_black_gradient)
    }

    /**
     * Shows the full about text, sets the expand button text to show less
     * and puts a 50% black background behind the text.
     */
    private fun showExpanded() {
        val context = itemView.context
        binding.aboutShow.maxLines = Int.MAX_VALUE
        binding.expandButton.text = context.getString(R.string.show_less)
        binding.aboutBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack5_50))
    }

    /**
     * Chooses collapsed or expanded views from the flag alone; button visibility is left to
     * bindEpisodeDetailsAbout.
     */
    private fun updateExpanded(expanded: Boolean) {
        if (expanded) showExpanded() else showCollapsed()
    }

}
