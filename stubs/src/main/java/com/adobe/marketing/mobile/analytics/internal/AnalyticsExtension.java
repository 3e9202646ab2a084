// Stand-in for the Adobe Experience Platform Mobile SDK (Analytics extension): the extension class
// that MobileCore.registerExtensions takes. It does nothing.
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public class AnalyticsExtension extends Extension {
}
