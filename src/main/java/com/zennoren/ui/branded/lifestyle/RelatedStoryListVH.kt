/*
 * Shows a titled vertical list of related stories inside one article row, using a nested
 * RelatedStoryAdapter. The nested list, its divider and the header styling are set up once per
 * holder at construction. bindItem only updates the header text, the image ratio and the submitted
 * stories. Story taps pass from the nested adapter through the anonymous click listener to the
 * article adapter's listener.
 */
package com.zennoren.ui.branded.lifestyle

import app.home.ui.RelatedStoryAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.LiteStory
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import app.binding.RelatedStoriesBinding2
import app.display.DividerItemDecoration
import util.resolveThemeAttr

class RelatedStoryListVH(itemView: View, private val listener: Listener?) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = RelatedStoriesBinding2.bind(itemView)

    /**
     * Created once and kept for the holder's whole lifetime, so a rebind swaps the items without
     * recreating the nested adapter.
     */
    private val adapter = RelatedStoryAdapter(
        "lifestyle-menu",
        object : RelatedStoryAdapter.OnStoryClickListener {
            override fun onStoryClick(story: LiteStory) {
                listener?.onLiteStoryClick(story)
            }
        })

    init {
        binding.relatedStories.layoutManager = LinearLayoutManager(itemView.context)
        binding.relatedStories.adapter = adapter
        // The divider decoration is added only if the drawable resolves; otherwise the list shows
        // no separators.
        ContextCompat.getDrawable(itemView.context, R.drawable.divider)?.let {
            binding.relatedStories.addItemDecoration(DividerItemDecoration(it))
        }

        binding.sectionName.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_SubHeader_Bold)
        binding.sectionName.setTextColor(itemView.resolveThemeAttr(R.attr.colorDeepRed))
        binding.sectionName.isAllCaps = false
    }

    override fun bindItem(item: LifeStyleArticleItem.RelatedStoryListItem) {
        // Strips one leading "<" and one trailing ">" together with any spaces next to them, so "<
        // Food >" becomes "Food" and "Food" stays unchanged. A null section name leaves the header
        // text null.
        binding.sectionName.text = item.sectionName?.replace("^<\\s*|\\s*>$".toRegex(), "")
        adapter.setFiveFourRatio(item.is54Image)
        adapter.submitItems(item.stories)
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_related_story_list_branded, parent, false)
                .run { RelatedStoryListVH(this, listener) }
        }
    }
}
