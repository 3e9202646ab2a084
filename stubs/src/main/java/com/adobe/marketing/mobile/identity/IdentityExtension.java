// Stand-in for the Adobe Experience Platform Mobile SDK (Identity extension): the extension class
// that MobileCore.registerExtensions takes. It does nothing.
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;

public class IdentityExtension extends Extension {
}
