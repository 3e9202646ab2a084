/*
 * Shows presenter entries, each with a name limited to two lines and a square image with a
 * fallback URL. The name uses the adapter's current text size. The list differ treats two entries
 * as the same only when they are equal, so an edited entry counts as a new item.
 */
package app.listen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PresenterBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.inflate
import app.util.loadImageWithFallback
import app.util.setTwoLineText
import com.zennoren.R
import com.zennoren.content.network.response.AudioInfoDetails.PresenterInfo
import com.zennoren.settings.model.TextSize
import com.google.android.material.imageview.ShapeableImageView

class PresenterInfoAdapter : TextSizeListAdapter<PresenterInfo, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as PresenterViewHolder).bindItem(getItem(position), textSize, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PresenterViewHolder(parent.inflate(R.layout.item_presenter_info))
    }

    internal class PresenterViewHolder(view: View) : StoryViewHolder(view) {
        private val binding = PresenterBinding.bind(view)

        /**
         * Hands the base holder this row's single image view.
         */
        override fun getImageViews(): List<ShapeableImageView> {
            return listOf(binding.ivPresenterImage)
        }

        fun bindItem(presenterInfo: PresenterInfo, size: TextSize?, position: Int) {
            applyTextSize(size, binding.tvPresenterName)
            binding.tvPresenterName.setTwoLineText(presenterInfo.title)
            binding.ivPresenterImage.run {
                val imageFormat = presenterInfo.imgExtra
                // Tries the 1:1 image first, with a fallback of originalImageUrl, or imageURL when
                // imgExtra or its originalImageUrl is null. For example, with no imgExtra the
                // first URL is null and imageURL is the fallback.
                loadImageWithFallback(imageFormat?.imageUrlAspect1x1, imageFormat?.originalImageUrl ?: presenterInfo.imageURL)
            }
        }

        internal companion object {
            private const val HIDDEN = View.GONE
        }
    }

    internal companion object {
        private const val MAX_LINES = 8

        /**
         * Both checks use equals, so any changed field makes DiffUtil treat the entry as removed
         * and re-inserted rather than updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PresenterInfo>() {
            override fun areItemsTheSame(oldItem: PresenterInfo, newItem: PresenterInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PresenterInfo,
                newItem: PresenterInfo
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
