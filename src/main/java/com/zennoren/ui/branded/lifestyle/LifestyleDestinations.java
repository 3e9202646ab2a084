/*
 * Builds navigation directions for the lifestyle area. Static factories either construct one of
 * two nested action classes or forward to NavActions. Each nested action stores its arguments in a
 * string-keyed map: the constructor validates and puts the required values, and the getters read
 * them back. getArguments copies the map into a Bundle under the same keys and fills in defaults
 * for optional flags never put. equals, hashCode and toString are all derived from those getters
 * plus the action id.
 */
package com.zennoren.ui.branded.lifestyle;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.content.model.SectionMenu;

import java.io.Serializable;
import java.util.HashMap;

import app.navigation4.NavActions;
import androidx.navigation.NavDirections;

public class LifestyleDestinations {
    
    /**
     * Returns a new action. The constructor throws IllegalArgumentException if either argument is
     * null, so no action exists without both values.
     */
    public static OpenBrandedSectionLandingAction openBrandedSectionLanding(SectionMenu section, String pageType) {
        return new OpenBrandedSectionLandingAction(section, pageType);
    }
    
    public static OpenLifestyleEvneBexAction openLifeStyleEvneBex(String topicId, String homePageType) {
        return new OpenLifestyleEvneBexAction(topicId, homePageType);
    }
    
    public static class OpenBrandedSectionLandingAction implements NavDirections {
        /**
         * Keys are the Bundle argument names. The constructor fills only section and pageType, so
         * isDeepLinkSection is present only if other code puts it into this public map; otherwise
         * the getter and getArguments fall back to false.
         */
        public final HashMap arguments = new HashMap();

        public OpenBrandedSectionLandingAction(SectionMenu section, String pageType) {
            // Checks run in argument order, so when both arguments are null the exception names
            // section.
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("section", section);
                if (pageType == null) {
                    throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("pageType", pageType);
                }
            }
        }

        /**
         * Reads the raw map value, falling back to the same false default used in getArguments.
         */
        public boolean isDeepLinkSection() {
            Boolean value = (Boolean) this.arguments.get("isDeepLinkSection");
            return value != null ? value : false;
        }

        public String getPageType() {
            return (String) this.arguments.get("pageType");
        }

        public SectionMenu getSection() {
            return (SectionMenu) this.arguments.get("section");
        }

        @Override
        public int getActionId() {
            // Generated resource constant that NavDirections consumers use to select the
            // navigation action.
            return R.id.openBrandedSectionLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The branch depends on the declared type SectionMenu, not on the runtime object. If
            // SectionMenu implements Parcelable, or the stored value is null, it is put as a
            // parcelable. Otherwise it must be Serializable, or an UnsupportedOperationException
            // is thrown here when arguments are requested rather than at construction.
            if (this.arguments.containsKey("section")) {
                SectionMenu section = (SectionMenu) this.arguments.get("section");
                if (!Parcelable.class.isAssignableFrom(SectionMenu.class) && section != null) {
                    if (!Serializable.class.isAssignableFrom(SectionMenu.class)) {
                        throw new UnsupportedOperationException(SectionMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("section", Serializable.class.cast(section));
                } else {
                    result.putParcelable("section", Parcelable.class.cast(section));
                }
            }

            if (this.arguments.containsKey("pageType")) {
                result.putString("pageType", (String) this.arguments.get("pageType"));
            }

            // An absent flag is written as false, so the Bundle always contains isDeepLinkSection
            // even when the map does not.
            if (this.arguments.containsKey("isDeepLinkSection")) {
                result.putBoolean("isDeepLinkSection", (Boolean) this.arguments.get("isDeepLinkSection"));
            } else {
                result.putBoolean("isDeepLinkSection", false);
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenBrandedSectionLandingAction that = (OpenBrandedSectionLandingAction) object;
            // Each argument is compared in two steps: whether the key is present in both maps,
            // then its value through the getter, where null equals only null.
            if (this.arguments.containsKey("section") != that.arguments.containsKey("section")) {
                return false;
            }
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            if (this.arguments.containsKey("pageType") != that.arguments.containsKey("pageType")) {
                return false;
            }
            if (getPageType() != null ? !getPageType().equals(that.getPageType()) : that.getPageType() != null) {
                return false;
            }
            // Because key presence is compared, an action with isDeepLinkSection explicitly put as
            // false is unequal to one with no such key, although both report false and produce
            // identical Bundles.
            if (this.arguments.containsKey("isDeepLinkSection") != that.arguments.containsKey("isDeepLinkSection")) {
                return false;
            }
            if (isDeepLinkSection() != that.isDeepLinkSection()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // A 31-multiplier fold over the fields equals compares; key presence is not hashed.
            // Example: section hash 5, pageType hash 7, flag false, id 100 gives 1*31+5=36,
            // 36*31+7=1123, 1123*31+0=34813, 34813*31+100=1079303. Large field hashes overflow and
            // wrap silently.
            int result = 1;
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + (getPageType() != null ? getPageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkSection() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so an absent flag prints its default value.
            return "OpenBrandedSectionLanding(actionId=" + getActionId() + "){section=" + getSection()
                    + ", pageType=" + getPageType() + ", isDeepLinkSection=" + isDeepLinkSection() + "}";
        }
    }

    /**
     * Follows the landing action's pattern, but its two optional flags have different defaults:
     * isDeepLinkTopic falls back to false and isBottomBarShown to true.
     */
    public static class OpenLifestyleEvneBexAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLifestyleEvneBexAction(String topicId, String homePageType) {
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("topicId", topicId);
                if (homePageType == null) {
                    throw new IllegalArgumentException("Argument \"homePageType\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("homePageType", homePageType);
                }
            }
        }

        public String getHomePageType() {
            return (String) this.arguments.get("homePageType");
        }

        public boolean isBottomBarShown() {
            Boolean value = (Boolean) this.arguments.get("isBottomBarShown");
            // A missing key yields true, so the bar is reported hidden only when false was
            // explicitly stored.
            return value != null ? value : true;
        }

        public boolean isDeepLinkTopic() {
            Boolean value = (Boolean) this.arguments.get("isDeepLinkTopic");
            return value != null ? value : false;
        }

        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        @Override
        public int getActionId() {
            return R.id.openLifeStyleEvneBex;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("topicId")) {
                result.putString("topicId", (String) this.arguments.get("topicId"));
            }

            if (this.arguments.containsKey("homePageType")) {
                result.putString("homePageType", (String) this.arguments.get("homePageType"));
            }

            // The defaults written here mirror the getters, so a freshly constructed action's
            // Bundle always holds four entries: two strings and two booleans.
            if (this.arguments.containsKey("isDeepLinkTopic")) {
                result.putBoolean("isDeepLinkTopic", (Boolean) this.arguments.get("isDeepLinkTopic"));
            } else {
                result.putBoolean("isDeepLinkTopic", false);
            }

            if (this.arguments.containsKey("isBottomBarShown")) {
                result.putBoolean("isBottomBarShown", (Boolean) this.arguments.get("isBottomBarShown"));
            } else {
                result.putBoolean("isBottomBarShown", true);
            }

            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenLifestyleEvneBexAction that = (OpenLifestyleEvneBexAction) object;
            // As in the landing action, key presence and value are compared separately for each of
            // the four arguments before the action id.
            if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
                return false;
            }
            if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
                return false;
            }
            if (this.arguments.containsKey("homePageType") != that.arguments.containsKey("homePageType")) {
                return false;
            }
            if (getHomePageType() != null ? !getHomePageType().equals(that.getHomePageType()) : that.getHomePageType() != null) {
                return false;
            }
            if (this.arguments.containsKey("isDeepLinkTopic") != that.arguments.containsKey("isDeepLinkTopic")) {
                return false;
            }
            if (isDeepLinkTopic() != that.isDeepLinkTopic()) {
                return false;
            }
            if (this.arguments.containsKey("isBottomBarShown") != that.arguments.containsKey("isBottomBarShown")) {
                return false;
            }
            if (isBottomBarShown() != that.isBottomBarShown()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
            result = 31 * result + (getHomePageType() != null ? getHomePageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkTopic() ? 1 : 0);
            // With everything else equal, a shown bar adds 1 before the final multiply by 31, so
            // the shown and hidden results differ by 31, modulo overflow.
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses the getters, so unset flags print as false and true.
            return "OpenLifeStyleEvneBex(actionId=" + getActionId() + "){topicId=" + getTopicId()
                    + ", homePageType=" + getHomePageType() + ", isDeepLinkTopic=" + isDeepLinkTopic()
                    + ", isBottomBarShown=" + isBottomBarShown() + "}";
        }
    }

    /**
     * This and the following factories only forward their arguments unchanged to NavActions and
     * return its result; openPelvaTo takes no arguments.
     */
    public static NavActions.OpenTodayArticleFragment openTodayArticle(String articleId) {
        return NavActions.toTodayArticle(articleId);
    }

    public static NavActions.OpenShortFormFragment openPelvaTo() {
        return NavActions.toShortFormFragment();
    }

    public static NavActions.OpenWatchDetails openWatchDetails(String from) {
        return NavActions.toWatchDetails(from);
    }

    public static NavActions.OpenLifeStyleArticleFragment openLifeStyleArticle(String origin, String contentOrigin, String homePageType) {
        return NavActions.toLifeStyleArticle(origin, contentOrigin, homePageType);
    }

    public static NavActions.OpenLuxuryArticleFragment openLuxuryArticle(String origin, String contentOrigin, String homePageType) {
        return NavActions.toLuxuryArticle(origin, contentOrigin, homePageType);
    }
}
