/*
 * Describes a cacheable POST to the sdk-abt endpoint and routes its HTTP outcome to the request
 * callback, when one is set. The URL is built from the apiUrl and sdkAbtEndpoint settings, each
 * with a default. On success the response object is passed through unchanged. On failure the
 * callback gets null and a message built from the response code and error text.
 */
package p.haeg.adnetwork;

public class SdkAbtConfigRequest extends EndPoint<Object> {

    public SdkAbtConfigRequest(EnrichmentParams enrichmentParams, Class<Object> responseClass, RequestCallback<Object> callback) {
        super(enrichmentParams, responseClass, callback);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public HttpRequest<Object> buildRequest() {
        // The configured apiUrl is appended straight after "https:", so like its default it must
        // begin with "//" and end with "/" before the endpoint path is added.
        return new HttpRequest<>(HttpMethod.POST, "https:" + SdkSettings.instance.getConfig()
                .getString("apiUrl", "//api-gateway.example/api/") + SdkSettings.instance.getConfig().getString("sdkAbtEndpoint", "v1/sdkabt"), HttpHeaders.getDefaults(), new HttpResponseListener<Object>() {
            @Override
            public void onSuccess(String endpoint, String typeName, Object responseObject) {
                if (getCallback() != null) {
                    getCallback().onResult(ResultCode.SUCCESS, endpoint, responseObject);
                }
            }

            @Override
            public void onError(String endpoint, int responseCode, String errorMessage) {
                if (getCallback() != null) {
                    // On failure the message takes the endpoint's place and starts with a newline.
                    // For example, code 500 gives "\nError Code: 500, message: " followed by the
                    // error text.
                    getCallback().onResult(ResultCode.FAILURE, "\nError Code: " + responseCode + ", message: " + errorMessage, null);
                }
            }
        });
    }

    @Override
    public Class<Object> getResponseClass() {
        return null;
    }
}
