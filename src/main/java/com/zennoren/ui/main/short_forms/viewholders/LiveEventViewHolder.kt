/*
 * Binds a live-event short-form card to its views and forwards taps to the adapter's interaction
 * listener. The init block runs once per holder: it wires the back and play buttons, resolves the
 * bullet colour from the theme and hides the gradient. Each call to bindItem then picks one of
 * three thumbnail layouts, fills the title, summary, timestamp, live badge and play button, and
 * hands the summary to applyEllipsizedText. That method posts a delayed overflow check, and it
 * keeps the pending runnable in a field so the next bind of a recycled holder can cancel it.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennoren.R
import app.binding.ShortFormBinding
import app.pelvato.items.ShortFormLiveEventCardItem
import providers.ImageViewsProvider
import app.pelvato.ShortFormAdapter.ItemInteractionListener
import app.util.DateFormatter
import util.applyShortFormTextSize
import util.bindTopInsetMargin
import util.getColorCompat
import util.isApi31OrLater
import util.loadBlurredImage
import util.loadImage
import util.loadImageOrHide
import util.loadResourceImage
import util.setSanitizedText

class LiveEventViewHolder(itemView: View, private val listener: ItemInteractionListener?) :
    ShortFormCardViewHolder(itemView, listener), ImageViewsProvider {

    val binding: ShortFormBinding
    private var currentItem: ShortFormLiveEventCardItem? = null
    /**
     * Holds the last posted ellipsize check so that a rebind can cancel it, because a stale check
     * would ellipsize the previous item's summary into this view.
     */
    private var ellipsizeRunnable: Runnable? = null

    init {
        binding = ShortFormBinding.bind(itemView)
        initialize(binding.shareCard)
        binding.ivBack.bindTopInsetMargin()
        // The back button calls the listener's retry callback, and nothing happens when the
        // listener is null.
        binding.ivBack.setOnClickListener {
            onCloseClicked(it)
        }
        binding.ivPlay.setOnClickListener {
            onShareClicked(it)
        }

        binding.tvShortForm.apply {
            val typedValue = TypedValue()
            // Resolving with resolveRefs true may still end at a color resource (such as a state
            // list), so the resource is read when present and data is used only for plain colors.
            binding.root.context.theme
                .resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
            bulletsColor1 = if (typedValue.resourceId != 0) {
                getColorCompat(binding.root.context, typedValue.resourceId)
            } else {
                typedValue.data
            }
            bulletRadius = R.dimen.short_form_bullet_span_size
        }

        // The gradient is hidden once here, and no code in this class makes it visible again.
        binding.vGradient.visibility = View.GONE
    }

    override fun getImageViews(): List<ImageView> {
        return listOf(
            binding.ivThumbnail,
            binding.ivThumbnail169,
            binding.ivThumbnail54
        )
    }

    private fun onCloseClicked(view: View) {
        listener?.onRetryClicked()
    }

    private fun onShareClicked(view: View) {
        // The play button passes the currently bound short form to the listener's follow callback.
        listener?.onFollowClicked(getShortForm())
    }

    private fun onReadMoreClicked(view: View) {
        listener?.onShortFormOpened(getShortForm())
    }

    override fun bindItem(item: ShortFormLiveEventCardItem) {
        val shortForm = item.getShortForm()

        with(binding) {
            clShortFormRoot.applyDimensionRatio(isDisplayFeaturesEmpty = item.isDisplayFeaturesEmpty())
            bind(shortForm)
            currentItem = item
            tvShortForm.applyShortFormTextSize(item.getTextSize())
            ivThumbnail.contentDescription = shortForm.title ?: shortForm.headline
            ivThumbnail169.contentDescription = shortForm.title ?: shortForm.headline
            ivThumbnail54.contentDescription = shortForm.title ?: shortForm.headline
            // load video
            val videoUrl = shortForm.videoUrl.takeIf {
                shortForm.isVideo == true
            }
            if (!videoUrl.isNullOrBlank()) {
                // In the video layout, a blurred thumbnail drawn at alpha 100 of 255 sits behind
                // ivThumbnail54, which loads the video URL.
                ivThumbnail.loadBlurredImage(shortForm.thumbnailUrl)
                ivThumbnail.imageAlpha = 100
                ivThumbnail169.visibility = View.GONE
                ivThumbnail54.visibility = View.VISIBLE
                ivThumbnail54.loadImage(shortForm.videoUrl)
            } else {
                // load images
                val imageUrl = shortForm.imageUrl.takeIf {
                    shortForm.hasImage == true
                }
                if (!imageUrl.isNullOrBlank()) {
                    // In the image layout, the same dimmed, blurred background is used, and
                    // ivThumbnail169 shows the image.
                    ivThumbnail.loadBlurredImage(shortForm.thumbnailUrl)
                    ivThumbnail.imageAlpha = 100
                    ivThumbnail169.visibility = View.VISIBLE
                    ivThumbnail169.loadImage(shortForm.imageUrl)
                    ivThumbnail54.visibility = View.GONE
                } else {
                    // With no usable video or image, the plain thumbnail is shown fully opaque. On
                    // API 31 and later its render effect is cleared so an effect left by an
                    // earlier bind of the recycled view does not persist.
                    ivThumbnail.loadImageOrHide(shortForm.thumbnailUrl)
                    ivThumbnail.imageAlpha = 255
                    if (isApi31OrLater) {
                        binding.ivThumbnail.setRenderEffect(null)
                    }
                    ivThumbnail169.visibility = View.GONE
                    ivThumbnail54.visibility = View.GONE
                }
            }

            tvTitle.setSanitizedText(shortForm.title ?: shortForm.headline)

            // The timestamp group appears only when there is both a non-blank summary and a
            // publish time. Otherwise the fallback summary, or null, still replaces the text left
            // by the previous item.
            if (!shortForm.summary.isNullOrBlank() && shortForm.publishedAt != null) {
                applyEllipsizedText(shortForm.summary)
                grpTimestamp.visibility = View.VISIBLE
                // The same publish string is parsed with the same two source patterns twice, once
                // giving a day/month/year date and once a 24-hour time.
                tvDate.text = DateFormatter.format(
                    dateString = shortForm.publishedAt,
                    fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                    altSourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    targetFormat = "dd/MM/yyyy"
                )
                tvTime.text = DateFormatter.format(
                    dateString = shortForm.publishedAt,
                    fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                    altSourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    targetFormat = "HH:mm"
                )
            } else {
                grpTimestamp.visibility = View.GONE
                if (!shortForm.fallbackSummary.isNullOrBlank()) {
                    applyEllipsizedText(shortForm.fallbackSummary)
                } else {
                    applyEllipsizedText(null)
                }
            }
            if (shortForm.isLive == true) {
                ivLive.visibility = View.VISIBLE
                ivLive.loadResourceImage(R.drawable.ic_live_badge_flicker, -1)
            } else {
                ivLive.visibility = View.GONE
            }
            // A non-null but blank playbackUrl still shows the play button.
            ivPlay.visibility = if (getShortForm()?.playbackUrl != null) View.VISIBLE else View.GONE
            tvShortForm.setScrollable(false)
            bottomBar.tvFullStory.visibility = View.GONE
            // The listener is set again on every bind, replacing the one from the previous item.
            ivViewSelritia.setOnClickListener {
                onReadMoreClicked(it)
            }
        }
    }

    override fun resume() {
        // Resuming makes the coordinator background transparent and hides vBack.
        binding.clCoordinatorChild.setBackgroundColor(getColorCompat(binding.root.context, R.color.transparent))
        binding.vBack.visibility = View.GONE
    }

    /**
     * Sets the text at once, then about 100 ms later ellipsizes at a line if the text still
     * overflows. Any check still pending from an earlier call is removed first.
     */
    fun applyEllipsizedText(s: String?) {
        binding.tvShortForm.setEllipsizeText(s)
        // Re-apply ellipsizing after layout if the text still overflows.
        ellipsizeRunnable?.let { binding.tvShortForm.removeCallbacks(it) }
        val runnable = Runnable {
            // canScrollAnywhere being true means the text still overflows, so only then is it cut
            // at a line.
            if (binding.tvShortForm.canScrollAnywhere()) {
                binding.tvShortForm.ellipsizeAtLine(s)
            }
        }
        ellipsizeRunnable = runnable
        binding.tvShortForm.postDelayed(runnable, 100L)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup, listener: ItemInteractionListener?): ShortFormViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_live_event_card, parent, false)
            return LiveEventViewHolder(view, listener)
        }
    }
}
