/*
 * Shows one footer row under a list, visible only while the load status is LOADING. setStatus
 * stores the status and rebinds position 0, and the optional label and text colour are applied
 * once, when the row is created.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingBinding
import app.util.inflateView
import com.zennoren.R
import com.zennoren.model.Status

class LoadMoreFooterAdapter(
    private val label: String? = null,
    private val textColor: Int? = null,
) : RecyclerView.Adapter<LoadMoreFooterAdapter.FooterViewHolder>() {
    private var status: Status? = null

    fun setStatus(status: Status?) {
        this.status = status
        // Position 0 is the only row, since the item count is fixed at 1.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bindStatus(this.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view = parent.inflateView(R.layout.item_loadmore_footer)
        val binding = LoadingBinding.bind(view)

        label?.let {
            binding.loading.text = it
        }

        textColor?.let {
            binding.loading.setTextColor(it)
        }

        return FooterViewHolder(view)
    }

    /**
     * Always one item, so the footer keeps its slot even while hidden.
     */
    override fun getItemCount(): Int = 1

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindStatus(status: Status?) {
            // A null status, or any status other than LOADING, makes the row GONE so it takes no
            // space.
            itemView.isVisible = status == Status.LOADING
        }
    }
}
