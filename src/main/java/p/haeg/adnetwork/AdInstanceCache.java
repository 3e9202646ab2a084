/*
 * Tracks per-format ad holders keyed by weak references to the SDK's ad objects, so the map keys
 * themselves do not keep those objects alive. Callers register holders with addAd. They look
 * holders up by ad object (getAd, getResult) or by ad unit id (getResultByAdUnitId, resetAd). They
 * drop holders with removeAd or removeViews, which release the holder first. clearAll releases
 * every holder and empties every map, while destroyAll destroys and cleans up holders but leaves
 * them in the maps.
 */
package p.haeg.adnetwork;

import android.view.ViewGroup;

import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdInstanceCache<T extends AdInstanceHandler> {
    /**
     * WeakReference does not override equals, so each addAd creates a new key even for an object
     * already present. Every lookup therefore scans the entries and compares referents with equals
     * instead of calling get on the map.
     */
    public final Map<WeakReference<Object>, T> bannerInstances = new ConcurrentHashMap<>();
    public final Map<WeakReference<Object>, T> interstitialInstances = new ConcurrentHashMap<>();
    public final Map<WeakReference<Object>, T> rewardedInstances = new ConcurrentHashMap<>();
    public final Map<WeakReference<Object>, T> nativeInstances = new ConcurrentHashMap<>();
    public final Map<WeakReference<Object>, T> rewardedInterstitialInstances = new ConcurrentHashMap<>();

    /**
     * Returns null for a null format or for any format without a case, so every caller must handle
     * a null map.
     */
    public final Map<WeakReference<Object>, T> getInstancesForFormat(AdFormat adFormat) {
        if (adFormat == null) {
            return null;
        }
        switch (adFormat) {
            case BANNER: {
                return bannerInstances;
            }
            case INTERSTITIAL: {
                return interstitialInstances;
            }
            case REWARDED: {
                return rewardedInstances;
            }
            case REWARDED_INTERSTITIAL: {
                return rewardedInterstitialInstances;
            }
            case NATIVE: {
                return nativeInstances;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Starts from an UNKNOWN result and replaces it with the holder's result only when the format
     * has a map and a live entry's holder carries the same ad unit id. For example, an id that was
     * never registered yields UNKNOWN.
     */
    public AdResult getResultByAdUnitId(String adUnitId, AdFormat adFormat) {
        AdResult adResult = new AdResult(AdStateResult.UNKNOWN);
        Map<WeakReference<Object>, T> inst = getInstancesForFormat(adFormat);
        if (inst != null) {
            T foundAd = findByAdUnitId(inst, adUnitId);
            if (foundAd != null) {
                adResult = foundAd.getAdResult();
            }
        }
        return adResult;
    }

    @Override
    public String toString() {
        return "bannerViews: " + this.bannerInstances.size() + ", instances: " + bannerInstances.toString() + ", interstitialAds: " + this.interstitialInstances.size() + ", instances: " + interstitialInstances.toString() + ", rewardedAds: " + this.rewardedInstances.size() + ", instances: " + rewardedInstances.toString() + ", nativeAds: " + this.nativeInstances.size() + ", instances: " + nativeInstances.toString() + ", rewardedInterstitialAds: " + this.rewardedInterstitialInstances.size() + ", instances: " + rewardedInterstitialInstances.toString();
    }

    /**
     * Null objects are ignored, but adFormat must be non-null because switching on a null enum
     * throws NullPointerException. Formats without a case do nothing.
     */
    public void removeAd(AdFormat adFormat, Object object) {
        if (object == null) return;
        switch (adFormat) {
            case BANNER: {
                removeInstance(bannerInstances, object);
                break;
            }
            case INTERSTITIAL: {
                removeInstance(interstitialInstances, object);
                break;
            }
            case REWARDED: {
                removeInstance(rewardedInstances, object);
                break;
            }
            case REWARDED_INTERSTITIAL: {
                removeInstance(rewardedInterstitialInstances, object);
                break;
            }
            case NATIVE: {
                removeInstance(nativeInstances, object);
                break;
            }
        }
    }

    public AdResult getResult(Object object, AdFormat adFormat) {
        AdResult result = new AdResult(AdStateResult.UNKNOWN);
        Map<WeakReference<Object>, T> instances = getInstancesForFormat(adFormat);
        if (instances != null) {
            T foundAd = findByAdObject(instances, object);
            if (foundAd != null) {
                result = foundAd.getAdResult();
            }
        }
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    public void resetAd(String adUnitId, AdFormat adFormat) {
        Map<WeakReference<Object>, T> inst = getInstancesForFormat(adFormat);
        if (inst != null) {
            T foundAd = findByAdUnitId(inst, adUnitId);
            if (foundAd != null) {
                foundAd.reset();
            }
        }
    }

    public void clearAll() {
        // Locks on the class object, so clearAll and destroyAll exclude each other across all
        // cache instances. The other methods do not take this lock.
        synchronized (AdInstanceCache.class) {
            clearInstances(bannerInstances);
            clearInstances(interstitialInstances);
            clearInstances(nativeInstances);
            clearInstances(rewardedInstances);
            clearInstances(rewardedInterstitialInstances);
        }
    }

    /**
     * Unlike clearAll, this leaves the entries in the maps after destroy and cleanUp, so later
     * lookups can still return these holders.
     */
    public void destroyAll() {
        synchronized (AdInstanceCache.class) {
            destroyInstances(bannerInstances);
            destroyInstances(interstitialInstances);
            destroyInstances(rewardedInstances);
            destroyInstances(nativeInstances);
            destroyInstances(rewardedInterstitialInstances);
        }
    }

    /**
     * Removes only the first entry whose live referent equals object, releasing its holder before
     * the key is dropped. Entries whose referent was already collected never match here and stay
     * in the map until it is cleared.
     */
    public final void removeInstance(Map<WeakReference<Object>, T> arrayList, Object object) {
        WeakReference<Object> foundValue = null;
        for (Map.Entry<WeakReference<Object>, T> entry : arrayList.entrySet()) {
            if (entry.getKey() != null && entry.getKey().get() != null && entry.getKey().get().equals(object)) {
                entry.getValue().release();
                foundValue = entry.getKey();
                break;
            }
        }
        // Clearing the reference before removal makes the key yield null to any iteration still
        // holding it, so that iteration cannot match it again.
        if (foundValue != null) {
            foundValue.clear();
            arrayList.remove(foundValue);
        }
    }

    /**
     * Always inserts a new entry, so adding the same object twice yields two holders, and lookups
     * return whichever one the map iterates first. Formats without a case are dropped silently,
     * and a null format throws.
     */
    public void addAd(AdFormat adFormat, Object adObject, T adInstance) {
        switch (adFormat) {
            case BANNER: {
                bannerInstances.put(new WeakReference<>(adObject), adInstance);
                break;
            }
            case INTERSTITIAL: {
                interstitialInstances.put(new WeakReference<>(adObject), adInstance);
                break;
            }
            case REWARDED: {
                rewardedInstances.put(new WeakReference<>(adObject), adInstance);
                break;
            }
            case REWARDED_INTERSTITIAL: {
                rewardedInterstitialInstances.put(new WeakReference<>(adObject), adInstance);
                break;
            }
            case NATIVE: {
                nativeInstances.put(new WeakReference<>(adObject), adInstance);
                break;
            }
        }
    }

    /**
     * Releases every holder before emptying the map, whether or not its referent is still alive.
     */
    public final void clearInstances(Map<WeakReference<Object>, T> arrayList) {
        for (Map.Entry<WeakReference<Object>, T> entry : arrayList.entrySet()) {
            entry.getValue().release();
        }
        arrayList.clear();
    }

    /**
     * Returns null for a null object or a format without a case. Otherwise returns the first
     * holder whose live key equals object.
     */
    public T getAd(AdFormat adFormat, Object object) {
        if (object == null) return null;
        switch (adFormat) {
            case BANNER: {
                return findByAdObject(bannerInstances, object);
            }
            case INTERSTITIAL: {
                return findByAdObject(interstitialInstances, object);
            }
            case REWARDED: {
                return findByAdObject(rewardedInstances, object);
            }
            case REWARDED_INTERSTITIAL: {
                return findByAdObject(rewardedInterstitialInstances, object);
            }
            case NATIVE: {
                return findByAdObject(nativeInstances, object);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Each ViewGroup is looked up only in the banner map.
     */
    public void removeViews(List<ViewGroup> viewGroups) {
        for (int i = 0; i < viewGroups.size(); i++) {
            removeAd(AdFormat.BANNER, viewGroups.get(i));
        }
    }

    /**
     * Does a linear scan that skips null or collected referents. Because equals is called on the
     * referent, a null adView never matches.
     */
    public final T findByAdObject(Map<WeakReference<Object>, T> adDataHolders, Object adView) {
        T foundValue = null;
        for (Map.Entry<WeakReference<Object>, T> entry : adDataHolders.entrySet()) {
            if (entry.getKey() != null && entry.getKey().get() != null && entry.getKey().get().equals(adView)) {
                foundValue = entry.getValue();
                break;
            }
        }
        return foundValue;
    }

    /**
     * Matches on the holder's ad unit id rather than the key, but still requires the key's
     * referent to be alive. adUnitId must be non-null whenever the map has entries, because equals
     * is called on it.
     */
    public final T findByAdUnitId(Map<WeakReference<Object>, T> adDataHolders, String adUnitId) {
        T foundValue = null;
        for (Map.Entry<WeakReference<Object>, T> entry : adDataHolders.entrySet()) {
            WeakReference<Object> key = entry.getKey();
            boolean equals = adUnitId.equals(entry.getValue().getAdUnitId());
            if (key != null && key.get() != null && equals) {
                foundValue = entry.getValue();
                break;
            }
        }
        return foundValue;
    }

    /**
     * Calls destroy and then cleanUp on each holder, without checking the weak key or removing the
     * entry.
     */
    public final void destroyInstances(Map<WeakReference<Object>, T> map) {
        for (Map.Entry<WeakReference<Object>, T> weakReferenceAdDataHolderEntry : map.entrySet()) {
            weakReferenceAdDataHolderEntry.getValue().destroy();
            weakReferenceAdDataHolderEntry.getValue().cleanUp();
        }
    }

}
