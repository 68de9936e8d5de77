/*
 * Abstract list element whose subclasses supply the icon, title and subtitle. Visibility is a
 * final field fixed at true, and the private active flag has no setter here, so it reads as the
 * default false.
 */
package app.list;

/**
 * Element representing a List Item of type Action.
 */
public abstract class ActionPageElement extends PageElement {
    private boolean active;
    private final boolean visible = true;

    public abstract Integer getIconRes();

    public abstract CharSequence getSubtitle();

    public abstract Integer getTitleRes();

    public abstract CharSequence getTitle();

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isActive() {
        return this.active;
    }
}
