package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PresenterListBinding
import app.programdetails.AuthorListAdapter
import app.programdetails.PresenterListingItem
import util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter.OnItemClickListener
import com.zennoren.util.addDividerDrawable

class ProgramDetailsPresenterListingVH(
    itemView: View, listener: OnItemClickListener?
) : ProgramDetailsVH(itemView) {

    private val binding = PresenterListBinding.bind(itemView)
    /**
     * With no listener the adapter receives null, so read-more taps on authors go unhandled.
     */
    private val adapter = AuthorListAdapter(listener?.let { it::onAuthorReadMoreClick })

    init {
        binding.rvPresenter.adapter = adapter
        // Presenters are laid out as a vertical list separated by the divider drawable.
        binding.rvPresenter.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvPresenter.addDividerDrawable(R.drawable.divider, 1)
    }

    override fun bindListenButton(item: PresenterListingItem) {
        // Only the author list is bound; each call hands the whole list to submitList, replacing
        // the previous one.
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
