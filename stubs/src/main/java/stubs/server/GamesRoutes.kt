// The games' paths of the stand-in server: the games list (api/v1/games), from the games
// table (standin/games.json, one row per game as the list serves it) under the landing's globals
// (standin/games_globals.json), and the games config (api/v1/games-config, standin/games_config.json).
// Also the user data hub (profile-api host: api/{likes|history|streaks}/v1/{user_id}), which keeps
// each user's likes, history and game streaks in user_datahub (one row per user id).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.LocalDate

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
    StandInServer.Route("GET", Regex("api/(likes|history|streaks)/v1/([^/]+)")) { call ->
        val (kind, user) = call.match.destructured
        ok(preferences(kind, userRow(decode(user)).getAsJsonArray(kind)))
    },
    StandInServer.Route("POST", Regex("api/(likes|history|streaks)/v1/([^/]+)")) { call ->
        val (kind, user) = call.match.destructured
        val body = JsonParser.parseString(call.body).asJsonObject
        val changed = synchronized(this) {
            val row = userRow(decode(user))
            val stored = row.getAsJsonArray(kind)
            val changed = JsonArray()
            if (kind == "streaks") {
                body.getAsJsonArray("streaks")?.forEach { changed.add(playStreak(stored, it.asJsonObject)) }
            } else {
                // Entries come in the likes field for both kinds; an entry replaces the one with its id.
                body.getAsJsonArray("likes")?.forEach { entry ->
                    stored.removeAll { it.asJsonObject.get("id") == entry.asJsonObject.get("id") }
                    stored.add(entry.deepCopy())
                    changed.add(entry.deepCopy())
                }
            }
            upsert("user_datahub", row)
            changed
        }
        ok(preferences(kind, changed))
    },
    StandInServer.Route("POST", Regex("api/(likes|history)/filter/v1/([^/]+)")) { call ->
        val (kind, user) = call.match.destructured
        val filters = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("filters")?.map { it.asJsonObject }.orEmpty()
        val found = userRow(decode(user)).getAsJsonArray(kind).filter { entry ->
            filters.all { filter -> filter.getAsJsonArray("value").any { it == entry.asJsonObject.get(filter.string("field")) } }
        }
        // A filtered history answers under "history", where the games landing reads it.
        ok(obj((if (kind == "history") "history" else "likes") to JsonArray().apply { found.forEach { add(it.deepCopy()) } }))
    },
)

/** A user's row of user_datahub (a copy, with an empty list for each kind it lacks). */
private fun StandInServer.userRow(user: String): JsonObject {
    val row = rows("user_datahub").firstOrNull { it.string("id") == user }?.deepCopy() ?: obj("id" to text(user))
    listOf("likes", "history", "streaks").forEach { if (!row.has(it)) row.add(it, JsonArray()) }
    return row
}

/** Streaks answer under "streaks"; likes and history entries under "likes". */
private fun StandInServer.preferences(kind: String, entries: JsonArray) =
    obj((if (kind == "streaks") "streaks" else "likes") to entries)

/**
 * Records a game played today in [stored] and answers the game's streak: played yesterday, the streak
 * grows by one; played today already, nothing changes; else it starts again at one. A streak longer
 * than the longest so far replaces it, and every [freezeConfig]'s consecutiveThreshold days in a row
 * earn a freeze, up to its maxFreezeInventory.
 */
private fun StandInServer.playStreak(stored: JsonArray, request: JsonObject): JsonObject {
    val gameId = request.string("gameId")
    val today = LocalDate.now()
    val old = stored.map { it.asJsonObject }.firstOrNull { it.string("gameId") == gameId }
    val last = old?.string("lastPlayedDate")?.let(LocalDate::parse)
    val count = old?.get("streakCount")?.asInt ?: 0
    val longest = old?.get("longestStreakCount")?.asInt ?: 0
    var freezes = old?.get("freezeInventory")?.asInt ?: 0
    val statuses = mutableListOf<String>()
    val newCount = when (last) {
        today -> count.also { statuses += "ALREADY_PLAYED" }
        today.minusDays(1) -> (count + 1).also { statuses += "STREAK_UPDATED" }
        else -> 1.also { if (last != null) statuses += "INACTIVITY_RESET"; statuses += "STREAK_UPDATED" }
    }
    if (newCount > longest) statuses += "LONGEST_STREAK_UPDATED"
    val freeze = request.getAsJsonObject("freezeConfig")
    val threshold = freeze?.get("consecutiveThreshold")?.asInt ?: 0
    if (last != today && threshold > 0 && newCount % threshold == 0 && freezes < (freeze?.get("maxFreezeInventory")?.asInt ?: 0)) {
        freezes++
        statuses += "FREEZE_UPDATED"
    }
    val history = old?.getAsJsonObject("history")?.deepCopy() ?: obj("streakHistory" to JsonArray(), "freezeHistory" to JsonArray())
    if (last != today) history.getAsJsonArray("streakHistory").add(today.toString())
    val streak = obj(
        "gameId" to text(gameId.orEmpty()),
        "streakCount" to JsonPrimitive(newCount),
        "longestStreakCount" to JsonPrimitive(maxOf(newCount, longest)),
        "freezeInventory" to JsonPrimitive(freezes),
        "lastPlayedDate" to text(today.toString()),
        "streakStatus" to JsonArray().apply { statuses.forEach { add(it) } },
        "history" to history,
    )
    stored.removeAll { it.asJsonObject.string("gameId") == gameId }
    stored.add(streak)
    return streak
}
