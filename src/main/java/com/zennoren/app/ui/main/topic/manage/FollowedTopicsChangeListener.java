/*
 * Callbacks a topic row uses to ask for a topic to be followed or unfollowed.
 */
package com.zennoren.app.ui.main.topic.manage;

interface FollowedTopicsChangeListener {

    void followTopic(String topic);

    void unfollowTopic(String topic);
}
