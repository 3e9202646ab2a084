/*
 * Adapts an AdNetworkAdapter2 to the CachedAdHelper contract: the adapter itself is the helper,
 * there is no config, and both the params and the view context come from the adapter's
 * AdNetworkParams.
 */
package p.haeg.adnetwork;

public final class AdContextWrapper extends CachedAdHelper {

    public AdNetworkAdapter2 adWrapper;

    public final AdNetworkParams adData;


    public AdContextWrapper(AdNetworkAdapter2 adWrapper) {
        this.adWrapper = adWrapper;
        AdNetworkParams extra = (adWrapper != null ? adWrapper.getAdNetworkParams() : null);
        // A null adapter or adapter without params falls back to the empty params object rather
        // than storing null.
        this.adData = extra == null ? AdNetworkParams.Companion.empty() : extra;
    }

    @Override
    public AdNetworkAdapter2 createHelper() {
        return adWrapper;
    }

    @Override
    public Void createConfig() {
        return null;
    }

    @Override
    public Object createContext() {
        AdNetworkAdapter2 adWrapper = this.adWrapper;
        if (adWrapper != null) {
            AdNetworkParams params = adWrapper.getAdNetworkParams();
            if (params != null) {
                return params.getAdView();
            }
        }
        return null;
    }

    @Override
    public AdNetworkParams getParams() {
        return adData;
    }
}
