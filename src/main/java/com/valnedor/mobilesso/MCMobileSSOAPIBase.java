/*
 * Builds and sends HTTP calls to the single sign-on API through one shared Volley queue. Static
 * state picks the production or beta domain and the v2 and v3 base URLs. Subclasses set task,
 * requestMethod, requestHeaders and requestParams, and getUrl appends task to the base URL. The
 * get*Request methods turn the parameters into form fields, a JSON object or a raw JSON body, and
 * the request* methods queue them. A request* method creates the queue on first use if
 * initialiseCache was not called. Call initialiseDefaults before any request so the chosen domain
 * is used.
 */
package com.valnedor.mobilesso;

import android.content.Context;
import android.util.Log;

import com.zennoren.R;

import app.network.StandInServerInterceptor;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class MCMobileSSOAPIBase {
    private static final String _debugTag = MCMobileSSO.class.getName();

    protected static boolean isProduction = true;
    protected static final String domainProduction = "https://login.example";
    protected static final String domainBeta = "https://beta-login.example";
    /**
     * The domain and both base URLs are static and shared by every instance; until
     * initialiseDefaults runs they point at the production domain.
     */
    protected static String domain = domainProduction;
    protected static String baseUrl = domain + "/api/api/v2/";
    protected static String baseV3Url = domain + "/api/api/v3/";

    private static RequestQueue _queue = null;
    private static int TIMEOUT = 20000;   // 20 seconds, specified in milliseconds.

    /**
     * Path segment after the base URL, set by each subclass constructor; e.g. "signin" gives
     * baseUrl + "signin".
     */
    protected String task = "";
    protected int requestMethod = Request.Method.GET;

    protected HashMap<String, String> requestHeaders = new HashMap<>();
    /**
     * Values are Objects so callers can put strings, numbers or booleans; each request builder
     * converts them in its own way.
     */
    protected HashMap<String, Object> requestParams = new HashMap<>();

    public static void initialiseDefaults(Context context)
    {
        // The flag is read from resources, so the build's resources choose production or beta.
        // Both base URLs are rebuilt here because they were computed from the old domain.
        isProduction = context.getResources().getBoolean(R.bool.mc_sso_production);
        domain = isProduction ? domainProduction : domainBeta;

        baseUrl = domain + "/api/api/v2/";
        baseV3Url = domain + "/api/api/v3/";
    }

    public static void initialiseCache(Context pContext) {
        // Only the first call builds a queue; later calls, and calls after a request* method
        // already made one, keep the existing queue.
        if (_queue != null)
            return;

        DiskBasedCache cache = new DiskBasedCache(pContext.getCacheDir(), 1024 * 1024);  // 1MB cap.
        // Every connection goes through StandInServerInterceptor's rewrite, the same as the queues
        // built lazily in the request* methods.
        BasicNetwork network = new BasicNetwork(new HurlStack(StandInServerInterceptor.INSTANCE::rewrite));

        _queue = new RequestQueue(cache, network);

        // Start the queue.
        _queue.start();

        // Turns on Volley's debug logging for the whole process, not only for this queue.
        VolleyLog.DEBUG = true;
    }

    protected String getUrl()
    {
        return baseUrl + task;
    }

    protected String getUrl(boolean pUseV3)
    {
        // With task "signin", true gives baseV3Url + "signin" and false gives the same as
        // getUrl().
        return pUseV3 ? (baseV3Url + task):(baseUrl + task);
    }

    protected JsonObjectRequest getJsonRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonParams = new JSONObject();
        // A parameter that JSONObject.put rejects is logged and left out; the rest are still sent.
        for (Map.Entry<String, Object> param: requestParams.entrySet())
        {
            try {
                jsonParams.put(param.getKey(), param.getValue());
            } catch (Exception e) {
                Log.d(_debugTag, e.getLocalizedMessage());
            }
        }

        // Uses getUrl(), so a subclass override of it decides the address.
        return new JsonObjectRequest(requestMethod,
                getUrl(),
                jsonParams,
                listener,
                errorListener) {

            @Override
            public Map<String, String> getHeaders() {
                return requestHeaders;
            }
        };
    }

    protected StringRequest getRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new StringRequest(requestMethod,
                getUrl(),
                listener,
                errorListener) {

            @Override
            public Map<String, String> getHeaders() {
                return requestHeaders;
            }

            // Volley form-encodes these into the body; String.valueOf turns a long 3600 into
            // "3600" and a null value into "null".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                for (Map.Entry<String, Object> param: requestParams.entrySet()) {
                    params.put(param.getKey(), String.valueOf(param.getValue()));
                }
                return params;
            }

        };
    }

    // Sends the request parameters as a raw JSON body.
    protected StringRequest getCustomRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        JSONObject jsonParams = new JSONObject();
        for (Map.Entry<String, Object> param: requestParams.entrySet()) {
            try {
                jsonParams.put(param.getKey(), param.getValue());
            } catch (Exception e) {
                Log.d(_debugTag, e.getLocalizedMessage());
            }
        }

        // The body is serialised once here, so parameters changed after the request is built are
        // not sent.
        final String requestBody = JSONObjectInstrumentation.toString(jsonParams);

        return new StringRequest(requestMethod,
                getUrl(),
                listener,
                errorListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes uses the platform default charset.
                return requestBody.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                return requestHeaders;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
    }

    protected void request(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (_queue == null)
            _queue = Volley.newRequestQueue(context, new HurlStack(StandInServerInterceptor.INSTANCE::rewrite));

        Request request = getRequest(listener, errorListener);

        // Each request waits up to TIMEOUT and is tried once, with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(
                TIMEOUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        _queue.add(request);
    }

    protected void requestCustom(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (_queue == null)
            _queue = Volley.newRequestQueue(context, new HurlStack(StandInServerInterceptor.INSTANCE::rewrite));

        // Custom request sends the parameters as JSON and not Form Data.
        Request request = getCustomRequest(listener, errorListener);

        request.setRetryPolicy(new DefaultRetryPolicy(
                TIMEOUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        _queue.add(request);
    }

    protected void requestJson(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (_queue == null)
            _queue = Volley.newRequestQueue(context, new HurlStack(StandInServerInterceptor.INSTANCE::rewrite));

        // No retry policy is set here, so Volley's default policy applies.
        Request request = getJsonRequest(listener, errorListener);

        _queue.add(request);
    }
}
