/*
 * Declares one no-argument callback, reEvaluateTopicStatus, that an implementing class provides.
 */
package com.zennoren.app.ui.main.topic;

public interface TopicsListChangedListener {

    void reEvaluateTopicStatus();
}
