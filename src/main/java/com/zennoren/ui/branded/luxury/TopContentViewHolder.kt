/*
 * Binds the top of a luxury article: category, title and brief, a hero thumbnail with caption,
 * duration and gallery count, and a flag indicator. Click listeners are set once in init and read
 * galleryEvent and videoEvent, which bindTopContent refreshes, so a tap acts on the latest item.
 * bindHeroPlayer only works after bindTopContent has stored heroMedia. Depending on the docking
 * state the provider returns, it may replace the thumbnail, hide labels and swap click handlers.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.content.mapper.VideoEvent
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.Article
import com.zennoren.content.model.Flag
import com.zennoren.content.model.HeroMediaType
import com.zennoren.content.model.Media
import com.zennoren.ui.branded.luxury.ArticleDetailsAdapter.ArticleDetailsListener
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.google.android.material.imageview.ShapeableImageView
import app.binding.VideoStoryItemBinding
import app.util.applyTextSizeDimens
import app.util.dpToPx
import app.util.getContext
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.loadResourceImage

/**
 * ViewHolder for the top content section (category, title, description, hero media).
 */
class TopContentViewHolder(
    itemView: View,
    private val listener: ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = VideoStoryItemBinding.bind(itemView)
    /**
     * Read at construction, before any bind changes it, so a holder reused after a LIVE flag (60dp
     * wide) can restore its first width. Falls back to WRAP_CONTENT when the view has no layout
     * params.
     */
    private val defaultIndicatorWidth =
        binding.indicatorIcon.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    private var heroMedia: Article.HeroMedia? = null

    /**
     * Rebuilt on every bindTopContent. The gallery-count and thumbnail listeners both read it and
     * do nothing while it is null.
     */
    private var galleryEvent: GalleryEvent? = null
    /**
     * Assigned only in the image branch of bindTopContent. When there is no image, the duration
     * text that uses it is hidden.
     */
    private var videoEvent: VideoEvent? = null

    init {
        binding.galleryText.setOnClickListener {
            galleryEvent?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }

        binding.thumbnailView.setOnClickListener {
            galleryEvent?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
        // Apply luxury category typography
        binding.categoryText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Category)
        binding.flagText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Category)

        // Apply luxury headline typography once the view is posted
        binding.titleText.post {
            // The line height is set after the style so the explicit value is the one that stays.
            // Posting delays both until the view's queued work runs.
            binding.titleText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Headline)
            binding.titleText.setLineHeight(
                binding.titleText.context.resources.getDimensionPixelSize(R.dimen.sp_38)
            )
        }
        
        // Apply luxury description typography at once, so the text size bindTopContent gives it stays
        binding.descriptionText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Description)
        binding.descriptionText.setLineHeight(
            binding.descriptionText.context.resources.getDimensionPixelSize(R.dimen.sp_22)
        )
        
        // Apply luxury video duration typography
        binding.durationText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_VideoDuration)
        
        // Apply luxury gallery typography
        binding.galleryText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)

        // Apply luxury caption typography once the view is posted
        binding.imageCaptionText.post {
            binding.imageCaptionText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
            binding.imageCaptionText.setLineHeight(
                binding.imageCaptionText.context.resources.getDimensionPixelSize(R.dimen.sp_18)
            )
        }

        // Puts the standard duration-text click in place from the start. bindHeroPlayer may later
        // replace it with an inline-play click or install it again.
        setupVideoClick()
    }

    override fun bindTopContent(item: LuxuryItem.TopContentItem) {
        // Category, Title, and Description
        binding.categoryText.text = item.category
        binding.titleText.setHtmlText(item.title )
        binding.descriptionText.setHtmlText(item.brief)
        // Runs after the description style from init, so the item's text size overrides the
        // style's size.
        binding.descriptionText.applyTextSizeDimens(item.textSize)

        val mediaItem = item.heroMedia
        heroMedia = mediaItem

        // Uses the media's own gallery when it is non-null, and otherwise a list built from the
        // media by toGalleryList.
        galleryEvent = GalleryEvent(
            mediaItem.caption,
            mediaItem.gallery ?: mediaItem.toGalleryList()
        )

        val imageUrl = mediaItem.getImageUrlToLoad(
            is54Enabled = item.isImage54Enabled,
            isGenerateImageForMobile = item.generateImageForMobile,
        )

        // A null or blank URL counts as having no image. In that case the thumbnail and the labels
        // tied to it are all hidden below.
        val noImageSource = imageUrl.isNullOrBlank()

        if (!noImageSource) {
            binding.thumbnailView.visibility = View.VISIBLE
            binding.thumbnailView.isClickable = true
        } else {
            binding.thumbnailView.visibility = View.GONE
        }

        if (!noImageSource) {
            binding.imageCaptionText.setHtmlText(mediaItem.caption, 4)

            // Falls back to "4:3". Given to ConstraintLayout, that ratio makes a 400px-wide
            // thumbnail 300px tall.
            val ratio = mediaItem.getDimensionRatio(
                is54Enabled = item.isImage54Enabled,
                isGenerateImageForMobile = item.generateImageForMobile,
                defaultRatio = "4:3"
            )
            (binding.thumbnailView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio

            binding.thumbnailView.loadImage(imageUrl)

            //VIDEO
            binding.durationText.isVisible = mediaItem.type == HeroMediaType.VIDEO
            binding.durationText.text = mediaItem.videoDuration

            // A video event needs both a videoUrl and a brightcoveId. A missing account or player
            // becomes an empty string; otherwise the event is null and a duration tap does
            // nothing.
            videoEvent = if (
                !mediaItem.videoUrl.isNullOrEmpty() &&
                !mediaItem.brightcoveId.isNullOrEmpty()
            ) {
                VideoEvent(mediaItem.brightcoveId ?: "", mediaItem.brightcoveAccount?:"", mediaItem.player?:"", mediaItem.videoUrl, mediaItem.mediaid)
            } else null

            // Five gallery items show as "5". The count is hidden when the gallery is null or
            // empty.
            binding.galleryText.isVisible = !mediaItem.gallery.isNullOrEmpty()
            binding.galleryText.text = mediaItem.gallery?.size?.toString()
        } else {
            binding.thumbnailView.isVisible = false
            binding.durationText.isGone = true
            binding.galleryText.isGone = true
            binding.imageCaptionText.isGone = true
        }

        //INDICATORS
        val indicatorVisible = item.flag != Flag.UNSPECIFIED && item.flag != Flag.OTHER
        binding.indicatorIcon.isVisible = indicatorVisible

        val resource =
            when(item.flag) {
                Flag.LIVE -> R.drawable.ic_live_indicator_details
                Flag.BREAKING -> R.drawable.ic_breaking_indicator_details
                Flag.EXCLUSIVE -> R.drawable.ic_exclusive_indicator_details
                Flag.DEVELOPING -> R.drawable.ic_developing_indicator_details
                Flag.ADVERTORIAL -> R.drawable.ic_advertorial_indicator_details
                Flag.ANALYSIS -> R.drawable.ic_analysis_indicator_details
                Flag.COMMENTARY -> R.drawable.ic_commentary_indicator_details
                else -> 0
            }

        // LIVE loads an animated resource that loops forever and widens the icon to 60dp. Other
        // flags set a static image and put back the default width, assigning layoutParams only
        // when the width really differs, which avoids a needless layout pass.
        if(item.flag == Flag.LIVE) {
            binding.indicatorIcon.loadResourceImage(resource, GifDrawable.LOOP_FOREVER)
            binding.indicatorIcon.run {
                //SET WIDTH TO 60DP
                val lp = layoutParams
                if (lp != null) {
                    lp.width = binding.getContext().dpToPx(60)
                    layoutParams = lp
                }
            }
        } else {
            binding.indicatorIcon.setImageResource(resource)
            binding.indicatorIcon.layoutParams?.let { lp ->
                if (lp.width != defaultIndicatorWidth) {
                    lp.width = defaultIndicatorWidth
                    binding.indicatorIcon.layoutParams = lp
                }
            }
        }
    }

    fun bindHeroPlayer(
        playerProvider: ((View, FrameLayout, Article.HeroMedia) -> CnaFloatingWindowView.DockingState)?,
        position: Int
    ) {
        // Returns without doing anything until bindTopContent has stored heroMedia.
        val media = heroMedia ?: return

        // Without a provider, only the standard duration-text click is installed again.
        if (playerProvider == null) {
            // No provider: plain video click setup.
            setupVideoClick()
            return
        }

        // Ask the provider for the floating window state of this item.
        val thumbnailView = binding.thumbnailView
        val dockingHolder = binding.dockingWindowHolder

        // Ensure container knows its position
        dockingHolder.tag = position

        // The tag is set first so the provider can read this item's position from the holder view.
        // The returned state decides which branch below runs.
        val state = playerProvider(thumbnailView, dockingHolder, media)

        val isPip = state.isPlayingInPip

        // In picture-in-picture mode the thumbnail shows a placeholder and stops taking taps, so
        // the gallery click cannot open over the playing video.
        if (isPip) {
            // PiP: show placeholder, disable click, hide labels.
            thumbnailView.run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.img_media_playing_pip_message)
                isClickable = false
            }
            binding.durationText.isVisible = false
            binding.playYtIcon.isVisible = false
            binding.galleryText.isVisible = false

        } else {
            val isYoutube = state.canPlayInline()
            if (isYoutube) {
                // True when the embed field is non-empty. That picks playYtIcon as the visible tap
                // target; otherwise durationText is the target.
                val hasYoutube = media.heroEmbedVideo?.mediaVideoEmbedField.isNotNullOrEmpty()

                val targetView: View = if (hasYoutube) binding.playYtIcon else binding.durationText

                binding.playYtIcon.isVisible = hasYoutube
                binding.durationText.isVisible = !hasYoutube

                // The target hides itself before onPlayClick starts the embed. When the target is
                // durationText, this listener replaces the one from setupVideoClick.
                targetView.setOnClickListener {
                    // Hide the target view first.
                    targetView.isVisible = false
                    // Then trigger the embed
                    state.onPlayClick()
                }

                // Ensure image is visible for inline playback
                binding.thumbnailView.loadImage(media.heroImageUrl)
                // The thumbnail is reloaded with heroImageUrl and made non-clickable, so tapping
                // it starts no gallery during inline playback.
                binding.thumbnailView.isVisible = true
                binding.thumbnailView.isClickable = false
                binding.galleryText.isVisible = false

            } else {
                // Otherwise, standard video click.
                setupVideoClick()
            }
        }
    }

    /**
     * Only the hero thumbnail is reported.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.thumbnailView)
    }

    private fun setupVideoClick() {
        binding.durationText.setOnClickListener {
            // Does nothing while videoEvent is null. Otherwise the listener gets a Media whose
            // title is always "Gallery".
            val event = videoEvent ?: return@setOnClickListener

            listener?.onMediaClick(
                Media(
                    videoUrl = event.videoUrl,
                    title = "Gallery",
                    mediaId = event.mediaId,
                    brightcoveId = event.brightcoveId,
                    accountId = event.accountId,
                    player = event.player
                )
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsListener?): LuxuryArticleDetailsVH {
            return TopContentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_top_content_branded, parent, false),
                listener
            )
        }
    }
}
