/*
 * Binds a program's top content item to a card: the name view is shown only when the name is
 * non-empty, name and title get sanitized text, and the thumbnail loads into the one image view
 * this holder hands to its base class. The factory inflates the top-content layout and wraps it in
 * this holder.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView
import app.programdetails.ProgramDetailsTopContentItem
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import app.binding.ProgramCardBinding

class ProgramTopViewHolder(itemView: View) : ProgramDetailsVH(itemView) {
    private val binding = ProgramCardBinding.bind(itemView)
    /**
     * The thumbnail is the only image view this holder exposes through getImageViews.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivThumbnail)
    /**
     * Holds the last bound item so it can be read after binding; it stays null until
     * bindTopContent first runs.
     */
    var item: ProgramDetailsTopContentItem? = null
    override fun bindTopContent(item: ProgramDetailsTopContentItem) {
        this.item = item
        with(binding) {
            // A null name and an empty name both hide the view.
            tvProgramName.visibility =
                if (item.programName.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvProgramName.setSanitizedText(item.programName)
            tvTitle.setSanitizedText(item.title)
            ivThumbnail.loadImage(item.thumbnailUrl)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: ProgramDetailsAdapter.OnItemClickListener?)
                : ProgramDetailsVH {
            val view = parent.inflateView(R.layout.item_program_details_top_content)
            return ProgramTopViewHolder(view)
        }
    }

}
