/*
 * Builds small fixed Index objects for tests: empty feed and in-focus lists and four topics, each
 * a fresh copy of the same dummy topic.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.Index;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.feature.content.model.protobuf.Topic;

import java.util.ArrayList;

class DummyDataCreator {
    static Index getDummyIndex() {
        return getDummyIndex("");
    }

    /**
     * The identifier is appended only to base_image_url, so indices built with different
     * identifiers differ in that field alone.
     */
    static Index getDummyIndex(String uniqueIdentifier) {
        return new Index.Builder()
                .base_image_url("baseimage" + uniqueIdentifier)
                .base_article_url("blablub")
                .feeds(new ArrayList<>())
                .in_focus(new ArrayList<>())
                .latest_news(getDummyTopic())
                .top_stories(getDummyTopic())
                .most_popular(getDummyTopic())
                .misc(getDummyTopic())
                .build();
    }

    /**
     * Every call builds new Image, SectionMetaData and Topic objects with the same fixed values,
     * so the four topics of an index are equal in content but separate objects; each is typed
     * LATEST and holds an empty article list.
     */
    private static Topic getDummyTopic() {
        Image image = new Image.Builder()
                .id(123L)
                .caption("caption")
                .copyright("copyright")
                .ratio("1x1")
                .alternative_image_url("")
                .build();
        SectionMetaData metaData = new SectionMetaData.Builder()
                .id(1234L)
                .color("#001122")
                .title("title")
                .section_url("http://www.section.com")
                .header_image(image)
                .last_modified(123L)
                .build();
        return new Topic.Builder()
                .meta(metaData)
                .topicType(Topic.TopicType.LATEST)
                .articles(new ArrayList<>())
                .build();
    }
}
