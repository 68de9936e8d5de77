/*
 * Shows a list of user-generated images full screen. start puts the list and a starting position
 * into intent extras. onCreate reads them back and adds a CybeliaDetailImageFragment under the tag
 * "user_images_detail_tag", but only on first creation. onBackPressed looks up that tag so the
 * fragment can report the viewed image before the activity closes.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

import app.inventory.UserGeneratedImage;

import java.io.Serializable;
import java.util.List;

/**
 * Activity that shows user images in detail.
 */
public class UserImagesDetailActivity extends UserImagesDetailBaseActivity {

    public static void start(Context context, List<UserGeneratedImage> userGeneratedImages, int position) {
        Intent intent = new Intent(context, UserImagesDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The runtime list must itself be Serializable, such as an ArrayList; otherwise this cast
        // throws ClassCastException.
        bundle.putSerializable("cybelia_data", (Serializable) userGeneratedImages);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // This is null when no fragment is attached under the tag, and then no view is tracked.
        CybeliaDetailImageFragment detailImageFragment = (CybeliaDetailImageFragment) getSupportFragmentManager().findFragmentByTag("user_images_detail_tag");
        if (detailImageFragment != null) {
            detailImageFragment.trackViewedImage();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Bundle bundle = getIntent().getExtras();
        // This is an unchecked cast of whatever list start stored under "cybelia_data".
        List<UserGeneratedImage> userGeneratedImages = (List<UserGeneratedImage>)
                bundle.getSerializable("cybelia_data");
        int position = bundle.getInt("position");

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            CybeliaDetailImageFragment cybeliaDetailImageFragment =
                    CybeliaDetailImageFragment.newInstance(userGeneratedImages, position);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, cybeliaDetailImageFragment, "user_images_detail_tag")
                    .commit();
        }
    }
}
