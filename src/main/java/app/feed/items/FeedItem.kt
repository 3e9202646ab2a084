package app.feed.items

import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Base class for all feed item types.
 *
 * Each item carries the data required for binding, the layout it is shown with
 * and a way to tell whether two items represent the same logical entity.
 */
public abstract class FeedItem(
    open val backgroundColor: Int,
    open val showDivider: Boolean = false,
    open val isTypedStoryInsideTypedListing: Boolean = false
) {

    open val navigable: Boolean get() = showDivider

    open val isNavigable: Boolean get() = navigable

    open val themeColor: String? = null

    public abstract val layoutId: Int

    open var textSize: TextSize? = null

    abstract fun dispatchBind(viewHolder: LandingViewHolder)

    /**
     * Checks if this item represents the same logical entity as the other item.
     */
    public abstract infix fun isSameKind(other: FeedItem): Boolean

    open infix fun isEqualTo(other: FeedItem): Boolean = this == other

    /**
     * Stores the size before anything binds, so setTextSize and bindItem both see it, and the
     * type-specific dispatchBind runs last. A null size is stored and passed on as is.
     */
    fun bind(viewHolder: LandingViewHolder, textSize: TextSize? = null) {
        this.textSize = textSize
        viewHolder.textSize = this.textSize
        viewHolder.bindItem(this)
        dispatchBind(viewHolder)
    }
}
