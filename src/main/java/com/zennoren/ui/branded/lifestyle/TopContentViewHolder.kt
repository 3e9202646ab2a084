/*
 * Renders the article header: a category label or flag icon, the title, the brief, and a hero
 * media thumbnail with its caption, video duration and gallery count. Click listeners are set once
 * in init and read galleryEvent and videoEvent, which bindItem rebuilds on each bind, so a tap
 * uses the latest media. bindFloatingWindow needs bindItem to have run first, because it reads
 * heroMedia. It lets the caller dock a player over the thumbnail and then sets the views for the
 * state that comes back.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.VideoStoryItemBinding
import app.util.applyTextSizeDimens
import app.util.dpToPx
import app.util.getContext2
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.loadResourceImage
import app.util.resolveThemeAttr
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.content.mapper.VideoEvent
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.Article
import com.zennoren.content.model.Media
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.google.android.material.imageview.ShapeableImageView

class TopContentViewHolder(
    itemView: View,
    private val listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = VideoStoryItemBinding.bind(itemView)
    /**
     * Read from the inflated layout before any bind, with WRAP_CONTENT as the fallback. Non-live
     * flags restore this width after the live flag has widened the indicator to 60dp.
     */
    private val defaultIndicatorWidth =
        binding.ivIndicator.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Set by bindItem; while it is null, bindFloatingWindow returns without doing anything.
     */
    private var heroMedia: Article.HeroMedia? = null
    private var videoEvent: VideoEvent? = null
    private var galleryEvent: GalleryEvent? = null

    init {
        with(binding) {
            // The gallery count and the thumbnail both open the gallery; before the first bind
            // galleryEvent is null and taps do nothing.
            tvGallery.setOnClickListener {
                galleryEvent?.let { listener?.onGalleryClick(it.galleryItems) }
            }
            ivThumbnail.setOnClickListener {
                galleryEvent?.let { listener?.onGalleryClick(it.galleryItems) }
            }

            // Most styles are applied in posted runnables, which run later on the UI thread; each line
            // height is set after its text appearance so the appearance cannot replace it. The
            // description's style is applied at once, so the text size bindItem gives it stays.
            tvCategory.post {
                tvCategory.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Category)
                tvCategory.setTextColor(itemView.resolveThemeAttr(R.attr.colorDeepRed))
            }

            tvTitle.post {
                tvTitle.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Headline)
                tvTitle.lineHeight = itemView.resources.getDimensionPixelSize(R.dimen.sp_36)
            }

            tvDescription.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Description)
            tvDescription.lineHeight = itemView.resources.getDimensionPixelSize(R.dimen.sp_22)

            tvImageCaption.post {
                tvImageCaption.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_TopContentImageCaption)
                tvImageCaption.apply {
                    lineHeight = itemView.resources.getDimensionPixelSize(R.dimen.sp_18)
                    gravity = Gravity.START
                }
            }
            tvDuration.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_VideoDuration)
            // The same registration runs again from bindFloatingWindow, restoring this listener
            // after the embedded branch has replaced it.
            setupVideoClick()
        }
    }

    fun setupVideoClick() {
        binding.tvDuration.setOnClickListener {
            // Fires only if the last bind had an image and both a video URL and a brightcove ID.
            videoEvent?.let { event ->
                with(event) {
                    // Title and type are fixed values and are not taken from the media.
                    listener?.onMediaClick(
                        Media(
                            brightcoveId = brightcoveId,
                            brightcoveAccount = accountId,
                            player = player,
                            videoUrl = videoUrl,
                            mediaid = mediaId,
                            title = "Gallery",
                            type = 1
                        )
                    )
                }
            }
        }
    }

    override fun bindItem(item: LifeStyleArticleItem.TopContentItem) {
        with(binding) {
            // INVISIBLE keeps the line's space in the layout, which GONE would remove.
            categoryBottomLine.visibility = View.INVISIBLE
            tvCategory.text = item.category
            tvTitle.setHtmlTextDefaults(item.title)
            tvDescription.setHtmlTextDefaults(item.brief)
            tvDescription.applyTextSizeDimens(item.textSize)

            item.heroMedia.also { media ->
                heroMedia = media
                // When the media has no gallery list, the gallery is built from the hero media
                // itself, so the thumbnail can still open a gallery.
                galleryEvent = GalleryEvent(
                    caption = media.caption,
                    galleryItems = media.gallery ?: media.toGalleryList(),
                )

                val imageUrl = media.getImageUrlToLoad(
                    isFiveFourEnabled = item.isImage54Enabled,
                    genereateImageForMobile = item.genereateImageForMobile
                )
                // A null, empty or whitespace-only URL takes the no-image branch.
                val hasImage = !imageUrl.isNullOrBlank()

                ivThumbnail.isVisible = hasImage
                if (hasImage) {
                    // Clickability is turned back on because the pip and embedded states of
                    // bindFloatingWindow turn it off, and a recycled holder could still carry
                    // that.
                    ivThumbnail.isClickable = true
                    tvImageCaption.setHtmlTextDefaults(media.caption, 4)
                    // The ratio string is written into the ConstraintLayout params, so the
                    // thumbnail's height follows its width.
                    val dimensionRatio = media.getDimensionRatio(item.isImage54Enabled, item.genereateImageForMobile, "4:3")

                    (ivThumbnail.layoutParams as ConstraintLayout.LayoutParams)
                        .dimensionRatio = dimensionRatio

                    ivThumbnail.loadImage(imageUrl)

                    // The duration shows only when media.type is 2; the text is set either way.
                    tvDuration.isVisible = media.type == 2
                    tvDuration.text = media.videoDuration

                    // A video event needs both a video URL and a brightcove ID. A missing account
                    // or player becomes an empty string.
                    videoEvent =
                        if (!media.videoUrl.isNullOrEmpty() && !media.brightcoveId.isNullOrEmpty()) {
                            VideoEvent(
                                videoUrl = media.videoUrl,
                                brightcoveId = media.brightcoveId ?: "",
                                accountId = media.brightcoveAccount ?: "",
                                player = media.player ?: "",
                                mediaId = media.mediaid
                            )
                        } else {
                            null
                        }

                    tvGallery.apply {
                        // Shows the gallery size, so a gallery of 5 reads "5". The count is hidden
                        // when the gallery is null or empty, even though the thumbnail can still
                        // open a gallery built from the media.
                        isVisible = !media.gallery.isNullOrEmpty()
                        text = media.gallery?.size?.toString()
                    }
                } else {
                    ivThumbnail.isVisible = false
                    tvDuration.isVisible = false
                    tvGallery.isVisible = false
                    tvImageCaption.isVisible = false
                }
                // Flags -1 and 6 show the category text instead of an indicator icon
                val showIndicatorIcon = item.flag != -1 && item.flag != 6
                ivIndicator.isVisible = showIndicatorIcon
                tvCategory.isVisible = !showIndicatorIcon

                // Flags not listed here, including -1 and 6, map to 0, meaning no drawable. For -1
                // and 6 the icon is hidden above anyway. For example, flag 3 shows the developing
                // icon and hides the category.
                val iconRes = when (item.flag) {
                    0 -> R.drawable.ic_live_indicator_details
                    1 -> R.drawable.ic_breaking_indicator_details
                    2 -> R.drawable.ic_exclusive_indicator_details
                    3 -> R.drawable.ic_developing_indicator_details
                    4 -> R.drawable.ic_advertorial_indicator_details
                    5 -> R.drawable.ic_analysis_indicator_details
                    7 -> R.drawable.ic_commentary_indicator_details
                    else -> 0
                }
                // The live flag loads through loadResourceImage and widens the indicator to 60dp.
                // Every other flag restores the default width, so a recycled holder does not keep
                // the live width.
                if (item.flag == 0) {
                    ivIndicator.loadResourceImage(iconRes, -1)
                    ivIndicator.layoutParams?.let {
                        it.width = getContext2().dpToPx(60)
                        ivIndicator.layoutParams = it
                    }
                } else {
                    ivIndicator.setImageResource(iconRes)
                    ivIndicator.layoutParams?.let {
                        it.width = defaultIndicatorWidth
                        ivIndicator.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * The callback receives the thumbnail, the docking frame and the hero media, and returns the
     * window state that picks the branch below. With a null callback, only the video click is
     * restored.
     */
    fun bindFloatingWindow(
        floatingWindow: ((View, FrameLayout, Article.HeroMedia) -> CnaFloatingWindowView.CnaFloatingWindowState)?,
        savedId: Int
    ) {
        val media = heroMedia

        if (media == null) {
            return
        }

        if (floatingWindow == null) {
            setupVideoClick()
            return
        }

        with(binding) {
            val imageView = ivThumbnail
            val thumbnailHolder = binding.dockingWindowHolder

            // The tag is set before the callback runs, so savedId is already on the frame when the
            // callback receives it.
            thumbnailHolder.tag = savedId

            val state: CnaFloatingWindowView.CnaFloatingWindowState = floatingWindow.invoke(imageView, thumbnailHolder, media)

            // In picture-in-picture mode the thumbnail shows a placeholder image, stops taking
            // taps, and the duration, play and gallery overlays are hidden.
            if (state.isPip) {
                imageView.isVisible = true
                imageView.setImageResource(R.drawable.img_media_playing_pip_message)
                imageView.isClickable = false
                tvDuration.isVisible = false
                icPlayYt.isVisible = false
                tvGallery.isVisible = false
            } else if (state.isEmbedded) {
                // A non-empty embed field counts as YouTube and shows icPlayYt instead of the
                // duration label.
                val isYoutube = isNotNullOrEmpty(media.heroEmbedVideo?.mediaVideoEmbedField)
                val durationIcon = if (isYoutube) binding.icPlayYt else binding.tvDuration

                binding.icPlayYt.isVisible = isYoutube
                binding.tvDuration.isVisible = !isYoutube

                // This replaces any earlier listener on the chosen view. A tap hides the icon and
                // dismisses the floating window through the state.
                durationIcon.setOnClickListener {
                    durationIcon.isVisible = false
                    state.onDismiss()
                }

                // Loads heroImageUrl directly instead of the ratio-dependent URL that bindItem
                // chose.
                imageView.loadImage(media.heroImageUrl)
                imageView.isVisible = true
                imageView.isClickable = false
                tvGallery.isVisible = false
            } else {
                // Neither pip nor embedded: the video click on the duration label is restored, in
                // case an embedded state on a recycled holder replaced it.
                setupVideoClick()
            }
        }
    }

    /**
     * Only the thumbnail is returned as a shapeable image.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        val shapeableImageViews = listOf(binding.ivThumbnail)
        return shapeableImageViews
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?,
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context).run {
                inflate(R.layout.item_details_top_content_branded, parent, false)
            }
            return TopContentViewHolder(view, listener)
        }
    }

}
