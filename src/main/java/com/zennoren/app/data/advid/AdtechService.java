/*
 * Fetches targeting segment keys for the stored UID over HTTP and saves them as one
 * comma-separated string through SettingsManager. The constructor copies the UID into the query
 * parameters, register() runs the request on the RxJava io scheduler and passes the body to
 * parseResponse, which stores the keys through saveKeys. The request is skipped while target keys
 * are already stored.
 */
package com.zennoren.app.data.advid;

import android.text.TextUtils;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Completable;
import rx.schedulers.Schedulers;

public class AdtechService {

  private static final String BASE_URL = "https://uid.profiles.example/api/Profiles/GetSegments?";
  private static final String KEY_TAG = "&";
  private static final String VALUE_TAG = "=";

  private static final String URL_ME_ID_KEY = "meid";
  private static final String KEYS = "keys";
  private static final String SUCCESS = "success";
  private static final String TOKEN = "token";
  private static final String TOKEN_VALUE = "YOUR_TOKEN";

  private SettingsManager settingsManager;
  /**
   * Filled once by init() from the constructor, so a UID saved after construction is not picked up
   * by this instance.
   */
  private HashMap<String, String> mParams = new HashMap();

  public AdtechService(SettingsManager settingsManager) {
    this.settingsManager = settingsManager;
    init();
  }

  private void init() {
    String uId = settingsManager.getUId();

    mParams.put(URL_ME_ID_KEY, uId);
    mParams.put("resultKey", KEYS);
    mParams.put(TOKEN, TOKEN_VALUE);
  }

  public void register() {
    // An empty keys array saves an empty string, which leaves this check true, so the next
    // register() fetches again.
    if (TextUtils.isEmpty(settingsManager.getTargetKeys())) {
      Completable.fromAction(() -> {
        try {
          String adTechURL = getAdTechURL();
          // A new client is built per call; the anonymous interceptor sets the app's User-Agent
          // header on every request.
          OkHttpClient httpClient = new OkHttpClient.Builder()
                  .addInterceptor(app.network.StandInServerInterceptor.INSTANCE)
                  .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                      Request request = chain.request();
                      Request.Builder builder = request.newBuilder().header("User-Agent",
                              "CNA-mobileapp-Android/3.2.63");
                      return chain.proceed(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder));
                    }
                  }).build();

          Request.Builder builder = new Request.Builder().url(adTechURL);

          Request request2;
          // builder is non-null and declared as Request.Builder, so this test is false and the
          // request is always built through OkHttp3Instrumentation; the client check below works
          // the same way.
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
          // execute() blocks until the response arrives; I/O, JSON and cast failures all reach the
          // catch below, so the Completable still completes.
          Response response = call.execute();

          String data = response.body().string();
          response.body().close();
          response.close();
          parseResponse(data);
        } catch (Exception e) {
          CNAExceptionHandler.handleException(e);
        }
      }).subscribeOn(Schedulers.io()).subscribe();
    }
  }

  private String getAdTechURL() {
    StringBuilder urlString = new StringBuilder();
    urlString.append(BASE_URL);
    for (Map.Entry<String, String> entry : mParams.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();

      // The separator comes before every pair, the first included, giving BASE_URL followed by
      // "&meid=<uid>&resultKey=keys&token=…" in HashMap order.
      urlString.append(KEY_TAG);
      urlString.append(key);
      urlString.append(VALUE_TAG);
      urlString.append(value);
    }
    return urlString.toString();
  }

  private void parseResponse(String response) {
    try {
      JSONObject responseJson = new JSONObject(response);
      // getBoolean throws JSONException when "success" is missing or not a boolean; a false value
      // saves nothing.
      boolean isSuccess = responseJson.getBoolean(SUCCESS);
      if (isSuccess) {
        StringBuilder keys = new StringBuilder();
        JSONArray keysArray = responseJson.getJSONArray(KEYS);

        for (int i = 0; i < keysArray.length(); ++i) {
          if (keys.length() > 0) {
            keys.append(",");
          }
          // Elements are joined with commas and no spaces, so ["a","b"] becomes "a,b"; a
          // non-string element throws ClassCastException, which is caught in register(), not here.
          keys.append((String) keysArray.get(i));
        }

        saveKeys(keys.toString());
      }
    } catch (JSONException e) {
      CNAExceptionHandler.handleException(e);
    }
  }

  private void saveKeys(String keys) {
    settingsManager.saveTargetKeys(keys);
  }
}
