/*
 * Describes the primary top-story row, pairing a lead RelatedArticle with a mutable list of
 * related articles, and binds through bindPrimaryTopStories.
 */
package app.videodetails.items

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.video_details.VideoDetailsVH

data class VideoDetailsPrimaryTopStories(
    val article: RelatedArticle,
    override val backgroundColor: Int,
    var articleList: List<RelatedArticle>
) : VideoDetailsItem(backgroundColor) {

    override val layoutRes = R.layout.item_video_details_primary_top_story

    override fun bind(viewHolder: VideoDetailsVH) {
        viewHolder.bindPrimaryTopStories(this)
    }

    override fun isSameItem(item: VideoDetailsItem): Boolean {
        // Identity rests on the lead article's id; articleList and backgroundColor are ignored.
        return item is VideoDetailsPrimaryTopStories && article.id == item.article.id
    }

}
