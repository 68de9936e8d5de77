package app.time;

/**
 * An item that has a title and a subtitle
 */
public interface LabeledItem {

    /**
     * @return the title
     */
    String getTitle();

    /**
     * @return the subtitle
     */
    String getSubtitle();
}
