/*
 * A description row that gives the view holder a text size, an optional title, a category, a
 * publish date string, the hero media and the preferred-source flag through bindDescription.
 */
package app.videodetails.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoDetailsDescriptionItem(
    val textSize: TextSize,
    val title: String?,
    val category : String?,
    val heroMedia: Article.HeroMedia,
    val stringPublishDate: String?,
    @ColorInt override val backgroundColor: Int,
    val isPreferredSourceEnabled: Boolean,
) : VideoDetailsItem(backgroundColor) {

    @get:LayoutRes
    override val layoutRes = R.layout.item_video_details_description

    /**
     * This is a type check only: any description item matches any other, so a change to the title,
     * date or text size keeps the same identity.
     */
    override fun isSameItem(item: VideoDetailsItem) = item is VideoDetailsDescriptionItem

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindDescription(this)
    }

}
