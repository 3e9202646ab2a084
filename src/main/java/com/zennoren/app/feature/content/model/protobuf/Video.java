/*
 * Defines an immutable protobuf message for a video record, built on the Wire runtime, with eleven
 * optional fields: two 64-bit integers, a nested Image and eight strings. Values are created
 * through the Builder, or by ProtoAdapter_Video.decode, which fills a Builder tag by tag and then
 * calls build. Encoding goes through the shared ADAPTER, which writes the known fields in
 * ascending tag order and then appends any unknown fields kept from decoding. Those unknown bytes
 * take part in equals, hashCode and newBuilder, so a message read from a newer schema can be
 * written back without losing data.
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

public final class Video extends Message<Video, Video.Builder> {
  /**
   * The single adapter passed to every instance through the constructor; it handles encoding,
   * decoding, size and redaction for this type.
   */
  public static final ProtoAdapter<Video> ADAPTER = new ProtoAdapter_Video();


  private static final long serialVersionUID = 0L;

  /**
   * The constructor and Builder do not apply these defaults, so a field that was never set stays
   * null, and null fields are skipped by toString and by encoding.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final Long DEFAULT_DURATION = 0L;

  public static final String DEFAULT_CAPTION = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_HOUSEID = "";

  public static final String DEFAULT_VRCONTENT = "";

  public static final String DEFAULT_OOYALAID = "";

  public static final String DEFAULT_OOYALAPCODE = "";

  public static final String DEFAULT_MASTERREFID = "";

  public static final String DEFAULT_URL = "";

  /**
   * The tag numbers in these annotations must match the numbers used in the adapter's encode,
   * encodedSize and decode switch, or values would be written under one tag and read back under
   * another.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  /**
   * The adapter string names the static ADAPTER field of Image, so renaming that field breaks this
   * reference.
   */
  @WireField(
      tag = 2,
      adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER"
  )
  public final Image preview;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long duration;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String caption;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * Tags 7 and 8 are not declared, so decode treats them as unknown fields and keeps them in
   * unknownFields.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String houseid;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vrcontent;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ooyalaid;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ooyalapcode;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String masterrefid;

  public Video(Long id, Image preview, String url, Long duration, String caption, String title,
      String houseid, String vrcontent, String ooyalaid, String ooyalapcode, String masterrefid) {
    this(id, preview, url, duration, caption, title, houseid, vrcontent, ooyalaid, ooyalapcode, masterrefid, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes for tags this class does not recognise; the shorter constructor
   * passes ByteString.EMPTY when there are none.
   */
  public Video(Long id, Image preview, String url, Long duration, String caption, String title,
      String houseid, String vrcontent, String ooyalaid, String ooyalapcode, String masterrefid,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.preview = preview;
    this.url = url;
    this.duration = duration;
    this.caption = caption;
    this.title = title;
    this.houseid = houseid;
    this.vrcontent = vrcontent;
    this.ooyalaid = ooyalaid;
    this.ooyalapcode = ooyalapcode;
    this.masterrefid = masterrefid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.preview = preview;
    builder.url = url;
    builder.duration = duration;
    builder.caption = caption;
    builder.title = title;
    builder.houseid = houseid;
    builder.vrcontent = vrcontent;
    builder.ooyalaid = ooyalaid;
    builder.ooyalapcode = ooyalapcode;
    builder.masterrefid = masterrefid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Video)) return false;
    Video o = (Video) other;
    // Unknown fields are compared first; Internal.equals treats two nulls as equal, so a field
    // left unset on both sides counts as a match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(preview, o.preview)
        && Internal.equals(url, o.url)
        && Internal.equals(duration, o.duration)
        && Internal.equals(caption, o.caption)
        && Internal.equals(title, o.title)
        && Internal.equals(houseid, o.houseid)
        && Internal.equals(vrcontent, o.vrcontent)
        && Internal.equals(ooyalaid, o.ooyalaid)
        && Internal.equals(ooyalapcode, o.ooyalapcode)
        && Internal.equals(masterrefid, o.masterrefid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with zero meaning not yet computed. A
    // combination that really hashes to zero is therefore recomputed on every call. Each field is
    // folded in with result * 37 plus its hash, using 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (preview != null ? preview.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (caption != null ? caption.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (houseid != null ? houseid.hashCode() : 0);
      result = result * 37 + (vrcontent != null ? vrcontent.hashCode() : 0);
      result = result * 37 + (ooyalaid != null ? ooyalaid.hashCode() : 0);
      result = result * 37 + (ooyalapcode != null ? ooyalapcode.hashCode() : 0);
      result = result * 37 + (masterrefid != null ? masterrefid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", ", and replace(0, 2, "Video{") then swaps
    // the first separator for the prefix. For example, with only id=5 set, ", id=5" becomes
    // "Video{id=5}". With no fields set, the empty buffer still becomes "Video{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (preview != null) builder.append(", preview=").append(preview);
    if (url != null) builder.append(", url=").append(url);
    if (duration != null) builder.append(", duration=").append(duration);
    if (caption != null) builder.append(", caption=").append(caption);
    if (title != null) builder.append(", title=").append(title);
    if (houseid != null) builder.append(", houseid=").append(houseid);
    if (vrcontent != null) builder.append(", vrcontent=").append(vrcontent);
    if (ooyalaid != null) builder.append(", ooyalaid=").append(ooyalaid);
    if (ooyalapcode != null) builder.append(", ooyalapcode=").append(ooyalapcode);
    if (masterrefid != null) builder.append(", masterrefid=").append(masterrefid);
    return builder.replace(0, 2, "Video{").append('}').toString();
  }

  /**
   * A mutable collector with no validation: any field may stay null, and a setter called twice
   * keeps only the last value.
   */
  public static final class Builder extends Message.Builder<Video, Builder> {
    public Long id;

    public Image preview;

    public String url;

    public Long duration;

    public String caption;

    public String title;

    public String houseid;

    public String vrcontent;

    public String ooyalaid;

    public String ooyalapcode;

    public String masterrefid;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder preview(Image preview) {
      this.preview = preview;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder duration(Long duration) {
      this.duration = duration;
      return this;
    }

    public Builder caption(String caption) {
      this.caption = caption;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder houseid(String houseid) {
      this.houseid = houseid;
      return this;
    }

    public Builder vrcontent(String vrcontent) {
      this.vrcontent = vrcontent;
      return this;
    }

    public Builder ooyalaid(String ooyalaid) {
      this.ooyalaid = ooyalaid;
      return this;
    }

    public Builder ooyalapcode(String ooyalapcode) {
      this.ooyalapcode = ooyalapcode;
      return this;
    }

    public Builder masterrefid(String masterrefid) {
      this.masterrefid = masterrefid;
      return this;
    }

    @Override
    public Video build() {
      // buildUnknownFields gathers the unknown fields added through addUnknownField or
      // addUnknownFields, so unrecognised data survives a decode and build round trip.
      return new Video(id, preview, url, duration, caption, title, houseid, vrcontent, ooyalaid, ooyalapcode, masterrefid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Video extends ProtoAdapter<Video> {
    public ProtoAdapter_Video() {
      // LENGTH_DELIMITED means a Video nested inside another message is written as a length prefix
      // followed by its bytes, and that prefix is computed with encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, Video.class);
    }

    @Override
    public int encodedSize(Video value) {
      // The total must equal the exact byte count written by encode. A null field adds zero
      // because encodedSizeWithTag skips nulls, and the unknown field bytes are added as they
      // stand.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + Image.ADAPTER.encodedSizeWithTag(2, value.preview)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.caption)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.houseid)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.vrcontent)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.ooyalaid)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.ooyalapcode)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.masterrefid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Video value) throws IOException {
      // Fields go out in ascending tag order, and encodeWithTag writes nothing for a null value,
      // so unset fields add no bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      Image.ADAPTER.encodeWithTag(writer, 2, value.preview);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.caption);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.houseid);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.vrcontent);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ooyalaid);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.ooyalapcode);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.masterrefid);
      // Unknown fields are written last as raw bytes that already include their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Video decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage after the loop; nextTag returns
      // -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag occurs more than once, the setter overwrites the earlier value, so the last
          // occurrence wins. This also applies to preview, which is replaced rather than merged.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.preview(Image.ADAPTER.decode(reader)); break;
          case 3: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.duration(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.caption(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.houseid(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.vrcontent(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.ooyalaid(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.ooyalapcode(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.masterrefid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any unrecognised tag is read by its wire encoding (varint, fixed or
            // length-delimited) and stored on the builder, so it is not lost.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Video redact(Video value) {
      // Starts from a copy of the message; no field here is marked redacted, so the scalar and
      // string fields are left as they are.
      Builder builder = value.newBuilder();
      // The nested Image is redacted by its own adapter, which applies that type's own redaction
      // rules.
      if (builder.preview != null) builder.preview = Image.ADAPTER.redact(builder.preview);
      // Unknown fields are dropped because their contents cannot be checked against any redaction
      // rules.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
