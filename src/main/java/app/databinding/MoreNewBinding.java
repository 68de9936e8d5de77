/*
 * View binding for a "more" screen whose root is a ConstraintLayout. It holds an app bar, five
 * RowItemView rows and five plain divider views. inflate inflates without attaching, adds the root
 * to the parent when asked, then calls bind. bind checks each required child in a fixed order with
 * a break on the first null. The throw that follows names the id of the missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallazo.app.views.RowItemView;
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout;
import com.rallazo3.R;
import androidx.viewbinding.ViewBindings;

public final class MoreNewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Dividers are kept as raw View references, with no wrapper binding.
   */
  @NonNull
  public final View activeVoucherDivider;

  @NonNull
  public final ConsolidationAppBarLayout appBarLayout;

  @NonNull
  public final View contactUsDivider;

  @NonNull
  public final View faqDivider;

  @NonNull
  public final RowItemView itemActiveVouchers;

  @NonNull
  public final RowItemView itemMessageCenter;

  @NonNull
  public final RowItemView itemMoreContactUs;

  @NonNull
  public final RowItemView itemMoreFaq;

  @NonNull
  public final RowItemView itemPreferenceCenter;

  @NonNull
  public final View messageCenterDivider;

  @NonNull
  public final View preferenceCenterDivider;

  private MoreNewBinding(@NonNull ConstraintLayout rootView, @NonNull View activeVoucherDivider,
      @NonNull ConsolidationAppBarLayout appBarLayout, @NonNull View contactUsDivider,
      @NonNull View faqDivider, @NonNull RowItemView itemActiveVouchers,
      @NonNull RowItemView itemMessageCenter, @NonNull RowItemView itemMoreContactUs,
      @NonNull RowItemView itemMoreFaq, @NonNull RowItemView itemPreferenceCenter,
      @NonNull View messageCenterDivider, @NonNull View preferenceCenterDivider) {
    this.rootView = rootView;
    this.activeVoucherDivider = activeVoucherDivider;
    this.appBarLayout = appBarLayout;
    this.contactUsDivider = contactUsDivider;
    this.faqDivider = faqDivider;
    this.itemActiveVouchers = itemActiveVouchers;
    this.itemMessageCenter = itemMessageCenter;
    this.itemMoreContactUs = itemMoreContactUs;
    this.itemMoreFaq = itemMoreFaq;
    this.itemPreferenceCenter = itemPreferenceCenter;
    this.messageCenterDivider = messageCenterDivider;
    this.preferenceCenterDivider = preferenceCenterDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. Attaching happens
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_more_new, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id to the throw.
    missingId: {
      id = R.id.active_voucher_divider;
      View activeVoucherDivider = ViewBindings.findChildViewById(rootView, id);
      if (activeVoucherDivider == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The cast assumes the view with this id is a ConsolidationAppBarLayout. A view of another
      // type throws ClassCastException.
      ConsolidationAppBarLayout appBarLayout = (ConsolidationAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_divider;
      View contactUsDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactUsDivider == null) {
        break missingId;
      }

      id = R.id.faq_divider;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.item_active_vouchers;
      RowItemView itemActiveVouchers = (RowItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemActiveVouchers == null) {
        break missingId;
      }

      id = R.id.item_message_center;
      RowItemView itemMessageCenter = (RowItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemMessageCenter == null) {
        break missingId;
      }

      // Some ids here are camelCase and others snake_case. Each must match the layout exactly as
      // written, or the lookup returns null.
      id = R.id.itemMoreContactUs;
      RowItemView itemMoreContactUs = (RowItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemMoreContactUs == null) {
        break missingId;
      }

      id = R.id.itemMoreFaq;
      RowItemView itemMoreFaq = (RowItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemMoreFaq == null) {
        break missingId;
      }

      id = R.id.itemPreferenceCenter;
      RowItemView itemPreferenceCenter = (RowItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemPreferenceCenter == null) {
        break missingId;
      }

      id = R.id.message_center_divider;
      View messageCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterDivider == null) {
        break missingId;
      }

      id = R.id.preference_center_divider;
      View preferenceCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (preferenceCenterDivider == null) {
        break missingId;
      }

      // Reached only if all eleven children were found. For example, with faq_divider missing, the
      // fourth check breaks with id = R.id.faq_divider.
      return new MoreNewBinding((ConstraintLayout) rootView, activeVoucherDivider, appBarLayout,
          contactUsDivider, faqDivider, itemActiveVouchers, itemMessageCenter, itemMoreContactUs,
          itemMoreFaq, itemPreferenceCenter, messageCenterDivider, preferenceCenterDivider);
    }
    // getResourceName turns the failing numeric id into its resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
