/*
 * Registers the user's known IDs with a profile endpoint and stores the universal ID it returns.
 * init() copies the given IDs, plus UID, channel ID and platform from SettingsManager, into the
 * query parameters; register() then sends the request on the RxJava io scheduler, strips any
 * parenthesised wrapper from the body and passes the result to saveIDs. init() must run before
 * register(), because both the URL and saveIDs read the parameters it fills.
 */
package com.zennoren.app.data.advid;

import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Completable;
import rx.schedulers.Schedulers;

public class ProfileRegService {

  private static final String BASE_URL = "https://uid.profiles.example/api/Profiles/getUID?";
  private static final String KEY_TAG = "&";
  private static final String VALUE_TAG = "=";

  private static final String URL_LOTAMEID_KEY = "LotameID";
  private static final String URL_CXENSEID_KEY = "AltetraID";
  private static final String URL_SSOID_KEY = "SSOID";
  private static final String URL_UID_KEY = "UniversalID";
  private static final String URL_DEVICEID_KEY = "DeviceID";
  private static final String URL_UAID_KEY = "UA_ID";
  private static final String URL_PLATFORM_KEY = "platform";

  /**
   * Keys are the URL parameter names; values are taken as given, so a null argument is stored as
   * null.
   */
  private HashMap<String, String> mParams = new HashMap();
  private SettingsManager settingsManager;

  public ProfileRegService(SettingsManager settingsManager) {
    this.settingsManager = settingsManager;
  }

  /**
   * Calling this again replaces every entry, and the UID read here is the one sent even if another
   * is saved later.
   */
  public void init(String lotameID, String altetraID, String ssoID, String deviceID) {
    mParams.put(URL_LOTAMEID_KEY, lotameID);
    mParams.put(URL_CXENSEID_KEY, altetraID);
    mParams.put(URL_SSOID_KEY, ssoID);
    mParams.put(URL_UID_KEY, settingsManager.getUId());
    mParams.put(URL_DEVICEID_KEY, deviceID);
    mParams.put(URL_UAID_KEY, settingsManager.getUAChannelId());
    mParams.put(URL_PLATFORM_KEY, settingsManager.getPlaform());
  }

  public void register() {
    Completable.fromAction(() -> {
      try {
        String profileRegUrl = getProfileRegURL();
        // Each call builds a fresh client whose anonymous interceptor sets the app's User-Agent
        // header on every request.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(app.network.StandInServerInterceptor.INSTANCE)
                .addInterceptor(new Interceptor() {
                  @Override
                  public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder().header("User-Agent",
                            "CNA-mobileapp-Android/3.2.63");
                    return chain.proceed(!(builder instanceof Request.Builder) ?
                            builder.build() : OkHttp3Instrumentation.build(builder));
                  }
                }).build();
        Request.Builder builder = new Request.Builder().url(profileRegUrl);

        Request request2;
        // builder is non-null and declared as Request.Builder, so the instrumented branch always
        // runs; the same holds for the client test below.
        if (!(builder instanceof Request.Builder)) {
          request2 = builder.build();
        } else {
          request2 = OkHttp3Instrumentation.build(builder);
        }

        Call call;
        if (!(httpClient instanceof OkHttpClient)) {
          call = httpClient.newCall(request2);
        } else {
          call = OkHttp3Instrumentation.newCall(httpClient, request2);
        }
        Response response = call.execute();
        // An unsuccessful status yields an empty string, so saveIDs stores the four input IDs but
        // keeps the current UID.
        String data = response.isSuccessful() ? response.body().string() : "";
        // Example: "cb('abc')" gives open 2 and close 8; substring(3, 8) is "'abc'" and removing
        // quotes leaves "abc". A body without parentheses is kept whole.
        int open = data.indexOf('(');
        int close = data.indexOf(')');
        // keep only the text between the parentheses of a wrapped response
        if (open >= 0 && close > open) {
          data = data.substring(open + 1, close).replace("'", "");
        } else if (open >= 0 || close >= 0) {
          // A lone parenthesis, or ")" before "(", cannot be unwrapped, so the result is treated
          // as no ID.
          data = "";
        }

        // The body is closed after it has been read; an exception raised earlier skips both closes
        // and saveIDs.
        response.body().close();
        response.close();
        saveIDs(data);
      } catch (Exception e) {
        CNAExceptionHandler.handleException(e);
      }

    }).subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * '&' separates pairs, with none right after '?': "...getUID?LotameID=l&AltetraID=c...". Order
   * follows HashMap iteration, and a null value appears as "null".
   */
  private String getProfileRegURL() {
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

  /**
   * The four input IDs are saved on every call that reaches here, taken from mParams, so they are
   * null if init() never ran.
   */
  private void saveIDs(String globalID) {
    settingsManager.saveLotameId(mParams.get(URL_LOTAMEID_KEY));
    settingsManager.saveAltetraId(mParams.get(URL_CXENSEID_KEY));
    settingsManager.saveSsoId(mParams.get(URL_SSOID_KEY));
    settingsManager.saveDeviceId(mParams.get(URL_DEVICEID_KEY));
    // An empty response keeps the stored UID instead of overwriting it with "".
    if (!globalID.isEmpty()) {
      settingsManager.saveUId(globalID);
    }
  }
}
