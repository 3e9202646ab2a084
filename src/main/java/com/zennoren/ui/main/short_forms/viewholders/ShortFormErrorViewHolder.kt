/*
 * Shows a full-card error state in the short-form list. The item's errorType decides which of
 * three actions are visible and which title, message and image resources are shown. The click
 * listeners are registered once in init and forward to the adapter listener. bindItem only changes
 * visibility, text and the image, so rebinding a recycled holder never adds listeners.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ShortFormErrorBinding
import app.pelvato.ShortFormAdapter
import app.pelvato.items.ShortFormErrorItem
import app.util.bindTopInsetMargin
import com.zennoren.R

class ShortFormErrorViewHolder(
    view: View, listener: ShortFormAdapter.ItemInteractionListener?
) : ShortFormViewHolder(view) {

    private val binding = ShortFormErrorBinding.bind(view)

    override fun bindItem(item: ShortFormErrorItem) {
        binding.clShortFormRoot.applyDimensionRatio(isDisplayFeaturesEmpty = item.isDisplayFeaturesEmpty)
        // Each action's visibility comes from its own flag, so any mix of the three actions can
        // show, including none.
        binding.tvBackToHome.visibility = if (item.errorType.isBackToHomeVisible) View.VISIBLE else View.GONE
        binding.btnRefresh.visibility = if (item.errorType.isRefreshVisible) View.VISIBLE else View.GONE
        binding.btnGoToHome.visibility = if (item.errorType.isGoToHomeVisible) View.VISIBLE else View.GONE
        // The title and message are resource ids that are resolved against the root view's context
        // on each bind.
        binding.tvTitle.text = binding.root.context.getString(item.errorType.titleRes)
        binding.tvMessage.text = binding.root.context.getString(item.errorType.messageRes)
        binding.ivError.setImageResource(item.errorType.imageRes)
    }


    /**
     * Listeners are set once here. Refresh calls onRetryClicked, while back, back-to-home and
     * go-to-home all call onBackClick.
     */
    init {
        binding.btnRefresh.setOnClickListener {
            listener?.onRetryClicked()
        }
        binding.tvBackToHome.setOnClickListener {
            listener?.onBackClick()
        }
        binding.ivBack.bindTopInsetMargin()
        binding.ivBack.setOnClickListener {
            listener?.onBackClick()
        }
        binding.btnGoToHome.setOnClickListener {
            listener?.onBackClick()
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: ShortFormAdapter.ItemInteractionListener?
        ): ShortFormViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_error, parent, false)
            return ShortFormErrorViewHolder(view, listener)
        }
    }
}
