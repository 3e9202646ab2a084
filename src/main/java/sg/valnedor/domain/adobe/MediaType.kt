/*
 * Kinds of media that a playback analytics event can report.
 */
package sg.valnedor.domain.adobe

enum class MediaType { VIDEO, LIVE, SHORTFORM, PODCAST, RADIO, TTS, UNKNOWN }
