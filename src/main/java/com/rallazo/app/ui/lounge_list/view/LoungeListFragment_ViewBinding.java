/*
 * Binds LoungeListFragment's list, toolbar and title fields to views found in the inflated layout,
 * and sets them to null again on unbind. Each lookup throws if the id is missing or the view has
 * the wrong type, and the message names the field.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class LoungeListFragment_ViewBinding implements Unbinder {
    private LoungeListFragment fragment ;

    public LoungeListFragment_ViewBinding(LoungeListFragment fragment, View source) {
        this.fragment = fragment ;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
    }

    @Override public void unbind() {
        LoungeListFragment fragment = this.fragment;
        // A second unbind throws, so each binding may be unbound only once.
        if(fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.recyclerView = null;
            fragment.toolbar = null;
            fragment.navbarTitle = null;
        }
    }
}
