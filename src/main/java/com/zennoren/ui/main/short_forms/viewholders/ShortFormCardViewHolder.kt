/*
 * Binds a short-form story card that has two layouts: the visible card, and a separate share
 * layout whose scroll view is drawn into a bitmap when the user shares. initialize must run first,
 * because it stores the share binding and wires the card's click listeners. bindShortForm then
 * stores the story and fills both the share layout and the like/share row. The click listeners
 * read shortForm when they fire, so they act on whichever story was bound last. A like tap adjusts
 * the count locally and reports the adapter position so the row can be refreshed.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.binding.FullStoryBinding
import app.binding.ShortFormShareBinding
import app.pelvato.ShortFormAdapter
import app.util.loadImage
import app.util.setMargins2
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormCardType
import com.zennoren.util.isSdkEnabled
import com.zennoren.ui.custom_view.ToolTipType
import androidx.lifecycle.LifecycleOwner

open class ShortFormCardViewHolder(
    itemView: View,
    private val listener: ShortFormAdapter.ItemInteractionListener?
) : ShortFormViewHolder(itemView), LikeableViewHolder {

    private val binding = FullStoryBinding.bind(itemView)

    /**
     * Stays null until bindShortForm is called; while it is null, every bind step and like handler
     * skips its work.
     */
    var shortForm: ShortForm? = null
        private set
    private var shareBinding: ShortFormShareBinding? = null

    private fun bindShareText(shareBinding: ShortFormShareBinding, shortForm: ShortForm) {
        shareBinding.tvShortForm1.setPaintFlags(Paint.DITHER_FLAG)
        shareBinding.tvShortForm1.setMaxBulletPoints(2)
        // Liveblogs show the latest update text when there is one
        val shareText = if (shortForm.type == ShortFormCardType.SELRITIA.value) {
            // Selritia text is used only when it is non-blank and an update exists. Otherwise the
            // description is used, and null becomes "".
            if (shortForm.selriTiaText.isNullOrBlank().not() && shortForm.selriTiaUpdate != null) {
                shortForm.selriTiaText
            } else {
                shortForm.description
            }
        } else {
            shortForm.description
        }
        shareBinding.tvShortForm1.setText(
            shareBinding.tvShortForm1.htmlToSpannable(
                shareText ?: ""
            )
        )
    }

    /**
     * Does nothing unless initialize has supplied a share binding and bindShortForm has supplied a
     * story.
     */
    fun bindContent() {
        shareBinding?.apply {
            shortForm?.let { shortForm ->
                ivThumbnail1.loadImage(shortForm.imageUrl)
                tvCategory1.setSanitizedText(shortForm.category)
                tvTitle1.setSanitizedText(
                    shortForm.shortTitle ?: shortForm.title
                )

                // Posted, so bindShareText runs later on the main thread, after the current
                // binding work has finished.
                tvShortForm1.post {
                    bindShareText(this, shortForm)
                }

                // The brand string picks one of two specific share icons; any other value,
                // including null, gets the default icon.
                when (shortForm.brand) {
                    "cnalifestyle" -> {
                        share.setImageResource(R.drawable.ic_fast_share_cna_lifestyle)
                    }

                    "cnaluxury" -> {
                        share.setImageResource(R.drawable.ic_fast_share_cna_luxury)
                    }

                    else -> {
                        share.setImageResource(R.drawable.ic_fast_share_cna)
                    }
                }
            }
        }

    }

    /**
     * Every click handler also calls dismissToolTip, which by default does nothing, so an open
     * tooltip closes on any card interaction.
     */
    fun initialize(
        shareBinding: ShortFormShareBinding,
        dismissToolTip: () -> (Unit) = {}
    ) {

        this.shareBinding = shareBinding
        binding.share.setOnClickListener {
            // The bitmap takes the scroll view's width and its first child's height, so the full
            // scrolled content is captured. For example, 1080 by 2400 pixels at 4 bytes each is
            // about 10.4 MB. The scroll view must be laid out and have a child, because
            // createBitmap rejects a zero width or height.
            val bitmap = Bitmap
                .createBitmap(
                    shareBinding.svView.width,
                    shareBinding.svView.getChildAt(0).height,
                    Bitmap.Config.ARGB_8888
                )
            shareBinding.svView.draw(Canvas(bitmap))
            // If no story has been bound, the share URL passed is null.
            listener?.onShareImage(bitmap, shortForm?.shareUrl, null)
            dismissToolTip.invoke()
        }

        binding.likes.setInvokeLikeListener {
            onLikeChanged(it)
            dismissToolTip.invoke()
        }

        binding.categories.setOnClickListener {
            listener?.onCommentsClicked()
            dismissToolTip.invoke()
        }

        binding.fullStory.setOnClickListener {
            listener?.onFollowClicked(shortForm)
            dismissToolTip.invoke()
        }

        shareBinding.tvShortForm1.setBulletsColor1(Color.BLACK)
        shareBinding.tvShortForm1.setBulletRadius(R.dimen.short_form_bullet_span_size)
    }

    /**
     * The like amount is derived from the current isLiked, not from the argument. For example,
     * likeCount 10 with isLiked false becomes 11, and with isLiked true it becomes 9.
     */
    private fun onLikeChanged(isLiked: Boolean) {
        shortForm?.let {
            // The view model toggles the item's like state; the count follows that toggle here.
            it.likeCount += if (it.isLiked) -1 else 1
            listener?.onItemPositionChanged(it, absoluteAdapterPosition)
        }
    }

    /**
     * Likes are shown only when the SDK config enables them and the story allows them. For
     * example, config on and isLikeEnabled false gives GONE likes, state (0, false) and a share
     * margin of 0. When likes are shown, the share button gets a space_normal margin as its first
     * margin argument.
     */
    fun bindLikeAndShare() {
        shortForm?.let {
            val isLikesShareEnable = itemView.context.isSdkEnabled(
                SDKConfigType.SHORT_FORMS_LIKES
            ) && it.isLikeEnabled
            binding.likes.visibility = if (isLikesShareEnable) View.VISIBLE else View.GONE
            binding.likes.setLikeState(
                if (isLikesShareEnable) it.likeCount else 0L,
                if (isLikesShareEnable) it.isLiked else false
            )
            binding.share.setMargins2(
                if (isLikesShareEnable) {
                    itemView.resources.getDimension(R.dimen.space_normal).toInt()
                } else 0,
                0,
                0,
                0
            )
        }
    }

    /**
     * Re-runs only the like/share row; the content and share layout are not rebound.
     */
    override fun refreshLikeState() = bindLikeAndShare()

    /** Cards with tooltips show the one of [type] once the screen is resumed. */
    open fun showTooltip(type: ToolTipType, viewLifecycleOwner: LifecycleOwner) {}

    open fun hideTooltip() {}

    /**
     * The story is stored before both bind steps because each of them reads shortForm.
     */
    fun bindShortForm(shortForm: ShortForm) {
        this.shortForm = shortForm
        bindContent()
        bindLikeAndShare()
    }
}
