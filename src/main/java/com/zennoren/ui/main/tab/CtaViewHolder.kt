/*
 * Renders a themed call-to-action row and forwards taps on it to the listener. The click handler
 * is set once in init and reads the cta and component fields, which bindThemedComponentCta
 * overwrites on every bind, so a tap acts on the most recently bound item. Taps before the first
 * bind do nothing because cta is still null.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ViewMoreBinding
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import compat.ContextColors
import app.feed.items.ThemedComponentCta
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setTint

class CtaViewHolder(
    view: View,
    private val listener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            staggered: Boolean
        ): LandingViewHolder {
            return CtaViewHolder(
                inflateView(parent, R.layout.item_themed_component_cta, staggered),
                itemClickListener
            )
        }
    }

    private val binding: ViewMoreBinding = ViewMoreBinding.bind(view)
    private var cta: Cta? = null
    private var component: Component? = null

    init {
        bindClick()
    }

    private fun bindClick() {
        binding.viewMoreParent.setOnClickListener {
            cta?.let {
                // Writes the label onto the Cta object itself just before dispatch; with no
                // component the section becomes null.
                it.contentSection = component?.label
                listener.onItemAction(it)
            }
        }
    }

    override fun bindThemedComponentCta(item: ThemedComponentCta) {
        this.cta = item.cta
        this.component = item.component
        resetViews(binding.moreButton)
        // An item without its own text appearance falls back to the fixed medium 16sp style.
        if (item.textAppearance != null) {
            binding.moreButton.setTextAppearance(item.textAppearance)
        } else {
            binding.moreButton.setTextAppearance(R.style.CnaTextAppearance_Sp16_Medium)
        }
        // Runs after setTextAppearance because a text appearance also sets text size, so reversing
        // the order would discard the chosen size.
        super.applyTextSize(textSize, binding.moreButton)
        binding.moreButton.setSanitizedText(item.label)

        // Text and chevron share one color, falling back to default_text_color when the item gives
        // none.
        with(itemView.context) {
            binding.moreButton.setTextColor(
                ContextColors.getColor(this, item.textColor ?: R.color.default_text_color)
            )
            binding.chevronRight.setTint(
                ContextColors.getColor(this, item.textColor ?: R.color.default_text_color)
            )
        }
    }
}
