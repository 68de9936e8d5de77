/*
 * Value holder for one welcome screen entry: a title, a subtitle, a drawable resource id and the
 * analytics event tied to it. Only the constructor assigns the private fields, so an instance
 * keeps its values after construction, and equality and hashing cover all four.
 */
package app.welcome;

import java.util.Objects;

import app.prompt.AnalyticsEvent;

public class WelcomeModel {
    private String title;
    private String subtitle;
    private int drawableResource;

    private AnalyticsEvent analyticsKey;

    public WelcomeModel(String title, String subtitle, int drawableResource, AnalyticsEvent analyticsKey) {
        this.analyticsKey = analyticsKey;
        this.title = title;
        this.subtitle = subtitle;
        this.drawableResource = drawableResource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WelcomeModel that = (WelcomeModel) o;
        // The analytics event is compared by reference, so two models that hold distinct but alike
        // event objects are not equal; title and subtitle may be null.
        return drawableResource == that.drawableResource
                && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle)
                && analyticsKey == that.analyticsKey;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same event reference always gives the same hash, so equal
        // models hash alike.
        return Objects.hash(title, subtitle, drawableResource, analyticsKey);
    }

    public AnalyticsEvent getAnalyticsKey() {
        return analyticsKey;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "WelcomeModel{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", drawableResource=" + drawableResource +
                ", analyticsKey=" + analyticsKey +
                '}';
    }
}
