/*
 * ThreeTenBP zone rules initializer that builds a TZDB rules provider from one bundled asset.
 * initializeProviders reads the stream into the provider, closes the stream, then registers the
 * provider.
 */
package time.zone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Reads timezone rules from a named app asset and registers them with ZoneRulesProvider.
 */
public final class AssetZoneRulesLoader extends ZoneRulesInitializer {
    public final String assetName;
    public final Context context;

    public AssetZoneRulesLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void initializeProviders() {
        org.threeten.bp.zone.TzdbZoneRulesProvider rules;
        InputStream is = null;
        try {
            try {
                is = this.context.getAssets().open(this.assetName);
                // The provider reads its data in this constructor, so the stream can be closed
                // before registration.
                rules = new org.threeten.bp.zone.TzdbZoneRulesProvider(is);
            } catch (IOException e) {
                // Any read failure, not only a missing asset, surfaces as this exception naming
                // the asset.
                throw new IllegalStateException(this.assetName + " missing from assets", e);
            }
        } finally {
            if (is != null) {
                try {
                    // Close errors are ignored because the data has already been read or the load
                    // has already failed.
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(rules);
    }
}
