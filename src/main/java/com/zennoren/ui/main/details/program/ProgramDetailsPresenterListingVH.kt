/*
 * Shows a program's presenters as a vertical list inside one program details row. The holder
 * builds its author adapter, layout manager and divider once at construction. Each bind only hands
 * the item's authors to that adapter, so the list setup is reused when the holder is rebound.
 * Factory inflates the row layout and wraps it in this holder.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PresenterListBinding
import app.programdetails.AuthorListAdapter
import app.programdetails.ProgramDetailsPresenterListingItem as PresenterListingItem
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter.OnItemClickListener
import com.zennoren.util.addDividerDrawable

class ProgramDetailsPresenterListingVH(
    itemView: View, listener: OnItemClickListener?
) : ProgramDetailsVH(itemView) {

    private val binding = PresenterListBinding.bind(itemView)
    /**
     * With a null listener the adapter gets null instead of a bound onAuthorClicked reference.
     */
    private val adapter = AuthorListAdapter(listener?.let { it::onAuthorClicked })

    init {
        binding.presenterList.adapter = adapter
        binding.presenterList.layoutManager = LinearLayoutManager(itemView.context)
        // The list setup is done once here rather than in bind, so a rebind does not add a second
        // divider.
        binding.presenterList.addDividerDrawable(R.drawable.divider, 1)
    }

    override fun bindPresenterListing(item: PresenterListingItem) {
        // The whole author list is handed to the adapter again on every bind.
        adapter.submitList(item.authors)
    }

    companion object Factory {

        fun create(
            parent: ViewGroup, listener: OnItemClickListener?
        ): ProgramDetailsVH {
            return ProgramDetailsPresenterListingVH(
                parent.inflateView(R.layout.item_program_details_presenter_listing), listener
            )
        }

    }
}
