/*
 * List element holding a checked flag that the constructor sets and the final setter can change
 * afterwards.
 */
package app.list;

public class CheckablePageElement extends PageElement {
    private boolean checked;

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    public CheckablePageElement(boolean checked) {
        this.checked = checked;
    }
}
