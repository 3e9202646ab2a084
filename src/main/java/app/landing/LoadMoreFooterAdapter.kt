/*
 * Builds a one-row RecyclerView adapter that shows a loading footer under a list, visible only
 * while the status is LOADING. The owner calls setStatus to update it. The label text can be
 * replaced per instance, and a menu type picks the font for the lifestyle or luxury menu.
 */
package app.landing

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingBinding
import app.font.FontHelper
import app.util.inflateView
import com.zennoren.R
import com.zennoren.model.Status

class LoadMoreFooterAdapter(private val menuType: String? = null, private val text: String? = null) :
    RecyclerView.Adapter<LoadMoreFooterAdapter.FooterViewHolder>() {

    /**
     * Holds the last status pushed by setStatus. It stays null until the first call, so the footer
     * starts hidden.
     */
    private var status: Status? = null

    fun setStatus(status: Status?) {
        this.status = status
        // The adapter only ever has position 0, so refreshing that row is enough to show or hide
        // the footer.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view = parent.inflateView(R.layout.item_loadmore_footer_watch)
        val binding = LoadingBinding.bind(view)
        // A null text keeps the label from the layout.
        text?.let {
            binding.loading.text = text
        }
        return FooterViewHolder(binding, menuType)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind(status)
    }

    class FooterViewHolder(
        private val binding: LoadingBinding,
        private val menuType: String?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(status: Status?) {
            // Any status other than LOADING, null included, collapses the footer so it takes no
            // space.
            itemView.visibility = if (status == Status.LOADING) View.VISIBLE else View.GONE
            menuType.let {
                // A null menuType or any other string matches no branch, so the layout's typeface
                // stays. The luxury branch also switches the label to all caps.
                when (menuType) {
                    "lifestyle-menu" -> {
                        binding.loading.typeface =
                            FontHelper.getFont(
                                itemView.context,
                                R.font.delegate_regular
                            )

                    }

                    "luxury-menu" -> {
                        binding.loading.typeface =
                            FontHelper.getFont(
                                itemView.context,
                                R.font.delegate_medium
                            )
                        binding.loading.isAllCaps = true
                    }
                }
            }
        }
    }
}
