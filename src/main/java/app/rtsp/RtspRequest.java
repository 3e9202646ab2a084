/*
 * Holds one request's method, URI, version and headers, and renders them as a request line
 * followed by header lines.
 */
package app.rtsp;

import com.tritondigital.net.streaming.proxy.server.rtsp.RtspMethod;
import com.tritondigital.net.streaming.proxy.server.rtsp.RtspVersion;

import java.util.LinkedHashMap;
import java.util.Map;

public class RtspRequest {
    public RtspMethod.Method method;
    public String uri;
    public RtspVersion.Version version;
    /**
     * Insertion order is kept, so headers go out in the order they were put; putting a name twice
     * keeps one entry with the last value.
     */
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /**
     * Formats the request line and headers, each line ended by CRLF, followed by an empty line.
     */
    @Override
    public final String toString() {
        // A field left unset prints as the word null.
        StringBuilder str = new StringBuilder(method + " " + uri + " " + version + "\r\n");
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            str.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
        }
        return str.append("\r\n").toString();
    }
}
