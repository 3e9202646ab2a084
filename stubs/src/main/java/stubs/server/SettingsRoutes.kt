// The settings part's paths of the stand-in server: the subscription call-to-action blocks
// (jsonapi/block_content/subscription_cta_block), one JSON:API resource per row of the
// newsletter_blocks table (standin/newsletter_blocks.json), whose fields are its attributes.
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.settingsRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("jsonapi/block_content/subscription_cta_block")) { _ ->
        ok(obj("data" to JsonArray().apply {
            rows("newsletter_blocks").forEach { row ->
                add(obj("type" to text("block_content--subscription_cta_block"), "id" to row.get("id"),
                    "attributes" to row.copyWithout("id")))
            }
        }))
    },
)
