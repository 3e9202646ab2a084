// The TV program's sign-in at start (TvAuthActivity): the sign-in service's device flow. The TV asks
// for a device code, a person enters the user code with an account of the data set on another
// device (POST activate), and the TV's token requests then get that account's tokens. Every answer
// is computed from the tables tv_device_codes (each request for a code adds a row; activating sets
// its account) and accounts.
package stubs.server

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

internal const val DEVICE_CODE_GRANT = "urn:ietf:params:oauth:grant-type:device_code"

internal fun StandInServer.tvCoreRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("POST", Regex("oauth/device/code")) { call -> deviceCode(call) },
    StandInServer.Route("POST", Regex("oauth/token")) { call -> deviceToken(call.body) },
    StandInServer.Route("POST", Regex("activate")) { call -> activate(call.body) },
)

private fun form(body: String): JsonObject? = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()

/** A new device code; its user code is made from its number in the table. */
private fun StandInServer.deviceCode(call: StandInServer.Call): StandInServer.Answer {
    val clientId = form(call.body)?.string("client_id")
        ?: return StandInServer.Answer(400, obj("error" to text("invalid_request")))
    val number = rows("tv_device_codes").size + 1
    val letters = "BCDFGHJKLMNPQRSTVWXZ"
    val userCode = (0 until 8).map { letters[(number * 7 + it * 13 + it * number) % letters.length] }
        .joinToString("").let { it.substring(0, 4) + "-" + it.substring(4) }
    val host = call.host ?: "auth.newsportal.example"
    val row = obj(
        "id" to text("standin-device-$number"),
        "client_id" to text(clientId),
        "user_code" to text(userCode),
        "account" to JsonNull.INSTANCE,
    )
    upsert("tv_device_codes", row)
    return ok(obj(
        "device_code" to row.get("id"),
        "user_code" to text(userCode),
        "verification_uri" to text("https://$host/activate"),
        "verification_uri_complete" to text("https://$host/activate?user_code=$userCode"),
        "expires_in" to JsonPrimitive(900),
        "interval" to JsonPrimitive(5),
    ))
}

/** Tokens for the account that activated the code; until then "authorization_pending". */
private fun StandInServer.deviceToken(body: String): StandInServer.Answer {
    val request = form(body)
    if (request?.string("grant_type") != DEVICE_CODE_GRANT) {
        return StandInServer.Answer(400, obj("error" to text("unsupported_grant_type")))
    }
    val row = rows("tv_device_codes").firstOrNull { it.string("id") == request.string("device_code") }
        ?: return StandInServer.Answer(403, obj("error" to text("expired_token"), "error_description" to text("Unknown or expired device code.")))
    val accountId = row.string("account")
        ?: return StandInServer.Answer(403, obj("error" to text("authorization_pending"), "error_description" to text("User has yet to authorize device code.")))
    return ok(obj(
        "access_token" to text("standin-$accountId"),
        "refresh_token" to text("standin-refresh-$accountId"),
        "id_token" to JsonNull.INSTANCE,
        "token_type" to text("Bearer"),
        "expires_in" to text("86400"),
    ))
}

/** The other device's page: an account of the data set confirms a user code. */
private fun StandInServer.activate(body: String): StandInServer.Answer {
    val request = form(body) ?: return StandInServer.Answer(400, obj("error" to text("invalid_request")))
    val account = rows("accounts").firstOrNull {
        it.string("email").equals(request.string("email"), ignoreCase = true) && it.string("password") == request.string("password")
    } ?: return StandInServer.Answer(403, obj("error" to text("invalid_grant"), "error_description" to text("Wrong email or password.")))
    val row = rows("tv_device_codes").firstOrNull { it.string("user_code") == request.string("user_code") }
        ?: return StandInServer.Answer(404, obj("error" to text("invalid_user_code")))
    upsert("tv_device_codes", row.deepCopy().apply { add("account", account.get("id")) })
    return ok(obj("user_code" to row.get("user_code"), "account" to account.get("email")))
}
