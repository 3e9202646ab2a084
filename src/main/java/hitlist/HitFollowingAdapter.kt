package hitlist

import android.view.View
import android.view.ViewGroup
import binding.TextViewBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import util.inflateLayout
import util.setSanitizedText
import subscription.Subscription
import com.zennoren.R

/**
 * Lists subscriptions; Subscription.diffCallback decides which rows are reused or redrawn when a
 * new list is submitted.
 */
internal class HitFollowingAdapter : TextSizeListAdapter<Subscription, HitFollowingAdapter.HitFollowingViewHolder>(Subscription.diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    HitFollowingViewHolder(parent.inflateLayout(R.layout.item_hit_following))

  override fun onBindViewHolder(holder: HitFollowingViewHolder, position: Int) = holder.bind(getItem(position))

  class HitFollowingViewHolder(view: View) : StoryViewHolder(view) {
    val binding = TextViewBinding.bind(view)

    fun bind(subscription: Subscription) {
      // Applied on every bind so a recycled row picks up the current textSize.
      applyTextSize(textSize, binding.tvContent)
      binding.tvContent.setSanitizedText(subscription.description)
    }

    companion object
  }
}
