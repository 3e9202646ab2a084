/*
 * Shows the fast-summary button and opens its short form when tapped. Binding only stores the
 * short form. The click, set once in init, reads it back and passes the listener the welcome
 * transition image along with it.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FastWelcomeBinding
import com.zennoren.R
import com.zennoren.short_forms.models.ShortForm

internal class FastSummaryViewHolder(
    view: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?,
) : LuxuryArticleDetailsVH(view) {
    /**
     * Stays null until bindFastButton runs. A click while it is null is dropped.
     */
    private var shortForm: ShortForm? = null
    private val binding = FastWelcomeBinding.bind(view);

    override fun bindFastButton(item: LuxuryItem.FastButtonItem) {
       this.shortForm = item.shortForm
    }


    companion object {
        private fun dispatchClick(holder: FastSummaryViewHolder, listener: ArticleDetailsAdapter.ArticleDetailsListener?, view: View) {

            val capturedContentId = holder.shortForm
            if (capturedContentId != null) {
                // The view passed on is the welcome transition image, not the view that was
                // clicked.
                listener?.onShortFormClick(capturedContentId, holder.binding.ivWelcomeTransition)
            }

        }

        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fast_button, parent, false)
            return FastSummaryViewHolder(view, listener)
        }
    }

    init {
        // The whole root takes the click, and the text style is applied once at creation, not on
        // each bind.
        binding.root.setOnClickListener { view -> dispatchClick(this, listener, view) }
        binding.tvFastBtnDesc.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_FastSummary)
    }

}
