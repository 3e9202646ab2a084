/*
 * Names of the players whose playback the analytics can report.
 */
package sg.valnedor.domain.adobe

enum class PlayerName { BRIGHTCOVE_PLAYER, RADIO_PLAYER, PODCAST_PLAYER, PHOTO_VIEWER, TTS_PLAYER }
