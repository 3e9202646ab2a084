/*
 * Lets an implementing component hand out its inline text-to-speech player view.
 */
package player

import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView

interface PlayerViewProvider {
    fun getPlayerView(): TTSBeyondWordsInlinePlayerView
}
