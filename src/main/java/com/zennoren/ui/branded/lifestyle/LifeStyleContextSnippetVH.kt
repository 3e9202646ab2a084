/*
 * Binds a context snippet in a lifestyle article: fonts, title, HTML description, and a toggle
 * that expands or collapses the description. The collapse state lives in the item's expanded
 * field, so it survives rebinding. Null means the item has not been measured yet, and a layout
 * pass decides whether a toggle is needed. Once the field is set, it drives the toggle and the
 * description's maximum height directly.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.zennoren.R
import databinding.ItemDetailsContextSnippetBrandedBinding
import extensions.applyTextStyle
import extensions.getDimensionPixelSize
import extensions.setTextOrHide

class LifeStyleContextSnippetVH(itemView: View) :
    LifeStyleArticleDetailsVH(itemView) {

    private val binding = ItemDetailsContextSnippetBrandedBinding.bind(itemView)
    /**
     * The description's height cap in pixels while collapsed, and also the height a measured
     * description must exceed before the toggle appears.
     */
    private val collapsedHeight =
        itemView.context.getDimensionPixelSize(R.dimen.context_snippet_collapsed_height)

    override fun displayContextSnippet(item: LifeStyleArticleDetailsItem.ContextSnippetItem) {
        with(binding) {
            tvTitle.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.lato_bold)
            tvDescription.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.merriweather_regular)
            btToggleExpand.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.lato_medium)

            tvTitle.setTextOrHide(item.title)
            tvDescription.let { tvDescription ->
                if (item.expanded == null) {
                    tvDescription.setOnLayoutChanged { _, height ->
                        tvDescription.post {
                            // Example: with a 300 px cap, a 450 px description is capped at 300
                            // and marked collapsed, and its listener is removed so later layouts
                            // do not measure again.
                            if (height > collapsedHeight) {
                                tvDescription.setOnLayoutChanged(null)
                                btToggleExpand.isVisible = true
                                tvDescription.maxHeight = collapsedHeight
                                item.expanded = false
                                btToggleExpand.isChecked = item.expanded ?: false
                            } else {
                                // Here the listener stays attached and expanded stays null, so a
                                // later, taller layout can still switch the item to the collapsed
                                // state.
                                btToggleExpand.isVisible = false
                                tvDescription.maxHeight = Int.MAX_VALUE
                            }
                        }
                    }
                } else {
                    tvDescription.setOnLayoutChanged(null)
                    // Clears the previous checked listener before isChecked is set; otherwise
                    // restoring the state would fire it and write into whatever item it captured
                    // earlier.
                    btToggleExpand.setOnCheckedChangeListener(null)
                    btToggleExpand.isVisible = true
                    btToggleExpand.isChecked = item.expanded ?: false
                    tvDescription.maxHeight =
                        if (item.expanded == true) Int.MAX_VALUE else collapsedHeight
                }
                tvDescription.applyTextStyle(item.textStyle)
                tvDescription.setHtmlText(item.description)

                // Attached only after the state has been restored, so toggling updates this item's
                // expanded field and its height cap together.
                btToggleExpand.setOnCheckedChangeListener { _, checked ->
                    item.expanded = checked
                    tvDescription.maxHeight = if (checked) Int.MAX_VALUE else
                        collapsedHeight
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LifeStyleArticleDetailsAdapter.GalleryClickListener?
        ): LifeStyleArticleDetailsVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_details_context_snippet_branded,
                        parent,
                        false
                    )
            return LifeStyleContextSnippetVH(view)
        }
    }
}
