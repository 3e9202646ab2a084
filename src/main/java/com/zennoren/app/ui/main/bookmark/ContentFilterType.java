/*
 * Chooses which saved content lists a bookmark feed shows.
 */
package com.zennoren.app.ui.main.bookmark;

public enum ContentFilterType {
    ALL, ARTICLES, VIDEOS, PODCAST_EDPISODES;
}
