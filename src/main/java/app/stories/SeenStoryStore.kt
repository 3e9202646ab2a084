/*
 * Process-wide in-memory set of seen story IDs; re-adding an ID changes nothing.
 */
package app.stories

object SeenStoryStore {
    var storyIds: MutableSet<String> = mutableSetOf()

    fun addStoryId(storyId: String) {
        storyIds.add(storyId)
    }
}
