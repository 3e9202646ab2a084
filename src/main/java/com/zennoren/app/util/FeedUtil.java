/*
 * Helpers over the protobuf feed models. The topic lookups filter a Feed's topics by TopicType
 * with RxJava Observables run blocking on the calling thread. A null feed gives null or an empty
 * list. getEpisodeTitle builds a localized episode title from string resources.
 */
package com.zennoren.app.util;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Topic;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public final class FeedUtil {

    private FeedUtil() {
        //Utility
    }

    public static Topic getTopicForType(Topic.TopicType topicType, Feed feed) {
        if (feed != null) {
            // Returns the first matching topic in feed order, or null if none matches. The
            // topicType argument must be non-null because equals is called on it.
            return Observable.from(feed.topics)
                    .filter(topic -> topicType.equals(topic.topicType))
                    .toBlocking()
                    .firstOrDefault(null);
        }
        return null;
    }

    public static List<Topic> getAllTopicsForType(Topic.TopicType topicType, Feed feed) {
        if (feed != null) {
            // toList gathers every match in feed order, and first() emits that single list, which
            // is empty when nothing matches.
            return Observable.from(feed.topics)
                  .filter(topic -> topicType.equals(topic.topicType))
                  .toList()
                  .toBlocking()
                  .first();
        }
        return Collections.emptyList();
    }

    public static String getEpisodeTitle(Episode episode, Context context) {
        // A null is_web_exclusive counts as false. Every format gets an empty string as its first
        // argument, and the episode number is used only when it is non-empty.
        if (BooleanUtils.isTrue(episode.is_web_exclusive)) {
            return context.getString(R.string.catch_up_tv_aired_recently_web_exclusive, StringUtils.EMPTY, episode.title);
        } else {
            if (StringUtils.isNotEmpty(episode.number)) {
                return context.getString(R.string.catch_up_tv_aired_recently_episode, StringUtils.EMPTY, episode.number, episode.title);
            } else {
                return context.getString(R.string.catch_up_tv_aired_recently_episode_without_number, StringUtils.EMPTY, episode.title);
            }
        }
    }
}
