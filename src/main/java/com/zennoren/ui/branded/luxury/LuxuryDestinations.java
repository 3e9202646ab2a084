/*
 * Builds navigation directions for the luxury area in the same shape. Factories either construct
 * one of two nested map-backed actions or forward to NavActions. Each action validates its
 * required strings in the constructor and stores them under their Bundle key names. getArguments
 * copies them out and writes defaults for flags that were never put. The flag getters here test
 * with Boolean.TRUE or Boolean.FALSE equals rather than casting, and equals, hashCode and toString
 * are built from those getters and the action id.
 */
package com.zennoren.ui.branded.luxury;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.content.model.SectionMenu;

import java.io.Serializable;
import java.util.HashMap;

import app.navigation4.NavActions;
import androidx.navigation.NavDirections;

public class LuxuryDestinations {
    
    /**
     * Both arguments must be non-null; the constructor throws IllegalArgumentException otherwise.
     */
    public static OpenLuxuryBrandedSectionLandingAction openBrandedSectionLanding(SectionMenu section, String pageType) {
        return new OpenLuxuryBrandedSectionLandingAction(section, pageType);
    }

    /**
     * pageType is passed as the constructor's homePageType, so it is stored, bundled and read back
     * under the homePageType key.
     */
    public static OpenLuxuryEvneBexAction openLuxuryEvneBex(String topicId, String pageType) {
        return new OpenLuxuryEvneBexAction(topicId, pageType);
    }

    /**
     * These four factories forward unchanged to NavActions. openLifestyleSection and
     * openLuxurySection call the same NavActions methods as the lifestyle file's article
     * factories.
     */
    public static NavActions.OpenTodayArticleFragment openToday(String articleId) {
        return NavActions.toTodayArticle(articleId);
    }

    public static NavActions.OpenShortFormFragment openPelvaTo() {
        return NavActions.toShortFormFragment();
    }

    public static NavActions.OpenLifeStyleArticleFragment openLifestyleSection(String origin, String contentOrigin, String homePageType) {
        return NavActions.toLifeStyleArticle(origin, contentOrigin, homePageType);
    }

    public static NavActions.OpenLuxuryArticleFragment openLuxurySection(String origin, String contentOrigin, String homePageType) {
        return NavActions.toLuxuryArticle(origin, contentOrigin, homePageType);
    }



    public static class OpenLuxuryBrandedSectionLandingAction implements NavDirections {
        /**
         * Keys double as Bundle argument names. Only section and pageType are put by the
         * constructor, so the deep-link flag relies on its default unless other code writes this
         * public map.
         */
        public final HashMap arguments = new HashMap();

        public OpenLuxuryBrandedSectionLandingAction(SectionMenu section, String pageType) {
            // section is checked first, so with both arguments null the message names section.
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

        public boolean isDeepLinkSection() {
            // Returns true only for a stored Boolean true. A missing key, a null value or a value
            // of another type all give false, with no cast to fail.
            return Boolean.TRUE.equals(this.arguments.get("isDeepLinkSection"));
        }

        public String getPageType() {
            return (String) this.arguments.get("pageType");
        }

        public SectionMenu getSection() {
            return (SectionMenu) this.arguments.get("section");
        }

        @Override
        public int getActionId() {
            // The same resource id as the lifestyle landing action, so both classes resolve to one
            // navigation action.
            return R.id.openBrandedSectionLanding;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The type check uses the declared class SectionMenu. A Parcelable type or a null
            // value goes in as a parcelable; otherwise the type must be Serializable, or
            // UnsupportedOperationException is thrown when arguments are built.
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

            // The default false matches isDeepLinkSection, so the Bundle always carries this key.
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
            OpenLuxuryBrandedSectionLandingAction that = (OpenLuxuryBrandedSectionLandingAction) object;
            // Key presence is compared before each value. Two actions that both report false can
            // still be unequal if only one has the key explicitly set.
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
            int result = 1;
            // Uses the same 31-multiplier fold as the lifestyle landing action. For example,
            // section hash 2, pageType hash 3, flag true and id 10 give 33, then 1026, then 31807,
            // then 986027.
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + (getPageType() != null ? getPageType().hashCode() : 0);
            result = 31 * result + (isDeepLinkSection() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label matches the lifestyle landing action's toString, so the printed text alone
            // does not show which class produced it.
            return "OpenBrandedSectionLanding(actionId=" + getActionId() + "){section=" + getSection()
                    + ", pageType=" + getPageType() + ", isDeepLinkSection=" + isDeepLinkSection() + "}";
        }

    }

    /**
     * Mirrors the lifestyle topic action: isDeepLinkTopic defaults to false and isBottomBarShown
     * to true.
     */
    public static class OpenLuxuryEvneBexAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        public OpenLuxuryEvneBexAction(String topicId, String homePageType) {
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
            // Negating Boolean.FALSE.equals makes true the default. Only a stored Boolean false
            // returns false; a missing, null or non-Boolean value returns true.
            return !Boolean.FALSE.equals(this.arguments.get("isBottomBarShown"));
        }

        public boolean isDeepLinkTopic() {
            return Boolean.TRUE.equals(this.arguments.get("isDeepLinkTopic"));
        }

        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        @Override
        public int getActionId() {
            // The id differs from the lifestyle topic action's, so the two topic actions route to
            // separate destinations.
            return R.id.openLuxuryEvneBex;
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

            // The defaults match the getters (false for the deep-link flag, true for the bottom
            // bar), giving four Bundle entries for any constructed action.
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
            OpenLuxuryEvneBexAction that = (OpenLuxuryEvneBexAction) object;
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
            // As for the other flags, presence of the key is compared first, then the value with
            // its default applied.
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
            // Hashing the defaulted value keeps hashCode consistent with equals, which also
            // compares the defaulted values.
            result = 31 * result + (isBottomBarShown() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OpenLuxuryEvneBex(actionId=" + getActionId() + "){topicId=" + getTopicId()
                    + ", homePageType=" + getHomePageType() + ", isDeepLinkTopic=" + isDeepLinkTopic()
                    + ", isBottomBarShown=" + isBottomBarShown() + "}";
        }

    }
}
