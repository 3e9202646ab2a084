package tv.melsadex.sdk.internal

import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.framework.FrameworkType

/**
 * Supplies framework metadata for the widget URL, read from [MelsadexSDK]'s
 * configured wrapper info.
 */
internal class WrapperInfoProvider : WidgetUrlBuilder.SdkInfoProvider {
    /**
     * This is null when no wrapper framework info is configured. It is read on every access, so
     * info set later is picked up.
     */
    override val frameworkPackageVersion: String?
        get() = MelsadexSDK.getWrapperFrameworkInfo()?.version
    override val framework: FrameworkType?
        get() = MelsadexSDK.getWrapperFrameworkInfo()?.type
    override val sdkVersion: String
        get() = OutbrainBridge.SDK_VERSION
}
