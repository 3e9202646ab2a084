/*
 * Reads two required string arguments, pageType and landingId, from a navigation Bundle into the
 * values map. The getters, equals, hashCode and toString read them back under those same keys.
 * fromBundle checks pageType first, so when both are missing or null the exception names pageType.
 */
package app.home.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BrandedHomeTopStoriesFragmentArgs implements NavArgs {
  /**
   * Public and mutable: entries put here after fromBundle are what the getters and equality see.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static BrandedHomeTopStoriesFragmentArgs fromBundle(Bundle bundle) {
    BrandedHomeTopStoriesFragmentArgs __result = new BrandedHomeTopStoriesFragmentArgs();
    // Set before any get, so unparceling resolves classes through this app's loader.
    bundle.setClassLoader(BrandedHomeTopStoriesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pageType")) {
      String pageType;
      pageType = bundle.getString("pageType");
      if (pageType == null) {
        throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("pageType", pageType);
    } else {
      throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("landingId")) {
      String landingId;
      landingId = bundle.getString("landingId");
      // A null here also covers a non-String value, since getString returns null for a wrong type.
      // Both cases throw IllegalArgumentException.
      if (landingId == null) {
        throw new IllegalArgumentException("Argument \"landingId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("landingId", landingId);
    } else {
      throw new IllegalArgumentException("Required argument \"landingId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLandingId() {
    return (String) values.get("landingId");
  }

  @SuppressWarnings("unchecked")
  public String getPageType() {
    return (String) values.get("pageType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BrandedHomeTopStoriesFragmentArgs that = (BrandedHomeTopStoriesFragmentArgs) object;
    // Key presence is checked before values are compared, first for pageType and then for
    // landingId. Both must match for equals to return true.
    if (values.containsKey("pageType") != that.values.containsKey("pageType")) {
      return false;
    }
    if (getPageType() != null ? !getPageType().equals(that.getPageType()) : that.getPageType() != null) {
      return false;
    }
    if (values.containsKey("landingId") != that.values.containsKey("landingId")) {
      return false;
    }
    if (getLandingId() != null ? !getLandingId().equals(that.getLandingId()) : that.getLandingId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines pageType, then landingId, as 31*(31+P)+L, where P and L are the string hashes or 0
    // for null. For example, both null gives 961.
    result = 31 * result + (getPageType() != null ? getPageType().hashCode() : 0);
    result = 31 * result + (getLandingId() != null ? getLandingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandedHomeTopStoriesFragmentArgs{"
        + "pageType=" + getPageType()
        + ", landingId=" + getLandingId()
        + "}";
  }
}
