package com.zennoren.ui

/**
 * Pairs the two given strings; the [Unit] argument is ignored.
 */
internal class FetchResultPair {
    /**
     * Keeps order: first holds the edition result, second the footer result.
     */
    suspend fun invoke(editionMenuResult: String, footerMenuResult: String, trigger: Unit): Pair<String, String> {
        return Pair(editionMenuResult, footerMenuResult)
    }
}
