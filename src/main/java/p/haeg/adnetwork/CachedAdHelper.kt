/*
 * Lazily builds and caches a helper, a config and a weak context reference for a subclass, which
 * supplies the factories and the params. getHelper and getConfig each call getContext first, so
 * the subclass's createContext runs and is stored as the params' ad view before createHelper or
 * createConfig runs. release clears all three caches so the next call builds them again.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

abstract class CachedAdHelper {
    abstract fun createHelper(): AdNetworkAdapter2

    private var cachedHelper: AdNetworkAdapter2? = null

    /**
     * Weak so the cache does not keep the ad view alive; once that view is collected, getContext
     * returns a placeholder object.
     */
    protected var contextRef: WeakReference<Any?>? = null
    private var cachedConfig: AdProvider? = null

    abstract fun createConfig(): AdProvider?

    abstract fun createContext(): Any?

    protected abstract fun getParams(): AdNetworkParams

    companion object {

        @JvmStatic
        internal var sharedData: Map<String, Any>? = null
    }

    fun getHelper(): AdNetworkAdapter2? {
        if (cachedHelper == null) {
            getContext()
            cachedHelper = createHelper()
        }
        return cachedHelper
    }

    protected fun getContext(): Any {
        getContextReference()?.get()?.let {
            return it
        }
        // A new placeholder object is returned when there is no reference or its target is gone,
        // so callers never get null.
        return Any()
    }

    open fun getConfig(): AdProvider? {
        if (cachedConfig == null) {
            getContext()
            cachedConfig = createConfig()
        }
        return cachedConfig
    }

    /**
     * A null createContext result leaves the params' existing ad view in place, and that view is
     * what gets wrapped.
     */
    fun getContextReference(): WeakReference<Any?>? {
        if (contextRef == null) {
            createContext()?.let {
                getParams().setAdView(it)
            }
            contextRef = WeakReference(getParams().getAdView())
        }
        return contextRef
    }

    open fun release() {
        contextRef?.clear()
        contextRef = null
        cachedHelper?.destroy()
        cachedHelper = null
        setConfig(null)
    }

    open fun setConfig(config: AdProvider?) {
        cachedConfig = config
    }

}
