/*
 * Holds one article record as a protobuf message built with the Wire library: an immutable value
 * class, a mutable Builder, and a private ProtoAdapter that turns the record into bytes and back.
 * Decoding reads tags into a fresh Builder, and build() passes every field to the full
 * constructor, which freezes each repeated list into an immutable copy. Encoding walks the fields
 * in declaration order and then writes back any unknown tags kept from decoding. newBuilder()
 * reverses construction for edits, and redact() relies on it to work on a copy. encodedSize,
 * encode, decode, equals, hashCode, newBuilder and the constructors each list every field, so
 * adding a field means touching all of them.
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
import java.util.List;

import okio.ByteString;

/**
 * Every field is final and every repeated field holds an immutable copy, so a built Article does
 * not change; edits go through newBuilder() and then build().
 */
public final class Article extends Message<Article, Article.Builder> {
  /**
   * The constructor hands this adapter to the Message superclass, and it does all encoding,
   * decoding and redaction for this type.
   */
  public static final ProtoAdapter<Article> ADAPTER = new ProtoAdapter_Article();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decode leave absent scalar fields null; these DEFAULT_ constants hold the
   * proto default values separately. This one is 0L.
   */
  public static final Long DEFAULT_ID = 0L;

  /**
   * Aliases DEFAULT_ID, and DEFAULT_CREATED and DEFAULT_LAST_MODIFIED chain on from here, so all
   * four Long defaults are 0L and changing DEFAULT_ID changes every one of them.
   */
  public static final Long DEFAULT_FEED_ID = DEFAULT_ID;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_WEB_URL = "";

  /**
   * number_of_shares is int32 on the wire, so its default is an Integer rather than a Long.
   */
  public static final Integer DEFAULT_NUMBER_OF_SHARES = 0;

  public static final Long DEFAULT_CREATED = DEFAULT_FEED_ID;

  public static final Long DEFAULT_LAST_MODIFIED = DEFAULT_CREATED;

  /**
   * Heads a chain: DEFAULT_IS_SPONSORED, DEFAULT_IS_EXCLUSIVE, DEFAULT_IS_ANALYSIS and
   * DEFAULT_IS_NEWS_CLIP each copy the constant before them, so all five are false and follow this
   * one.
   */
  public static final Boolean DEFAULT_IS_LIVE_DEVELOPING = false;

  public static final Boolean DEFAULT_IS_SPONSORED = DEFAULT_IS_LIVE_DEVELOPING;

  public static final String DEFAULT_SPONSOR_NAME = "";

  public static final Boolean DEFAULT_IS_EXCLUSIVE = DEFAULT_IS_SPONSORED;

  public static final Boolean DEFAULT_IS_ANALYSIS = DEFAULT_IS_EXCLUSIVE;

  public static final Boolean DEFAULT_IS_NEWS_CLIP = DEFAULT_IS_ANALYSIS;

  public static final String DEFAULT_COPYRIGHT = "";

  public static final String DEFAULT_ARTICLETYPE = "";

  public static final String DEFAULT_CATEGORYNAME = "";

  public static final String DEFAULT_BRIEF = "";

  public static final String DEFAULT_DOCTYPE = "";

  public static final String DEFAULT_ADSPOSITION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * The singular tag 3 and the repeated tag 33 are kept side by side; decode fills each from its
   * own tag, and nothing here copies one into the other.
   */
  @WireField(
      tag = 3,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Author#ADAPTER"
  )
  @Deprecated
  public final Author author;

  /**
   * Repeated message field: each Author is written as its own tagged entry, and on decode the
   * entries are appended in arrival order.
   */
  @WireField(
      tag = 33,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Author#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Author> authors;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long feed_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String web_url;

  /**
   * equals, hashCode and toString call methods on repeated fields without a null check; an empty
   * list stands for an absent field.
   */
  @WireField(
      tag = 6,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Image> header_images;

  @WireField(
      tag = 7,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Video#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Video> header_videos;

  /**
   * int32, so a value outside the Integer range cannot be held here.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer number_of_shares;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long created;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_modified;

  /**
   * Repeated strings are written as one tagged entry per element, not packed, since strings are
   * length-delimited.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> keywords;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_live_developing;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_sponsored;

  /**
   * sponsor_name carries tag 19 but is declared before sponsor_image (tag 15). Encoding follows
   * declaration order, so the bytes are not sorted by tag; decoders handle this because every
   * value carries its own tag.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sponsor_name;

  @WireField(
      tag = 15,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image sponsor_image;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_exclusive;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_analysis;

  /**
   * is_news_clip uses tag 30, apart from the other flags at tags 13 to 17, so any new field must
   * avoid 30 as well.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_news_clip;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copyright;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String articletype;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String categoryname;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String brief;

  /**
   * Tag 100 with the length-delimited wire type gives a key of 100<<3|2 = 802, which needs two
   * varint bytes, so each fragment entry spends two bytes on its key.
   */
  @WireField(
      tag = 100,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Fragment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Fragment> fragments;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> related_topics;

  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String docType;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adsPosition;

  /**
   * Like keywords and related_topics, this is a repeated string with one tagged entry per element.
   */
  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> ciaKeywords;

  /**
   * Convenience form for an Article with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public Article(Long id, String title, Author author, List<Author> authors, Long feed_id,
      String web_url, List<Image> header_images, List<Video> header_videos, Integer number_of_shares,
      Long created, Long last_modified, List<String> keywords, Boolean is_live_developing,
      Boolean is_sponsored, String sponsor_name, Image sponsor_image, Boolean is_exclusive,
      Boolean is_analysis, Boolean is_news_clip, String copyright, String articletype,
      String categoryname, String brief, List<Fragment> fragments, List<String> related_topics,
      String docType, String adsPosition, List<String> ciaKeywords) {
    this(id, title, author, authors, feed_id, web_url, header_images, header_videos, number_of_shares, created, last_modified, keywords, is_live_developing, is_sponsored, sponsor_name, sponsor_image, is_exclusive, is_analysis, is_news_clip, copyright, articletype, categoryname, brief, fragments, related_topics, docType, adsPosition, ciaKeywords, ByteString.EMPTY);
  }

  /**
   * The parameter order must match Builder.build() and the constructor above exactly. Many
   * neighbours share a type (several Strings, Booleans and Longs), so a swapped pair still
   * compiles and quietly moves values between fields.
   */
  public Article(Long id, String title, Author author, List<Author> authors, Long feed_id,
      String web_url, List<Image> header_images, List<Video> header_videos, Integer number_of_shares,
      Long created, Long last_modified, List<String> keywords, Boolean is_live_developing,
      Boolean is_sponsored, String sponsor_name, Image sponsor_image, Boolean is_exclusive,
      Boolean is_analysis, Boolean is_news_clip, String copyright, String articletype,
      String categoryname, String brief, List<Fragment> fragments, List<String> related_topics,
      String docType, String adsPosition, List<String> ciaKeywords, ByteString unknownFields) {
    // unknownFields holds the raw bytes of tags this class does not recognise, so encode can write
    // them back unchanged.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.author = author;
    // Internal.immutableCopyOf snapshots each repeated list, so later changes to the list a
    // Builder or caller passed in never reach this Article.
    this.authors = Internal.immutableCopyOf("authors", authors);
    this.feed_id = feed_id;
    this.web_url = web_url;
    this.header_images = Internal.immutableCopyOf("header_images", header_images);
    this.header_videos = Internal.immutableCopyOf("header_videos", header_videos);
    this.number_of_shares = number_of_shares;
    this.created = created;
    this.last_modified = last_modified;
    this.keywords = Internal.immutableCopyOf("keywords", keywords);
    this.is_live_developing = is_live_developing;
    this.is_sponsored = is_sponsored;
    this.sponsor_name = sponsor_name;
    this.sponsor_image = sponsor_image;
    this.is_exclusive = is_exclusive;
    this.is_analysis = is_analysis;
    this.is_news_clip = is_news_clip;
    this.copyright = copyright;
    this.articletype = articletype;
    this.categoryname = categoryname;
    this.brief = brief;
    this.fragments = Internal.immutableCopyOf("fragments", fragments);
    this.related_topics = Internal.immutableCopyOf("related_topics", related_topics);
    this.docType = docType;
    this.adsPosition = adsPosition;
    this.ciaKeywords = Internal.immutableCopyOf("ciaKeywords", ciaKeywords);
  }

  /**
   * Reverses the constructor: scalar and message fields are shared by reference, and repeated
   * fields get mutable copies through Internal.copyOf so the Builder can add to them without
   * touching this Article.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.author = author;
    builder.authors = Internal.copyOf("authors", authors);
    builder.feed_id = feed_id;
    builder.web_url = web_url;
    builder.header_images = Internal.copyOf("header_images", header_images);
    builder.header_videos = Internal.copyOf("header_videos", header_videos);
    builder.number_of_shares = number_of_shares;
    builder.created = created;
    builder.last_modified = last_modified;
    builder.keywords = Internal.copyOf("keywords", keywords);
    builder.is_live_developing = is_live_developing;
    builder.is_sponsored = is_sponsored;
    builder.sponsor_name = sponsor_name;
    builder.sponsor_image = sponsor_image;
    builder.is_exclusive = is_exclusive;
    builder.is_analysis = is_analysis;
    builder.is_news_clip = is_news_clip;
    builder.copyright = copyright;
    builder.articletype = articletype;
    builder.categoryname = categoryname;
    builder.brief = brief;
    builder.fragments = Internal.copyOf("fragments", fragments);
    builder.related_topics = Internal.copyOf("related_topics", related_topics);
    builder.docType = docType;
    builder.adsPosition = adsPosition;
    builder.ciaKeywords = Internal.copyOf("ciaKeywords", ciaKeywords);
    // Carries the unknown tags over, so an Article rebuilt from this Builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two Articles are equal only when their unknown bytes and every field match. Internal.equals
    // treats two nulls as equal but a null as different from a value, so an unset id differs from
    // an id set to 0.
    if (other == this) return true;
    if (!(other instanceof Article)) return false;
    Article o = (Article) other;
    // Unknown fields are compared first. A field added to the class needs a clause here and in
    // hashCode, or two Articles differing only in that field would compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(author, o.author)
        && authors.equals(o.authors)
        && Internal.equals(feed_id, o.feed_id)
        && Internal.equals(web_url, o.web_url)
        && header_images.equals(o.header_images)
        && header_videos.equals(o.header_videos)
        && Internal.equals(number_of_shares, o.number_of_shares)
        && Internal.equals(created, o.created)
        && Internal.equals(last_modified, o.last_modified)
        && keywords.equals(o.keywords)
        && Internal.equals(is_live_developing, o.is_live_developing)
        && Internal.equals(is_sponsored, o.is_sponsored)
        && Internal.equals(sponsor_name, o.sponsor_name)
        && Internal.equals(sponsor_image, o.sponsor_image)
        && Internal.equals(is_exclusive, o.is_exclusive)
        && Internal.equals(is_analysis, o.is_analysis)
        && Internal.equals(is_news_clip, o.is_news_clip)
        && Internal.equals(copyright, o.copyright)
        && Internal.equals(articletype, o.articletype)
        && Internal.equals(categoryname, o.categoryname)
        && Internal.equals(brief, o.brief)
        && fragments.equals(o.fragments)
        && related_topics.equals(o.related_topics)
        && Internal.equals(docType, o.docType)
        && Internal.equals(adsPosition, o.adsPosition)
        && ciaKeywords.equals(o.ciaKeywords);
  }

  @Override
  public int hashCode() {
    // hashCode is the field inherited from Message, where 0 means not yet computed. The result is
    // stored after the first call, so a hash that works out to exactly 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      // Seeds with the unknown-field hash, then folds in each field as result*37 plus that field's
      // hash, with null counting as 0, in the same order as equals. With a seed of 2 and id 1:
      // 2*37+1 = 75, then a null title gives 75*37 = 2775. Overflow simply wraps.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (author != null ? author.hashCode() : 0);
      result = result * 37 + authors.hashCode();
      result = result * 37 + (feed_id != null ? feed_id.hashCode() : 0);
      result = result * 37 + (web_url != null ? web_url.hashCode() : 0);
      result = result * 37 + header_images.hashCode();
      result = result * 37 + header_videos.hashCode();
      result = result * 37 + (number_of_shares != null ? number_of_shares.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      result = result * 37 + (last_modified != null ? last_modified.hashCode() : 0);
      result = result * 37 + keywords.hashCode();
      result = result * 37 + (is_live_developing != null ? is_live_developing.hashCode() : 0);
      result = result * 37 + (is_sponsored != null ? is_sponsored.hashCode() : 0);
      result = result * 37 + (sponsor_name != null ? sponsor_name.hashCode() : 0);
      result = result * 37 + (sponsor_image != null ? sponsor_image.hashCode() : 0);
      result = result * 37 + (is_exclusive != null ? is_exclusive.hashCode() : 0);
      result = result * 37 + (is_analysis != null ? is_analysis.hashCode() : 0);
      result = result * 37 + (is_news_clip != null ? is_news_clip.hashCode() : 0);
      result = result * 37 + (copyright != null ? copyright.hashCode() : 0);
      result = result * 37 + (articletype != null ? articletype.hashCode() : 0);
      result = result * 37 + (categoryname != null ? categoryname.hashCode() : 0);
      result = result * 37 + (brief != null ? brief.hashCode() : 0);
      result = result * 37 + fragments.hashCode();
      result = result * 37 + related_topics.hashCode();
      result = result * 37 + (docType != null ? docType.hashCode() : 0);
      result = result * 37 + (adsPosition != null ? adsPosition.hashCode() : 0);
      result = result * 37 + ciaKeywords.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Adds only fields that are set: null scalars and empty lists are skipped, and each part
    // begins with ", ".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (author != null) builder.append(", author=").append(author);
    if (!authors.isEmpty()) builder.append(", authors=").append(authors);
    if (feed_id != null) builder.append(", feed_id=").append(feed_id);
    if (web_url != null) builder.append(", web_url=").append(web_url);
    if (!header_images.isEmpty()) builder.append(", header_images=").append(header_images);
    if (!header_videos.isEmpty()) builder.append(", header_videos=").append(header_videos);
    if (number_of_shares != null) builder.append(", number_of_shares=").append(number_of_shares);
    if (created != null) builder.append(", created=").append(created);
    if (last_modified != null) builder.append(", last_modified=").append(last_modified);
    if (!keywords.isEmpty()) builder.append(", keywords=").append(keywords);
    if (is_live_developing != null) builder.append(", is_live_developing=").append(is_live_developing);
    if (is_sponsored != null) builder.append(", is_sponsored=").append(is_sponsored);
    if (sponsor_name != null) builder.append(", sponsor_name=").append(sponsor_name);
    if (sponsor_image != null) builder.append(", sponsor_image=").append(sponsor_image);
    if (is_exclusive != null) builder.append(", is_exclusive=").append(is_exclusive);
    if (is_analysis != null) builder.append(", is_analysis=").append(is_analysis);
    if (is_news_clip != null) builder.append(", is_news_clip=").append(is_news_clip);
    if (copyright != null) builder.append(", copyright=").append(copyright);
    if (articletype != null) builder.append(", articletype=").append(articletype);
    if (categoryname != null) builder.append(", categoryname=").append(categoryname);
    if (brief != null) builder.append(", brief=").append(brief);
    if (!fragments.isEmpty()) builder.append(", fragments=").append(fragments);
    if (!related_topics.isEmpty()) builder.append(", related_topics=").append(related_topics);
    if (docType != null) builder.append(", docType=").append(docType);
    if (adsPosition != null) builder.append(", adsPosition=").append(adsPosition);
    if (!ciaKeywords.isEmpty()) builder.append(", ciaKeywords=").append(ciaKeywords);
    // replace(0, 2, ...) swaps the leading ", " for "Article{". With only id=5 the buffer holds ",
    // id=5" and becomes "Article{id=5}". With nothing set the buffer is empty, replace clamps its
    // end to 0, and the result is "Article{}".
    return builder.replace(0, 2, "Article{").append('}').toString();
  }

  /**
   * Mutable staging area. decode writes to its public fields and lists directly, and build() hands
   * them all to the constructor, which copies the lists.
   */
  public static final class Builder extends Message.Builder<Article, Builder> {
    public Long id;

    public String title;

    public Author author;

    public List<Author> authors;

    public Long feed_id;

    public String web_url;

    public List<Image> header_images;

    public List<Video> header_videos;

    public Integer number_of_shares;

    public Long created;

    public Long last_modified;

    public List<String> keywords;

    public Boolean is_live_developing;

    public Boolean is_sponsored;

    public String sponsor_name;

    public Image sponsor_image;

    public Boolean is_exclusive;

    public Boolean is_analysis;

    public Boolean is_news_clip;

    public String copyright;

    public String articletype;

    public String categoryname;

    public String brief;

    public List<Fragment> fragments;

    public List<String> related_topics;

    public String docType;

    public String adsPosition;

    public List<String> ciaKeywords;

    public Builder() {
      // Repeated lists start empty and mutable, so decode can call add() on them directly without
      // going through a setter.
      authors = Internal.newMutableList();
      header_images = Internal.newMutableList();
      header_videos = Internal.newMutableList();
      keywords = Internal.newMutableList();
      fragments = Internal.newMutableList();
      related_topics = Internal.newMutableList();
      ciaKeywords = Internal.newMutableList();
    }

    /**
     * Scalar setters return this for chaining and accept null, which leaves that field unset in
     * the built Article.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Deprecated
    public Builder author(Author author) {
      this.author = author;
      return this;
    }

    /**
     * List setters check the elements for null but keep the caller's list itself, not a copy. The
     * copy is made only in build(), so edits to that list before build() show up in the result.
     */
    public Builder authors(List<Author> authors) {
      Internal.checkElementsNotNull(authors);
      this.authors = authors;
      return this;
    }

    public Builder feed_id(Long feed_id) {
      this.feed_id = feed_id;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    public Builder header_images(List<Image> header_images) {
      Internal.checkElementsNotNull(header_images);
      this.header_images = header_images;
      return this;
    }

    public Builder header_videos(List<Video> header_videos) {
      Internal.checkElementsNotNull(header_videos);
      this.header_videos = header_videos;
      return this;
    }

    public Builder number_of_shares(Integer number_of_shares) {
      this.number_of_shares = number_of_shares;
      return this;
    }

    public Builder created(Long created) {
      this.created = created;
      return this;
    }

    public Builder last_modified(Long last_modified) {
      this.last_modified = last_modified;
      return this;
    }

    public Builder keywords(List<String> keywords) {
      Internal.checkElementsNotNull(keywords);
      this.keywords = keywords;
      return this;
    }

    public Builder is_live_developing(Boolean is_live_developing) {
      this.is_live_developing = is_live_developing;
      return this;
    }

    public Builder is_sponsored(Boolean is_sponsored) {
      this.is_sponsored = is_sponsored;
      return this;
    }

    public Builder sponsor_name(String sponsor_name) {
      this.sponsor_name = sponsor_name;
      return this;
    }

    public Builder sponsor_image(Image sponsor_image) {
      this.sponsor_image = sponsor_image;
      return this;
    }

    public Builder is_exclusive(Boolean is_exclusive) {
      this.is_exclusive = is_exclusive;
      return this;
    }

    public Builder is_analysis(Boolean is_analysis) {
      this.is_analysis = is_analysis;
      return this;
    }

    public Builder is_news_clip(Boolean is_news_clip) {
      this.is_news_clip = is_news_clip;
      return this;
    }

    public Builder copyright(String copyright) {
      this.copyright = copyright;
      return this;
    }

    public Builder articletype(String articletype) {
      this.articletype = articletype;
      return this;
    }

    public Builder categoryname(String categoryname) {
      this.categoryname = categoryname;
      return this;
    }

    public Builder brief(String brief) {
      this.brief = brief;
      return this;
    }

    public Builder fragments(List<Fragment> fragments) {
      Internal.checkElementsNotNull(fragments);
      this.fragments = fragments;
      return this;
    }

    public Builder related_topics(List<String> related_topics) {
      Internal.checkElementsNotNull(related_topics);
      this.related_topics = related_topics;
      return this;
    }

    public Builder docType(String docType) {
      this.docType = docType;
      return this;
    }

    public Builder adsPosition(String adsPosition) {
      this.adsPosition = adsPosition;
      return this;
    }

    public Builder ciaKeywords(List<String> ciaKeywords) {
      Internal.checkElementsNotNull(ciaKeywords);
      this.ciaKeywords = ciaKeywords;
      return this;
    }

    @Override
    public Article build() {
      // super.buildUnknownFields() turns the tags gathered through addUnknownField and
      // addUnknownFields into the ByteString the constructor stores.
      return new Article(id, title, author, authors, feed_id, web_url, header_images, header_videos, number_of_shares, created, last_modified, keywords, is_live_developing, is_sponsored, sponsor_name, sponsor_image, is_exclusive, is_analysis, is_news_clip, copyright, articletype, categoryname, brief, fragments, related_topics, docType, adsPosition, ciaKeywords, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Article extends ProtoAdapter<Article> {
    public ProtoAdapter_Article() {
      // LENGTH_DELIMITED because an Article inside another message is written as a length-prefixed
      // run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Article.class);
    }

    @Override
    public int encodedSize(Article value) {
      // This sum must match byte for byte what encode writes, because a length prefix is taken
      // from it before the bytes are written. A field added to encode but not here would corrupt
      // the framing of whatever follows. Null singular fields add 0, and an empty repeated field
      // adds nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + Author.ADAPTER.encodedSizeWithTag(3, value.author)
          + Author.ADAPTER.asRepeated().encodedSizeWithTag(33, value.authors)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.feed_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.web_url)
          + Image.ADAPTER.asRepeated().encodedSizeWithTag(6, value.header_images)
          + Video.ADAPTER.asRepeated().encodedSizeWithTag(7, value.header_videos)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.number_of_shares)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.created)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.last_modified)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.keywords)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_live_developing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_sponsored)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.sponsor_name)
          + Image.ADAPTER.encodedSizeWithTag(15, value.sponsor_image)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_exclusive)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_analysis)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.is_news_clip)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.copyright)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.articletype)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.categoryname)
          + ProtoAdapter.STRING.encodedSizeWithTag(23, value.brief)
          + Fragment.ADAPTER.asRepeated().encodedSizeWithTag(100, value.fragments)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(40, value.related_topics)
          + ProtoAdapter.STRING.encodedSizeWithTag(41, value.docType)
          + ProtoAdapter.STRING.encodedSizeWithTag(42, value.adsPosition)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(43, value.ciaKeywords)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Article value) throws IOException {
      // Fields are written in declaration order, so tag 19 goes out before tag 15. A null singular
      // field writes nothing, and each list element is written as a separate tagged entry.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      Author.ADAPTER.encodeWithTag(writer, 3, value.author);
      Author.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.authors);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.feed_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.web_url);
      Image.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.header_images);
      Video.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.header_videos);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.number_of_shares);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.created);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.last_modified);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.keywords);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_live_developing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_sponsored);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.sponsor_name);
      Image.ADAPTER.encodeWithTag(writer, 15, value.sponsor_image);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_exclusive);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_analysis);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.is_news_clip);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.copyright);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.articletype);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.categoryname);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.brief);
      Fragment.ADAPTER.asRepeated().encodeWithTag(writer, 100, value.fragments);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 40, value.related_topics);
      ProtoAdapter.STRING.encodeWithTag(writer, 41, value.docType);
      ProtoAdapter.STRING.encodeWithTag(writer, 42, value.adsPosition);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 43, value.ciaKeywords);
      // Unknown fields are appended last as raw bytes that already carry their tags, so tags this
      // class does not know survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Article decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage, which closes this nested
      // read; nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular setters overwrite, so when a tag repeats the last value wins; repeated tags
          // append to their list in arrival order.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // An embedded author that appears twice is replaced by the second one, not merged with
          // the first.
          case 3: builder.author(Author.ADAPTER.decode(reader)); break;
          case 33: builder.authors.add(Author.ADAPTER.decode(reader)); break;
          case 4: builder.feed_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.header_images.add(Image.ADAPTER.decode(reader)); break;
          case 7: builder.header_videos.add(Video.ADAPTER.decode(reader)); break;
          case 9: builder.number_of_shares(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.created(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.last_modified(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.keywords.add(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.is_live_developing(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.is_sponsored(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.sponsor_name(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.sponsor_image(Image.ADAPTER.decode(reader)); break;
          case 16: builder.is_exclusive(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.is_analysis(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.is_news_clip(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.copyright(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.articletype(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.categoryname(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.brief(ProtoAdapter.STRING.decode(reader)); break;
          case 100: builder.fragments.add(Fragment.ADAPTER.decode(reader)); break;
          case 40: builder.related_topics.add(ProtoAdapter.STRING.decode(reader)); break;
          case 41: builder.docType(ProtoAdapter.STRING.decode(reader)); break;
          case 42: builder.adsPosition(ProtoAdapter.STRING.decode(reader)); break;
          case 43: builder.ciaKeywords.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag, for example 8 or 22, is read with its raw encoding and kept in
            // the Builder's unknown fields, so it is neither lost nor treated as an error.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the constructor, so the decoded lists become immutable copies at this point.
      return builder.build();
    }

    @Override
    public Article redact(Article value) {
      // Works on a copy from newBuilder, so the input Article is left untouched. Each nested
      // message or message list goes through its own adapter's redact, while strings, numbers,
      // booleans and string lists keep their values.
      Builder builder = value.newBuilder();
      if (builder.author != null) builder.author = Author.ADAPTER.redact(builder.author);
      // redactElements replaces the list elements in place inside the Builder's own mutable copy.
      Internal.redactElements(builder.authors, Author.ADAPTER);
      Internal.redactElements(builder.header_images, Image.ADAPTER);
      Internal.redactElements(builder.header_videos, Video.ADAPTER);
      if (builder.sponsor_image != null) builder.sponsor_image = Image.ADAPTER.redact(builder.sponsor_image);
      Internal.redactElements(builder.fragments, Fragment.ADAPTER);
      // Unknown fields are dropped entirely, because this adapter has no type information to
      // redact them by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
