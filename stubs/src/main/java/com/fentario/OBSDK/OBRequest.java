// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): OBRequest.
package com.fentario.OBSDK;

public class OBRequest {
    private final String url;
    private final String widgetId;
    private int widgetIndex;

    public OBRequest(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public String getUrl() { return url; }
    public String getWidgetId() { return widgetId; }
    public int getWidgetIndex() { return widgetIndex; }
    public void setWidgetIndex(int widgetIndex) { this.widgetIndex = widgetIndex; }
}
