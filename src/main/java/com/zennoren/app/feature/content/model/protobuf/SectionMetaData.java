/*
 * Describes one section as an immutable protobuf message on the Wire runtime: id, title,
 * last-modified value, color, a nested header image and a URL. Every field may be null, which
 * means "not set". The nested adapter encodes only the fields that are set, plus preserved unknown
 * bytes, and decodes through a Builder whose fields start null. equals, hashCode and toString
 * treat null consistently, so an unset field and a set field never compare equal. Redaction passes
 * only the header image through its adapter.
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

public final class SectionMetaData extends Message<SectionMetaData, SectionMetaData.Builder> {
    public static final ProtoAdapter<SectionMetaData> ADAPTER = new ProtoAdapter_SectionMetaData();
    /**
     * Fields absent from the input stay null after decode. No code in this file substitutes these
     * constants for missing values.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_LAST_MODIFIED = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_COLOR = "";
    public static final String DEFAULT_SECTION_URL = "";
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long last_modified;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String color;
    @WireField(tag = 5, adapter = "com.zennoren.app.feature.content.model.protobuf.Image#ADAPTER")
    public final Image header_image;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String section_url;

    public SectionMetaData(Long id, String title, Long last_modified, String color, Image header_image, String section_url) {
        this(id, title, last_modified, color, header_image, section_url, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, with no null checks. unknownFields holds the bytes of tags this
     * class does not recognise.
     */
    public SectionMetaData(Long id, String title, Long last_modified, String color, Image header_image, String section_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.last_modified = last_modified;
        this.color = color;
        this.header_image = header_image;
        this.section_url = section_url;
    }

    /**
     * The builder receives the same field references, including the same Image instance. That is
     * safe because the messages are immutable.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.title = title;
        builder.last_modified = last_modified;
        builder.color = color;
        builder.header_image = header_image;
        builder.section_url = section_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Internal.equals matches two nulls and never calls a method on null. Unknown bytes also take
     * part, so the same fields with different unknown data compare unequal.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SectionMetaData)) return false;
        SectionMetaData o = (SectionMetaData) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(title, o.title)
                && Internal.equals(last_modified, o.last_modified)
                && Internal.equals(color, o.color)
                && Internal.equals(header_image, o.header_image)
                && Internal.equals(section_url, o.section_url);
    }

    /**
     * Cached like the other messages, with 0 meaning "not computed". A null field contributes 0.
     * For example, with id = 5 the step is result * 37 + 5, because a Long's hash for 5 is 5.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (last_modified != null ? last_modified.hashCode() : 0);
            result = result * 37 + (color != null ? color.hashCode() : 0);
            result = result * 37 + (header_image != null ? header_image.hashCode() : 0);
            result = result * 37 + (section_url != null ? section_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Only non-null fields are printed. If every field is null, replace(0, 2, ...) on the empty
     * builder yields "SectionMetaData{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (title != null) builder.append(", title=").append(title);
        if (last_modified != null) builder.append(", last_modified=").append(last_modified);
        if (color != null) builder.append(", color=").append(color);
        if (header_image != null) builder.append(", header_image=").append(header_image);
        if (section_url != null) builder.append(", section_url=").append(section_url);
        return builder.replace(0, 2, "SectionMetaData{").append('}').toString();
    }

    private static final class ProtoAdapter_SectionMetaData extends ProtoAdapter<SectionMetaData> {
        public ProtoAdapter_SectionMetaData() {
            super(FieldEncoding.LENGTH_DELIMITED, SectionMetaData.class);
        }

        /**
         * A null field adds no bytes. A set field adds its tag, plus its varint or length-prefixed
         * value.
         */
        public int encodedSize(SectionMetaData value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_modified)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.color)
                    + Image.ADAPTER.encodedSizeWithTag(5, value.header_image)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.section_url)
                    + value.unknownFields().size();
        }

        /**
         * The write order follows tag order and must agree with encodedSize. Unknown bytes are
         * written last, unchanged.
         */
        public void encode(ProtoWriter writer, SectionMetaData value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_modified);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.color);
            Image.ADAPTER.encodeWithTag(writer, 5, value.header_image);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.section_url);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * A repeated scalar or message tag overwrites the earlier value, so the last occurrence
         * wins. A second header_image replaces the first whole rather than merging fields into it.
         */
        public SectionMetaData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.last_modified(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.header_image(Image.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.section_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags 7 and above, or any tag not listed, are kept as unknown fields so
                        // that re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the nested image is redacted. id, title, color, last_modified and section_url pass
         * through unchanged, and the unknown fields are cleared.
         */
        public SectionMetaData redact(SectionMetaData value) {
            Builder builder = value.newBuilder();
            // header_image may be unset, and the null check keeps the Image adapter from receiving
            // null.
            if (builder.header_image != null)
                builder.header_image = Image.ADAPTER.redact(builder.header_image);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Every field starts null. A build with no setter calls therefore gives a message with no
     * fields set.
     */
    public static final class Builder extends Message.Builder<SectionMetaData, Builder> {
        public Long id;
        public String title;
        public Long last_modified;
        public String color;
        public Image header_image;
        public String section_url;

        /**
         * Setters accept null, so they can clear a field. Each returns this to allow chaining.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder last_modified(Long last_modified) {
            this.last_modified = last_modified;
            return this;
        }

        public Builder color(String color) {
            this.color = color;
            return this;
        }

        public Builder header_image(Image header_image) {
            this.header_image = header_image;
            return this;
        }

        public Builder section_url(String section_url) {
            this.section_url = section_url;
            return this;
        }

        @Override
        public SectionMetaData build() {
            return new SectionMetaData(id, title, last_modified, color, header_image, section_url, super.buildUnknownFields());
        }
    }
}
