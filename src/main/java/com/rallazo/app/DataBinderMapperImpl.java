/*
 * Maps data-binding layouts to their binding classes. getDataBinder turns a layout resource id
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the
 * other way, from a tag to a resource id, and convertBrIdToString gives the name of a bindable
 * property id. All tables are static and filled once. The index table, the switch and
 * InnerLayoutIdLookup must list the same sixteen layouts with the same tag strings, or binding and
 * reverse lookup disagree.
 */
package com.rallazo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallazo3.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as an unknown layout. No layout may use that value.
   */
  private static final int LAYOUT_FRAGMENTADMCTAKEOVERSCREEN = 1;

  private static final int LAYOUT_FRAGMENTDMCEDITCARDDETAILS = 2;

  private static final int LAYOUT_FRAGMENTGENERICNOTICE = 3;

  private static final int LAYOUT_FRAGMENTHISTORYDETAILS = 4;

  private static final int LAYOUT_FRAGMENTLOUNGEALTERNATIVENOTICE = 5;

  private static final int LAYOUT_FRAGMENTLOUNGEREVIEW = 6;

  private static final int LAYOUT_FRAGMENTNEWHOMEPAGE = 7;

  private static final int LAYOUT_FRAGMENTOFFERCODE = 8;

  private static final int LAYOUT_FRAGMENTVIEWRATING = 9;

  private static final int LAYOUT_FRAGMENTVISITHISTORY = 10;

  private static final int LAYOUT_HEADERTOOLBAR = 11;

  private static final int LAYOUT_HEROIMAGECONTENTCOMPONENT = 12;

  private static final int LAYOUT_LISTITEMQUESTION = 13;

  private static final int LAYOUT_LISTITEMRATING = 14;

  private static final int LAYOUT_LISTITEMRATINGLABEL = 15;

  private static final int LAYOUT_ROWVISITHISTORY = 16;

  /**
   * The initial capacity of 16 matches the sixteen layouts put below; the array still grows if
   * more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each entry maps an R.layout id to its local index. A layout left out of this table is never
    // bound by this class, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admc_takeover_screen, LAYOUT_FRAGMENTADMCTAKEOVERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmc_edit_card_details, LAYOUT_FRAGMENTDMCEDITCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_notice, LAYOUT_FRAGMENTGENERICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_details, LAYOUT_FRAGMENTHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lounge_alternative_notice, LAYOUT_FRAGMENTLOUNGEALTERNATIVENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lounge_review, LAYOUT_FRAGMENTLOUNGEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home_page, LAYOUT_FRAGMENTNEWHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_code, LAYOUT_FRAGMENTOFFERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_rating, LAYOUT_FRAGMENTVIEWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_history, LAYOUT_FRAGMENTVISITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_toolbar, LAYOUT_HEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hero_image_content_component, LAYOUT_HEROIMAGECONTENTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question, LAYOUT_LISTITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rating, LAYOUT_LISTITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rating_label, LAYOUT_LISTITEMRATINGLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_visit_history, LAYOUT_ROWVISITHISTORY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters library's mapper as a dependency, so the data binding framework can
    // consult it as well when this class returns null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_offer_code looks up to 8, and the switch takes the
    // LAYOUT_FRAGMENTOFFERCODE case. For a root tagged "layout/fragment_offer_code_0" it returns
    // an OfferCodeBinding. An id that is not in the table looks up to 0 and goes straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unknown layout with an untagged root
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws. A tag that differs in name or suffix raises
      // IllegalArgumentException quoting the tag received, so a known layout never falls through
      // to null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADMCTAKEOVERSCREEN: {
          if("layout/fragment_admc_takeover_screen_0".equals(tag)) {
            return new app.databinding.AdmcTakeoverInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admc_takeover_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMCEDITCARDDETAILS: {
          if("layout/fragment_dmc_edit_card_details_0".equals(tag)) {
            return new app.databinding.EditCardDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dmc_edit_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICNOTICE: {
          if("layout/fragment_generic_notice_0".equals(tag)) {
            return new app.databinding.ReviewDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYDETAILS: {
          if("layout/fragment_history_details_0".equals(tag)) {
            return new app.databinding.HistoryDetailsFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOUNGEALTERNATIVENOTICE: {
          if("layout/fragment_lounge_alternative_notice_0".equals(tag)) {
            return new app.databinding.ItemNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lounge_alternative_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOUNGEREVIEW: {
          if("layout/fragment_lounge_review_0".equals(tag)) {
            return new app.databinding.LoungeReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lounge_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMEPAGE: {
          if("layout/fragment_new_home_page_0".equals(tag)) {
            return new app.databinding.RebrandedHomePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERCODE: {
          if("layout/fragment_offer_code_0".equals(tag)) {
            return new app.databinding.OfferCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWRATING: {
          if("layout/fragment_view_rating_0".equals(tag)) {
            return new app.databinding.ViewRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITHISTORY: {
          if("layout/fragment_visit_history_0".equals(tag)) {
            return new app.databinding.VisitHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTOOLBAR: {
          if("layout/header_toolbar_0".equals(tag)) {
            return new app.databinding.HeaderToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROIMAGECONTENTCOMPONENT: {
          if("layout/hero_image_content_component_0".equals(tag)) {
            // Binding class names do not follow layout names; here, for example,
            // hero_image_content_component builds HomePageBindingImpl. Read the pairing from each
            // case.
            return new app.databinding.HomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_image_content_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTION: {
          if("layout/list_item_question_0".equals(tag)) {
            return new app.databinding.ListItemQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRATING: {
          if("layout/list_item_rating_0".equals(tag)) {
            return new app.databinding.ReviewRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRATINGLABEL: {
          if("layout/list_item_rating_label_0".equals(tag)) {
            return new app.databinding.TextLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_rating_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVISITHISTORY: {
          if("layout/row_visit_history_0".equals(tag)) {
            return new app.databinding.ItemDateCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_visit_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table. Returning null instead of throwing leaves the id
    // to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Overload for layouts whose root is several views. A null or empty array returns null at
    // once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No branch builds a binding here, so a known layout
      // with a tagged first view still ends in null, while an untagged first view of a known
      // layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the property name for a BR id. An id not registered below gives null, since
    // SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds the four bindable property names and is built lazily on first use, like the layout map
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the sixteen tag-to-layout pairs. Each tag string must equal the one tested in
     * getDataBinder, so that a tag resolved here leads back to a binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/fragment_admc_takeover_screen_0", R.layout.fragment_admc_takeover_screen);
      sKeys.put("layout/fragment_dmc_edit_card_details_0", R.layout.fragment_dmc_edit_card_details);
      sKeys.put("layout/fragment_generic_notice_0", R.layout.fragment_generic_notice);
      sKeys.put("layout/fragment_history_details_0", R.layout.fragment_history_details);
      sKeys.put("layout/fragment_lounge_alternative_notice_0", R.layout.fragment_lounge_alternative_notice);
      sKeys.put("layout/fragment_lounge_review_0", R.layout.fragment_lounge_review);
      sKeys.put("layout/fragment_new_home_page_0", R.layout.fragment_new_home_page);
      sKeys.put("layout/fragment_offer_code_0", R.layout.fragment_offer_code);
      sKeys.put("layout/fragment_view_rating_0", R.layout.fragment_view_rating);
      sKeys.put("layout/fragment_visit_history_0", R.layout.fragment_visit_history);
      sKeys.put("layout/header_toolbar_0", R.layout.header_toolbar);
      sKeys.put("layout/hero_image_content_component_0", R.layout.hero_image_content_component);
      sKeys.put("layout/list_item_question_0", R.layout.list_item_question);
      sKeys.put("layout/list_item_rating_0", R.layout.list_item_rating);
      sKeys.put("layout/list_item_rating_label_0", R.layout.list_item_rating_label);
      sKeys.put("layout/row_visit_history_0", R.layout.row_visit_history);
    }
  }
}
