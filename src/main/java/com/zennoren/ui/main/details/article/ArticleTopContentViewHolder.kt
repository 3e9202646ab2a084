package com.zennoren.ui.main.details.article

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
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
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.util.formatLiveCountdown
import app.navigation4.CountDownInterval
import app.binding.ArticleVideoBinding2
import app.util.context
import app.util.currentTimeSeconds
import app.util.detachFromParent
import app.util.dpToPx
import app.util.findActivity
import app.util.isNotNullOrEmpty
import app.util.loadDarkHtml
import app.util.loadImage
import app.util.loadResourceImage
import app.util.setSanitizedTextOrGone
import app.video.ErrorNoRefreshView
import app.util.hasVideoSource
import app.display.FullscreenVideoClient

/**
 * ViewHolder for the article's top content: category, title, brief, indicator and the hero media
 * slot (image, gallery, video, embedded video or docking window), with an optional live countdown.
 */
@SuppressLint("SetJavaScriptEnabled")
class ArticleTopContentViewHolder(itemView: View, val listener: ArticleDetailsAdapter.Listener?) :
    ArticleDetailsVH(itemView) {
    private val binding: ArticleVideoBinding2 = ArticleVideoBinding2.bind(itemView)
    var item: ArticleDetailItem.TopContentItem? = null
    var heroMedia: Article.HeroMedia? = null
    var galleryEvent: GalleryEvent? = null
    var videoEvent: VideoEvent? = null
    var countDownTimer: CountDownTimer? = null

    init {
        binding.tvGallery.setOnClickListener {
            galleryEvent?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
        binding.ivThumbnail.setOnClickListener {
            galleryEvent?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
        binding.tvDuration.setOnClickListener {
            val event = videoEvent ?: return@setOnClickListener
            val clickedVideo = Media(
                videoUrl = event.videoUrl,
                title = "Gallery",
                mediaId = event.mediaId,
                accountId = event.accountId,
                player = event.player,
                brightcoveId = event.brightcoveId
            )
            listener?.onMediaClick(clickedVideo)
        }
        // These run once per holder after the first layout pass, not on every bind.
        binding.tvTitle.post {
            binding.tvTitle.setLineHeight(itemView.resources.getDimensionPixelSize(R.dimen.sp_30))
        }
        binding.tvDescription.post {
            binding.tvDescription.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_TopContentImageCaption)
            binding.tvDescription.setLineHeight(itemView.resources.getDimensionPixelSize(R.dimen.sp_18))
        }
        binding.tvBrief.post {
            binding.tvBrief.setLineHeight(itemView.resources.getDimensionPixelSize(R.dimen.sp_22))
        }

        val webActivity = itemView.context.findActivity()
        // Fullscreen video from the web view needs the hosting activity, which is resolved from
        // the item view's context.
        val videoWebChromeClient = FullscreenVideoClient(itemView.context, webActivity)
        binding.wvContent.webChromeClient = videoWebChromeClient
        binding.wvContent.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // A fixed text zoom keeps embedded pages from scaling with the system font size.
            textZoom = 100
        }
    }

    override fun bindTopContent(item: ArticleDetailItem.TopContentItem) {
        this.item = item
        val hasHeroMedia: Boolean
        // A recycled holder may still hold a player view from a previous item, so the container is
        // emptied on every bind.
        binding.flVideoContainer.removeAllViews()
        binding.flVideoContainer.isGone = true
        binding.tvTitle.isVisible = !item.title.isNullOrEmpty()
        binding.tvBrief.isVisible = !item.brief.isNullOrEmpty()
        binding.tvCategory.setSanitizedTextOrGone(item.category)
        binding.tvTitle.setHtmlTextWithLimit(item.title)
        binding.tvBrief.setHtmlTextWithLimit(item.brief)

        // The hero media is kept so click handling, docking and refreshCountdown can use it after
        // bind.
        val media = item.heroMedia.also { this.heroMedia = it }

        // When no explicit gallery is set, the gallery is built from the hero media itself.
        galleryEvent = GalleryEvent(media.caption, media.gallery ?: media.toGalleryList())
        val imageURL = media.getImageUrlToLoad(item.isImage54Enabled, item.generateImageForMobile)
        // A blank URL counts as no hero media, the same as null.
        hasHeroMedia = imageURL != null && !imageURL.isBlank()
        binding.ivThumbnail.isVisible = hasHeroMedia
        binding.tvDuration.isVisible = hasHeroMedia
        binding.tvGallery.isVisible = hasHeroMedia
        binding.tvDescription.isVisible = hasHeroMedia

        // The thumbnail block is hidden only when there is neither an image nor an embed field. An
        // embed without an image still needs the block for the web view.
        if (!hasHeroMedia && !media.heroEmbedVideo?.mediaVideoEmbedField.isNotNullOrEmpty()) {
            binding.llThumbnail.isGone = true
        } else {
            binding.llThumbnail.isVisible = true
            binding.tvDescription.setHtmlTextWithLimit(media.caption, maxLines = 4)
            if (hasHeroMedia) {
                val heroMediaRatio = media.getDimensionRatio(
                    is54Enabled = item.isImage54Enabled,
                    isGenerateImageForMobile = item.generateImageForMobile,
                    defaultRatio = "H,16:9"
                )
                val params = binding.llThumbnail.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = heroMediaRatio
                binding.ivThumbnail.loadImage(imageURL)
                // This overrides the hasHeroMedia visibility set above, so the duration badge
                // shows only for type 2 media.
                binding.tvDuration.isVisible = media.type == HeroMediaType.VIDEO
                binding.tvDuration.text = media.videoDuration
            }
            binding.tvGallery.text = media.gallery?.size?.toString()

            // All three cases build the same event. Their order only decides whether any video
            // source exists. When none does, the duration click does nothing.
            videoEvent = when {
                media.heroEmbedVideo?.mediaVideoEmbedField.isNotNullOrEmpty() -> media.createVideoEvent()
                !media.videoUrl.isNullOrEmpty() -> media.createVideoEvent()
                !media.brightcoveId.isNullOrEmpty() -> media.createVideoEvent()
                else -> null
            }
        }

        // This runs after the branches above and decides gallery visibility on its own, even when
        // there is no hero image.
        binding.tvGallery.isVisible = !media.gallery.isNullOrEmpty()
        // Flags -1 and 6 hide the indicator. Any flag without a drawable maps to resource 0.
        binding.ivIndicator.isVisible = item.flag != Flag.UNSPECIFIED && item.flag != Flag.OTHER
        val indicatorRes = when (item.flag) {
            Flag.LIVE -> R.drawable.ic_live_indicator_details
            Flag.BREAKING -> R.drawable.ic_breaking_indicator_details
            Flag.EXCLUSIVE -> R.drawable.ic_exclusive_indicator_details
            Flag.DEVELOPING -> R.drawable.ic_developing_indicator_details
            Flag.ADVERTORIAL -> R.drawable.ic_advertorial_indicator_details
            Flag.ANALYSIS -> R.drawable.ic_analysis_indicator_details
            Flag.COMMENTARY -> R.drawable.ic_commentary_indicator_details
            else -> 0
        }

        // Flag 0 loads through loadResourceImage and is widened to 60 dp. The layoutParams are
        // assigned back so the new width is applied.
        if (item.flag == Flag.LIVE) {
            binding.ivIndicator.loadResourceImage(indicatorRes, GifDrawable.LOOP_FOREVER)
            binding.ivIndicator.layoutParams?.let {
                it.width = binding.context.dpToPx(60)
                binding.ivIndicator.layoutParams = it
            }
        } else {
            binding.ivIndicator.setImageResource(indicatorRes)
        }

        updateCountdown(media)
    }

    /**
     * Shows the hero media in the docking window holder, or restores the inline player when no
     * docking window factory is given.
     *
     * A Brightcove video without a valid source shows an error view in the docking holder instead.
     */
    fun showDockingWindow(
        createDockingWindow: ((View, FrameLayout, Article.HeroMedia) -> CnaFloatingWindowView.DockingState)?,
        position: Int
    ) {
        val media = heroMedia ?: return
        // A type 2 video without a playable source never reaches the docking factory. It shows an
        // error view in place of the media.
        if (media.type == HeroMediaType.VIDEO && !hasVideoSource(media.brightcoveAccount, media.brightcoveId)) {
            binding.ivThumbnail.isVisible = false
            binding.tvDuration.isVisible = false
            binding.icPlayYt.isVisible = false
            binding.wvContent.isVisible = false
            binding.tvGallery.isVisible = false
            binding.dockingWindowHolder.removeAllViews()
            binding.dockingWindowHolder.addView(ErrorNoRefreshView(itemView.context))
            binding.dockingWindowHolder.isVisible = true
            binding.llThumbnail.isVisible = true
            return
        }
        // Without a factory the inline player or embed is bound directly.
        if (createDockingWindow == null) {
            item?.let { bindVideoPlayer(it) }
            return
        }
        val dockState = createDockingWindow(
            binding.ivThumbnail,
            binding.dockingWindowHolder.apply { tag = position },
            media
        )
        if (dockState.isPlayingInPip) {
            // Playback continues in the floating window: show a placeholder instead of the media.
            binding.ivThumbnail.isVisible = true
            binding.ivThumbnail.setImageResource(R.drawable.img_media_playing_pip_message)
            binding.ivThumbnail.isClickable = false
            binding.wvContent.isVisible = false
            binding.tvDuration.isVisible = false
            binding.icPlayYt.isVisible = false
            binding.tvGallery.isVisible = false
            return
        }
        if (dockState.canPlay) {
            val hasEmbedVideo = media.heroEmbedVideo?.mediaVideoEmbedField.isNotNullOrEmpty()
            val playButton: View = if (hasEmbedVideo) binding.icPlayYt else binding.tvDuration
            binding.icPlayYt.isVisible = hasEmbedVideo
            binding.tvDuration.isVisible = !hasEmbedVideo
            // The button hides itself before playback starts, so a second tap cannot trigger
            // onPlayClick again.
            playButton.setOnClickListener {
                playButton.isGone = true
                dockState.onPlayClick()
            }
            binding.ivThumbnail.loadImage(heroMedia?.heroImageUrl)
            binding.ivThumbnail.isVisible = true
            binding.ivThumbnail.isClickable = false
            binding.wvContent.isVisible = false
            binding.tvGallery.isVisible = false
            return
        }
        item?.let { bindVideoPlayer(it) }
    }

    /**
     * Missing ids become empty strings because VideoEvent takes non-null values. mediaid is passed
     * unchanged.
     */
    fun Article.HeroMedia.createVideoEvent(): VideoEvent = VideoEvent(
        brightcoveId ?: "",
        brightcoveAccount ?: "",
        player ?: "",
        videoUrl ?: "",
        mediaid
    )

    /**
     * The result is only the value of the chosen branch and carries no meaning for callers.
     */
    fun bindVideoPlayer(item: ArticleDetailItem.TopContentItem): Any? =
        when {
            heroMedia?.heroEmbedVideo != null -> {
                val video = item.video
                binding.ivThumbnail.isVisible = false
                binding.tvDuration.isVisible = false
                // The web view is used only when the item has no video. Otherwise the managed
                // player is placed in flVideoContainer.
                binding.wvContent.isVisible = video == null
                binding.flVideoContainer.isVisible = video != null
                binding.tvGallery.isVisible = false
                if (video != null) {
                    val player = item.videoPlayerManager?.getOrCreatePlayer(
                        video = video,
                        context = binding.flVideoContainer.context,
                        lifecycleOwner = item.viewLifecycleOwner
                    )
                    player?.let {
                        // A View that already has a parent cannot be added to another one, and the
                        // player may still sit in a container from an earlier bind.
                        it.detachFromParent()
                        binding.flVideoContainer.addView(it)
                    }
                } else {
                    // The HTML load is posted, so it runs after the current layout changes have
                    // been handled.
                    itemView.post { loadEmbedVideo() }
                }
            }

            else -> heroMedia?.let { updateMediaPreview(it) }
        }

    /**
     * Re-evaluates the countdown state for the current hero media, if any.
     */
    fun refreshCountdown() {
        heroMedia?.let { updateCountdown(media = it) }
    }

    /**
     * Evaluates whether to start the countdown timer for [media].
     *
     * - If `showCountdown` is not set, or the start or end time is missing, nothing happens.
     * - If the event has **not yet started**, the duration badge and gallery count are hidden,
     *   the remaining time is shown in `tvLiveStart` and a new [CountDownTimer] is created and started.
     * - If the event **has started**, the listener is asked to dismiss it.
     *
     * @param media The [Article.HeroMedia] carrying countdown flags, start/end times.
     */
    fun updateCountdown(media: Article.HeroMedia) {
        binding.tvLiveStart.isGone = true
        cancelCountdown()
        // showCountdown is nullable, so null counts the same as false.
        if (media.showCountdown != true) return
        val now = currentTimeSeconds()
        val start = media.startTime ?: return
        // endTime is not used here, but without it no countdown is shown.
        media.endTime ?: return
        if (!hasStarted(start, now)) {
            binding.tvDuration.isGone = true
            binding.tvGallery.isGone = true
            val countdownString = formatLiveCountdown(start - now)
            binding.tvLiveStart.isVisible = countdownString.isNotEmpty()
            binding.tvLiveStart.text = countdownString

            // The old timer must be cancelled before createCountdown overwrites countDownTimer.
            // After that it can no longer be reached, and it would keep ticking into tvLiveStart
            // next to the new one.
            cancelCountdown()
            createCountdown(media, start, now)
            startTimer()
            return
        }

        // Once the start time is reached no timer is created and the listener dismisses the
        // countdown.
        listener?.onDismiss()
    }

    /**
     * Creates and stores a [CountDownTimer] that ticks every [CountDownInterval.getInterval()] ms
     * and updates `tvLiveStart` with the remaining time; when it finishes,
     * [updateMediaPreview] restores the normal media view. The timer is handed to the listener
     * but not started here.
     *
     * @param media     The hero media whose countdown is shown.
     * @param startTime Event start, in seconds.
     * @param now       Current time, in seconds.
     */
    fun createCountdown(media: Article.HeroMedia, startTime: Long, now: Long) {
        // CountDownTimer works in milliseconds while start and now are in seconds, so the
        // difference is scaled: start 1000, now 940 gives 60 000 ms. It is always positive here
        // because the caller only gets this far when hasStarted is false.
        val timer = object : CountDownTimer((startTime - now) * 1000, CountDownInterval.getInterval()) {
            override fun onTick(millisUntilFinished: Long) {
                // Converts back to whole seconds for the formatter, truncating: 59 999 ms left
                // shows as 59 s.
                val formatString = formatLiveCountdown(millisUntilFinished / 1000)
                binding.tvLiveStart.isVisible = formatString.isNotEmpty()
                binding.tvLiveStart.text = formatString
            }

            // When the countdown ends, the normal duration and gallery overlays are restored.
            override fun onFinish() = this@ArticleTopContentViewHolder.updateMediaPreview(media)
        }
        countDownTimer = timer
        // The listener receives every timer so it can cancel it outside this holder, for example
        // when the holder is recycled.
        listener?.onTimerStarted(this@ArticleTopContentViewHolder, timer)
    }

    /**
     * Starts the current [countDownTimer]; no-op when it is `null`.
     */
    fun startTimer() {
        countDownTimer?.start()
    }

    /**
     * Returns `true` if [now] is at or after [startTime].
     *
     * @param startTime The event start.
     * @param now       The current time, in the same unit as [startTime].
     */
    fun hasStarted(
        startTime: Long,
        now: Long
    ) = now >= startTime

    // ── Media update ──────────────────────────────────────────────────────────

    /**
     * Restores the normal media overlay state (duration badge and gallery count) after the
     * countdown has finished.
     *
     * Hides `tvLiveStart` (the countdown label), re-resolves the hero image URL, then shows or
     * hides `tvDuration` and `tvGallery` based on the media type and gallery list. Without an
     * image only the gallery count is hidden.
     *
     * @param media The [Article.HeroMedia] whose duration and gallery flags drive overlay visibility.
     * @see updateCountdown
     * @see createCountdown
     */
    fun updateMediaPreview(media: Article.HeroMedia) {
        binding.tvLiveStart.isGone = true
        // Without a bound item this resolves the URL with default flags.
        val imageURL = media.getImageUrlToLoad(item?.isImage54Enabled ?: false, item?.generateImageForMobile)
        if (imageURL == null || imageURL.isBlank()) {
            binding.tvGallery.isGone = true
            return
        }

        binding.tvDuration.isVisible = media.type == HeroMediaType.VIDEO
        binding.tvGallery.isVisible = !media.gallery.isNullOrEmpty()
    }

    /**
     * Releases the player bound to the current item's video, if a player manager is present.
     */
    fun pauseVideo() {
        val playerManager = item?.videoPlayerManager
        val video = item?.video
        if (playerManager != null) {
            playerManager.releasePlayer(contentId = video?.contentId ?: "")
        }
    }

    /**
     * Asks the player manager to pause the players for the current item's video.
     */
    fun playVideo() {
        val playerManager = item?.videoPlayerManager
        val video = item?.video
        if (playerManager != null) {
            playerManager.pausePlayers(setOf(video?.contentId ?: ""))
        }
    }

    /**
     * Cancels the active countdown timer; no-op when `countDownTimer` is `null`.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    private fun loadEmbedVideo() {
        // Without an embed field nothing is loaded.
        val embedField = heroMedia?.heroEmbedVideo?.mediaVideoEmbedField ?: return
        // The base URL falls back to the app's string resource when the embed has none.
        binding.wvContent.loadDarkHtml(
            baseUrl = heroMedia?.heroEmbedVideo?.baseUrl ?:
            itemView.context.getString(R.string.base_url),
            content = embedField
        )
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_details_top_content, parent, false)
            return ArticleTopContentViewHolder(view, listener)
        }
    }
}
