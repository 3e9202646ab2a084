/*
 * Shows PagingInfo items in a RecyclerView list, each row a PagingView inflated from
 * item_pagination, and passes a selected page number back to the constructor callback. Submitted
 * lists are diffed with PagingInfo.DIFF_CALLBACK. Each holder wires its page listener once when it
 * is created, and on bind only pushes the item's pages into the view.
 */
package app.paging

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagingViewBinding2
import app.util.inflate
import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.custom_view.PagingView

class PagingAdapter(private val onPageIndexClicked: (Int) -> Unit) :
    ListAdapter<PagingInfo, PagingAdapter.PagingViewHolder>(
        PagingInfo.DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder {
        return PagingViewHolder(parent.inflate(R.layout.item_pagination), onPageIndexClicked)
    }

    override fun onBindViewHolder(holder: PagingViewHolder, position: Int) {
        val item: PagingInfo = getItem(position)
        holder.bind(item)
    }

    class PagingViewHolder(
        itemView: View,
        private val onPageIndexClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The page listener is set here, once per holder, so binding a recycled holder to another
         * item does not register it again.
         */
        private val binding = PagingViewBinding2.bind(itemView).apply {
            pagingView.setOnClickListener(object : PagingView.OnPageSelectedListener{
                override fun onPageSelected(page: Int) {
                    onPageIndexClicked.invoke(page)
                }
            })
        }

        /**
         * Only the pages change on rebind; the page callback stays the one given at creation.
         */
        fun bind(pagingInfo: PagingInfo) {
            binding.pagingView.updatePages(pagingInfo)
        }

    }
}
