/*
 * Displays one general-information page. The host activity stores the page in the fragment's
 * arguments through setPage, and onCreateView looks up the views. onActivityCreated sets up the
 * toolbar and fills the image, title and content from the page. A ToolbarScrollListener built from
 * the toolbar and both title views is attached to the scroll view. setPage must run before
 * onActivityCreated, because getPage throws when the arguments or the page are missing.
 */
package com.rallazo.app.ui.general_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo3.R;

public class GeneralInformationFragment extends Fragment {
  private ScrollView scrollView;
  private TextView navbarTitleView;
  private TextView titleView;
  private ImageView imageView;
  private TextView contentView;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_general_information, container, false);
    titleView = view.findViewById(R.id.general_information_title);
    scrollView = view.findViewById(R.id.scroll_view);
    navbarTitleView = view.findViewById(R.id.navbarTitle);
    imageView = view.findViewById(R.id.general_information_image);
    contentView = view.findViewById(R.id.general_information_content);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setupToolbar reads scrollView and navbarTitleView, so it depends on onCreateView having
    // already assigned them.
    setupToolbar();
    GeneralInformationPage page = getPage();

    imageView.setImageResource(page.getImageResId());
    titleView.setText(page.getTitle());
    // The same title fills both the header and the toolbar title; ToolbarScrollListener is given
    // both views.
    navbarTitleView.setText(page.getTitle());
    contentView.setText(page.getContent());
  }

  private void setupToolbar() {
    // The host must be an AppCompatActivity whose layout contains a Toolbar with id toolbar; that
    // toolbar becomes the support action bar so the up arrow can be shown.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    assert activity != null;
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    assert actionBar != null;
    actionBar.setDisplayHomeAsUpEnabled(true);

    scrollView.setOnScrollChangeListener(new ToolbarScrollListener(toolbar, navbarTitleView, titleView));
  }

  public void setPage(GeneralInformationPage page) {
    // Each call replaces any earlier arguments with a new bundle that holds only the page.
    Bundle bundle = new Bundle();
    bundle.putParcelable("PARCELABLE_PAGE_ID", page);

    setArguments(bundle);
  }

  public GeneralInformationPage getPage() {
    // A missing bundle and a bundle without the page both throw, so callers get a non-null page or
    // an exception.
    Bundle bundle = getArguments();
    if (bundle == null) {
      throw new RuntimeException("Should never be null, ensure the intent is setup right.");
    }
    GeneralInformationPage page = bundle.getParcelable("PARCELABLE_PAGE_ID");
    if (page == null) {
      throw new RuntimeException("Should never be null, ensure the intent is setup right.");
    }
    return page;
  }
}
