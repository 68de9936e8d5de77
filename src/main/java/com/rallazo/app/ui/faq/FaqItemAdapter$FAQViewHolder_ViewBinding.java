/*
 * Binds the question and answer TextViews of FAQViewHolder from a row view and nulls them on
 * unbind. Either lookup throws if its id is missing or the view is not a TextView.
 */
package com.rallazo.app.ui.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class FaqItemAdapter$FAQViewHolder_ViewBinding implements Unbinder {
    private FaqItemAdapter.FAQViewHolder target;

    public FaqItemAdapter$FAQViewHolder_ViewBinding(FaqItemAdapter.FAQViewHolder target, View source) {
        this.target = target;
        target.question = Utils.findRequiredViewAsType(source, R.id.faqitem_question, "field 'question'", TextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.faqitem_answer, "field 'answer'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqItemAdapter.FAQViewHolder target = this.target;
        // A null target means unbind already ran, so unbind works only once per binding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.question = null;
            target.answer = null;
        }
    }
}
