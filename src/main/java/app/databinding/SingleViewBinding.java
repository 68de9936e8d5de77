/*
 * Wraps a single view as both the root and the content of a binding. bind rejects null and
 * otherwise stores the same view in both fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class SingleViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    private SingleViewBinding(@NonNull View rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentView is the root itself; no child lookup takes place.
        View contentView = rootView;

        return new SingleViewBinding(rootView, contentView);
    }
}
