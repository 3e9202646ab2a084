/*
 * Feed item wrapping a story list with a background colour and an optional text colour; layoutId
 * chooses its view and dispatchBind routes it to the holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnaTodayStory (
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    ) : FeedItem(backgroundColor){
    override fun isSameKind(item: FeedItem) : Boolean = item is CnaTodayStory

    override val layoutId: Int = R.layout.item_cna_today_story

    override fun dispatchBind(vh: LandingViewHolder)= vh.bind(this)

}
