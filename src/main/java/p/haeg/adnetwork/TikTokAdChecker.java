package p.haeg.adnetwork;

/**
 * Checks ad types of the ByteDance open ad SDK when that SDK is present.
 */
public final class TikTokAdChecker {

    public static final TikTokAdChecker INSTANCE = new TikTokAdChecker();

    /**
     * False whenever the TTAdConstant class is absent, whatever adType is; otherwise only 5, 15
     * and 50 pass.
     */
    public final boolean isTikTokAdType(int adType) {
        return ClassAvailability.isAvailable("com.bytedance.sdk.openadsdk.TTAdConstant")
                && (adType == 5 || adType == 15 || adType == 50);
    }
}
