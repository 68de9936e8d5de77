/*
 * Binds the image gallery fragment to its layout. It finds the pager, the counter and the close
 * button by id, stores them in the fragment, and routes close-button clicks to
 * clickOnNavigationArrow through a debouncing listener. unbind may run once; it clears those
 * fields and removes the click listener.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class UserImagesDetailFragment_ViewBinding implements Unbinder {
   private UserImagesDetailFragment target;

   /**
    * Kept so that unbind can remove its click listener.
    */
   private View arrowBackButtonView;

   public UserImagesDetailFragment_ViewBinding(final UserImagesDetailFragment target, View source) {
      this.target = target;

      target.viewPager = Utils.findRequiredViewAsType(source, R.id.userImagesPager, "field 'viewPager'", ViewPager.class);
      target.textViewNumberOfImages = Utils.findRequiredViewAsType(source, R.id.userImagesCounter, "field 'textViewNumberOfImages'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.closeButton, "field 'arrowBackButton' and method 'clickOnNavigationArrow'");
      target.arrowBackButton = Utils.castView(view, R.id.closeButton, "field 'arrowBackButton'", ImageView.class);
      arrowBackButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.clickOnNavigationArrow();
         }
      });
   }

   @Override
   public void unbind() {
      UserImagesDetailFragment target = this.target;
      // A second unbind call throws here, because the first call nulls target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.viewPager = null;
      target.textViewNumberOfImages = null;
      target.arrowBackButton = null;

      // Removing the listener drops the button's reference to the fragment, which the anonymous
      // listener holds.
      arrowBackButtonView.setOnClickListener((View.OnClickListener) null);
      arrowBackButtonView = null;
   }
}
