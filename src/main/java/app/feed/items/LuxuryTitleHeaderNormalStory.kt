/*
 * Models a luxury row holding a label, an optional header story and list, background options, a
 * theme, view-more data and its source Component. It binds through the holder's title-header
 * callback.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryTitleHeaderNormalStory(
    val label: String?,
    val headerStory: Story?,
    val storyList: List<Story>?,
    val componentBgImage: String?,
    val componentBgColor: Int?,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    val componentTheme: Int,
    val viewMode: String?,
    val viewMoreTitle: String?,
    val component: Component,
    val viewMoreUrl: String
) : FeedItem(backgroundColor, showDivider) {

    /**
     * Set once at construction, unlike the getters in the other items. viewMode "a_right_4s_1p"
     * picks the right layout and "a_left_4s_1p" the left one, while null or any other value gets
     * the default.
     */
    override val layoutId: Int =
        when (viewMode) {
            "a_left_4s_1p" -> R.layout.luxury_item_title_header_normal_story_left
            "a_right_4s_1p" -> R.layout.luxury_item_title_header_normal_story_right
            else -> R.layout.luxury_item_title_header_normal_story
        }

    override fun isSameKind(other: FeedItem) = other is LuxuryTitleHeaderNormalStory

    override fun dispatchBind(holder: LandingViewHolder) = holder.onLuxuryTitleHeaderNormalStoryBind(this)
}
