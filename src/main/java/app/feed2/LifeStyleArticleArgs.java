/*
 * Holds the typed arguments of the lifestyle article destination, read from a navigation Bundle by
 * fromBundle into a raw key-to-value map that the getters, equals, hashCode and toString all read
 * back. fromBundle checks the three string keys and fills defaults for the four flags, so an
 * instance it returns starts with all seven keys. An instance made with the public no-arg
 * constructor starts with an empty map, and the boolean getters on it unbox null and throw
 * NullPointerException.
 */
package app.feed2;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LifeStyleArticleArgs implements NavArgs {
  /**
   * Raw map keyed by the Bundle key names, with String or Boolean values. It is public and
   * mutable, so any code writing here must keep those types, or the casting getters throw
   * ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LifeStyleArticleArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LifeStyleArticleArgs fromBundle(Bundle bundle) {
    LifeStyleArticleArgs __result = new LifeStyleArticleArgs();
    // Sets the class loader on the caller's own bundle before any value is read, so the Bundle
    // passed in is itself changed.
    bundle.setClassLoader(LifeStyleArticleArgs.class.getClassLoader());
    // id is required and must be non-null. A missing key and a key mapped to null both throw
    // IllegalArgumentException, and no partial result escapes.
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // content_origin must be present, but unlike id and homePageType it may hold null, which is
    // stored as is. getContentOrigin can therefore return null.
    if (bundle.containsKey("content_origin")) {
      String contentOrigin;
      contentOrigin = bundle.getString("content_origin");
      __result.arguments.put("content_origin", contentOrigin);
    } else {
      throw new IllegalArgumentException("Required argument \"content_origin\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("homePageType")) {
      String homePageType;
      homePageType = bundle.getString("homePageType");
      if (homePageType == null) {
        throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("homePageType", homePageType);
    } else {
      throw new IllegalArgumentException("Required argument \"homePageType\" is missing and does not have an android:defaultValue");
    }
    // The four flags are optional. Missing flags get false, except isSingleArticle, which gets
    // true. For example, a bundle holding only the three strings yields scrollToSelriTia=false,
    // isFromPelvaTo=false, isDeepLinkArticle=false and isSingleArticle=true.
    if (bundle.containsKey("scrollToSelriTia")) {
      boolean scrollToSelriTia;
      scrollToSelriTia = bundle.getBoolean("scrollToSelriTia");
      __result.arguments.put("scrollToSelriTia", scrollToSelriTia);
    } else {
      __result.arguments.put("scrollToSelriTia", false);
    }
    if (bundle.containsKey("isFromPelvaTo")) {
      boolean isFromPelvaTo;
      isFromPelvaTo = bundle.getBoolean("isFromPelvaTo");
      __result.arguments.put("isFromPelvaTo", isFromPelvaTo);
    } else {
      __result.arguments.put("isFromPelvaTo", false);
    }
    if (bundle.containsKey("isDeepLinkArticle")) {
      boolean isDeepLinkArticle;
      isDeepLinkArticle = bundle.getBoolean("isDeepLinkArticle");
      __result.arguments.put("isDeepLinkArticle", isDeepLinkArticle);
    } else {
      __result.arguments.put("isDeepLinkArticle", false);
    }
    if (bundle.containsKey("isSingleArticle")) {
      boolean isSingleArticle;
      isSingleArticle = bundle.getBoolean("isSingleArticle");
      __result.arguments.put("isSingleArticle", isSingleArticle);
    } else {
      __result.arguments.put("isSingleArticle", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getId() {
    // Cast only, so it returns null when the key is absent instead of throwing.
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public String getContentOrigin() {
    return (String) arguments.get("content_origin");
  }

  @SuppressWarnings("unchecked")
  public String getHomePageType() {
    return (String) arguments.get("homePageType");
  }

  @SuppressWarnings("unchecked")
  public boolean isScrollToSelriTia() {
    // Unboxes the stored Boolean, so a key that was never put throws NullPointerException instead
    // of reading as false.
    return (boolean) arguments.get("scrollToSelriTia");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromPelvaTo() {
    return (boolean) arguments.get("isFromPelvaTo");
  }

  @SuppressWarnings("unchecked")
  public boolean isDeepLinkArticle() {
    return (boolean) arguments.get("isDeepLinkArticle");
  }

  @SuppressWarnings("unchecked")
  public boolean isSingleArticle() {
    return (boolean) arguments.get("isSingleArticle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LifeStyleArticleArgs that = (LifeStyleArticleArgs) object;
    // Each key is checked twice: first that both maps hold it or both lack it, then that the
    // values match. Two null strings count as equal.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("content_origin") != that.arguments.containsKey("content_origin")) {
      return false;
    }
    if (getContentOrigin() != null ? !getContentOrigin().equals(that.getContentOrigin()) : that.getContentOrigin() != null) {
      return false;
    }
    if (arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
      return false;
    }
    if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
      return false;
    }
    if (arguments.containsKey("scrollToSelriTia") != that.arguments.containsKey("scrollToSelriTia")) {
      return false;
    }
    if (isScrollToSelriTia() != that.isScrollToSelriTia()) {
      return false;
    }
    if (arguments.containsKey("isFromPelvaTo") != that.arguments.containsKey("isFromPelvaTo")) {
      return false;
    }
    if (isFromPelvaTo() != that.isFromPelvaTo()) {
      return false;
    }
    if (arguments.containsKey("isDeepLinkArticle") != that.arguments.containsKey("isDeepLinkArticle")) {
      return false;
    }
    if (isDeepLinkArticle() != that.isDeepLinkArticle()) {
      return false;
    }
    if (arguments.containsKey("isSingleArticle") != that.arguments.containsKey("isSingleArticle")) {
      return false;
    }
    if (isSingleArticle() != that.isSingleArticle()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the seven values in the same order equals compares them, multiplying by 31 at each
    // step. A null string adds 0, a flag adds 1 or 0, and int overflow wraps silently. Key
    // presence is not hashed, which is consistent with equals because equal objects have equal
    // values.
    int result = 1;
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getContentOrigin() != null ? getContentOrigin().hashCode() : 0);
    result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
    result = 31 * result + (isScrollToSelriTia() ? 1 : 0);
    result = 31 * result + (isFromPelvaTo() ? 1 : 0);
    result = 31 * result + (isDeepLinkArticle() ? 1 : 0);
    result = 31 * result + (isSingleArticle() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label reads LifeStyleArticleFragmentArgs rather than the class name, and a null string
    // prints as null.
    return "LifeStyleArticleFragmentArgs{"
        + "id=" + getId()
        + ", contentOrigin=" + getContentOrigin()
        + ", homePageType=" + getHomePageType()
        + ", scrollToSelriTia=" + isScrollToSelriTia()
        + ", isFromPelvaTo=" + isFromPelvaTo()
        + ", isDeepLinkArticle=" + isDeepLinkArticle()
        + ", isSingleArticle=" + isSingleArticle()
        + "}";
  }
}
