/*
 * Started with no extras, this activity builds AirportMapListView in code from its own view model
 * and event tracker. It passes itself as the ToolbarHost, so the view can install its toolbar as
 * the action bar.
 */
package com.rallazo.app.ui.airport_maps_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventTracker;

import javax.inject.Inject;

/**
 * The list of airports with an indoor map; the screen itself is AirportMapListView.
 */
public class VelnoNoListActivity extends ManagedComponentActivity implements ToolbarHost {

    @Inject
    EventTracker analytics;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VelnoNoListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the view model is scoped to this activity, it survives configuration changes
        // while the view is rebuilt.
        AirportMapListViewModel viewModel = new ViewModelProvider(this).get(AirportMapListViewModel.class);
        setContentView(new AirportMapListView(this, null, viewModel, this, analytics));
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, which returns to whichever screen started it rather than
        // to a fixed parent.
        finish();
        return true;
    }
}
