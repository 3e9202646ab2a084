/*
 * Two kinds of topic, carrying nothing beyond their names.
 */
package com.zennoren.ui.onboarding

enum class TopicType {
    TRENDING, MORE;
}
