/*
 * In-memory lookup of section metadata by id and by title. It is filled only through putFeed, and
 * both lookups return null for a null key or an unknown entry.
 */
package com.zennoren.app.ui.main.channel;

import androidx.collection.LongSparseArray;

import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SectionMetaDataCache {

    /**
     * Initial capacity 15 is only a sizing hint; both maps grow as needed.
     */
    private LongSparseArray<SectionMetaData> categoryIdMap = new LongSparseArray<>(15);
    private Map<String, SectionMetaData> categoryNameMap = new HashMap<>(15);

    @Inject
    public SectionMetaDataCache() {
    }

    @Nullable
    public SectionMetaData getCategoryById(Long id) {

        if (id == null) {
            return null;
        }

        return categoryIdMap.get(id);
    }

    public SectionMetaData getCategoryByName(String name) {

        if (name == null) {
            return null;
        }

        return categoryNameMap.get(name);
    }

    public void putFeed(Feed feed) {

        // A feed without meta or without an id is skipped. A later feed with the same id or title
        // overwrites the earlier entry.
        if (feed != null && feed.meta != null && feed.meta.id != null) {
            categoryIdMap.put(feed.meta.id, feed.meta);
            categoryNameMap.put(feed.meta.title, feed.meta);
        }
    }
}
