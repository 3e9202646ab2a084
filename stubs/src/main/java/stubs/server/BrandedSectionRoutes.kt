// The Lifestyle and Luxury editions' section landings of the stand-in server, asked of the editions' own hosts
// (lifestyle.…, luxury.…): a section's landing (api/v2/landing/{id}) from the branded_sections table, whose rows name
// their brand; its components' stories (api/v2/component/{uuid}) from branded_section_components and
// branded_section_stories; and a section's web path (api/v1/translate-path) translated into its landing. These routes
// come after the main ones for the same paths, which find no such ids (404).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun StandInServer.brandedSectionRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v2/landing/([^/]+)")) { call ->
        val section = brandedSection(call) { it.string("id") == call.match.groupValues[1] }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No section ${call.match.groupValues[1]}")))
        ok(obj("result" to section.copyWithout("id", "brand")))
    },
    StandInServer.Route("GET", Regex("api/v2/component/([^/]+)")) { call ->
        val uuid = call.match.groupValues[1]
        val component = rows("branded_section_components").firstOrNull { it.string("uuid") == uuid }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No component $uuid")))
        val stories = rows("branded_section_stories").associateBy { it.string("nid") }
        ok(obj("result" to obj("uuid" to text(uuid), "data" to JsonArray().apply {
            component.getAsJsonArray("stories").mapNotNull { stories[it.asString] }.forEach { add(it.deepCopy()) }
        })))
    },
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call ->
        val path = webPath(call.query["path"].orEmpty())
        val section = brandedSection(call) { webPath(it.string("url").orEmpty()) == path }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No section at $path")))
        ok(obj("id" to section.get("id"), "type" to text("landing_page"), "absolute_path" to section.get("url"),
            "watch_program" to JsonPrimitive(false)))
    },
)

/** The first section of the asking host's brand that [wanted] picks. */
private fun StandInServer.brandedSection(call: StandInServer.Call, wanted: (JsonObject) -> Boolean): JsonObject? =
    rows("branded_sections").firstOrNull { call.host.orEmpty().startsWith("${it.string("brand")}.") && wanted(it) }

/** The path of a link with or without its scheme ("https://host/a/b", "host/a/b"): "/a/b". */
internal fun webPath(link: String) = "/" + link.substringAfter("://").substringAfter('/', "").trimEnd('/')
