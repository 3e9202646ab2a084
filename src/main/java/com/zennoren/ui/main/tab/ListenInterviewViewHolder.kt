/*
 * Shows a block of interview and daily-cut stories in a fixed-height grid recycler, with an
 * optional call-to-action header above it. The recycler is built once per holder and placed as the
 * only child of contentView, and each bind only pushes a new story list and CTA into it. Clicks
 * from the adapter and from the CTA go to the LandingViewHolder.ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.content.model.viewMoreTitleFallback
import databinding.ListenInterviewBinding
import app.drawable.ScreenUtils
import app.util.context
import app.util.createGridRecycler
import app.util.inflateView
import app.util.setSanitizedText
import app.feed.items.ListenInterviewsAndDailyCutsBlock

class ListenInterviewViewHolder(
    view: View,
    val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = ListenInterviewBinding.bind(view)
    /**
     * Adapter callbacks map onto listener calls as follows: onPlay to onProgramFollow, onResume to
     * onProgramClick, and onPause to onProgramUnfollow.
     */
    private val programAdapter = InterviewDailyCutsAdapter(object : InterviewDailyCutsAdapter.ClickListener {
        override fun onStoryClick(story: Story) = itemClickListener.onItemAction(story)

        override fun onPlay(details: ProgramDetails?) = itemClickListener.onProgramFollow(details)

        override fun onResume(details: ProgramDetails?) = itemClickListener.onProgramClick(details)

        override fun onPause(details: ProgramDetails?) = itemClickListener.onProgramUnfollow(details)
    })
    /**
     * Must stay declared after binding and programAdapter, because Kotlin initialises properties
     * in declaration order and this uses both. The height uses the dp_350 dimension on large
     * screens and dp_230 otherwise.
     */
    private val storyList = createGridRecycler(
        binding.context,
        programAdapter,
        height = if (ScreenUtils.isLargeScreen(itemView.context)) {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_350)
        }
        else {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_230)
        }
    )
    init {
        // Clearing contentView first leaves storyList as its only child.
        binding.contentView.removeAllViews()
        binding.contentView.addView(storyList)
    }


    /**
     * The header row is visible only when a CTA exists, and the button label comes from
     * viewMoreTitleFallback applied with the component label.
     */
    fun bindCta(ctaInfo: CtaInfo?, component: Component) {
        val cta = ctaInfo?.cta
        binding.clickTitle.isVisible = cta != null
        val viewMoreTitle = ctaInfo?.viewMoreTitle.viewMoreTitleFallback(component.label)
        binding.btMore.setSanitizedText(viewMoreTitle)
        binding.clickTitle.setOnClickListener {
            cta?.let {
                // Each click tags the CTA with the component label, changing the cta object in
                // place before it is handed on.
                it.contentSection = component.label
                itemClickListener.onItemAction(it)
            }
        }
    }

    override fun bindListenInterviewsAndDailyCutsBlock(item: ListenInterviewsAndDailyCutsBlock) {
        applyTextSize(textSize, binding.btMore)
        bindCta(item.cta, item.component)
        val story = item.stories
        // contentView is made visible again on every bind.
        binding.contentView.visibility = View.VISIBLE
        // Passes the story count as the selected position before the new list is pushed to the
        // recycler.
        programAdapter.setSelectedPosition(story.size)
        storyList.updateData(story)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isInlineVideoEnabled: Boolean
        ): StoryViewHolder {
            return ListenInterviewViewHolder(
                parent.inflateView(R.layout.listen_interview_and_daily_cuts_block, isInlineVideoEnabled),
                itemClickListener
            )
        }
    }
}
