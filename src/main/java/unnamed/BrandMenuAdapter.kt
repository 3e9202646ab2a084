/*
 * Shows brands as an outer list whose rows each hold a nested two-column grid driven by
 * BrandSelectAdapter. Every row gets the same full brands list and the adapter's selectedBrand, so
 * each grid shows the whole set. Taps inside a grid go straight to the OnBrandClickListener given
 * here. The selection shown only changes when rows are bound again, because selectedBrand is set
 * only at construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandListBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import util.inflate
import com.zennoren.R

class BrandMenuAdapter(
    private val clickListener: OnBrandClickListener,
    private var selectedBrand: Int,
    private val brands: List<Int>
) : ListAdapter<Int, BrandMenuAdapter.BrandMenuViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandMenuViewHolder {
        val inflatedView = parent.inflate(R.layout.item_brand_menu)
        return BrandMenuViewHolder(inflatedView, clickListener, selectedBrand)
    }

    override fun onBindViewHolder(holder: BrandMenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedBrand, brands)
    }

    /**
     * Each holder creates its own inner adapter once, seeded with the selected brand known at
     * creation time. Later binds refresh that adapter's list and selection.
     */
    class BrandMenuViewHolder(
        itemView: View,
        private val clickListener: OnBrandClickListener,
        selectedBrand: Int
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = BrandListBinding.bind(itemView)
        val adapter = BrandSelectAdapter(clickListener, selectedBrand)

        init {
            binding.brandRecyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = this@BrandMenuViewHolder.adapter
                val defaultCardSpacing = SpacingConfig(24, 24, 24, 24)
                val brandItemDecoration = FloatGridSpacingDecoration(2, defaultCardSpacing)

                // Item decoration offsets add up, so the spacing decoration is attached only when
                // none is present yet.
                if (binding.brandRecyclerView.itemDecorationCount == 0) {
                    binding.brandRecyclerView.addItemDecoration(brandItemDecoration)
                }
            }
        }

        /**
         * The list is diffed first, then setSelectedBrand forces a full rebind. That rebind
         * restyles rows whose values did not change but whose selected state did.
         */
        fun bind(item: Int, selectedBrand: Int, brands: List<Int>) {
            adapter.submitList(brands)
            adapter.setSelectedBrand(selectedBrand)
        }
    }

    interface OnBrandClickListener {
        fun onBrandClick(item: Int)
    }

    companion object {
        /**
         * Items are plain brand ints, so identity and content are the same test. Duplicate values
         * in a list are treated as the same item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Int, newItem: Int) =
                oldItem == newItem
        }
    }
}
