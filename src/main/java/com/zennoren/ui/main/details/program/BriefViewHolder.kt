/*
 * Renders a program's brief as one text view. On each bind it sets the sanitized brief and then
 * the item's text size on the binding root.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.TextViewBinding
import com.zennoren.R
import app.programdetails.ProgramDetailsBriefItem
import app.util.applyTextSizeDimens
import app.util.inflateView
import app.util.setSanitizedText

class BriefViewHolder(
    itemView: View,
) : ProgramDetailsVH(itemView) {
    private val binding = TextViewBinding.bind(itemView)

    override fun bindBrief(item: ProgramDetailsBriefItem) {
        binding.root.setSanitizedText(item.brief)
        // Text size is read from the item on every bind, so a recycled view takes on a changed
        // size when it is rebound.
        binding.root.applyTextSizeDimens(item.textSize)
    }

    companion object BriefFactory {
        fun create(parent: ViewGroup, listener: ProgramDetailsAdapter.OnItemClickListener?):
                ProgramDetailsVH {
            return BriefViewHolder(parent.inflateView(R.layout.item_program_details_brief))
        }
    }
}
