package resources;

/**
 * View id resources this layer names, as R references.
 */
public final class IdRes {
    public static final int image = R.id.image;

    private IdRes() {
    }
}
