/*
 * Callback receiving the title, description and url of shared content.
 */
package com.zennoren.app.ui.main.channel;

public interface ShareClickListener {

    void onShareClicked(String title, String description, String url);
}
