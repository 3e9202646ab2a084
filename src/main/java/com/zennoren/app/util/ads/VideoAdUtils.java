/*
 * Builds a VAST preroll ad request URL for a video. getAdUrl first collects targeting pairs from
 * SettingsManager, a fixed cmsid and its arguments into one query-style string. It URL-encodes
 * that string whole and uses it as a single cust_params value. It then picks the tablet or phone
 * ad type and fills the format URL with the fixed size, that type, the encoded page URL, the
 * current time as correlator and the custom params.
 */
package com.zennoren.app.util.ads;

import android.content.Context;
import android.text.TextUtils;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.ViewUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class VideoAdUtils {

    /**
     * Placeholders in order are size, ad type, page URL, correlator and custom params. The last
     * one is appended with no separator, so the value passed in must bring its own leading
     * "&cust_params=".
     */
    private static final String AD_TAG_BASE_FORMAT_URL =
            "http://pubads.g.doubleclick.net/gampad/ads?sz=%s&iu=/4654/cna_mobileapp_v2/android/clips"
                    + "&adtype=%s&ciu_szs&impl=s&gdfp_req=1&env=vp&vpos=preroll&output=xml_vast2&unviewed_position_start=1&url=%s&correlator=%s%s";

    private static final String AD_TAG_CMSID = "2482908";

    private static final String AD_TAG_TYPE_PHONE = "Android_Video_Preroll";

    private static final String AD_TAG_TYPE_TABLET = "Tablet_Video_Preroll";

    private static final String AD_TAG_RESOLUTION_DEVICE = "1024x768";

    /**
     * When true, getAdUrl returns TEST_AD_TAG_URL as it is, with no targeting and no correlator
     * value.
     */
    private static final boolean USE_TEST_AD_URL = false;

    private static final String TEST_AD_TAG_URL =
            "http://pubads.g.doubleclick.net/gampad/ads?"
                    + "sz=640x480"
                    + "&iu=/124319096/external/single_ad_samples"
                    + "&ciu_szs=300x250"
                    + "&impl=s"
                    + "&gdfp_req=1"
                    + "&env=vp"
                    + "&output=vast"
                    + "&unviewed_position_start=1"
                    + "&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear"
                    + "&correlator=";


    private VideoAdUtils() {
        // To prevent instantiation.
    }


    /**
     * Returns the full ad URL. The page url goes into the format URL-encoded, and the correlator is
     * the current time in milliseconds.
     */
    public static String getAdUrl(final Context context, final long id, final String category, final String cnarupt, final String url) {

        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("lotameid=");
        final SettingsManager settingsManager = ZennoRenApplication.get(context).getComponent().settingsManager();
        stringBuilder.append(settingsManager.getAbbr());
        stringBuilder.append("&UID=");
        stringBuilder.append(settingsManager.getLotameId());

        stringBuilder.append("&moblida=");
        stringBuilder.append(settingsManager.getAdvidId());

        stringBuilder.append("&meid=");
        stringBuilder.append(settingsManager.getUId());

        stringBuilder.append("&cmsid=");
        stringBuilder.append(AD_TAG_CMSID);

        stringBuilder.append("&vid=").append(cnarupt);
        stringBuilder.append("&cmid=").append(id);
        // The same id is sent under both cmid and c_id.
        stringBuilder.append("&c_id=").append(id);
        stringBuilder.append("&cmcategory=").append(category);

        final String targetKeys = settingsManager.getTargetKeys();
        String cutomTag = "";
        String encodedUrl = url;
        if(!TextUtils.isEmpty(targetKeys)) {
            // The regex trims whitespace around each comma, and String.split drops trailing empty
            // items. For example, "a , b,c," gives [a, b, c], which the loop rejoins as "a,b,c".
            List<String> items = Arrays.asList(targetKeys.split("\\s*,\\s*"));
            stringBuilder.append("&meid_seg=");
            int count = 0;
            for (String key : items) {
                count++;
                if (count == items.size()) {
                    stringBuilder.append(key);
                } else {
                    stringBuilder.append(key)
                            .append(",");
                }
            }
        }
        try {
            // Encoding the whole builder turns its '&' and '=' into %26 and %3D, so all pairs
            // travel as one value. For example, "lotameid=x&UID=y" becomes
            // "lotameid%3Dx%26UID%3Dy".
            cutomTag = URLEncoder.encode(stringBuilder.toString(), "UTF-8");
            // A null url stays null, and String.format then writes the text "null" into the url=
            // slot.
            encodedUrl = url != null ? URLEncoder.encode(url, "UTF-8") : null;
            cutomTag = "&cust_params=" + cutomTag;
        } catch (UnsupportedEncodingException e) {
            // On this path the custom params go in unencoded and without the "&cust_params="
            // prefix, and the page url stays unencoded.
            CNAExceptionHandler.handleException(e);
            cutomTag = stringBuilder.toString();
        }
        String deviceAdTag;
        if (ViewUtil.isTablet(context)) {
            deviceAdTag = AD_TAG_TYPE_TABLET;
        } else {
            deviceAdTag = AD_TAG_TYPE_PHONE;
        }

        final String cust_params = cutomTag;
        // Locale.ENGLISH keeps the formatting free of locale effects. The correlator is the
        // current epoch milliseconds in decimal.
        final String urlString = USE_TEST_AD_URL ? TEST_AD_TAG_URL : String
                .format(Locale.ENGLISH, AD_TAG_BASE_FORMAT_URL, AD_TAG_RESOLUTION_DEVICE, deviceAdTag, encodedUrl,
                        Long.toString(System.currentTimeMillis()), cust_params);

        // Both strings were already copied out of the builder, so clearing it does not change the
        // returned URL.
        stringBuilder.setLength(0);

        return urlString;
    }

}
