/*
 * Shows a list of strings in which the row whose position equals selectedIndex displays a check
 * mark. setSelectedIndex moves that mark and redraws the rows. An index outside the list leaves
 * every row unchecked.
 */
package app.listen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.SeasonItemBinding

internal class CheckableStringAdapter(
    context: Context,
    private val itemsList: List<String>,
    private var selectedIndex: Int
) : ArrayAdapter<String>(context, 0, itemsList) {

    private val inflater = LayoutInflater.from(context)

    /**
     * notifyDataSetChanged makes rows already on screen rebind; without it the old row keeps its
     * check until it is scrolled away and rebound.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound in place; a new one is inflated only when convertView is null.
        val binding = with(convertView) {
            if (this == null) {
                SeasonItemBinding.inflate(inflater, parent, false)
            } else {
                SeasonItemBinding.bind(this)
            }
        }

        // Only the first row hides its divider, so dividers appear between rows and not above the
        // list.
        binding.itemDivider.visibility = if (position == 0) View.GONE else View.VISIBLE

        binding.tvSeasonName.text = itemsList[position]
        // INVISIBLE keeps the check's space, so rows lay out the same whether or not they are
        // checked.
        binding.ivCheck.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE

        return binding.root
    }
}
