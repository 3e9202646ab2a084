// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core): the base
// class of the extensions that MobileCore.registerExtensions takes.
package com.adobe.marketing.mobile;

public abstract class Extension {
}
