package texttospeech

/**
 * The text-to-speech audio of an article; audioDuration is in seconds.
 */
data class TextToSpeechAudio(
    val audioId: String?,
    val audioTitle: String?,
    val audioDuration: Float?,
    val audioPublishedDate: String?,
)
