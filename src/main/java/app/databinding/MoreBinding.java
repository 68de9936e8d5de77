/*
 * View binding for a "more" screen layout. It collects six AccountCustomRowView rows and six
 * dividers, each divider wrapped in its own SingleViewBinding. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then delegates to bind. bind looks up
 * each required child in a fixed order and sets id before each lookup. On the first missing view
 * it breaks out and throws, naming that id. The binding is built only when all twelve are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallazo.app.ui.account.view.AccountCustomRowView;
import com.rallazo3.R;
import androidx.viewbinding.ViewBindings;

public final class MoreBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Divider fields hold SingleViewBinding wrappers built from the found view, not the view itself.
   */
  @NonNull
  public final SingleViewBinding contactUsSectionDivider;

  @NonNull
  public final SingleViewBinding helpSectionDivider;

  @NonNull
  public final AccountCustomRowView itemMessageCenter;

  @NonNull
  public final AccountCustomRowView itemMoreContactUs;

  @NonNull
  public final AccountCustomRowView itemMoreFaq;

  @NonNull
  public final AccountCustomRowView itemMoreHelp;

  @NonNull
  public final AccountCustomRowView itemMoreMaps;

  @NonNull
  public final AccountCustomRowView itemPreferenceCenter;

  @NonNull
  public final SingleViewBinding mapsDivider;

  @NonNull
  public final SingleViewBinding messageCenterDivider;

  @NonNull
  public final SingleViewBinding moreFaqSectionDivider;

  @NonNull
  public final SingleViewBinding preferenceCenterDivider;

  private MoreBinding(@NonNull LinearLayout rootView,
      @NonNull SingleViewBinding contactUsSectionDivider,
      @NonNull SingleViewBinding helpSectionDivider, @NonNull AccountCustomRowView itemMessageCenter,
      @NonNull AccountCustomRowView itemMoreContactUs,
      @NonNull AccountCustomRowView itemMoreFaq, @NonNull AccountCustomRowView itemMoreHelp,
      @NonNull AccountCustomRowView itemMoreMaps,
      @NonNull AccountCustomRowView itemPreferenceCenter,
      @NonNull SingleViewBinding mapsDivider, @NonNull SingleViewBinding messageCenterDivider,
      @NonNull SingleViewBinding moreFaqSectionDivider,
      @NonNull SingleViewBinding preferenceCenterDivider) {
    this.rootView = rootView;
    this.contactUsSectionDivider = contactUsSectionDivider;
    this.helpSectionDivider = helpSectionDivider;
    this.itemMessageCenter = itemMessageCenter;
    this.itemMoreContactUs = itemMoreContactUs;
    this.itemMoreFaq = itemMoreFaq;
    this.itemMoreHelp = itemMoreHelp;
    this.itemMoreMaps = itemMoreMaps;
    this.itemPreferenceCenter = itemPreferenceCenter;
    this.mapsDivider = mapsDivider;
    this.messageCenterDivider = messageCenterDivider;
    this.moreFaqSectionDivider = moreFaqSectionDivider;
    this.preferenceCenterDivider = preferenceCenterDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind needs. Attaching is done afterwards.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup ends up at the throw below, with id still holding the id
    // whose lookup failed.
    missingId: {
      id = R.id.contact_us_section_divider;
      View contactUsSectionDivider = ViewBindings.findChildViewById(rootView, id);
      // Dividers are checked with nested ifs instead of break, but a null still falls through to
      // the same throw.
      if (contactUsSectionDivider != null) {
        SingleViewBinding binding_contactUsSectionDivider = SingleViewBinding.bind(contactUsSectionDivider);
        id = R.id.help_section_divider;
        View helpSectionDivider = ViewBindings.findChildViewById(rootView, id);
        if (helpSectionDivider != null) {
          SingleViewBinding binding_helpSectionDivider = SingleViewBinding.bind(helpSectionDivider);
          id = R.id.item_message_center;
          AccountCustomRowView itemMessageCenter = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemMessageCenter == null) {
            // For example, if item_message_center is absent, id equals R.id.item_message_center
            // here and the exception names that resource.
            break missingId;
          }

          id = R.id.item_more_contact_us;
          AccountCustomRowView itemMoreContactUs = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemMoreContactUs == null) {
            break missingId;
          }

          id = R.id.item_more_faq;
          AccountCustomRowView itemMoreFaq = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemMoreFaq == null) {
            break missingId;
          }

          id = R.id.item_more_help;
          AccountCustomRowView itemMoreHelp = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemMoreHelp == null) {
            break missingId;
          }

          id = R.id.item_more_maps;
          AccountCustomRowView itemMoreMaps = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemMoreMaps == null) {
            break missingId;
          }

          id = R.id.item_preference_center;
          AccountCustomRowView itemPreferenceCenter = (AccountCustomRowView) ViewBindings.findChildViewById(rootView, id);
          if (itemPreferenceCenter == null) {
            break missingId;
          }

          // From here the dividers nest again, and each one found is wrapped before the next
          // lookup.
          id = R.id.maps_divider;
          View mapsDivider = ViewBindings.findChildViewById(rootView, id);
          if (mapsDivider != null) {
            SingleViewBinding binding_mapsDivider = SingleViewBinding.bind(mapsDivider);
            id = R.id.message_center_divider;
            View messageCenterDivider = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterDivider != null) {
              SingleViewBinding binding_messageCenterDivider = SingleViewBinding.bind(messageCenterDivider);
              id = R.id.more_faq_section_divider;
              View moreFaqSectionDivider = ViewBindings.findChildViewById(rootView, id);
              if (moreFaqSectionDivider != null) {
                SingleViewBinding binding_moreFaqSectionDivider = SingleViewBinding.bind(moreFaqSectionDivider);
                id = R.id.preference_center_divider;
                View preferenceCenterDivider = ViewBindings.findChildViewById(rootView, id);
                if (preferenceCenterDivider != null) {
                  SingleViewBinding binding_preferenceCenterDivider = SingleViewBinding.bind(preferenceCenterDivider);
                  // Reached only when all twelve children were found. The cast throws
                  // ClassCastException if the root is not a LinearLayout.
                  return new MoreBinding((LinearLayout) rootView, binding_contactUsSectionDivider,
                      binding_helpSectionDivider, itemMessageCenter, itemMoreContactUs, itemMoreFaq,
                      itemMoreHelp, itemMoreMaps, itemPreferenceCenter, binding_mapsDivider,
                      binding_messageCenterDivider, binding_moreFaqSectionDivider,
                      binding_preferenceCenterDivider);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view produces this exception; no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
