/*
 * Shows onboarding pages, each with a media item and two lines of text. bind stores the item in
 * its holder and loads the media. startVideo and stopVideo later read that stored item, pick the
 * media type for the current day or night mode, and play or pause only when that type is video. A
 * holder must be bound before either call.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MediaInfoBinding
import app.onboarding.model.OnBoardingRevampItem
import app.util.isDayMode
import com.zennoren.R
import com.zennoren.onboarding.model.MediaType

internal class OnboardingAdapter : ListAdapter<OnBoardingRevampItem, OnboardingAdapter.OnboardingViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        return OnboardingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_on_boarding_revamp, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = MediaInfoBinding.bind(view)
        /**
         * Assigned only in bind, so calling startVideo or stopVideo on an unbound holder throws
         * because the property is uninitialised.
         */
        lateinit var onBoardingRevampItem: OnBoardingRevampItem

        fun bind(model: OnBoardingRevampItem) {
            onBoardingRevampItem = model
            binding.apply {
                mediaLoader.showMedia(model.onBoardingMediaItem)
                tvMainInfo.text = model.mainText
                tvSubInfo.text = model.subText
            }
        }

        fun startVideo(){
            // Day mode uses the light-mode media type and any other mode uses the dark-mode type.
            // Any type other than video leaves the player untouched.
            val type = if(itemView.context.isDayMode()) {
                onBoardingRevampItem.onBoardingMediaItem.lightModeMediaType
            } else{
                onBoardingRevampItem.onBoardingMediaItem.darkModeMediaType
            }

            if (type == MediaType.VIDEO) {
                binding.mediaLoader.play()
            }
        }

        /**
         * Mirrors startVideo's choice of media type, so a pause happens only where a play could
         * have happened.
         */
        fun stopVideo(){
            val type = if(itemView.context.isDayMode()) {
                onBoardingRevampItem.onBoardingMediaItem.lightModeMediaType
            } else{
                onBoardingRevampItem.onBoardingMediaItem.darkModeMediaType
            }

            if (type == MediaType.VIDEO) {
                binding.mediaLoader.pause()
            }
        }
    }

    companion object {
        /**
         * Both checks use full equality, so an item with any changed field is treated as a
         * different item rather than as an updated one.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<OnBoardingRevampItem>() {
            override fun areItemsTheSame(oldItem: OnBoardingRevampItem, newItem: OnBoardingRevampItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OnBoardingRevampItem, newItem: OnBoardingRevampItem): Boolean {
                return oldItem == newItem
            }
        }
    }

}
