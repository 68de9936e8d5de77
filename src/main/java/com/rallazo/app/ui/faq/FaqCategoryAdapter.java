/*
 * Shows FAQ categories as a list of titled rows and reports each row tap to a listener, together
 * with the row's title view. setCategories swaps in a new list and redraws everything. Binding
 * reads the category at a position, sets its title, and uses the same title as the view's
 * transition name, so a shared-element transition can match it. The row layout depends on the
 * new-design feature flag when each view is created.
 */
package com.rallazo.app.ui.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import help.faq.FAQCategoryData;

import com.rallazo.app.ui.FeatureFlags;

import com.rallazo3.R;

import java.util.Collections;
import java.util.List;

class FaqCategoryAdapter extends RecyclerView.Adapter<FaqCategoryAdapter.CategoryViewHolder>{
  /**
   * Starts empty so getItemCount is zero before setCategories is called.
   */
  private List<FAQCategoryData> categories = Collections.emptyList();

  private final FaqCategoryListFragment.FaqItemClickListener listener;


  FaqCategoryAdapter(FaqCategoryListFragment.FaqItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    FAQCategoryData model = categories.get(position);
    String title = model.getCategoryTitle();
    holder.titleView.setText(title);
    ViewCompat.setTransitionName(holder.titleView, title);
    // The listener captures this binding's model, so a recycled holder reports its current
    // category rather than an old one.
    holder.itemView.setOnClickListener((v) -> onCategoryClicked(model, holder, v));
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if(FeatureFlags.INSTANCE.isNewDesignEnabled()){
      return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.partial_row_faq_category_new, parent, false));
    } else {
      return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.partial_row_category, parent, false));
    }

  }

  void setCategories(List<FAQCategoryData> categories) {
    // The list is kept as passed, not copied.
    this.categories = categories;
    notifyDataSetChanged();
  }

  private void onCategoryClicked(FAQCategoryData data, CategoryViewHolder vh, View view) {
    listener.onItemClick(data, vh.titleView);
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  static class CategoryViewHolder extends  RecyclerView.ViewHolder {
    TextView titleView;

    CategoryViewHolder(View v) {
      super(v);
      titleView = v.findViewById(R.id.faqlist_row_title);
    }
  }
}
