/*
 * Renders one card per brand int and styles it by comparing it with the selected brand. Each card
 * shows a section title, the selected or unselected background and text style, and a click handler
 * that reports the brand. The selection sits outside the list items, so changing it requires an
 * explicit full refresh.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.UnselectedBrandItemViewBinding
import util.getSectionTitle
import util.inflate
import com.zennoren.R

class BrandSelectAdapter(
    private val clickListener: BrandMenuAdapter.OnBrandClickListener,
    private var selectedBrand: Int
) : ListAdapter<Int, BrandSelectAdapter.BrandViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val inflatedView = parent.inflate(R.layout.unselected_brand_item_view)
        return BrandViewHolder(inflatedView, clickListener)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedBrand)
    }

    /**
     * DiffUtil only sees the brand ints, which don't change when the selection moves.
     * notifyDataSetChanged is needed so every visible row rebinds and compares itself with the new
     * selectedBrand.
     */
    fun setSelectedBrand(brand: Int) {
        selectedBrand = brand
        notifyDataSetChanged()
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Int, newItem: Int) =
                oldItem == newItem
        }
    }

    class BrandViewHolder(itemView: View, private val clickListener: BrandMenuAdapter.OnBrandClickListener) : RecyclerView.ViewHolder(itemView) {
        private val binding = UnselectedBrandItemViewBinding.bind(itemView)
        /**
         * These are captured once, from the freshly inflated label, before any bind clears them.
         * They are kept so a recycled holder can restore them when it later shows brand 0.
         */
        private val labelDrawables = binding.label.compoundDrawables

        fun bind(item: Int, selectedBrand: Int) {
            // Only brand 0 keeps the label's compound drawables
            if (item != 0) {
                binding.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // Unlike the intrinsic-bounds variant, this reuses the bounds the drawables
                // already carry from inflation.
                binding.label.setCompoundDrawables(labelDrawables[0], labelDrawables[1], labelDrawables[2], labelDrawables[3])
            }
            if (item == selectedBrand) {
                binding.card.setBackgroundResource(R.drawable.bg_selected_brand)
                binding.label.setTextAppearance(R.style.CnaTextAppearance_Sp18_Bold)
            } else {
                binding.card.setBackgroundResource(R.drawable.bg_unselected_brand)
                binding.label.setTextAppearance(R.style.CnaTextAppearance_Sp18_Regular)
            }
            binding.label.text = itemView.context.getSectionTitle(item)

            // The listener is replaced on every bind so it always reports the item currently
            // shown, even after recycling.
            binding.root.setOnClickListener {
                clickListener.onBrandClick(item)
            }
        }
    }
}
