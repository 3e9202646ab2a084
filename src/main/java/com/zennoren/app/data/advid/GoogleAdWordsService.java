/*
 * Sends one conversion ping over HTTP for a given advertising ID. init(rdid) fills the query
 * parameters, and register() builds the URL from them, issues a GET on the RxJava io scheduler and
 * closes the response without reading it. The class is a singleton, so parameters set by the
 * latest init() call are shared by every later register().
 */
package com.zennoren.app.data.advid;

import android.os.Build;

import com.zennoren.app.feature.content.TLSSocketFactory;
import com.zennoren.app.util.CNAExceptionHandler;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Completable;
import rx.schedulers.Schedulers;

@Singleton
public final class GoogleAdWordsService {

    private static final String BASE_URL = "https://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID/?";
    private static final String KEY_TAG = "&";
    private static final String VALUE_TAG = "=";

    private static final String LABEL_KEY = "label";
    private static final String LABEL_VALUE = "YOUR_CONVERSION_LABEL";

    private static final String RDID_KEY = "rdid";
    private static final String IDTYPE_KEY = "idtype";
    private static final String IDTYPE_VALUE = "advertisingid";
    private static final String LAT_KEY = "lat";
    private static final String LAT_VALUE = "0";
    private static final String BUNDLEID_KEY = "bundleid";

    private static final String APPVERSION_KEY = "appversion";
    private static final String OSVERSION_KEY = "osversion";
    private static final String SDKVERSION_KEY = "sdkversion";
    private static final String SDKVERSION_VALUE = "cnaandroid-sdk-a-v2.2.4";
    /**
     * Empty until init() runs; register() before init() sends BASE_URL with no query at all.
     */
    private HashMap<String, String> mParams = new HashMap();

    @Inject
    public GoogleAdWordsService() {
    }

    /**
     * Calling this again overwrites the same eight keys, so only the latest rdid is sent; the OS
     * version comes from Build.VERSION.RELEASE.
     */
    public void init(String rdid) {
        mParams.put(LABEL_KEY, LABEL_VALUE);
        mParams.put(RDID_KEY, rdid);
        mParams.put(IDTYPE_KEY, IDTYPE_VALUE);
        mParams.put(LAT_KEY, LAT_VALUE);
        mParams.put(BUNDLEID_KEY, "com.zennoren");
        mParams.put(APPVERSION_KEY, "3.2.63");
        mParams.put(OSVERSION_KEY, Build.VERSION.RELEASE);
        mParams.put(SDKVERSION_KEY, SDKVERSION_VALUE);
    }

    public void register() {
        Completable.fromAction(() -> {
          try {
            String adGoogleURL = getGoogleAdURL();

            // Each call builds its own client with the shared interceptor and a TLSSocketFactory.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(app.network.StandInServerInterceptor.INSTANCE)
                    .sslSocketFactory(new TLSSocketFactory())
                    .build();
            Request.Builder builder = new Request.Builder().url(adGoogleURL);

            Request request2;
            // builder is non-null and declared as Request.Builder, so the instrumented branch
            // always runs; the same holds for httpClient below.
            if (!(builder instanceof Request.Builder)) {
              request2 = builder.build();
            } else {
              request2 = OkHttp3Instrumentation.build(builder);
            }

            if (!(httpClient instanceof OkHttpClient)) {
              httpClient.newCall(request2).execute().close();
            } else {
              // Only the request's side effect matters: the response body is never read and is
              // closed at once, and failures go to CNAExceptionHandler.
              OkHttp3Instrumentation.newCall(httpClient, request2).execute().close();
            }
          } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
          }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Unlike a leading-separator join, count suppresses "&" before the first pair: {label=x,
     * rdid=y} yields "…?label=x&rdid=y", in HashMap iteration order, with values appended exactly
     * as stored.
     */
    private String getGoogleAdURL() {
        StringBuilder urlString = new StringBuilder();
        urlString.append(BASE_URL);
        int count = 0;
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (count > 0) {
                urlString.append(KEY_TAG);
            }
            urlString.append(key);
            urlString.append(VALUE_TAG);
            urlString.append(value);
            count++;
        }
        return urlString.toString();
    }
}
