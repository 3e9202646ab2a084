/*
 * Adapter for a dropdown of edition names that draws the first position as a header row, with a
 * divider and an up arrow, and every other row as plain text.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.binding.EditionDropdownItemBinding
import com.zennoren.R

class EditionDropdownAdapter(
    context: Context,
    private val editions: List<String>
) :
    ArrayAdapter<String>(context, R.layout.item_edition_dropdown, editions) {

    /**
     * Row 0 is styled as the header, and the divider's visibility also marks that styling when a
     * view comes back for recycling.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is bound again instead of being inflated, unless it was last styled as
        // the top row and is now used for another row.
        val binding: EditionDropdownItemBinding =
            if (convertView == null ||
                (position != 0 && EditionDropdownItemBinding.bind(convertView).dividerView.isVisible)
            ) {
                EditionDropdownItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            } else {
                EditionDropdownItemBinding.bind(convertView)
            }
        val isTopItem = position == 0
        binding.dividerView.isVisible = isTopItem

        when (isTopItem) {
            true -> {
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_filled)
                // Other rows never reset this medium text appearance, so a view that last showed
                // row 0 is inflated anew rather than reused.
                binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_Sp14_Medium)
            }

            else -> {
                // GONE rather than INVISIBLE, so rows other than the top one keep no space for the
                // arrow.
                binding.ivArrow.visibility = View.GONE
            }
        }

        binding.tvTitle.text = editions[position]
        return binding.root
    }
}
