/*
 * Draws a row of onboarding page indicators, one per item. The item marked current gets the
 * selected background and every other item gets the unselected one. Holders come from the
 * companion's create factory, which inflates the indicator layout, and bind only swaps the
 * background. Moving the current page is therefore shown by submitting a new list.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewContainerBinding
import app.onboarding.model.IndicatorItem
import com.zennoren.R

internal class OnboardingIndicatorAdapter : ListAdapter<IndicatorItem, OnboardingIndicatorAdapter.IndicatorViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        return IndicatorViewHolder.create(parent)
    }

    class IndicatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Inflates without attaching to the parent, since the RecyclerView attaches the view
             * itself.
             */
            fun create(parent: ViewGroup): IndicatorViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_indicator, parent, false)

                return IndicatorViewHolder(view)
            }
        }

        private val binding = ViewContainerBinding.bind(view)

        fun bind(model: IndicatorItem) {
            with(binding.view) {
                // The background is set in both branches, so a recycled holder never keeps the
                // previous item's look.
                if (model.isCurrent) {
                    setBackgroundResource(R.drawable.indicator_onboarding_selected)
                } else {
                    setBackgroundResource(R.drawable.indicator_onboarding_unselected)
                }
            }
        }
    }

    companion object {
        /**
         * Items are compared by equality alone, so when an item's isCurrent flag changes, the old
         * and new items count as different items rather than one changed item.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<IndicatorItem>() {
            override fun areItemsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IndicatorItem, newItem: IndicatorItem): Boolean {
                return oldItem == newItem
            }
        }
    }

}
