/*
 * Turns a navigation Bundle into a typed argument holder. fromBundle checks four entries and
 * copies them into the values map, and the getters, equals, hashCode and toString all read back
 * from that map under the same keys. topicId and homePageType must be present and non-null, or
 * fromBundle throws IllegalArgumentException. The two boolean flags fall back to defaults when
 * absent.
 */
package app.evnebex;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LuxuryEvneBexFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It is public and mutable, so an entry put here after
   * fromBundle also changes what the getters, equals and hashCode report.
   */
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static LuxuryEvneBexFragmentArgs fromBundle(Bundle bundle) {
    LuxuryEvneBexFragmentArgs __result = new LuxuryEvneBexFragmentArgs();
    // The loader is set before any read, so the Bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(LuxuryEvneBexFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("topicId")) {
      String topicId;
      // Bundle.getString also yields null when the key holds a non-String value, so a wrong type
      // is caught by the null check below rather than treated as a missing key.
      topicId = bundle.getString("topicId");
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("topicId", topicId);
    } else {
      throw new IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue");
    }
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
    if (bundle.containsKey("isDeepLinkTopic")) {
      boolean isDeepLinkTopic;
      // getBoolean returns false when the key maps to a non-boolean, so a mistyped flag reads as
      // false instead of throwing.
      isDeepLinkTopic = bundle.getBoolean("isDeepLinkTopic");
      __result.values.put("isDeepLinkTopic", isDeepLinkTopic);
    } else {
      __result.values.put("isDeepLinkTopic", false);
    }
    if (bundle.containsKey("isBottomBarShown")) {
      boolean isBottomBarShown;
      isBottomBarShown = bundle.getBoolean("isBottomBarShown");
      __result.values.put("isBottomBarShown", isBottomBarShown);
    } else {
      // Unlike isDeepLinkTopic, which defaults to false, an absent isBottomBarShown defaults to
      // true.
      __result.values.put("isBottomBarShown", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getHomePageType() {
    return (String) values.get("homePageType");
  }

  @SuppressWarnings("unchecked")
  public boolean isBottomBarShown() {
    return (boolean) values.get("isBottomBarShown");
  }

  @SuppressWarnings("unchecked")
  public boolean isDeepLinkTopic() {
    return (boolean) values.get("isDeepLinkTopic");
  }

  @SuppressWarnings("unchecked")
  public String getTopicId() {
    return (String) values.get("topicId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LuxuryEvneBexFragmentArgs that = (LuxuryEvneBexFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking topicId never equals one
    // that has it, even if both getters return null.
    if (values.containsKey("topicId") != that.values.containsKey("topicId")) {
      return false;
    }
    if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
      return false;
    }
    if (values.containsKey("homePageType") != that.values.containsKey("homePageType")) {
      return false;
    }
    if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
      return false;
    }
    if (values.containsKey("isDeepLinkTopic") != that.values.containsKey("isDeepLinkTopic")) {
      return false;
    }
    if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
      return false;
    }
    if (values.containsKey("isBottomBarShown") != that.values.containsKey("isBottomBarShown")) {
      return false;
    }
    if (isBottomBarShown() != that.isBottomBarShown()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields are folded in the same order as equals, with booleans counting as 1 or 0. For topicId
    // hash T, homePageType hash H and flags false then true, this gives (((31+T)*31+H)*31+0)*31+1,
    // wrapping on int overflow.
    result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
    result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
    result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
    result = 31 * result + (isBottomBarShown() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LuxuryEvneBexFragmentArgs{"
        + "topicId=" + getTopicId()
        + ", homePageType=" + getHomePageType()
        + ", isDeepLinkTopic=" + isDeepLinkTopic()
        + ", isBottomBarShown=" + isBottomBarShown()
        + "}";
  }
}
