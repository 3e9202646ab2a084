/*
 * Shows either a play button or a pause button, never both, depending on the item's isListening
 * flag. Each tap goes to the listener's onFollowToggled: play passes false and pause passes true.
 * The holder keeps no state of its own, so what it shows depends only on the last bound item.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import binding.ListenButtonBinding
import com.zennoren.R
import app.programdetails.ListenButtonItem
import app.util.inflateView

class ListenButtonViewHolder(
    itemView: View,
    private val listener: ProgramDetailsAdapter.OnItemClickListener?,
) : ProgramDetailsVH(itemView) {

    private val binding = ListenButtonBinding.bind(itemView)

    init {
        binding.btPlay.setOnClickListener {
            listener?.onFollowToggled(false)
        }
        binding.btPause.setOnClickListener {
            listener?.onFollowToggled(true)
        }
    }

    override fun bindListenButton(item: ListenButtonItem) {
        with(binding) {
            // For example, isListening true hides btPlay and shows btPause, and false does the
            // reverse.
            btPlay.visibility = if (item.isListening) View.GONE else View.VISIBLE
            btPause.visibility = if (item.isListening) View.VISIBLE else View.GONE
        }
    }

    companion object ListenButtonFactory {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): ProgramDetailsVH {
            return ListenButtonViewHolder(
                parent.inflateView(
                    R.layout.item_program_details_listen_button
                ), listener
            )
        }
    }
}
