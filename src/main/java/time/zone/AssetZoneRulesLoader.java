package time.zone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import zonerules.RulesInitializer;
import zonerules.RulesRegistry;

/**
 * Reads timezone rules from a named app asset and registers them with RulesRegistry.
 */
public final class AssetZoneRulesLoader extends RulesInitializer {
    public final String assetName;
    public final Context context;

    public AssetZoneRulesLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public void load() {
        org.threeten.bp.zone.TzdbZoneRulesProvider rules;
        InputStream is = null;
        // The stream is closed in finally whether or not parsing succeeds; errors from close are
        // ignored.
        try {
            try {
                is = this.context.getAssets().open(this.assetName);
                rules = new org.threeten.bp.zone.TzdbZoneRulesProvider(is);
            } catch (IOException e) {
                // A missing or unreadable asset becomes an IllegalStateException that names the
                // asset.
                throw new IllegalStateException(this.assetName + " missing from assets", e);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Registration happens only after parsing succeeded and the stream was closed.
        RulesRegistry.register(rules);
    }
}
