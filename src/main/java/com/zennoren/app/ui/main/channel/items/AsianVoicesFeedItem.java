/*
 * Pairs an AsianVoice with its article; equality and id come from the article alone, so asianVoice
 * plays no part in them.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.AsianVoice;

public class AsianVoicesFeedItem extends ArticleFeedItem {

    public final AsianVoice asianVoice;

    public AsianVoicesFeedItem(final AsianVoice asianVoice) {
        super(asianVoice.article);
        this.asianVoice = asianVoice;
    }
}
