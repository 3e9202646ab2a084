/*
 * Abstract base that gives AdCallbacks permissive defaults: ready and enabled, no request counted
 * as a valid outcome, and an UNKNOWN default status.
 */
package p.haeg.adnetwork;

public abstract class DefaultAdCallbacks implements AdCallbacks {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isValidOutcome(AdRequest2 adRequest) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public AdType getDefaultStatus() {
        return AdType.UNKNOWN;
    }

}
