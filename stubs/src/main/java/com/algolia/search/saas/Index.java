// Stand-in for Algolia's com.algolia.search.saas.Index (algoliasearch-android 3.x, not served by the
// registries): a synchronous query against the stand-in server named by the "standin.server"
// property (GET /1/indexes/{index}?query=...&hitsPerPage=..., as Algolia's REST API has it).
package com.algolia.search.saas;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Index {
    private final String applicationId;
    private final String indexName;

    public Index(String applicationId, String indexName) {
        this.applicationId = applicationId;
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    /** The answer of the search as JSON ({"hits": [...]}); a failed call throws. */
    public JSONObject searchSync(String query, int hitsPerPage) throws Exception {
        String host = applicationId + "-dsn.algolia.net";
        String server = System.getProperty("standin.server", "https://" + host);
        URL url = new URL(server + "/1/indexes/" + URLEncoder.encode(indexName, "UTF-8")
                + "?query=" + URLEncoder.encode(query, "UTF-8") + "&hitsPerPage=" + hitsPerPage);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("X-Original-Host", host);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
