/*
 * Lists FAQ items as rows, each with a question and its answer. setItems replaces the list and
 * redraws all rows. Binding copies both texts for the item at the row's position, and the row
 * layout follows the new-design feature flag at the time each view holder is created.
 */
package com.rallazo.app.ui.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import help.faq.FAQItem;

import com.rallazo.app.ui.FeatureFlags;

import com.rallazo3.R;

import java.util.Collections;
import java.util.List;

class FaqItemAdapter extends RecyclerView.Adapter<FaqItemAdapter.ItemViewHolder> {
  /**
   * Empty until setItems is called, so the list shows no rows before then.
   */
  private List<FAQItem> items = Collections.emptyList();

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    FAQItem item = items.get(position);
    holder.questionView.setText(item.getQuestion());
    holder.answerView.setText(item.getAnswer());
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The flag is read each time a holder is created, so if it changes later, rows that already
    // exist keep their old layout.
    if(FeatureFlags.INSTANCE.isNewDesignEnabled()){
      return new ItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.partial_row_faqitem_new, parent, false));
    } else {
      return new ItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.partial_row_faqitem, parent, false));
    }
  }

  void setItems(List<FAQItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class ItemViewHolder extends  RecyclerView.ViewHolder {
    TextView questionView;
    TextView answerView;

    ItemViewHolder(View v) {
      super(v);
      questionView = v.findViewById(R.id.faqitem_question);
      answerView = v.findViewById(R.id.faqitem_answer);
    }
  }
}
