/*
 * Empty root type that the episode list entry types extend.
 */
package com.zennoren.app.ui.main.watch.item;

public class WatchItem {
}
