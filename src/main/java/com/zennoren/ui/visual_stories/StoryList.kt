/*
 * Builds the story rail's entry list: each story becomes a LoadedStory with a running number, and
 * an ad FailedStory may follow every adConst-th story. addStories appends with numbering continued
 * from totalStories, while addFilteredStories replaces the contents. The queries walk from
 * getNode(0), which also moves the cursor to the head.
 */
package com.zennoren.ui.visual_stories

import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Story

class StoryList : NodeList<LanvoBexItem2>() {

    fun addStories(
        storiesList: List<Story>,
        ads: Boolean,
        adConst: Int,
        totalStories: Int,
        getRandomAd: (() -> Advertisement?)?
    ) {
        // Numbering continues from totalStories: with 3 already and adConst 5, new stories get 4,
        // 5 and 6, and one ad may follow story 5.
        var llStoriesCount = totalStories
        storiesList.forEach { story ->
            llStoriesCount++
            add(LanvoBexItem2.LoadedStory(story, llStoriesCount))
            // adConst > 0 guards the modulo; a null from getRandomAd skips that ad slot with no
            // retry.
            if (ads && adConst > 0 && llStoriesCount % adConst == 0 && getRandomAd != null) {
                getRandomAd.invoke()?.let {
                    add(LanvoBexItem2.FailedStory(it))
                }
            }
        }
    }

    /**
     * The index counts ad entries too, and a nid that is not found yields 0, the same as the first
     * entry.
     */
    fun indexOfNid(nid: String): Int {
        var node =  getNode(0)
        var index = 0
        while (node != null) {
            when (val data = node.data) {
                is LanvoBexItem2.LoadedStory -> {
                    if (data.story.nid == nid) return index
                }
                else -> {}
            }
            node = node.next
            index++
        }
        return 0
    }

    fun countStories(): Int {
        var count = 0
        var node =  getNode(0)
        while (node != null) {
            when (node.data) {
                is LanvoBexItem2.FailedStory -> {}
                is LanvoBexItem2.LoadedStory -> {
                   count++
                }
            }
            node = node.next
        }
        return count
    }

    /**
     * Gives a story's running number, or 1 for an ad or a position past the end.
     */
    fun getSpanAt(position: Int): Int {
        return when(val item = getNode(position)?.data) {
            is LanvoBexItem2.FailedStory -> 1
            is LanvoBexItem2.LoadedStory -> item.index
            else -> 1
        }
    }

    fun addFilteredStories(
        storiesList: List<Story>,
        includeNids: List<String>,
        ads: Boolean,
        adConst: Int,
        getRandomAd: (() -> Advertisement?)?
    ) {
        // Keeps the order of storiesList, while includeNids only decides membership. Numbering
        // restarts at 1, unlike addStories, and the stories held before are dropped.
        val filteredStories = storiesList.filter {
            includeNids.contains(it.nid)
        }
        clear()
        var llStoriesCount = 0
        filteredStories.forEach { story ->
            llStoriesCount++
            add(LanvoBexItem2.LoadedStory(story, llStoriesCount))
            if (ads) {
                if (adConst > 0 && llStoriesCount % adConst == 0 && getRandomAd != null) {
                    getRandomAd.invoke()?.let {
                        add(LanvoBexItem2.FailedStory(it))
                    }
                }
            }
        }
    }
}
