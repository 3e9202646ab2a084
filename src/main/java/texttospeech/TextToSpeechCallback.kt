/*
 * Exposes the current audio and receives player state changes, where the state may be null.
 */
package texttospeech

import com.zennoren.texttospeech.view.BeyondWordsPlayerState

interface TextToSpeechCallback {
  val currentAudio: TextToSpeechAudio
  fun onPlayerStateChanged(state: BeyondWordsPlayerState?)
}
