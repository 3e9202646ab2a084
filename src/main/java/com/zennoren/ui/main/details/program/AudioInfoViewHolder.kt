package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.ListenInfoBinding
import com.zennoren.R
import app.programdetails.AudioInfoItem
import util.inflateView

class AudioInfoViewHolder(
    itemView: View,
) : ProgramDetailsVH(itemView) {
    private val binding = ListenInfoBinding.bind(itemView)

    override fun bindFollowButton(item: AudioInfoItem) {
        with(binding) {
            // Both views are shown or hidden together based only on the title. The text is still
            // assigned below either way.
            tvReleaseDate.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvDuration.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvReleaseDate.text = item.title
            tvDuration.text = item.audioUrl
        }
    }

    companion object AudioInfoFactory {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): ProgramDetailsVH {
            return AudioInfoViewHolder(
                parent.inflateView(
                    R.layout.item_program_details_audio_info
                )
            )
        }
    }
}
