/*
 * Binds the user images fragment's grid list into its field by id; unbind may run once, clears
 * that field, and throws on a second call.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class UserImagesFragment_ViewBinding implements Unbinder {
   private UserImagesFragment target;

   public UserImagesFragment_ViewBinding(UserImagesFragment target, View source) {
      this.target = target;

      target.userImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_images_list, "field 'userImagesRecyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      UserImagesFragment target = this.target;
      // target is nulled on the first unbind, so this check rejects a repeated call.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.userImagesRecyclerView = null;
   }
}
