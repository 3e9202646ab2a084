/*
 * Parses an FLV byte stream for Media3 as a four-state loop. It reads the 9-byte file header and
 * sets up tracks, skips bytes, reads an 11-byte tag header, then routes the tag body. Audio bodies
 * (type 8) and video bodies (type 9) go to payload readers bound to output tracks, and script data
 * (type 18) goes to a MetadataReader carrying the consumer. Any other tag is skipped. The stream
 * is reported as unseekable, and seek only rewinds the state machine.
 */
package media.extractor;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public final class FlvExtractor implements Extractor {
    public static final ExtractorsFactory FACTORY = new ExtractorsFactory() {
        @Override
        public final Extractor[] createExtractors() {
            return new Extractor[]{new FlvExtractor()};
        }
    };
    /**
     * The ASCII bytes 'F', 'L' and 'V' packed big-endian into an int, for comparison with the
     * first 24 bits of the input.
     */
    public static final int FLV_SIGNATURE = Util.getIntegerCodeForString("FLV");
    public com.tritondigital.player.exoplayer.extractor.flv.VideoTagPayloadReader videoReader;
    public MetadataConsumer metadataConsumer;
    public final ParsableByteArray headerBuffer;
    public MetadataReader metadataReader;
    public ExtractorOutput output;
    /**
     * 1 means file header, 2 means skip bytesRemaining, 3 means tag header, and 4 means tag body.
     */
    public int state;
    public final ParsableByteArray tagDataBuffer;
    public int tagDataSize;
    public final ParsableByteArray tagHeaderBuffer;
    public final ParsableByteArray tagPrefixBuffer;
    public int tagType;
    public long timestampUs;
    /**
     * The number of bytes state 2 skips. After the header it is the rest of the header plus the
     * first previous-tag-size field; after each tag it is that tag's 4-byte previous-tag-size
     * field.
     */
    public int bytesRemaining;
    public com.tritondigital.player.exoplayer.extractor.flv.AudioTagPayloadReader audioReader;

    public FlvExtractor() {
        ParsableByteArray scratch = new ParsableByteArray(4);
        this.headerBuffer = scratch;
        ParsableByteArray fileHeader = new ParsableByteArray(9);
        this.tagHeaderBuffer = fileHeader;
        this.tagPrefixBuffer = new ParsableByteArray(11);
        this.tagDataBuffer = new ParsableByteArray();
        this.state = 1;
    }

    public final ParsableByteArray readTagData(ExtractorInput input) throws IOException {
        if (this.tagDataSize > this.tagDataBuffer.capacity()) {
            ParsableByteArray buffer = this.tagDataBuffer;
            // The buffer grows to double its capacity or to the tag size, whichever is larger.
            // Capacity 0 and a 300-byte tag give 300; a later 500-byte tag gives max(600, 500) =
            // 600.
            buffer.reset(new byte[Math.max(buffer.capacity() * 2, this.tagDataSize)], 0);
        } else {
            this.tagDataBuffer.setPosition(0);
        }
        // The limit stops payload readers at the end of this tag even when the buffer is larger.
        this.tagDataBuffer.setLimit(this.tagDataSize);
        input.readFully(this.tagDataBuffer.getData(), 0, this.tagDataSize);
        return this.tagDataBuffer;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        input.peekFully(this.headerBuffer.getData(), 0, 3);
        this.headerBuffer.setPosition(0);
        if (this.headerBuffer.readUnsignedInt24() != FLV_SIGNATURE) {
            return false;
        }
        input.peekFully(this.headerBuffer.getData(), 0, 2);
        this.headerBuffer.setPosition(0);
        // This peek continues from offset 3, so the version byte lands high and the flags byte
        // low. Mask 250 (0xFA) ignores the version and the audio (4) and video (1) bits, so any
        // other flag bit rejects the stream.
        if ((this.headerBuffer.readUnsignedShort() & 250) != 0) {
            return false;
        }
        input.peekFully(this.headerBuffer.getData(), 0, 4);
        this.headerBuffer.setPosition(0);
        // Bytes 5 to 8 hold the header length. Peeking again from the start and skipping that many
        // bytes lands on the first previous-tag-size field, which must be zero.
        int dataOffset = this.headerBuffer.readInt();
        input.resetPeekPosition();
        input.advancePeekPosition(dataOffset);
        input.peekFully(this.headerBuffer.getData(), 0, 4);
        this.headerBuffer.setPosition(0);
        return this.headerBuffer.readInt() == 0;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        boolean readResult;
        while (true) {
            switch (this.state) {
                case 1:
                    // If input ends cleanly before a header, -1 signals end of input.
                    if (!input.readFully(this.tagHeaderBuffer.getData(), 0, 9, true)) {
                        return -1;
                    }
                    this.tagHeaderBuffer.setPosition(0);
                    this.tagHeaderBuffer.skipBytes(4);
                    int flags = this.tagHeaderBuffer.readUnsignedByte();
                    boolean hasAudio = (flags & 4) != 0;
                    boolean hasVideo = (flags & 1) != 0;
                    // Readers are created once per extractor, and only for the streams the flags
                    // declare. The track ids reuse tag types 8 and 9, with track type 1 for audio
                    // and 2 for video.
                    if (hasAudio && this.audioReader == null) {
                        this.audioReader = new com.tritondigital.player.exoplayer.extractor.flv.AudioTagPayloadReader(this.output.track(8, 1));
                    }
                    if (hasVideo && this.videoReader == null) {
                        this.videoReader = new com.tritondigital.player.exoplayer.extractor.flv.VideoTagPayloadReader(this.output.track(9, 2));
                    }
                    if (this.metadataReader == null) {
                        MetadataReader metadataReader = new MetadataReader(null, this.metadataConsumer);
                        this.metadataReader = metadataReader;
                    }
                    this.output.endTracks();
                    this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
                    // This is the header length, minus the 9 bytes already read, plus the 4-byte
                    // zero field. A 9-byte header gives 9 - 5 = 4 bytes to skip.
                    this.bytesRemaining = this.tagHeaderBuffer.readInt() - 5;
                    this.state = 2;
                    break;
                case 2:
                    input.skipFully(this.bytesRemaining);
                    this.bytesRemaining = 0;
                    this.state = 3;
                    break;
                case 3:
                    if (!input.readFully(this.tagPrefixBuffer.getData(), 0, 11, true)) {
                        return -1;
                    }
                    this.tagPrefixBuffer.setPosition(0);
                    this.tagType = this.tagPrefixBuffer.readUnsignedByte();
                    this.tagDataSize = this.tagPrefixBuffer.readUnsignedInt24();
                    this.timestampUs = this.tagPrefixBuffer.readUnsignedInt24();
                    // The eighth byte holds the upper 8 bits of the millisecond timestamp, and
                    // multiplying by 1000 gives microseconds. For example, 256 ms with extension 0
                    // becomes 256000.
                    this.timestampUs = ((this.tagPrefixBuffer.readUnsignedByte() << 24) | this.timestampUs) * 1000;
                    this.tagPrefixBuffer.skipBytes(3);
                    this.state = 4;
                    break;
                case 4:
                    int type = this.tagType;
                    if (type == 8 && this.audioReader != null) {
                        this.audioReader.consume(readTagData(input), this.timestampUs);
                        readResult = true;
                    } else if (type == 9 && this.videoReader != null) {
                        this.videoReader.consume(readTagData(input), this.timestampUs);
                        readResult = true;
                    } else if (type != 18 || this.metadataReader == null) {
                        input.skipFully(this.tagDataSize);
                        readResult = false;
                    } else {
                        this.metadataReader.consume(readTagData(input), this.timestampUs);
                        readResult = true;
                    }
                    // Every tag, whether consumed or skipped, is followed by a 4-byte
                    // previous-tag-size field that state 2 skips.
                    this.bytesRemaining = 4;
                    this.state = 2;
                    // A skipped tag loops on without returning, while a consumed tag returns 0 so
                    // the caller calls read again.
                    if (!readResult) {
                        break;
                    } else {
                        return 0;
                    }
            }
        }
    }

    /**
     * Reaches the metadata reader only if called before state 1 creates it, because state 1 copies
     * the field's value into the reader.
     */
    public void setMetadataConsumer(MetadataConsumer metadataConsumer) {
        this.metadataConsumer = metadataConsumer;
    }

    @Override
    public final void release() {
    }

    /**
     * Only resets parsing to expect a file header. position and timeUs are not used, and readers
     * made earlier are kept.
     */
    @Override
    public final void seek(long position, long timeUs) {
        this.state = 1;
        this.bytesRemaining = 0;
    }
}
