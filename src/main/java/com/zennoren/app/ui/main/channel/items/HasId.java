package com.zennoren.app.ui.main.channel.items;

/**
 * A feed item that stands for one piece of content, named by its id.
 */
public interface HasId {
    Long getId();
}
