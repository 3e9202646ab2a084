package com.zennoren.ui.main.topic_landing

/**
 * Input: Pair<String, Map<String, String>?>, String
 * - Pair's first value = Topic ID
 * - Pair's second value = map holding the topic's CMS keywords
 *
 * Output: String?
 * - If the Pair's first value matches the given ID, will return the "cmskeywords" entry,
 *   or "NA,cat:NA" when it is missing or blank
 * - Else, return null to filter out
 */
internal class CmsKeywordSelector : suspend (
	Pair<String, Map<String, String>?>,
	String,
) -> String? {

	override suspend fun invoke(
		first: Pair<String, Map<String, String>?>,
		second: String,
	): String? {
		return if (first.first == second) {
			// A blank keyword string counts as missing, so an empty or whitespace-only entry also
			// gets the fallback.
			first.second?.get("cmskeywords")?.takeIf(String::isNotBlank) ?: "NA,cat:NA"
		} else {
			null
		}
	}
}
