/*
 * Rows read the reward list by position in onBindViewHolder, and the list is held as given, so the
 * row count is its current size.
 */
package app.ui.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MeRewardBinding
import app.util.openInBrowser
import reward.MeReward

/** The rewards page's rows: each reward's line; a reward with a link opens it in the browser. */
class RewardAdapter(
    private val context: Context,
    private val items: List<MeReward>
) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

    class RewardViewHolder(val binding: MeRewardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RewardViewHolder(MeRewardBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val reward = items[position]
        holder.binding.tvMeReward.text = reward.name
        /**
         * A reward without a url hands setOnClickListener null, which clears the listener a
         * recycled row kept from an earlier reward, so that row stops opening the old link.
         */
        holder.binding.root.setOnClickListener(
            reward.url?.let { url -> { _: android.view.View -> context.openInBrowser(url) } }
        )
    }

    override fun getItemCount() = items.size
}
