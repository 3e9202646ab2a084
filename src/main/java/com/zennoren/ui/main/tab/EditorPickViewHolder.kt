/*
 * Shows a block of stories as a nested grid inside the row's content container. The grid and its
 * adapter are built once per holder and swapped into the container at construction. Adapter click
 * callbacks are forwarded to the landing page's item listener. Each bind makes the container
 * visible and hands the block's stories to the grid.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import app.drawable.ScreenUtils
import app.feed.items.ListenEditorPickBlock
import app.util.context
import app.util.createGridRecycler
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import app.binding.ListenEditorPickBinding
import app.view.story.NestedRecyclerLayout

class EditorPickViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = ListenEditorPickBinding.bind(view)

    /**
     * Every callback reaches the listener through getItemClickListener(), so all clicks go to the
     * listener this holder was constructed with.
     */
    private val programAdapter = EditorPickAdapter(object : EditorPickAdapter.ClickListener {
        override fun onStoryClicked(story: Story) = getItemClickListener().onItemAction(story)
        override fun onPauseClicked(details: ProgramDetails?) = getItemClickListener().onProgramClick(details)
        override fun onStopClicked(details: ProgramDetails?) = getItemClickListener().onProgramFollow(details)
        override fun onPlayClicked(details: ProgramDetails?) = getItemClickListener().onProgramUnfollow(details)
    })

    /**
     * Column width comes from a dimension resource: dp_240 when ScreenUtils reports a large
     * screen, dp_180 otherwise. It is read once here, so it is fixed for the life of the holder.
     */
    private val recyclerView: NestedRecyclerLayout<Story> = createGridRecycler(
        binding.context,
        programAdapter,
        width = if (ScreenUtils.isLargeScreen(itemView.context)) itemView.context.resources.getDimensionPixelSize(R.dimen.dp_240) else itemView.context.resources.getDimensionPixelSize(
            R.dimen.dp_180)
    )

    init {
        binding.contentView.apply {
            // Clearing first leaves the grid as the container's only child, dropping whatever the
            // inflated layout put there.
            removeAllViews()
            addView(recyclerView)
        }

    }

    fun getItemClickListener(): LandingViewHolder.ItemClickListener = itemClickListener

    /**
     * The container is set VISIBLE on every bind, and the stories go to the grid through
     * updateData.
     */
    override fun onItemEvent(item: ListenEditorPickBlock) {
        val stories = item.stories

        binding.contentView.visibility = View.VISIBLE

        programAdapter.selectedPosition = stories.size
        recyclerView.updateData(stories)
    }

    companion object {
        /**
         * Inflates listen_editor_pick, passing singleSpan through to inflateView, and returns the
         * holder as a StoryViewHolder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            singleSpan: Boolean
        ): StoryViewHolder {
            return EditorPickViewHolder(
                parent.inflateView(R.layout.listen_editor_pick, singleSpan),
                itemClickListener
            )
        }
    }
}
