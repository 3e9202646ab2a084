/*
 * Common supertype that the episode adapter's item lists are typed on.
 */
package com.zennoren.app.ui.main.watch.item;

public abstract class EpisodeListItem extends WatchItem {
}
