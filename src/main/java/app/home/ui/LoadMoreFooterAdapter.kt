/*
 * Renders a single footer row that is visible only while the status is LOADING and gone otherwise.
 * The owner pushes status changes through setStatus, and onBindViewHolder hands the stored value
 * to the holder. A custom footerText is applied once when the view is created, while the typeface,
 * caps, tint and the watch_detail text are reapplied on every bind according to homePageType.
 */
package app.home.ui

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadMoreFooterBinding
import app.util.inflateView
import com.zennoren.R
import com.zennoren.model.Status

class LoadMoreFooterAdapter(
    private val homePageType: String? = null,
    private val footerText: String? = null
) : RecyclerView.Adapter<LoadMoreFooterAdapter.FooterViewHolder>() {

    /**
     * Null until setStatus is first called, so the footer starts hidden.
     */
    private var status: Status? = null

    fun setStatus(status: Status?) {
        this.status = status
        // The adapter only ever has one item, so position 0 is the footer itself.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind(status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view = parent.inflateView(R.layout.item_loadmore_footer_branded)
        val binding = LoadMoreFooterBinding.bind(view)
        if (footerText != null) {
            binding.text.setText(footerText)
        }
        return FooterViewHolder(binding, homePageType)
    }

    override fun getItemCount(): Int {
        // Fixed at one even while hidden, because hiding is done through visibility in bind rather
        // than by removing the item.
        return 1
    }

    class FooterViewHolder(
        val binding: LoadMoreFooterBinding,
        private val homePageType: String?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(status: Status?) {
            // Any other status, including null, sets the view to GONE.
            itemView.isVisible = status == Status.LOADING
            // Page types not listed here keep the layout's own styling.
            when (homePageType) {
                "lifestyle-menu" -> {
                    binding.text.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.delegate_regular)
                }

                "luxury-menu" -> {
                    binding.text.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.delegate_regular)
                    binding.text.isAllCaps = true
                }

                "watch_detail" -> {
                    binding.text.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.delegate_regular)
                    binding.progressBar.setProgressTintList(ColorStateList.valueOf(android.graphics.Color.WHITE))
                    binding.text.setTextColor(ColorStateList.valueOf(android.graphics.Color.WHITE))
                    // Replaces any footerText set in onCreateViewHolder, since bind always runs
                    // after creation.
                    binding.text.setText(itemView.context.getString(R.string.fetching_more_videos))
                }
            }
        }
    }
}
