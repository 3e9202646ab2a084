/*
 * Stand-alone CmsClientManager built on BaseCmsClientManager that serves a fixed channel list
 * without any network calls. The constructor fills a single list with eleven feeds, and both
 * channel queries emit that same list instance. The paging, feed, TV show and episode queries
 * complete empty without emitting, while the index and watch-index queries return null.
 */
package com.zennoren.app.feature.content;

import com.zennoren.app.feature.content.model.protobuf.ArticlesContainer;
import com.zennoren.app.feature.content.model.protobuf.EpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Index;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.TvShowsContainer;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockCmsClientManager extends BaseCmsClientManager {


    /**
     * Built once in the constructor and shared; changes to it show up in later getDynamicChannels
     * and getNavigationFeeds results.
     */
    private final List<Feed> items;

    /**
     * initChannels must run here, before any query, or both channel methods emit an empty list.
     */
    public MockCmsClientManager() {
        items = new ArrayList<>();
        initChannels();
    }

    @Override
    public Observable<List<Feed>> getDynamicChannels() {
        return Observable.just(items);
    }

    @Override
    public Observable<List<Feed>> getNavigationFeeds() {
        return Observable.just(items);
    }

    @Override
    public Observable<Index> getIndex() {
        return null;
    }

    @Override
    public Observable<WatchIndex> getWatchIndex() {
        return null;
    }

    @Override
    public Observable<Topic> getMoreArticles(long id, int offset, String topicType) {
        // Completes immediately with no items, so subscribers only see onCompleted.
        return Observable.empty();
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int offset, String topicType, String feedId) {
        return Observable.empty();
    }

    @Override
    public Observable<ArticlesContainer> getMoreNewsClips(int offset, String topicType) {
        return Observable.empty();
    }

    @Override
    public Observable<EpisodesContainer> getMoreRecentlyAiredEpisodes(int offset, String tvShowId) {
        return Observable.empty();
    }

    @Override
    public Observable<Topic> getMyNewsFeed(List<String> topicIds, int offset, String topicType) {
        return Observable.empty();
    }

    @Override
    public Observable<TvShowsContainer> getTvShows() {
        return Observable.empty();
    }

    @Override
    public Observable<TvShow> getTvShow(long id) {
        return Observable.empty();
    }

    /**
     * Order here is the order subscribers receive the feeds in.
     */
    private void initChannels() {
        addChannel("Asia Pacific");
        addChannel("Singapore");
        addChannel("World");
        addChannel("Business");
        addChannel("Sport");
        addChannel("Entertainment");
        addChannel("Technology");
        addChannel("Health");
        addChannel("Lifestyle");
        addChannel("Special Reports");
        addChannel("Commentary");
    }

    /**
     * Every mock feed shares meta id 0, last_modified 0 and the same color, so only the title
     * tells feeds apart; the feed has no topics set.
     */
    private void addChannel(String title) {
        SectionMetaData meta = new SectionMetaData.Builder().
                id(0L)
                .title(title).
                last_modified(0L).
                color("#FF0000").build();
        Feed feed = new Feed.Builder().
                meta(meta)
                .build();
        items.add(feed);
    }
}
