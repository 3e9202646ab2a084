// Stand-in for the Adobe Experience Platform Mobile SDK (Signal extension): the extension class
// that MobileCore.registerExtensions takes. It does nothing.
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;

public class SignalExtension extends Extension {
}
