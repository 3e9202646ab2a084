/*
 * Shows an HTML snippet in a WebView row, with a title, a description and an optional tap target
 * that opens a related story. bindItem defers the work to bindItemContent, which loads the HTML
 * and sets texts and colors. pause and resume forward to the WebView's own onPause and onResume.
 * They are driven by ViewState values handled through an ObserverAdapter.
 */
package com.zennoren.ui.main.tab.watch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingVH
import com.zennoren.util.loadHtmlContent
import com.zennoren.util.setupCustomChromeClient

import media.PlaybackAware
import media.ThumbnailsProvider

import landing.EmbedItem

import databinding.ItemLandingEmbedBinding

@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
class EmbedVH(
    itemView: View,
    private val itemClickListener: LandingVH.OnItemClickListener
) : LandingVH(itemView), ThumbnailsProvider, PlaybackAware {
    private val binding = ItemLandingEmbedBinding.bind(itemView)

    init {
        binding.wvContent.setupCustomChromeClient()
    }

    override fun updateViewStatue(mutableLiveData: MutableLiveData<ViewState>) {
        super.updateViewStatue(mutableLiveData)
        // Null and any state other than ON_RESUME or ON_PAUSE are ignored.
        mutableLiveData.k(ObserverAdapter<ViewState?> { viewState ->
            viewState ?: return@ObserverAdapter
            when (viewState) {
                ViewState.ON_RESUME -> resume()
                ViewState.ON_PAUSE -> pause()
                else -> {}
            }
        })
    }

    override fun pause() {
        binding.wvContent.onPause()
    }

    override fun resume() {
        binding.wvContent.onResume()
    }

    override fun bindItem(item: EmbedItem) {
        // The content is filled in a posted runnable, so it runs on the UI thread after this bind
        // call returns rather than during it.
        itemView.post { bindItemContent(item, this) }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnItemClickListener): LandingVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_landing_embed, parent, false)
            return EmbedVH(view, itemClickListener)
        }

        fun bindItemContent(item: EmbedItem, holder: EmbedVH) {
            // Clearing first stops a recycled holder from opening the previous item's related
            // story when the new item has none.
            holder.binding.relatedStoryContainer.setOnClickListener(null)
            item.relatedStory?.let { relatedStory ->
                holder.binding.relatedStoryContainer.setOnClickListener { onRelatedClick(holder, relatedStory, it) }
            }
            holder.binding.wvContent.loadHtmlContent(
                baseUrl = item.baseUrl ?: holder.itemView.context.getString(R.string.base_url),
                data = item.html.orEmpty()
            )
            holder.binding.tvTitle.text = item.title
            holder.binding.tvDescription.text = item.description

            holder.binding.tvTitle.setTextColor(
                ContextCompat.getColor(holder.itemView.context, item.textColor)
            )

            holder.binding.tvDescription.setTextColor(
                ContextCompat.getColor(holder.itemView.context, item.textColor)
            )
        }

        private fun onRelatedClick(holder: EmbedVH, relatedStory: Story, view: View) =
            holder.itemClickListener.onItemClick(relatedStory)
    }
}
