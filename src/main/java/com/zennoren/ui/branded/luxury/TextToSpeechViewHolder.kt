/*
 * Hosts the inline text-to-speech player for luxury pages. Init sets the luxury text style once,
 * each bind gives the view the item's current audio and player manager, and getPlayerView hands
 * the same view to callers through PlayerViewProvider.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView
import com.zennoren.texttospeech.view.TextStyle
import com.zennoren.ui.branded.luxury.ArticleDetailsAdapter.ArticleDetailsListener
import app.binding.TtsPlayerBinding
import player.PlayerViewProvider

class TextToSpeechViewHolder(view: View) : LuxuryArticleDetailsVH(view), PlayerViewProvider {

    private val binding = TtsPlayerBinding.bind(view)

    init {
        binding.ttsPlayerView.setBrandTextStyle(TextStyle.LUXURY)
    }

    override fun bindTextToSpeech(item: LuxuryItem.TextToSpeechItem) {
        // The base bind runs first, and only then is the player attached.
        super.bindTextToSpeech(item)
        binding.ttsPlayerView.bindPlayer(item.currentAudio, item.ttsPlayerManager)
    }

    override fun getPlayerView(): TTSBeyondWordsInlinePlayerView {
        return binding.ttsPlayerView
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsListener?): LuxuryArticleDetailsVH {
            return TextToSpeechViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_text_to_speech, parent, false)
            )
        }
    }
}
