/*
 * Shows listen programs in a RecyclerView list and uses ListenProgram.DIFF_CALLBACK to diff each
 * new list against the current one. Rows are inflated from item_listen_program and show a
 * thumbnail and a sanitized title. A tap on a row or its options icon hands the bound program to
 * the ProgramClickListener, and an icon tap also passes the tapped view.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailItemBinding
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.ListenProgram

class ProgramListAdapter(private val listener: ProgramClickListener) :
    ListAdapter<ListenProgram, ProgramListAdapter.ProgramViewHolder>(
        ListenProgram.DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        return ProgramViewHolder(parent.inflateView(R.layout.item_listen_program), listener)
    }

    /**
     * Listeners are attached once in init and look up program when tapped, so after recycling they
     * act on the newest bound program, and taps before the first bind are dropped.
     */
    class ProgramViewHolder(itemView: View, private val listener: ProgramClickListener) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ThumbnailItemBinding.bind(itemView)
        var program: ListenProgram? = null

        init {
            binding.apply {
                root.setOnClickListener { program?.let { listener.onItemClick(it) } }
                ivOptions.setOnClickListener { view -> program?.let { listener.onButtonClick(view, it) } }
            }
        }

        fun bind(program: ListenProgram) {
            this.program = program
            binding.apply {
                ivThumbnail.loadImage(program.thumbnailUrl)
                tvTitle.setSanitizedText(program.title)
            }
        }
    }

    interface ProgramClickListener {
        fun onItemClick(program: ListenProgram)
        fun onButtonClick(view: View, program: ListenProgram)
    }

}
