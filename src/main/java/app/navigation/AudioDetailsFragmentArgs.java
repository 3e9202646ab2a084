/*
 * Reads navigation arguments out of a Bundle into a map keyed by argument name and hands them back
 * through typed getters. fromBundle is the only code shown that fills the map: it demands a
 * non-null id and gives the two flags defaults when they are absent. equals, hashCode and toString
 * all read through the getters, so they assume every key has been filled.
 */
package app.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AudioDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the three argument names as plain strings. An instance made with the bare
     * constructor starts empty, and its boolean getters then throw NullPointerException when
     * unboxing the missing entry.
     */
    public final HashMap arguments = new HashMap();

    public static AudioDetailsFragmentArgs fromBundle(Bundle bundle) {
        AudioDetailsFragmentArgs audioDetailsFragmentArgs = new AudioDetailsFragmentArgs();
        // Set before any read so that values in the bundle are unmarshalled with this class's
        // loader.
        bundle.setClassLoader(AudioDetailsFragmentArgs.class.getClassLoader());
        // An absent key and a key mapped to null both end in IllegalArgumentException, so this
        // path never stores a null id.
        if (bundle.containsKey("id")) {
            String id = bundle.getString("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            audioDetailsFragmentArgs.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isProgramFollowed")) {
            audioDetailsFragmentArgs.arguments.put("isProgramFollowed", Boolean.valueOf(bundle.getBoolean("isProgramFollowed")));
        } else {
            // The two defaults differ: a bundle holding only an id yields isProgramFollowed false
            // and isSingleArticle true.
            audioDetailsFragmentArgs.arguments.put("isProgramFollowed", false);
        }
        if (bundle.containsKey("isSingleArticle")) {
            audioDetailsFragmentArgs.arguments.put("isSingleArticle", Boolean.valueOf(bundle.getBoolean("isSingleArticle")));
        } else {
            audioDetailsFragmentArgs.arguments.put("isSingleArticle", true);
        }
        return audioDetailsFragmentArgs;
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public boolean isProgramFollowed() {
        return ((Boolean) this.arguments.get("isProgramFollowed")).booleanValue();
    }

    public boolean isSingleArticle() {
        return ((Boolean) this.arguments.get("isSingleArticle")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AudioDetailsFragmentArgs that = (AudioDetailsFragmentArgs) object;
        // Each key's presence is compared before its value, in the order id, isProgramFollowed,
        // isSingleArticle.
        if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (this.arguments.containsKey("isProgramFollowed") != that.arguments.containsKey("isProgramFollowed")) {
            return false;
        }
        if (isProgramFollowed() != that.isProgramFollowed()) {
            return false;
        }
        if (this.arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
            return false;
        }
        if (isSingleArticle() != that.isSingleArticle()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three values with multiplier 31. For a null id with false and true, it gives
        // ((0+31)*31+0)*31+1 = 29792. It uses the same values equals compares, so equal objects
        // hash alike.
        return (((((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (isProgramFollowed() ? 1 : 0)) * 31) + (isSingleArticle() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AudioDetailsFragmentArgs{id=" + getId() + ", isProgramFollowed=" + isProgramFollowed() + ", isSingleArticle=" + isSingleArticle() + "}";
    }
}
