/*
 * Holds shared constants: web content type codes, network settings, live TV and radio identifiers,
 * SDK feature-flag keys and intent or bundle key names.
 */
package com.zennoren.app.common.rest;

public class RestConstants{
  /**
   * The constructor has package access, so code outside this package cannot create an instance,
   * and every member is static anyway.
   */
  RestConstants() {
  }

  /**
   * The four web type codes 1 to 4 are distinct, so callers can switch on them; the numeric order
   * does not follow declaration order.
   */
  public static final int WEB_TYPE_EXTERENAL = 2;
  public static final int WEB_TYPE_INTERNAL = 1;
  public static final int WEB_TYPE_ARTICLE = 3;
  public static final int WEB_TYPE_PDF = 4;
  public static final String USER_AGENT = "CNA-mobileapp-Android/3.2.63";
  /**
   * The unit of this value and of FILE_MAX_SIZE is decided by the code that reads them.
   */
  public static final long TIMEOUT = 30L;

  public static final long FILE_MAX_SIZE = 250L;

  public static final String CREATED = "created";

  public static final long KEY_LIVE_TV_ARTICLEID = 8396340;

  public static final String KEY_LIVE_TV_CATEGORY = "CNA";

  public static final String KEY_LIVE_TV_URL = "https://www.news.example/news/livetv";

  public static final String KEY_LIVE_TV_MEDIASERIESNAME = "Example News";

  /**
   * Each SDK flag key's string value is identical to its constant name, so the key can be read
   * straight from stored settings or logs.
   */
  public static final String IS_SDK_APPLE_ENABLE = "IS_SDK_APPLE_ENABLE";
  public static final String IS_SDK_ADOBE_ENABLE = "IS_SDK_ADOBE_ENABLE";
  public static final String IS_SDK_OUTBRAIN_ENABLE = "IS_SDK_OUTBRAIN_ENABLE";
  public static final String IS_SDK_ALTETRA_ENABLE = "IS_SDK_ALTETRA_ENABLE";
  public static final String IS_SDK_NEWRELIC_ENABLE = "IS_SDK_NEWRELIC_ENABLE";
  public static final String IS_SDK_LOTAME_ENABLE = "IS_SDK_LOTAME_ENABLE";
  public static final String IS_SDK_FACEBOOK_ENABLE = "IS_SDK_FACEBOOK_ENABLE";
  public static final String IS_SDK_CHARTBEAT_ENABLE = "IS_SDK_CHARTBEAT_ENABLE";
  public static final String IS_SDK_COMSCORE_ENABLE = "IS_SDK_COMSCORE_ENABLE";
  public static final String IS_SDK_GOOGLE_ENABLE = "IS_SDK_GOOGLE_ENABLE";
  public static final String IS_SDK_GFK_ENABLE = "IS_SDK_GFK_ENABLE";
  public static final String IS_SDK_GOOGLE_ADS_VIDEO_ENABLE = "IS_SDK_GOOGLE_ADS_VIDEO_ENABLE";
  public static final String IS_SDK_PREBID_ENABLE = "IS_SDK_PREBID_ENABLE";
  public static final String IS_SDK_GOOGLE_ADS_ENABLE = "IS_SDK_GOOGLE_ADS_ENABLE";

  /**
   * Plain string keys, presumably for passing values between screens; the values themselves carry
   * no meaning beyond being unique keys.
   */
  public static final String KEY_PARENT_INFO = "key_parent_info";

  public static final String KEY_MASTER_REF_ID = "key_master_ref_id";
  public static final String KEY_HOUSE_ID = "key_house_id";

  public static final String WEB_URL = "web_url";

  public static final String MEDIA_SERIES_NAME = "mediaseriesname";
  public static final String VIDEO_URL = "videourl";
  public static final long RADIO_ID = 10711300L;
}
