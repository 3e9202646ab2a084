// Stand-in for the Adobe Experience Platform Mobile SDK (Media extension): the extension class
// that MobileCore.registerExtensions takes. It does nothing.
package com.adobe.marketing.mobile.media.internal;

import com.adobe.marketing.mobile.Extension;

public class MediaExtension extends Extension {
}
