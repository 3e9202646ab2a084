/*
 * Holds the news feed screen's observable Compose state, plus retry and query callbacks that do
 * nothing until a caller assigns them.
 */
package app.story.list

import androidx.compose.runtime.mutableStateOf
import com.zennoren.content.model.Story

internal class NewsFeedState {
    val query = mutableStateOf("")
    val loading = mutableStateOf(false)
    val articles = mutableStateOf<List<Story>>(emptyList())
    val errorMessage = mutableStateOf<String?>(null)
    val refreshing = mutableStateOf(false)
    var onRetry: () -> Unit = {}
    var onQueryChanged: (String) -> Unit = {}
}
