/*
 * Receives metadata as a string-keyed map; FlvExtractor passes it to its MetadataReader.
 */
package media.extractor;

import java.util.Map;

public interface MetadataConsumer {
    void onMetadata(Map<String, Object> map);
}
