// The games landing's paths of the stand-in server: the games list (api/v1/games), from the games
// table (standin/games.json, one row per game as the list serves it) under the landing's globals
// (standin/games_globals.json), and the games config (api/v1/games-config, standin/games_config.json).
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.gamesRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/games")) { _ ->
        ok(obj(
            "globals" to table("games_globals").deepCopy(),
            "games" to JsonArray().apply { rows("games").forEach { add(it.deepCopy()) } },
        ))
    },
    StandInServer.Route("GET", Regex("api/v1/games-config")) { _ ->
        ok(table("games_config").deepCopy())
    },
)
