/*
 * Calls a widget makes on its host: request an ad at an offset, report events with optional
 * forwarding to the widget, and lifecycle signals for attach, detach, pause and resume.
 */
package tv.melsadex.sdk.internal;

import org.json.JSONObject;

@SuppressWarnings("unused")
public interface WidgetBridge {

    void loadAd(int offset, int adWidth, int adHeight, int widgetIdx);

    void sendReportEvent(String event, boolean sendToWidget, JSONObject data);

    void onViewAttached();

    void onViewDetached();

    void onPause();

    void onResume();

    abstract class WidgetBridgeDefaults {
        // Applies default arguments: when bit 4 of the mask is set, data defaults to null
        public static void sendReportEvent$default(WidgetBridge widgetBridge, String event, boolean sendToWidget, JSONObject data, int defaultsMask, Object marker) {
            // A non-null marker means a super call, which is rejected. Otherwise the call is
            // forwarded, with null in place of data when the mask's 4 value is set.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendReportEvent");
            } else {
                widgetBridge.sendReportEvent(event, sendToWidget, (defaultsMask & 4) != 0 ? null : data);
            }
        }
    }
}
