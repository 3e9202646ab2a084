/*
 * Describes an author as a Wire protobuf message with a name, an Image, a twitter_account and a
 * job on tags 1 to 4, each of which may be null. Its private adapter computes the size, writes,
 * reads and redacts the message; decode fills a Builder whose build produces the immutable value.
 * newBuilder copies every field plus the unknown bytes into a fresh Builder, so a changed copy can
 * be built without touching the original. Unrecognised tags are kept raw, written back on encode
 * and counted in equals and hashCode.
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

public final class Author extends Message<Author, Author.Builder> {
  public static final ProtoAdapter<Author> ADAPTER = new ProtoAdapter_Author();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_TWITTER_ACCOUNT = "";

  public static final String DEFAULT_JOB = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image image;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String twitter_account;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String job;

  public Author(String name, Image image, String twitter_account, String job) {
    this(name, image, twitter_account, job, ByteString.EMPTY);
  }

  public Author(String name, Image image, String twitter_account, String job,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.image = image;
    this.twitter_account = twitter_account;
    this.job = job;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.image = image;
    builder.twitter_account = twitter_account;
    builder.job = job;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Author)) return false;
    Author o = (Author) other;
    // Unknown bytes are compared first, so two authors with the same four fields but different
    // unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(image, o.image)
        && Internal.equals(twitter_account, o.twitter_account)
        && Internal.equals(job, o.job);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field; the fields fold in the fixed order name, image,
    // twitter_account, job, and each step multiplies by 37 and adds that field's hash, or 0 when
    // it is null.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (twitter_account != null ? twitter_account.hashCode() : 0);
      result = result * 37 + (job != null ? job.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (image != null) builder.append(", image=").append(image);
    if (twitter_account != null) builder.append(", twitter_account=").append(twitter_account);
    if (job != null) builder.append(", job=").append(job);
    // With only job set to "x", the builder holds ", job=x" and the replace yields Author{job=x}.
    return builder.replace(0, 2, "Author{").append('}').toString();
  }

  private static final class ProtoAdapter_Author extends ProtoAdapter<Author> {
    ProtoAdapter_Author() {
      super(FieldEncoding.LENGTH_DELIMITED, Author.class);
    }

    @Override
    public int encodedSize(Author value) {
      // Each null field contributes 0 bytes; this must stay in step with encode, because the size
      // becomes the length prefix of nested Author bytes inside a parent message.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + Image.ADAPTER.encodedSizeWithTag(2, value.image)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.twitter_account)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.job)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Author value) throws IOException {
      // Fields are written in tag order, followed by the unknown bytes; nothing is written for a
      // null field.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      Image.ADAPTER.encodeWithTag(writer, 2, value.image);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.twitter_account);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.job);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Author decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last value read is the one kept.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.image(Image.ADAPTER.decode(reader)); break;
          case 3: builder.twitter_account(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.job(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // peekFieldEncoding reports how the unknown field is laid out, so rawProtoAdapter
            // consumes exactly its bytes and the reader stays aligned on the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read opened by beginMessage and needs the token returned there.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Author redact(Author value) {
      Builder builder = value.newBuilder();
      // Only the nested Image is redacted; name, twitter_account and job pass through unchanged.
      if (builder.image != null) builder.image = Image.ADAPTER.redact(builder.image);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Author, Builder> {
    public String name;

    public Image image;

    public String twitter_account;

    public String job;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder image(Image image) {
      this.image = image;
      return this;
    }

    public Builder twitter_account(String twitter_account) {
      this.twitter_account = twitter_account;
      return this;
    }

    public Builder job(String job) {
      this.job = job;
      return this;
    }

    @Override
    public Author build() {
      // The setters store values as given with no null checks, so any field left unset is null in
      // the built message.
      return new Author(name, image, twitter_account, job, super.buildUnknownFields());
    }
  }
}
