/*
 * Pairs a Story with an integer showImage value defaulting to 0.
 */
package com.zennoren.content.model

data class HomeStory(val story: Story, val showImage: Int = 0)
