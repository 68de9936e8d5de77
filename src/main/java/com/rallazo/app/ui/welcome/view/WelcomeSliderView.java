/*
 * A scrollable view for one welcome page that inflates its own layout and shows the page's title,
 * section text and image.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo3.R;

public class WelcomeSliderView extends ScrollView {

    /**
     * These fields stay non-private so the binding class in this package can assign them.
     */
    @BindView(R.id.welcome_image)
    protected ImageView image;

    @BindView(R.id.welcome_title)
    protected TextView title;

    @BindView(R.id.welcome_section)
    protected TextView section;

    public WelcomeSliderView(Context context) {
        super(context);

        inflateLayout();
    }

    /**
     * Inflating with this view as root attaches the layout to it and returns this view, so
     * ButterKnife binds the three fields from the view's own hierarchy.
     */
    private void inflateLayout() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.welcome_viewpager, this);
        ButterKnife.bind(this, layout);
    }

    public void bindPage(WelcomePage welcomePage) {
        title.setText(welcomePage.getTitle());
        section.setText(welcomePage.getSection());
        image.setImageResource(welcomePage.getImageResId());
    }

    /**
     * Replaces only the section text that bindPage set.
     */
    public void setSection(String section) {
        this.section.setText(section);
    }
}
