// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core): LoggingMode.
package com.adobe.marketing.mobile;

public enum LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }
