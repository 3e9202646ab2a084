/*
 * Reads the destination's arguments from a Bundle into a private map and writes them back out.
 * fromBundle checks section and stores both flags, so each getter can cast its map value. toBundle
 * puts section as a Parcelable and the flags as booleans.
 */
package sectionlanding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zennoren.content.model.SectionMenu;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The arguments of the section landing destination (main_nav_graph's sectionLandingFragment), in the style of
 * Safe Args: "section" is required; "is_home_tab" and "isDeepLinkSection" default to false.
 */
public class SectionLandingFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by the bundle keys. Only fromBundle fills it, since the constructor is
     * private.
     */
    private final HashMap arguments = new HashMap();

    private SectionLandingFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static SectionLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SectionLandingFragmentArgs __result = new SectionLandingFragmentArgs();
        // The class loader is set before reading so the bundle can unparcel the SectionMenu class.
        bundle.setClassLoader(SectionLandingFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("section")) {
            throw new IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue");
        }
        SectionMenu section;
        // This checks SectionMenu's declared type, not the stored value, so the branch is decided
        // by the class alone.
        if (Parcelable.class.isAssignableFrom(SectionMenu.class) || Serializable.class.isAssignableFrom(SectionMenu.class)) {
            section = (SectionMenu) bundle.get("section");
        } else {
            throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (section == null) {
            throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("section", section);
        // A flag missing from the bundle reads as false, so a bundle holding only section gives
        // false for both flags.
        __result.arguments.put("is_home_tab", bundle.containsKey("is_home_tab") && bundle.getBoolean("is_home_tab"));
        __result.arguments.put("isDeepLinkSection", bundle.containsKey("isDeepLinkSection") && bundle.getBoolean("isDeepLinkSection"));
        return __result;
    }

    @NonNull
    public SectionMenu getSection() {
        return (SectionMenu) arguments.get("section");
    }

    public boolean getIsHomeTab() {
        // The cast relies on fromBundle having stored a Boolean under this key.
        return (boolean) arguments.get("is_home_tab");
    }

    public boolean getIsDeepLinkSection() {
        return (boolean) arguments.get("isDeepLinkSection");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the same three keys that fromBundle reads.
        __result.putParcelable("section", getSection());
        __result.putBoolean("is_home_tab", getIsHomeTab());
        __result.putBoolean("isDeepLinkSection", getIsDeepLinkSection());
        return __result;
    }
}
