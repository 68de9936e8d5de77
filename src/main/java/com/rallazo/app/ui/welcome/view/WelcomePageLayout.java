/*
 * A scroll view for one welcome page. On construction it inflates its content layout into itself,
 * and bind fills the image, title and section views from a WelcomePageItem.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallazo3.R;

public class WelcomePageLayout extends ScrollView {

    private ImageView image;
    private TextView title;
    private TextView section;

    public WelcomePageLayout(Context context) {
        super(context);
        bindViews();
    }

    private void bindViews() {
        // With this as the root the content is attached here and the returned root is this view,
        // so the lookups search the inflated children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.welcome_viewpager, this);
        image = root.findViewById(R.id.welcome_image);
        title = root.findViewById(R.id.welcome_title);
        section = root.findViewById(R.id.welcome_section);
    }

    public void bind(WelcomePageItem card) {
        title.setText(card.getTitle());
        section.setText(card.getSection());
        image.setImageResource(card.getImageResId());
    }

    /**
     * Changes only the section text, leaving the title and image from bind in place.
     */
    public void setSection(String text) {
        this.section.setText(text);
    }

}
