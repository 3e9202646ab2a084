/*
 * Reads the single required homePageType string from a navigation Bundle into the values map
 * through fromBundle. getHomePageType exposes it, and equals, hashCode and toString read it the
 * same way. A missing key, or a null or non-String value, makes fromBundle throw
 * IllegalArgumentException, so every instance it returns holds a non-null homePageType.
 */
package app.home.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BrandedHomeFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static BrandedHomeFragmentArgs fromBundle(Bundle bundle) {
    BrandedHomeFragmentArgs __result = new BrandedHomeFragmentArgs();
    // The class loader is set before reading, so unparceling uses the app's classes.
    bundle.setClassLoader(BrandedHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("homePageType")) {
      String homePageType;
      homePageType = bundle.getString("homePageType");
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("homePageType", homePageType);
    } else {
      throw new IllegalArgumentException("Required argument \"homePageType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getHomePageType() {
    return (String) values.get("homePageType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BrandedHomeFragmentArgs that = (BrandedHomeFragmentArgs) object;
    if (values.containsKey("homePageType") != that.values.containsKey("homePageType")) {
      return false;
    }
    if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the string's hash: for example 31 + 97 = 128 for "a", and 31 when the
    // value is null.
    result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandedHomeFragmentArgs{"
        + "homePageType=" + getHomePageType()
        + "}";
  }
}
