/*
 * Hosts the inline text-to-speech player for an article. The brand text style is set once when the
 * holder is built, each bind hands the item's current audio and player manager to the player view,
 * and getPlayerView exposes that same view to PlayerViewProvider callers.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView
import com.zennoren.texttospeech.view.TextStyle
import app.binding.TtsPlayerBinding
import player.PlayerViewProvider

class TextToSpeechViewHolder(view: View) : ArticleDetailsVH(view), PlayerViewProvider {
    private val binding = TtsPlayerBinding.bind(view)

    init {
        binding.ttsPlayerView.setBrandTextStyle(TextStyle.CNA)
    }

    override fun bindTextToSpeech(item: ArticleDetailItem.TextToSpeechItem) {
        super.bindTextToSpeech(item)
        // Runs on every bind, so a recycled holder switches to the new item's audio and manager.
        binding.ttsPlayerView.bindPlayer(item.currentAudio, item.ttsPlayerManager)
    }

    override fun getPlayerView(): TTSBeyondWordsInlinePlayerView {
        return binding.ttsPlayerView
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH {
            return TextToSpeechViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_to_speech, parent, false)
            )
        }
    }
}
