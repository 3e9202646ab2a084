package com.zennoren.ui.main.details.model

import com.zennoren.content.model.Component
import com.zennoren.content.model.StoryListComponent
import app.topics.StoryMappers

/**
 * The stories a landing page offers for swiping between articles, kept per page key. A story
 * opened from the page swipes through the page's saved stories when it is one of them, else
 * through the stories of the saved component that holds it, else alone.
 */
class SwipeStoryCache {

    private val stories = HashMap<String, List<SwipeStory>>()
    private val components = HashMap<String, List<Component>>()

    var currentKey: String? = null
        private set

    fun setCurrentKey(key: String) {
        currentKey = key
    }

    fun saveStories(key: String, swipeStories: List<SwipeStory>) {
        stories[key] = swipeStories
    }

    fun saveComponents(pageComponents: List<Component>, key: String) {
        components[key] = pageComponents
    }

    fun clear(key: String) {
        stories.remove(key)
        components.remove(key)
    }

    /** Returns the page key and the stories to swipe through when [story] is opened. */
    fun getSwipeStories(story: SwipeStory, key: String): Pair<String, List<SwipeStory>> {
        val saved = stories[key].orEmpty()
        if (saved.any { it.id == story.id }) {
            return key to saved
        }
        val holder = components[key].orEmpty()
            .filterIsInstance<StoryListComponent>()
            .firstOrNull { component -> component.stories.any { it.id == story.id } }
        if (holder != null) {
            return key to StoryMappers.toSwipeStories(holder.stories)
        }
        return key to listOf(story)
    }
}
