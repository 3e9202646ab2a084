// The audio details page's path of the stand-in server: an audio story (a podcast episode) by its nid, as
// the content API's data endpoint answers it (a list holding the one node). Episodes are rows of
// audio_episodes, keyed by nid.
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.audioRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/data/(\\d+)")) { call ->
        val nid = call.match.groupValues[1]
        val episode = rows("audio_episodes").firstOrNull { it.string("nid") == nid }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No node $nid")))
        ok(JsonArray().apply { add(episode.deepCopy()) })
    },
)
