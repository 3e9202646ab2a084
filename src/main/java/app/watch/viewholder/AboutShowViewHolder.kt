/*
 * Renders the about section of a program landing page: titles, a reformatted release time, the
 * description and the show's about text, which collapses to four lines behind a toggle button. The
 * bound item's isExpand flag holds the expanded state; a button click flips it, redraws and
 * notifies the listener. After each bind, a one-shot layout listener reads the laid-out line count
 * to decide whether the toggle is needed at all.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.zennoren.R
import com.zennoren.ui.custom_view.PreferredSourceView
import com.zennoren.ui.main.tab.StoryViewHolder
import app.binding.AboutBinding
import app.feed.items.ProgramLandingAboutItem
import app.util.applyTextSizeDimens
import app.util.reformatDateTime
import app.util.inflateView
import app.util.setSanitizedText

class AboutShowViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : StoryViewHolder(view) {
    private val binding = AboutBinding.bind(view)

    /**
     * Null until the first bind, so a button click before then does nothing.
     */
    private var item: ProgramLandingAboutItem? = null

    init {
        binding.expandButton.setOnClickListener {
            item?.let {
                // The flag lives on the item rather than the holder, so a rebound item keeps its
                // expanded state; the view is redrawn before the listener is told.
                it.isExpand = !it.isExpand
                setExpanded(it.isExpand)
                itemClickListener.onToggle(it.isExpand)
            }
        }
    }

    override fun onItemEvent(item: ProgramLandingAboutItem) {
        this.item = item
        binding.apply {
            seasonName.setSanitizedText(item.story.videoProgramTitle)
            videoTitle.setSanitizedText(item.story.title)
            time.text = reformatDateTime(item.story.releaseDate, "yyyy-MM-dd'T'HH:mm:ssZ", "dd MMM yyyy hh:mma")
            description.setSanitizedText(item.story.description)
            aboutShow.setSanitizedText(item.programme.aboutShow)

            // Registered on every bind, because the line count is only meaningful once the new
            // text has been laid out.
            aboutShow.viewTreeObserver.addOnGlobalLayoutListener(ExpandCheckListener(binding, this@AboutShowViewHolder, item))

            // A null textSize leaves the layout's default sizes in place.
            item.textSize?.let {
                description.applyTextSizeDimens(it)
                aboutShow.applyTextSizeDimens(it)
            }

            preferredSource.setPreferredSourceGoogleEnabled(item.isPreferredSourceEnabled)
            // Clicks from the preferred-source view are forwarded to onHeaderClick.
            preferredSource.setItemClickListener(
                object: PreferredSourceView.ItemClickListener {
                    override fun onItemClick() {
                        itemClickListener.onHeaderClick()
                    }
                }
            )
        }
    }

    private fun showCollapsed() {
        binding.apply {
            aboutShow.maxLines = 4
            expandButton.text = itemView.context.getString(R.string.show_more)
            aboutBackground.setBackgroundResource(R.drawable.bg_black_gradient)
        }
    }

    private fun showExpanded() {
        itemView.context.apply {
            binding.apply {
                aboutShow.maxLines = Integer.MAX_VALUE
                expandButton.text = getString(R.string.show_less)
                aboutBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorBlack5_50))
            }
        }
    }

    private fun setExpanded(isExpanded: Boolean) {
        if (isExpanded) showExpanded() else showCollapsed()
    }

    // Shows the expand button only when the about text needs four lines or more
    class ExpandCheckListener(
        private val binding: AboutBinding,
        private val holder: AboutShowViewHolder,
        private val item: ProgramLandingAboutItem,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once so the check runs a single time per bind rather than on every later
            // layout pass.
            binding.aboutShow.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val showExpand = binding.aboutShow.lineCount >= 4
            binding.expandButton.visibility = if (showExpand) View.VISIBLE else View.GONE

            // For example, five lines shows the button and applies the item's stored state, while
            // three lines hides it and forces the expanded style with unlimited lines and the
            // solid background.
            if (showExpand)
                holder.setExpanded(item.isExpand)
            else
                holder.showExpanded()
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isAnimationEnabled: Boolean,
        ): StoryViewHolder = AboutShowViewHolder(parent.inflateView(R.layout.item_watch_program_landing_about, isAnimationEnabled), itemClickListener)
    }
}
