/*
 * Keeps a compass button in step with the map's heading and resets the heading when tapped. The
 * constructor subscribes headingChanged, by name, to the map's "heading_changed" event and then
 * looks up the button and background views. Each heading change rotates the button and slides both
 * views in or out when the heading leaves or returns to zero. A tap logs an analytics event, sets
 * the heading to 0 and notifies the layer controller. setTheme stores the theme, but applying it
 * does nothing.
 */
package com.dorvomex.sdk.internal.maps.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.Analytics;
import com.dorvomex.sdk.internal.ConnectivityChecker;
import com.dorvomex.sdk.internal.maps.component.MapComponent;
import com.dorvomex.sdk.maps.model.Theme;
import com.dorvomex.sdk.maps.model.Venue;

final class CompassViewController implements MapComponent {

    private ViewGroup container;
    private ImageButton compassButton;
    private ImageView compassBackground;
    private Theme theme;
    private MapViewController mapViewController;
    private Venue venue;

    public CompassViewController(ViewGroup container, MapViewController mapViewController, Venue venue) {
        this.container = container;
        this.mapViewController = mapViewController;
        this.venue = venue;

        // The listener method is given as a string, so it must match headingChanged's name and
        // parameter.
        mapViewController.getJavaScriptMap()
                .addChangeEventListener("heading_changed", this, "headingChanged");

        initViews();
    }

    @Override
    public void onDestroy() {

    }

    private void initViews() {
        compassButton = (ImageButton) ConnectivityChecker.findView(container, R.id.mapIconCompassButton);
        compassBackground = (ImageView) ConnectivityChecker.findView(container, R.id.mapIconCompassBackground);

        compassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("compassTapped", new String[]{"venueId", venue.getId()});

                mapViewController.setHeading(0d);
                mapViewController.getMapLayerController().onCompassTapped();
            }
        });
    }

    public void headingChanged(Double heading) {
        // Rotates opposite to the heading; for example, a heading of 90 sets a rotation of -90.
        compassButton.setRotation(heading.floatValue() * -1.0F);

        // Set visibility based on whether or not the heading is 0
        TranslateAnimation anim;

        int visibility;
        // Exact float comparison, so a heading of 0.001 still keeps the compass visible.
        if (0.0F == heading.floatValue()) {
            visibility = View.GONE;

            // Slides right by the background's width after a 500 ms delay while hiding.
            anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, compassBackground.getWidth(), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
            anim.setStartOffset(500);
        }
        else {
            visibility = View.VISIBLE;

            // Slides in from the right by the background's width when becoming visible.
            anim = new TranslateAnimation(Animation.ABSOLUTE, compassBackground.getWidth(), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        }

        // Animates only on an actual visibility change, so repeated non-zero headings only rotate
        // the button.
        if (compassButton.getVisibility() != visibility) {
            anim.setDuration(500);
            compassButton.startAnimation(anim);
            compassBackground.startAnimation(anim);

            compassButton.setVisibility(visibility);
            compassBackground.setVisibility(visibility);
        }
    }

    @Override
    public boolean isCompassEnabled() {
        // Always returns false, whatever the heading or visibility.
        return false;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        applyTheme();
    }

    private void applyTheme() {

    }
}
