/*
 * Returns the given text unchanged, whatever the status is.
 */
package com.zennoren.ui.main.details.article

import com.zennoren.model.Status

internal class PreviewTextTransform : suspend (String, Status) -> String {
    override suspend fun invoke(text: String, status: Status): String {
        return text
    }
}
