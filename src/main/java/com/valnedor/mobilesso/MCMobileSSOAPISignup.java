/*
 * Registers a new account and answers the SSOSignupListener on the main thread. request copies the
 * profile fields into requestParams and posts them through a Retrofit SignUpService on baseUrl.
 * Gender and date of birth are sent only when set. Response handling matches sign-in: a JSON body
 * on 200 goes to onSuccess, otherwise listeners get an error string.
 */
package com.valnedor.mobilesso;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.StandInServerInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MCMobileSSOAPISignup extends MCMobileSSOAPIBase {

    public String clientId;
    public String clientSecret;
    public String firstName;
    public String lastName;
    public String username;
    public String password;
    public MCMobileSSOUserGender gender;
    public Date dob;
    public String deviceId;
    public long expiry;
    public Boolean isSubscribed;
    public String optIn;

    private SSOSignupListener _listener;

    public MCMobileSSOAPISignup() {
        super();
        task = "signup";
    }

    @Override
    protected String getUrl()
    {
        // Rebuilds the URL unchanged, giving baseUrl + "signup".
        Uri.Builder uri = Uri.parse(super.getUrl()).buildUpon();

        return uri.build().toString();
    }

    public void request(Context context, SSOSignupListener listener)
    {
        _listener = listener;

        // The callback executor posts to the main looper, so listener code may touch views.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(StandInServerInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create())
                // The answer reaches the listener on the main thread, as Retrofit does on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();

        SignUpService service = retrofit.create(SignUpService.class);
        // Locale.US keeps the digits ASCII whatever the device locale; e.g. 5 March 1990 formats
        // as "1990-03-05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        requestParams.put("client_id", clientId);
        requestParams.put("secret_key", clientSecret);
        requestParams.put("first_name", firstName);
        requestParams.put("last_name", lastName);
        requestParams.put("username", username);
        requestParams.put("password", password);
        if(gender != null) {
            // The gender is sent as its toString() text.
            requestParams.put("gender", gender.toString());
        }
        if(dob != null) {
            requestParams.put("dob", formatter.format(dob));
        }
        // Converted to a string; e.g. 3600 becomes "3600".
        requestParams.put("token_expiry", expiry + "");
        // Acceptance of the terms is always sent as true.
        requestParams.put("terms_condition", true);
        requestParams.put("device_id", deviceId);
        // Put even when null, while gender and dob are left out when null.
        requestParams.put("is_subscribed", isSubscribed);
        requestParams.put("opt_in", optIn);

        Call<ResponseBody> signUpCall = service.signUp(requestParams);

        signUpCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any status other than 200 is treated as an error, even another 2xx.
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().string());
                        listener.onSuccess(result);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                } else {
                    try {
                        JSONObject responseErrorJSON = new JSONObject(response.errorBody().string());
                        // Uses the server's "error" field; a missing field or a non-JSON body
                        // gives "Invalid response".
                        String message = responseErrorJSON.getString("error");
                        listener.onError(message);
                    } catch (Exception e) {
                        listener.onError("Invalid response");
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reported when no HTTP response arrives at all, e.g. no connection or a timeout.
                listener.onError("Network error");
            }
        });
    }

    public interface SSOSignupListener
    {
        void onSuccess(JSONObject result);
        void onError(String error);
    }
}
