package p.haeg.adnetwork;

/**
 * Base data state that reports no valid outcome and an unknown status.
 */
public abstract class DefaultAdStatus implements AdDataState {
	@Override
	public boolean isValidOutcome(AdRequest2 adFormatInfo) {
		return false;
	}

	/**
	 * isEnabled and isReady both default to true.
	 */
	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public AdType getAdStatus() {
		return AdType.UNKNOWN;
	}

	@Override
	public boolean isReady() {
		return true;
	}

}
