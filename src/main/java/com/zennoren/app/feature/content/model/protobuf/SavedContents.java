/*
 * Holds the saved items of five kinds (articles, news clips, TV shows, episodes and podcast
 * episodes) as one immutable protobuf message on the Wire runtime. The nested adapter writes each
 * list under tags 1 to 5, then appends any unknown bytes kept from an earlier decode. Decoding
 * fills a Builder one element at a time, and build freezes the lists into the message. newBuilder
 * and build move data between the immutable message and its mutable Builder. Redaction passes
 * every element through its own type's adapter.
 */
package com.zennoren.app.feature.content.model.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SavedContents extends Message<SavedContents, SavedContents.Builder> {
    /**
     * The Message super constructor receives this adapter, so every instance encodes and decodes
     * through it.
     */
    public static final ProtoAdapter<SavedContents> ADAPTER = new ProtoAdapter_SavedContents();
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 and 2 both carry Article values, so on the wire only the tag number separates an
     * article from a news clip.
     */
    @WireField(tag = 1, adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER", label = WireField.Label.REPEATED)
    public final java.util.List<Article> articles;
    @WireField(tag = 2, adapter = "com.zennoren.app.feature.content.model.protobuf.Article#ADAPTER", label = WireField.Label.REPEATED)
    public final java.util.List<Article> news_clips;
    @WireField(tag = 3, adapter = "com.zennoren.app.feature.content.model.protobuf.TvShow#ADAPTER", label = WireField.Label.REPEATED)
    public final java.util.List<TvShow> tv_shows;
    @WireField(tag = 4, adapter = "com.zennoren.app.feature.content.model.protobuf.Episode#ADAPTER", label = WireField.Label.REPEATED)
    public final java.util.List<Episode> episodes;
    @WireField(tag = 5, adapter = "com.zennoren.app.feature.content.model.protobuf.PodcastEpisode#ADAPTER", label = WireField.Label.REPEATED)
    public final java.util.List<PodcastEpisode> podcast_episodes;

    public SavedContents(java.util.List<Article> articles, java.util.List<Article> news_clips, java.util.List<TvShow> tv_shows, java.util.List<Episode> episodes, java.util.List<PodcastEpisode> podcast_episodes) {
        this(articles, news_clips, tv_shows, episodes, podcast_episodes, ByteString.EMPTY);
    }

    /**
     * Each list is stored as an immutable copy, which makes the message read-only. unknownFields
     * keeps the raw bytes of tags this class does not handle, so a decode followed by an encode
     * does not lose them.
     */
    public SavedContents(java.util.List<Article> articles, java.util.List<Article> news_clips, java.util.List<TvShow> tv_shows, java.util.List<Episode> episodes, java.util.List<PodcastEpisode> podcast_episodes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.articles = Internal.immutableCopyOf("articles", articles);
        this.news_clips = Internal.immutableCopyOf("news_clips", news_clips);
        this.tv_shows = Internal.immutableCopyOf("tv_shows", tv_shows);
        this.episodes = Internal.immutableCopyOf("episodes", episodes);
        this.podcast_episodes = Internal.immutableCopyOf("podcast_episodes", podcast_episodes);
    }

    /**
     * The lists are copied into mutable ones, so adding to or clearing a builder list leaves this
     * message unchanged. Unknown fields carry over as well.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.articles = Internal.copyOf("articles", articles);
        builder.news_clips = Internal.copyOf("news_clips", news_clips);
        builder.tv_shows = Internal.copyOf("tv_shows", tv_shows);
        builder.episodes = Internal.copyOf("episodes", episodes);
        builder.podcast_episodes = Internal.copyOf("podcast_episodes", podcast_episodes);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields count toward equality. Two messages with the same lists but different unknown
     * bytes are not equal. List comparison goes element by element, so order matters.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SavedContents)) return false;
        SavedContents o = (SavedContents) other;
        return unknownFields().equals(o.unknownFields())
                && articles.equals(o.articles)
                && news_clips.equals(o.news_clips)
                && tv_shows.equals(o.tv_shows)
                && episodes.equals(o.episodes)
                && podcast_episodes.equals(o.podcast_episodes);
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means "not yet computed". A
     * message whose real hash is 0 is recomputed on every call. Each step multiplies the running
     * value by 37 before adding the next list's hash.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + articles.hashCode();
            result = result * 37 + news_clips.hashCode();
            result = result * 37 + tv_shows.hashCode();
            result = result * 37 + episodes.hashCode();
            result = result * 37 + podcast_episodes.hashCode();
            hashCode = result;
        }
        return result;
    }

    /**
     * Each non-empty list appends ", name=value". The leading ", " is then overwritten by the
     * class-name prefix. With every list empty the builder is still empty, replace clamps to
     * length 0, and the result is "SavedContents{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!articles.isEmpty()) builder.append(", articles=").append(articles);
        if (!news_clips.isEmpty()) builder.append(", news_clips=").append(news_clips);
        if (!tv_shows.isEmpty()) builder.append(", tv_shows=").append(tv_shows);
        if (!episodes.isEmpty()) builder.append(", episodes=").append(episodes);
        if (!podcast_episodes.isEmpty()) builder.append(", podcast_episodes=").append(podcast_episodes);
        return builder.replace(0, 2, "SavedContents{").append('}').toString();
    }

    private static final class ProtoAdapter_SavedContents extends ProtoAdapter<SavedContents> {
        public ProtoAdapter_SavedContents() {
            super(FieldEncoding.LENGTH_DELIMITED, SavedContents.class);
        }

        public int encodedSize(SavedContents value) {
            // A repeated message adapter counts each element as its own tag plus length-prefixed
            // body, so an empty list adds 0 bytes.
            return Article.ADAPTER.asRepeated().encodedSizeWithTag(1, value.articles)
                    + Article.ADAPTER.asRepeated().encodedSizeWithTag(2, value.news_clips)
                    + TvShow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tv_shows)
                    + Episode.ADAPTER.asRepeated().encodedSizeWithTag(4, value.episodes)
                    + PodcastEpisode.ADAPTER.asRepeated().encodedSizeWithTag(5, value.podcast_episodes)
                    + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order and must match encodedSize, which already includes the
         * unknown bytes written raw at the end.
         */
        public void encode(ProtoWriter writer, SavedContents value) throws IOException {
            Article.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.articles);
            Article.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.news_clips);
            TvShow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tv_shows);
            Episode.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.episodes);
            PodcastEpisode.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.podcast_episodes);
            writer.writeBytes(value.unknownFields());
        }

        public SavedContents decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. Each occurrence of a repeated
            // tag appends one element, so elements come back in wire order even when tags are
            // interleaved.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.articles.add(Article.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.news_clips.add(Article.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.tv_shows.add(TvShow.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.episodes.add(Episode.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.podcast_episodes.add(PodcastEpisode.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the encoding it declares and stored as
                        // an unknown field, so encode writes it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Each element is replaced by its adapter's redacted form, and the unknown fields are
         * dropped. The input message is not modified, because newBuilder works on copies.
         */
        public SavedContents redact(SavedContents value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.articles, Article.ADAPTER);
            Internal.redactElements(builder.news_clips, Article.ADAPTER);
            Internal.redactElements(builder.tv_shows, TvShow.ADAPTER);
            Internal.redactElements(builder.episodes, Episode.ADAPTER);
            Internal.redactElements(builder.podcast_episodes, PodcastEpisode.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SavedContents, Builder> {
        public java.util.List<Article> articles;
        public java.util.List<Article> news_clips;
        public java.util.List<TvShow> tv_shows;
        public java.util.List<Episode> episodes;
        public java.util.List<PodcastEpisode> podcast_episodes;

        /**
         * The lists start empty and mutable, which lets decode add elements without a setter call.
         */
        public Builder() {
            articles = Internal.newMutableList();
            news_clips = Internal.newMutableList();
            tv_shows = Internal.newMutableList();
            episodes = Internal.newMutableList();
            podcast_episodes = Internal.newMutableList();
        }

        /**
         * The given list is kept by reference, not copied, so the caller's later changes still
         * show up until build. A null element fails here, at the setter.
         */
        public Builder articles(java.util.List<Article> articles) {
            Internal.checkElementsNotNull(articles);
            this.articles = articles;
            return this;
        }

        public Builder news_clips(java.util.List<Article> news_clips) {
            Internal.checkElementsNotNull(news_clips);
            this.news_clips = news_clips;
            return this;
        }

        public Builder tv_shows(java.util.List<TvShow> tv_shows) {
            Internal.checkElementsNotNull(tv_shows);
            this.tv_shows = tv_shows;
            return this;
        }

        public Builder episodes(java.util.List<Episode> episodes) {
            Internal.checkElementsNotNull(episodes);
            this.episodes = episodes;
            return this;
        }

        public Builder podcast_episodes(java.util.List<PodcastEpisode> podcast_episodes) {
            Internal.checkElementsNotNull(podcast_episodes);
            this.podcast_episodes = podcast_episodes;
            return this;
        }

        @Override
        public SavedContents build() {
            // The constructor copies the builder's lists, so the builder can keep being changed
            // after build without affecting the result.
            return new SavedContents(articles, news_clips, tv_shows, episodes, podcast_episodes, super.buildUnknownFields());
        }
    }
}
