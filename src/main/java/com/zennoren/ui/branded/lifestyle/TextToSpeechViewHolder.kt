/*
 * Hosts an inline text-to-speech player as a row of the article list. The brand text style is set
 * once when the holder is built. Each bind passes the item's speech data and player manager to the
 * player view. getPlayerView returns that same view to PlayerViewProvider callers.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TtsPlayerBinding
import com.zennoren.R
import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView
import com.zennoren.texttospeech.view.TextStyle
import player.PlayerViewProvider

class TextToSpeechViewHolder(view: View) : LifeStyleArticleDetailsVH(view),
    PlayerViewProvider {

    private val binding = TtsPlayerBinding.bind(view)

    init {
        binding.ttsBeyondWordsPlayerView.setBrandTextStyle(TextStyle.LIFESTYLE)
    }

    override fun bindItem(item: LifeStyleArticleItem.TextToSpeechItem) {
        // Runs the base binding before the player is attached to the new item.
        super.bindItem(item)
        binding.ttsBeyondWordsPlayerView.bindPlayer(item.textToSpeech, item.ttsPlayerManager)
    }

    override fun getPlayerView(): TTSBeyondWordsInlinePlayerView = binding.ttsBeyondWordsPlayerView

    companion object Factory {
        fun create(parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context).run {
                inflate(R.layout.item_text_to_speech, parent, false)
            }
            return TextToSpeechViewHolder(view)
        }
    }
}
