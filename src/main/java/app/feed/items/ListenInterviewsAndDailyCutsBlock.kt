/*
 * Row that pairs a component with its stories and an optional CTA for the interviews and
 * daily-cuts block. It hands binding to the matching view holder binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ListenInterviewsAndDailyCutsBlock(
    val component: Component,
    val stories: List<Story>,
    override val backgroundColor: Int,
    val cta: CtaInfo?
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.listen_interview_and_daily_cuts_block

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindListenInterviewsAndDailyCutsBlock(this)
    }

    /**
     * Any two instances match, even when their component or story list differs.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is ListenInterviewsAndDailyCutsBlock
    }
}
