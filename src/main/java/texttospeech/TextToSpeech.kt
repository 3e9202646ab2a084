/*
 * Holds metadata for one audio item; every field may be null.
 */
package texttospeech

data class TextToSpeech(
  val audioId: String?,
  val audioTitle: String?,
  val audioDuration: Float?,
  val audioPublishedDate: String?
)
