/*
 * Shows one FAQ category. The category arrives as a parcelable intent extra written by
 * createIntent; its title fills a header that doubles as a back control, and its items fill a
 * vertical list. onCreate binds the header before setting up and filling the list, and a header
 * tap finishes the activity with its exit transition.
 */
package com.rallazo.app.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import help.faq.FAQCategoryData;

import com.rallazo3.R;

public class FaqDetailsActivity extends FaqDetailsBaseActivity {
  private final FaqItemAdapter adapter = new FaqItemAdapter();

  private TextView headerView;
  private RecyclerView recyclerView;

  public static Intent createIntent(Context context, FAQCategoryData categoryData) {
    Intent intent =  new Intent(context, FaqDetailsActivity.class);
    // This key must match the one getCategory reads.
    intent.putExtra("category", categoryData);
    return intent;
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  private void bindCategory() {
    // Holds the enter transition until the header carries the title as its transition name, which
    // matches the name set on the tapped category row.
    supportPostponeEnterTransition();
    FAQCategoryData category = getCategory();
    headerView.setTransitionName(category.getCategoryTitle());
    headerView.setText(category.getCategoryTitle());
    supportStartPostponedEnterTransition();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_faqcategory);
    headerView = findViewById(R.id.faqdetail_header);
    recyclerView = findViewById(R.id.faqdetail_rv);
    bindCategory();
    setupRecyclerView();
    setupClickListeners();
    adapter.setItems(getCategory().getFaqItemList());
  }

  private FAQCategoryData getCategory() {
    // Parses the extra anew on each call; both callers need it to be present.
    return getIntent().getParcelableExtra("category");
  }

  private void setupClickListeners() {
    headerView.setOnClickListener((v) -> onBackClicked(v));
  }

  private void onBackClicked(View view) {
    supportFinishAfterTransition();
  }
}
