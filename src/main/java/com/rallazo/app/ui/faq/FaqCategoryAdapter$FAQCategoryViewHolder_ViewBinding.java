/*
 * Binds the category row's title TextView to FAQCategoryViewHolder and clears it on unbind. The
 * constructor throws if faqlist_row_title is missing or is not a TextView.
 */
package com.rallazo.app.ui.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class FaqCategoryAdapter$FAQCategoryViewHolder_ViewBinding implements Unbinder {
    private FaqCategoryAdapter.FAQCategoryViewHolder target;

    public FaqCategoryAdapter$FAQCategoryViewHolder_ViewBinding(FaqCategoryAdapter.FAQCategoryViewHolder target, View source) {
        this.target = target;
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.faqlist_row_title, "field 'categoryTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqCategoryAdapter.FAQCategoryViewHolder target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.categoryTitle = null;
        }
    }
}
