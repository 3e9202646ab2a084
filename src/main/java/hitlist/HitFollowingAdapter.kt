/*
 * Lists subscriptions as text-only rows whose font size follows the holder's textSize, with the
 * diff callback taken from Subscription.
 */
package hitlist

import android.view.View
import android.view.ViewGroup
import app.binding.TextOnlyBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.inflateLayout
import app.util.setSanitizedText
import userinfo.Subscription
import com.zennoren.R

internal class HitFollowingAdapter : TextSizeListAdapter<Subscription, HitFollowingAdapter.HitFollowingViewHolder>(Subscription.diffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    HitFollowingViewHolder(parent.inflateLayout(R.layout.item_hit_following))

  override fun onBindViewHolder(holder: HitFollowingViewHolder, position: Int) = holder.bind(getItem(position))

  class HitFollowingViewHolder(view: View) : StoryViewHolder(view) {
    val binding = TextOnlyBinding.bind(view)

    // Reapplies textSize on every bind so that recycled rows match the current size; the name is
    // set through setSanitizedText.
    fun bind(subscription: Subscription) {
      applyTextSize(textSize, binding.text)
      binding.text.setSanitizedText(subscription.name)
    }

    companion object
  }
}
