/*
 * Row holder that inflates the title layout and shows a title item's label as sanitized text.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.binding.TitleBinding2
import app.feed.items.TitleItem
import app.util.inflateView
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class TitleViewHolder(view: View) : StoryViewHolder(view) {
    companion object {
        /**
         * Builds the holder from the title layout and returns it typed as StoryViewHolder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder = TitleViewHolder(parent.inflateView(R.layout.item_title, attachToParent))
    }

    private val binding: TitleBinding2 = TitleBinding2.bind(view)

    /**
     * Each bind overwrites the text, so recycled rows show only the current item's label.
     */
    override fun bindTitle(item: TitleItem) {
        binding.title.setSanitizedText(item.component.label)
    }
}
