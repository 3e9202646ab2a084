// Stand-in for the Adobe Experience Platform Mobile SDK (Lifecycle extension): the extension class
// that MobileCore.registerExtensions takes. It does nothing.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public class LifecycleExtension extends Extension {
}
