/*
 * Holds the navigation arguments for one topic-landing screen in a string-keyed map filled from a
 * Bundle. fromBundle enforces the two required keys and writes defaults for the four optional
 * flags, so every typed accessor later finds its key. equals, hashCode and toString read the same
 * six keys through those accessors.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EvneBexFragmentArgs implements NavArgs
{
	/**
	 * Values are a String for topicId and a Boolean for each flag. The accessors cast and unbox
	 * them, so a missing key throws NullPointerException, as on an instance made by the default
	 * constructor.
	 */
	public final HashMap arguments = new HashMap<>();

	/**
	 * Throws IllegalArgumentException when topicId is missing or null, or when isVideoProgram is
	 * missing. Absent optional keys default to needToFetchTrending true, isDeepLinkTopic false,
	 * showToolBar true and isBottomBarShown true.
	 */
	@NonNull
	public static app.navigation3.EvneBexFragmentArgs fromBundle(@NonNull Bundle bundle) {
		app.navigation3.EvneBexFragmentArgs __result = new app.navigation3.EvneBexFragmentArgs();
		// Set before any read so that values stored in the Bundle are resolved with this class's
		// loader.
		bundle.setClassLoader(app.navigation3.EvneBexFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("topicId")) {
			String topicId;
			topicId = bundle.getString("topicId");
			if (topicId == null) {
				throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("topicId", topicId);
		} else {
			throw new IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("isVideoProgram")) {
			boolean isVideoProgram;
			// Only presence is checked; a value under this key that is not a boolean reads as
			// false from getBoolean.
			isVideoProgram = bundle.getBoolean("isVideoProgram");
			__result.arguments.put("isVideoProgram", isVideoProgram);
		} else {
			throw new IllegalArgumentException("Required argument \"isVideoProgram\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("needToFetchTrending")) {
			boolean needToFetchTrending;
			needToFetchTrending = bundle.getBoolean("needToFetchTrending");
			__result.arguments.put("needToFetchTrending", needToFetchTrending);
		} else {
			__result.arguments.put("needToFetchTrending", true);
		}
		if (bundle.containsKey("isDeepLinkTopic")) {
			boolean isDeepLinkTopic;
			isDeepLinkTopic = bundle.getBoolean("isDeepLinkTopic");
			__result.arguments.put("isDeepLinkTopic", isDeepLinkTopic);
		} else {
			__result.arguments.put("isDeepLinkTopic", false);
		}
		if (bundle.containsKey("showToolBar")) {
			boolean showToolBar;
			showToolBar = bundle.getBoolean("showToolBar");
			__result.arguments.put("showToolBar", showToolBar);
		} else {
			__result.arguments.put("showToolBar", true);
		}
		if (bundle.containsKey("isBottomBarShown")) {
			boolean isBottomBarShown;
			isBottomBarShown = bundle.getBoolean("isBottomBarShown");
			__result.arguments.put("isBottomBarShown", isBottomBarShown);
		} else {
			__result.arguments.put("isBottomBarShown", true);
		}
		return __result;
	}

	public boolean isBottomBarShown() {
		return (boolean) arguments.get("isBottomBarShown");
	}

	@SuppressWarnings("unchecked")
	public boolean isDeepLinkTopic() {
		return (boolean) arguments.get("isDeepLinkTopic");
	}

	@SuppressWarnings("unchecked")
	public boolean isVideoProgram() {
		return (boolean) arguments.get("isVideoProgram");
	}

	@SuppressWarnings("unchecked")
	public boolean needToFetchTrending() {
		return (boolean) arguments.get("needToFetchTrending");
	}

	@SuppressWarnings("unchecked")
	public boolean showToolBar() {
		return (boolean) arguments.get("showToolBar");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		app.navigation3.EvneBexFragmentArgs that = (app.navigation3.EvneBexFragmentArgs) object;
		// Each key is compared first by presence and then by value, in the same order that
		// fromBundle reads them.
		if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
			return false;
		}
		// Null-safe comparison, although fromBundle never stores a null topicId.
		if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
			return false;
		}
		if (arguments.containsKey("isVideoProgram") != that.arguments.containsKey("isVideoProgram")) {
			return false;
		}
		if (isVideoProgram() != that.isVideoProgram()) {
			return false;
		}
		if (arguments.containsKey("needToFetchTrending") != that.arguments.containsKey("needToFetchTrending")) {
			return false;
		}
		if (needToFetchTrending() != that.needToFetchTrending()) {
			return false;
		}
		if (arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
			return false;
		}
		if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
			return false;
		}
		if (arguments.containsKey("showToolBar") != that.arguments.containsKey("showToolBar")) {
			return false;
		}
		if (showToolBar() != that.showToolBar()) {
			return false;
		}
		if (arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
			return false;
		}
		if (isBottomBarShown() != that.isBottomBarShown()) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public String getTopicId() {
		return (String) arguments.get("topicId");
	}

	/**
	 * Each boolean adds 1 or 0 before the next multiply by 31. Two args that differ only in
	 * showToolBar therefore differ by 31, and two that differ only in isBottomBarShown differ by
	 * 1.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
		result = 31 * result + (isVideoProgram() ? 1 : 0);
		result = 31 * result + (needToFetchTrending() ? 1 : 0);
		result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
		result = 31 * result + (showToolBar() ? 1 : 0);
		result = 31 * result + (isBottomBarShown() ? 1 : 0);
		return result;
	}

	/**
	 * Reads through the accessors, so it throws as they do on a map missing a key.
	 */
	@Override
	public String toString() {
		return "EvneBexFragmentArgs{"
				+ "topicId=" + getTopicId()
				+ ", isVideoProgram=" + isVideoProgram()
				+ ", needToFetchTrending=" + needToFetchTrending()
				+ ", isDeepLinkTopic=" + isDeepLinkTopic()
				+ ", showToolBar=" + showToolBar()
				+ ", isBottomBarShown=" + isBottomBarShown()
				+ "}";
	}

}
