/*
 * Base holder for program details rows. It maps each item layout id to the factory that builds the
 * holder for it, and declares one empty bind hook per item kind. The adapter uses an item's view
 * type as the key into CREATORS, so each row's view type must equal one of these layout ids. Each
 * holder overrides only the hooks for the items it shows.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import com.zennoren.R
import app.programdetails.ApplePodcastButtonItem
import app.programdetails.AudioInfoItem
import app.programdetails.ListenButtonItem
import app.programdetails.ProgramDetailsPresenterListingItem as PresenterListingItem
import app.programdetails.ProgramDetailsBriefItem
import app.programdetails.ProgramDetailsFollowButtonItem
import app.programdetails.ProgramDetailsTopContentItem
import app.programdetails.ProgramDetailsTopContentTabletItem
import app.programdetails.SpaceItem

abstract class ProgramDetailsVH(itemView: View) : StoryViewHolder(itemView) {

    companion object {
        // View type (item layout) to the factory that creates its view holder
        val CREATORS = mapOf<Int, (ViewGroup, ProgramDetailsAdapter.OnItemClickListener?) -> ProgramDetailsVH>(
            R.layout.item_program_details_top_content to ProgramTopViewHolder::create,
            R.layout.item_program_details_follow_button to FollowButtonViewHolder::create,
            R.layout.item_program_details_brief to BriefViewHolder::create,
            R.layout.item_program_details_presenter_listing to ProgramDetailsPresenterListingVH::create,
            R.layout.item_space to SpaceViewHolder::create,
            R.layout.item_program_details_listen_button to ListenButtonViewHolder::create,
            R.layout.item_program_details_apple_podcast_button to ApplePodcastButtonViewHolder::create,
            R.layout.item_program_details_audio_info to AudioInfoViewHolder::create,
            R.layout.item_ads to AdsVH::create,
            R.layout.item_program_details_content_tablet to ProgramDetailsTopContentTabletVH::create
        )
    }

    /**
     * These hooks are open with empty bodies, so a holder overrides only the ones for items it
     * displays and calls to the rest have no effect.
     */
    open fun bindTopContent(item: ProgramDetailsTopContentItem) {}
    open fun bindPresenterListing(item: PresenterListingItem) {}
    open fun bindBrief(item: ProgramDetailsBriefItem) {}
    open fun bindFollowButton(item: ProgramDetailsFollowButtonItem) {}
    open fun bindSpace(item: SpaceItem) {}
    open fun bindListenButton(item: ListenButtonItem) {}
    open fun bindApplePodcastButton(item: ApplePodcastButtonItem) {}
    open fun bindAudioInfo(item: AudioInfoItem) {}
    open fun bindAds(item: ProgramDetailsTopContentTabletItem) {}
}
