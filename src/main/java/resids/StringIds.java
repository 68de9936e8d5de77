/*
 * Groups string resource ids. Three are set as literal values in the static initializer, and one
 * is read from R.string when the class is initialized.
 */
package resids;

public final class StringIds {
    public static final int stringPrimary;
    public static final int stringSecondary;
    public static final int stringTertiary;
    public static final int historyDetailsUnknownLounge = R.string.history_details_unknown_lounge;

    static {
        stringPrimary = 2132082992;
        stringSecondary = 2132082997;
        stringTertiary = 2132083348;
    }
}
