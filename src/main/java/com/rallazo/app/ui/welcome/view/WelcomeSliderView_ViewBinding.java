/*
 * Binds the image, title and section views of a WelcomeSliderView by id and clears them on unbind.
 */
package com.rallazo.app.ui.welcome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class WelcomeSliderView_ViewBinding implements Unbinder {
    private WelcomeSliderView target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the given class,
     * and names the field in the message.
     */
    public WelcomeSliderView_ViewBinding(WelcomeSliderView target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.welcome_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'title'", TextView.class);
        target.section = Utils.findRequiredViewAsType(source, R.id.welcome_section, "field 'section'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after the stored reference is dropped. A second
        // unbind finds the target null and throws.
        WelcomeSliderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.section = null;
    }
}
