/*
 * Binds an audio info row whose two text views show the item's title and its audioUrl. Both views
 * are hidden together whenever the title is null or empty, whatever audioUrl holds.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.ListenInfoBinding
import com.zennoren.R
import app.programdetails.AudioInfoItem
import app.util.inflateView

class AudioInfoViewHolder(
    itemView: View,
) : ProgramDetailsVH(itemView) {
    private val binding = ListenInfoBinding.bind(itemView)

    override fun bindAudioInfo(item: AudioInfoItem) {
        with(binding) {
            releaseDate.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            duration.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            releaseDate.text = item.title
            duration.text = item.audioUrl
        }
    }

    companion object AudioInfoFactory {
        /**
         * The listener parameter keeps the same create signature as the other holders, but this
         * holder is built without it.
         */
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
