// Stand-in for the Cxense SDK's recommendation WidgetItem (renamed, not served): a recommended
// item's title, addresses and properties.
package com.altetra.cxensesdk.model;

import java.util.HashMap;
import java.util.Map;

public class WidgetItem {
    private final String title;
    private final String url;
    private final String clickUrl;
    private final Map<String, Object> properties;

    public WidgetItem(String title, String url, String clickUrl, Map<String, Object> properties) {
        this.title = title;
        this.url = url;
        this.clickUrl = clickUrl;
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
