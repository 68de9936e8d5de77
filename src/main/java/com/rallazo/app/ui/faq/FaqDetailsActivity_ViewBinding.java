/*
 * Binds FaqDetailsActivity's header TextView and RecyclerView from the given root view and nulls
 * both on unbind. Each lookup throws if its id is absent or the view is not of the expected type.
 */
package com.rallazo.app.ui.faq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class FaqDetailsActivity_ViewBinding implements Unbinder {
    private FaqDetailsActivity target;

    public FaqDetailsActivity_ViewBinding(FaqDetailsActivity target, View source) {
        this.target = target;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.faqdetail_header, "field 'headerView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.faqdetail_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.headerView = null;
            target.recyclerView = null;
        }
    }
}
