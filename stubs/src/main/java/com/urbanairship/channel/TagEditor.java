// Stand-in for Airship's com.urbanairship.channel.TagEditor (urbanairship-core, not served): edits the channel's in-memory tags on apply().
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class TagEditor {
    private final Set<String> tags;
    private final Set<String> toAdd = new HashSet<>();
    private final Set<String> toRemove = new HashSet<>();

    TagEditor(Set<String> tags) {
        this.tags = tags;
    }

    public TagEditor addTag(String tag) {
        toRemove.remove(tag);
        toAdd.add(tag);
        return this;
    }

    public TagEditor addTags(Set<String> tags) {
        for (String tag : tags) addTag(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        toAdd.remove(tag);
        toRemove.add(tag);
        return this;
    }

    public TagEditor removeTags(Set<String> tags) {
        for (String tag : tags) removeTag(tag);
        return this;
    }

    /**
     * Changes only the in-memory set; Airship also stores the tags and uploads them with the
     * channel.
     */
    public void apply() {
        tags.removeAll(toRemove);
        tags.addAll(toAdd);
    }
}
