/*
 * Builds the tablet top card for program details, with name, title, thumbnail, follow button,
 * brief and a presenter list. bindAds caches the item and its follow state and sets visibility for
 * each optional part. The follow click handler is set once in init and reads the cached isFollowed
 * when clicked, so it always reports the most recent bind. Before any bind isFollowed is null and
 * a click reports false. Presenters go through an author adapter built once per holder, and the
 * whole right column is hidden when there are no authors.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgramCardBinding
import app.programdetails.AuthorListAdapter
import app.programdetails.ProgramDetailsTopContentTabletItem
import app.util.applyTextSizeDimens
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter.OnItemClickListener
import com.zennoren.util.addDividerDrawable
import com.google.android.material.imageview.ShapeableImageView

class ProgramDetailsTopContentTabletVH(
    itemView: View,
    listener: OnItemClickListener?
) : ProgramDetailsVH(itemView) {

    private val binding = ProgramCardBinding.bind(itemView)
    /**
     * Null until bindAds runs; onFollowClick treats null the same as not followed.
     */
    private var isFollowed: Boolean? = null
    private var item: ProgramDetailsTopContentTabletItem? = null
    private val adapter = AuthorListAdapter(listener?.let { it::onAuthorClicked })

    init {
        // The holder passes itself rather than a value, so the state is read when the button is
        // clicked and not when init runs.
        binding.btFollow.setOnClickListener { onFollowClick(listener, this, it) }
        binding.rvPresenter.adapter = adapter
        binding.rvPresenter.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvPresenter.addDividerDrawable(R.drawable.divider, 1)
    }

    /**
     * Only the thumbnail is returned as an image view for this holder.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivThumbnail)
    }

    override fun bindAds(item: ProgramDetailsTopContentTabletItem) {
        this.item = item
        // This copy is what the click handler reports; it changes only when the holder is bound
        // again.
        isFollowed = item.isFollowed
        // Both null and empty names hide the name view.
        binding.tvProgramName.isVisible = !item.programName.isNullOrEmpty()
        binding.tvProgramName.setSanitizedText(item.programName)
        binding.tvTitle.setSanitizedText(item.title)
        binding.ivThumbnail.loadImage(item.thumbnailUrl)
        // -------------------------------------------------------------------------
        // | isCNA |   isFollow  | result |                                        |
        // -------------------------------------------------------------------------
        // | no    |   Followed  | display "Following"                             |
        // | no	   |   Not-Followed |	display "Follow"                           |
        // | yes   |   don't care |	don't display the button                     |
        // -------------------------------------------------------------------------
        if (item.isCNA) {
            binding.btFollow.isGone = true
        } else {
            binding.btFollow.isGone = false
            // For a followed item the text is the "following" string and isSelected is true, so
            // the text and the selected state come from the same flag.
            binding.btFollow.text =
                itemView.context.getString(if (item.isFollowed) R.string.following else R.string.follow)
            binding.btFollow.isSelected = item.isFollowed
        }
        binding.tvBrief.setSanitizedText(item.brief)
        // The brief's text size comes from the item on each bind, so a rebind picks up a changed
        // size.
        binding.tvBrief.applyTextSizeDimens(item.textSize)
        // Both branches set visibility because a holder can be bound to another item. When the
        // list is empty the adapter keeps the authors it already has, since only the container is
        // hidden.
        if (item.authors.isEmpty()) {
            binding.llRightContainer.isGone = true
        } else {
            binding.llRightContainer.isGone = false
            adapter.submitList(item.authors)
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup, listener: OnItemClickListener?
        ): ProgramDetailsVH {
            return ProgramDetailsTopContentTabletVH(
                parent.inflateView(R.layout.item_program_details_content_tablet),
                listener
            )
        }

        private fun onFollowClick(listener: OnItemClickListener?, vh: ProgramDetailsTopContentTabletVH, view: View) {
            // Sends true only when isFollowed is exactly true, so both false and null send false.
            // The listener receives the current state, not a new one.
            listener?.onNotifyToggled(vh.isFollowed == true)
        }
    }
}
