/*
 * Binds the four view fields of FaqCategoriesListFragment from an inflated view and clears them
 * again. The fragment gets this binder from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView. Each lookup throws if its id is missing or the view has the wrong type, naming
 * the field in the message.
 */
package com.rallazo.app.ui.faq;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class FaqCategoriesListFragment_ViewBinding implements Unbinder {
    private FaqCategoriesListFragment target;

    public FaqCategoriesListFragment_ViewBinding(FaqCategoriesListFragment target, View source) {
        this.target = target;
        target.faqRecyclerView = Utils.findRequiredViewAsType(source, R.id.faqlist_rv, "field 'faqRecyclerView'", RecyclerView.class);
        target.faqProgressBar = Utils.findRequiredViewAsType(source, R.id.faqProgressBar, "field 'faqProgressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.noConnectionTextView = Utils.findRequiredViewAsType(source, R.id.no_connection, "field 'noConnectionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqCategoriesListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fields releases the fragment's references to views of the destroyed
            // layout.
            this.target = null;
            target.faqRecyclerView = null;
            target.faqProgressBar = null;
            target.toolbar = null;
            target.noConnectionTextView = null;
        }
    }
}
