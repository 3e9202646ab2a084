/*
 * Declares the control operations of a video player: playback, mute and volume, loading videos or
 * playlists, captions, rate, quality and language.
 */
package app.ui

interface PlayerCommands {
     fun play()
     fun pause()
     fun stop()
     fun release()
     fun mute()
     fun unmute()
     fun setVolume(percent:String?)
     fun loadVideo(videoId: String)
     fun cueVideo(videoId: String)
     fun loadPlaylist(playlistId:String?)
     fun setCaptions(captionsLang:String?)
     fun setPlaybackRate(rate:String?)
     fun setQuality(quality:String?)
     fun setLanguage(language:String?)

}
