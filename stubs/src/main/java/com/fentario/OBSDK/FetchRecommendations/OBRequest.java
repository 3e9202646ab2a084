// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK), the older SDK's
// FetchRecommendations.OBRequest: the widget and the page address.
package com.fentario.OBSDK.FetchRecommendations;

public class OBRequest {
    private String widgetId;
    private String url;

    public String getWidgetId() { return widgetId; }
    public void setWidgetId(String widgetId) { this.widgetId = widgetId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
