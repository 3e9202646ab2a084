package com.zennoren.app.ui.main.topic.proposed;

/**
 * Hears which proposed topic was picked.
 */
public interface OnSelectedTopic {
    void onSelected(String topic);
}
