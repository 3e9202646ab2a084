/*
 * Abstract base for the revamped program details rows, with empty bind hooks for program and
 * episode top content. Subclasses override only the hook for their own item. CREATORS maps a
 * layout resource id to the factory that builds the matching holder from a parent, listener and
 * landing adapter. An id that is not one of the two keys gets null from the map.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter.OnItemClickListener
import app.story.list.LandingAdapterType as LandingAdapter
import app.programdetails.EpisodeDetailsTopContentRevampItem
import app.programdetails.ProgramDetailsTopContentRevampItem
import app.ui.StoryViewHolder

abstract class ProgramDetailsRevampVH(itemView: View) : StoryViewHolder(itemView) {

    /**
     * The default does nothing, so a holder that does not show this item type can ignore the call.
     */
    open fun bindProgramTopContent(item: ProgramDetailsTopContentRevampItem) {}

    open fun bindEpisodeTopContent(item: EpisodeDetailsTopContentRevampItem) {}

    companion object {

        /**
         * The layout id is the key, so a caller that knows a row's layout can find its factory.
         */
        val CREATORS: Map<Int, (
            parent: ViewGroup,
            listener: OnItemClickListener?,
            adapter: LandingAdapter?
        ) -> ProgramDetailsRevampVH> = mapOf(
            Pair(
                R.layout.podcast_title_section,
                PodcastTitleSectionViewHolder.PodcastTitleSectionFactory::create
            ), Pair(
                R.layout.episode_title_section,
                EpisodeTitleVH.Companion::create
            ))

    }
}
