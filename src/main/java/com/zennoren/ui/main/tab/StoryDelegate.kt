package com.zennoren.ui.main.tab

/**
 * Base of the factory objects that build a story row's holder (FeaturedStoryDelegate); it holds
 * nothing itself.
 */
abstract class StoryDelegate
