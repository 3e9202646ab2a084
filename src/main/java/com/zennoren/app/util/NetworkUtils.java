package com.zennoren.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zennoren.app.ui.base.ErrorType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Provides functionality relating to device network status.
 */
public final class NetworkUtils {

    /**
     * The prefix test matches both http and https.
     */
    private static final String HTTP = "http";

    private NetworkUtils() {
        //no instance
    }

    /**
     * Checks if the device currently has network connectivity
     *
     * @param context
     * @return true if device has network connectivity, otherwise false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        // A null context counts as having no network.
        if (context == null) {
            return false;
        }
        final ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A network that is still connecting also counts, so true does not mean requests will
        // succeed yet.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Checks if a {@link NetworkInfo} is online and not roaming
     *
     * @param networkInfo
     * @return true if {@link NetworkInfo} is online, such that when
     * {@link #isOnline(NetworkInfo)} returns true and
     * {@link #isNoRoaming(NetworkInfo)} returns true. Otherwise false;
     */
    public static boolean isOnlineNoRoaming(final NetworkInfo networkInfo) {
        return isOnline(networkInfo) && isNoRoaming(networkInfo);
    }

    /**
     * Checks if a {@link NetworkInfo} is online.
     *
     * @param networkInfo
     * @return true if {@link NetworkInfo} is available and connected, such that
     * {@link NetworkInfo#isAvailable()} and
     * {@link NetworkInfo#isConnected()} returns true. Otherwise false;
     */
    public static boolean isOnline(final NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isAvailable()) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Checks if a {@link NetworkInfo} is roaming
     *
     * @param networkInfo
     * @return true if {@link NetworkInfo} is not roaming, such that
     * {@link NetworkInfo#isRoaming()} returns false. Otherwise false;
     */
    public static boolean isNoRoaming(final NetworkInfo networkInfo) {
        return networkInfo != null && !networkInfo.isRoaming();
    }

    /**
     * Only the active network is checked. A connected Wi-Fi network that is not active gives
     * false.
     */
    public static boolean isWifi(final Context context) {

        final ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = conManager.getActiveNetworkInfo();
        final boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Unlike isWifi, this checks the mobile network even when it is not active, so it can be true
     * while Wi-Fi carries the traffic.
     */
    public static boolean isMobile(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);

        final NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    public static NetworkInfo getNetworkInfo(final Context context) {

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        // May be null when no network is active.
        return cm.getActiveNetworkInfo();
    }

    /**
     * Only Retrofit's RxJava HttpException carries a status code. Any other throwable gives false.
     */
    public static boolean isHttpStatusCode(final Throwable exception, final int statusCode) {
        return exception instanceof retrofit2.adapter.rxjava.HttpException
                && ((retrofit2.adapter.rxjava.HttpException) exception).code() == statusCode;
    }

    /**
     * 5xx gives SERVER and 4xx gives CLIENT. Other codes and non-HTTP errors, such as timeouts,
     * give OTHER.
     */
    public static ErrorType evaluateException(final Throwable error) {
        ErrorType type = ErrorType.OTHER;
        if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            if (httpException.code() >= 500 && httpException.code() < 600) {
                type = ErrorType.SERVER;
            } else if (httpException.code() >= 400 && httpException.code() < 500) {
                type = ErrorType.CLIENT;
            }
        }
        return type;
    }

    /**
     * The check ignores case. Relative paths give false.
     */
    public static boolean isAbsoluteUrl(String url) {
        return url.toLowerCase().startsWith(HTTP);
    }

    /**
     * ".../story-title-12345" becomes ".../story/title/12345", which yields 12345. A non-numeric
     * last segment, or one of one or two digits, gives 0.
     */
    public static long extractArticleIdFromUrl(String url) {
        long newsId = 0;
        if (!TextUtils.isEmpty(url)) {
            // Dashes are turned into path separators so the trailing id becomes the last segment
            String lastSegment = Uri.parse(url.replace("-", "/")).getLastPathSegment();
            if (lastSegment != null && lastSegment.matches("[0-9]+") && lastSegment.length() > 2) {
                newsId = Long.parseLong(lastSegment);
            }
        }
        return newsId;
    }

    /**
     * The title keeps only letters, digits and whitespace. Spaces become underscores, and it is
     * capped at 126 characters before "_" and the guessed file name are added. Example: "Hi,
     * there!" with ".../ep1.mp3" gives "Hi_there_ep1.mp3". An empty title or url falls back to the
     * current milliseconds.
     */
    public static String getAudioFileNameFromUrl(String title, String url) {
        String audioFileNameFromUrl = "";
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            audioFileNameFromUrl = title.replaceAll("[^a-zA-Z0-9\\s]", "").replace(" ", "_");
            if (audioFileNameFromUrl.length() >= 127) {
                audioFileNameFromUrl = audioFileNameFromUrl.substring(0, 126);
            }
            audioFileNameFromUrl += "_" + URLUtil.guessFileName(url, null, null);
        }
        if (!TextUtils.isEmpty(audioFileNameFromUrl)) {
            return audioFileNameFromUrl;
        } else {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * The title is ignored. The same url always maps to the same name, its hash followed by the
     * guessed file name. A negative hash starts the name with '-'. A hash of 0 falls back to the
     * current milliseconds.
     */
    public static String getAudioFileNameFromUrl1(String title, String url) {
        String audioFileNameFromUrl="";
        if (!TextUtils.isEmpty(url)) {
            int id = url.hashCode();
            if (id == 0) //NOSONAR
                audioFileNameFromUrl = "";
            else
                audioFileNameFromUrl = id + URLUtil.guessFileName(url, null, null);
        }
        if (!TextUtils.isEmpty(audioFileNameFromUrl)) {
            return audioFileNameFromUrl;
        } else {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * True only for text that parses as a JSON object or a JSON array. Bare values such as numbers
     * give false.
     */
    public static boolean isJSONValid(String test) {
            try {
                new JSONObject(test);
            } catch (JSONException ex) {
                // e.g. in case JSONArray is valid as well...
                try {
                    new JSONArray(test);
                } catch (JSONException ex1) {
                    return false;
                }
            }
        return true;
    }
}
