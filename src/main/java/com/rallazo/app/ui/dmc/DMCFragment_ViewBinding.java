/*
 * Connects DMCFragment's annotated fields to views in the inflated layout and wires the expired
 * link's click to onViewClicked. The constructor resolves each view by ID with a type check, and
 * unbind reverses it by clearing every field and removing the listener. The fragment must call
 * unbind exactly once.
 */
package com.rallazo.app.ui.dmc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class DMCFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DMCFragment target;

  /**
   * Kept separately from the fragment's field so unbind can remove the click listener after the
   * fields are nulled.
   */
  private View expiredLinkView;

  public DMCFragment_ViewBinding(final DMCFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this ID.
    // The typed variants also fail if the view is not of the given class.
    target.cardLayout = Utils.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
    target.frontCardView = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'frontCardView'", LinearLayout.class);
    target.backCardView = Utils.findRequiredViewAsType(source, R.id.card_detail, "field 'backCardView'", LinearLayout.class);
    target.frontFlipButton = Utils.findRequiredViewAsType(source, R.id.img_flip_main, "field 'frontFlipButton'", ImageView.class);
    target.backFlipButton = Utils.findRequiredViewAsType(source, R.id.img_flip_detail, "field 'backFlipButton'", ImageView.class);
    target.linearLayoutDMCExpired = Utils.findRequiredViewAsType(source, R.id.ll_dmc_expired, "field 'linearLayoutDMCExpired'", LinearLayout.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewMemberNameMain = Utils.findRequiredViewAsType(source, R.id.tv_dmc_main_member_name, "field 'textViewMemberNameMain'", TextView.class);
    target.textViewMemberNoMain = Utils.findRequiredViewAsType(source, R.id.tv_dmc_main_member_no, "field 'textViewMemberNoMain'", TextView.class);
    target.textViewMemberNameDetail = Utils.findRequiredViewAsType(source, R.id.tv_dmc_detail_member_name, "field 'textViewMemberNameDetail'", TextView.class);
    target.textViewMemberNoDetail = Utils.findRequiredViewAsType(source, R.id.tv_dmc_detail_member_no, "field 'textViewMemberNoDetail'", TextView.class);
    target.textViewCreationDate = Utils.findRequiredViewAsType(source, R.id.tv_dmc_detail_creation_date, "field 'textViewCreationDate'", TextView.class);
    target.textViewExpiryDateDetail = Utils.findRequiredViewAsType(source, R.id.tv_dmc_detail_expiry_date, "field 'textViewExpiryDateDetail'", TextView.class);
    target.imageViewQRCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imageViewQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_expired_link, "field 'textViewExpiredLink' and method 'onViewClicked'");
    target.textViewExpiredLink = Utils.castView(view, R.id.tv_expired_link, "field 'textViewExpiredLink'", TextView.class);
    expiredLinkView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous one
    // has been handled, then forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
    target.memberNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_dmc_member_name, "field 'memberNameLayout'", LinearLayout.class);
    target.memberNumberLayout = Utils.findRequiredViewAsType(source, R.id.ll_dmc_member_no, "field 'memberNumberLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DMCFragment target = this.target;
    // A second unbind throws rather than passing silently, so double teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.frontCardView = null;
    target.backCardView = null;
    target.frontFlipButton = null;
    target.backFlipButton = null;
    target.linearLayoutDMCExpired = null;
    target.imageViewLogo = null;
    target.textViewMemberNameMain = null;
    target.textViewMemberNoMain = null;
    target.textViewMemberNameDetail = null;
    target.textViewMemberNoDetail = null;
    target.textViewCreationDate = null;
    target.textViewExpiryDateDetail = null;
    target.imageViewQRCode = null;
    target.textViewExpiredLink = null;
    target.toolbar = null;
    target.navbarTitle = null;
    target.memberNameLayout = null;
    target.memberNumberLayout = null;

    // Removing the listener stops a later click from calling back into a fragment whose views are
    // already null.
    expiredLinkView.setOnClickListener((View.OnClickListener)null);
    expiredLinkView = null;
  }
}
