/*
 * Shows the current radio programme in one of two layouts, classic or revamped, chosen per bind by
 * an SDK config flag. bindHeroRadioItem stores the component id that every click handler reads,
 * then fills only the chosen layout. The revamped path registers with PlaybackManager, whose
 * callbacks switch the play button between stop and listen. Taps go out through the item click
 * listener as a HeroRadioComponentId, a RadioHeroPlayEvent or a link click, depending on the
 * button and the playback state.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.RadioProgramme
import com.zennoren.content.model.SDKConfigType
import com.zennoren.ui.main.playback.PlaybackState
import com.zennoren.util.isSdkEnabled
import com.google.android.material.imageview.ShapeableImageView
import app.binding.HeroRadioBinding
import app.feed.items.HeroRadioItem
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.util.normalizeAmPm
import app.util.formatTime
import app.util.parseLocalTime
import app.util.toOffsetDateTimeSg
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.loadResource
import app.util.setSanitizedText
import app.util.setTextOrGone

class RadioHeroViewHolder private constructor(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener,
) : LandingViewHolder(view), PlaybackListener {
    private val binding = HeroRadioBinding.bind(view)
    /**
     * One event instance is reused for every schedule tap, from both the classic and the revamped
     * layout.
     */
    private val heroEvent = RadioHeroPlayEvent()

    private var currentComponentId: String? = null

    init {
        binding.cnaHeroRadio.btnListen.setOnClickListener {
            currentComponentId?.let { itemClickListener.onItemAction(HeroRadioComponentId(it)) }
        }

        binding.cnaHeroRadio.tvFullSchedule.setOnClickListener { itemClickListener.onItemAction(heroEvent) }

        // The revamped button acts on the current playback state. PLAYING reports the id through
        // onLinkClick, while PAUSED or STOPPED sends a HeroRadioComponentId, as the classic listen
        // button does.
        binding.cnaHeroRadioRevamp.clPlayButton.setOnClickListener { _ ->
            val state = PlaybackManager.getState(currentComponentId)
            when (state) {
                PlaybackState.PLAYING -> {
                    itemClickListener.onLinkClick(currentComponentId)
                }
                PlaybackState.PAUSED,
                PlaybackState.STOPPED -> {
                    currentComponentId?.let { id ->
                        itemClickListener.onItemAction(HeroRadioComponentId(id))
                    }
                }
            }
        }

        binding.cnaHeroRadioRevamp.clCalendarButton.setOnClickListener {
            itemClickListener.onItemAction(heroEvent)
        }
    }

    override fun bindHeroRadioItem(item: HeroRadioItem) {
        currentComponentId = item.componentId

        val programme = item.programme
        programme?.duration

        // The SDK config flag decides which of the two layouts is filled and shown.
        if (itemView.context.isSdkEnabled(SDKConfigType.CNA_REVAMP_NEW_FEATURES)) {
            bindHeroLayout(programme, item)
        } else {
            bindRadioLayout(programme, item)
        }
    }

    /**
     * With a null programme nothing is bound, and neither container's visibility changes.
     */
    private fun bindRadioLayout(
        programme: RadioProgramme?,
        item: HeroRadioItem,
    ) = programme?.also {
        // The date shown is today's date from toOffsetDateTimeSg, not a date taken from the
        // programme.
        val dateString =
            Instant.now().toOffsetDateTimeSg().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        // startTime is read as HH:mm and reformatted as hh:mma, so "14:30" becomes "02:30PM" in an
        // English locale before normalizeAmPm runs. A null startTime gives an empty string.
        val timeString =
            programme.startTime
                ?.let { parseLocalTime(it, "HH:mm") }
                ?.formatTime("hh:mma")
                ?.normalizeAmPm() ?: ""

        binding.flCnaHeroRadio.isVisible = true
        binding.flCnaHeroRadioRevamp.isVisible = false

        binding.cnaHeroRadio.apply {
            if (!programme.image.isNullOrEmpty()) {
                ivImage.loadImage(programme.image)
            } else {
                ivImage.loadResource(R.drawable.img_default_radio)
            }
            tvOnAir.isVisible = item.onAir
            tvTitle.setTextOrGone(programme.title)
            tvTime.setTextOrGone("$dateString $timeString")

            tvDescription.setTextOrGone(programme.description)

            // This overrides setTextOrGone above: the time row is hidden whenever startTime is
            // null, even though the combined text still holds the date.
            tvTime.isVisible = item.programme?.startTime != null
            tvTimeNext.text =
                root.context.getString(
                    R.string.upcoming_radio_programme_time,
                    item.upComingProgramme?.displayTime,
                )
            tvTitleNext.setSanitizedText(item.upComingProgramme?.title)
        }
    }

    private fun bindHeroLayout(
        programme: RadioProgramme?,
        item: HeroRadioItem,
    ) {
        programme?.also {
            binding.flCnaHeroRadioRevamp.isVisible = true
            binding.flCnaHeroRadio.isVisible = false

            binding.cnaHeroRadioRevamp.apply {
                if (!programme.image.isNullOrEmpty()) {
                    ivImage.loadImage(programme.image)
                } else {
                    ivImage.loadResource(R.drawable.img_default_radio)
                }

                tvFlag.isVisible = item.onAir

                if (item.shouldDisplayLabel && item.label.isNotNullOrEmpty()) {
                    channelName.text = item.label
                    channelName.isVisible = true
                } else {
                    channelName.isVisible = false
                }

                tvTitle.setTextOrGone(programme.title)

                tvTiming.setTextOrGone(programme.conciseDisplayTimeRange)
                tvTiming.isVisible = item.programme?.startTime != null
            }
            // Registration happens on every bind with a non-null programme, so
            // onPlaybackStateChanged can update this component's button.
            PlaybackManager.register(currentComponentId, this@RadioHeroViewHolder)
        }
    }

    /**
     * Only the revamped layout's icon and label change: PLAYING shows stop, and PAUSED or STOPPED
     * shows listen.
     */
    override fun onPlaybackStateChanged(state: PlaybackState) {
        val ui = binding.cnaHeroRadioRevamp
        when (state) {
            PlaybackState.PLAYING -> {
                ui.playIcon.setImageResource(R.drawable.ic_media_stop_icon)
                ui.tvListen.text = itemView.context.getString(R.string.stop)
            }
            PlaybackState.PAUSED,
            PlaybackState.STOPPED,
            -> {
                ui.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                ui.tvListen.text = itemView.context.getString(R.string.listen)
            }
        }
    }

    /**
     * Images from both layouts are returned, whichever one is visible.
     */
    override fun getImageViews(): List<ShapeableImageView> =
        arrayOf(binding.cnaHeroRadio.ivImage, binding.cnaHeroRadioRevamp.ivImage).asList()

    class RadioHeroPlayEvent
    /**
     * Carries the bound component id to onItemAction; as a data class it compares by componentId.
     */
    data class HeroRadioComponentId(
        val componentId: String,
    )

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            showAds: Boolean,
        ): LandingViewHolder = RadioHeroViewHolder(
            parent.inflateView(R.layout.item_listen_hero_radio, showAds),
            itemClickListener,
        )
    }
}
