/*
 * Shows a list of advertisements, one ad view per row, each with a localized advertisement label.
 * Rows are matched and refreshed by ad unit rather than by full equality.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import app.binding.AdsBinding

class AdsListAdapter : ListAdapter<Advertisement, AdsListAdapter.AdsViewHolder>(adDiffCallback) {

    companion object {
        const val itemSpacing = 8

        /**
         * Diff Callback for AD with AD unit check.
         */
        private val adDiffCallback = object : DiffUtil.ItemCallback<Advertisement>() {
            // Identity and contents both use isAdUnitSame. An ad whose unit is unchanged counts as
            // unchanged and is not rebound, even if its other fields differ.
            override fun areItemsTheSame(oldItem: Advertisement, newItem: Advertisement): Boolean =
                oldItem.isAdUnitSame(newItem)

            override fun areContentsTheSame(oldItem: Advertisement, newItem: Advertisement): Boolean =
                oldItem.isAdUnitSame(newItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdsViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params from the XML apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
        return AdsViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = AdsBinding.bind(itemView)

        fun bind(ads: Advertisement) {
            with(binding) {
                // Always shows the ad with its label, leaving backgroundColor null. Any background
                // choice is left to showAd.
                root.showAd(
                    advertisement = ads,
                    label = itemView.resources.getString(R.string.msg_advertisement),
                    showAd = true,
                    labelDisplay = true,
                    backgroundColor = null
                )
            }
        }
    }
}
