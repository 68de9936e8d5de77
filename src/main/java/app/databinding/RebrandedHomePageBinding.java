/*
 * Binds the new home page layout. It locates the hero image, overlay, scroll container and page
 * element list, binds an optional login bar, and embeds the hero image content layout as a child
 * binding. Setting the view model marks a dirty bit and asks for a rebind; executeBindings then
 * hands the view model to headerBar and runs headerBar's own bindings. A change reported for
 * observable slot 0, the hero image content binding, marks this binding dirty. Lifecycle owner,
 * invalidation and pending checks are forwarded to headerBar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RebrandedHomePageBinding extends NewHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots; the hero_image_content_component include sits inside the view in
        // slot 1, and its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"hero_image_content_component"},
            new int[] {3},
            new int[] {com.rallazo3.R.layout.hero_image_content_component});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 4 to 7 are found by id; slots 0 and 1 are found by binding tags.
        sViewsWithIds.put(com.rallazo3.R.id.login_bar_component, 2);
        sViewsWithIds.put(com.rallazo3.R.id.scroll_container, 4);
        sViewsWithIds.put(com.rallazo3.R.id.hero_image, 5);
        sViewsWithIds.put(com.rallazo3.R.id.heroImagePPDarkTransparentOverlay, 6);
        sViewsWithIds.put(com.rallazo3.R.id.page_elements, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public RebrandedHomePageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RebrandedHomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which onFieldChange handles. The login
        // bar view in slot 2 is optional: when mapBindings finds none, null is passed instead of a
        // LoginBarBinding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (HeroImageContentBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (bindings[2] != null) ? LoginBarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.rallazo.app.views.TopFadingScrollView) bindings[4]
            );
        // rootLayout is the ConstraintLayout from slot 1, stored by the superclass; clearing its
        // tag removes the marker mapBindings used.
        this.rootLayout.setTag(null);
        // headerBar comes from the superclass and becomes a child, so its rebind requests go
        // through this binding.
        setContainedBinding(this.headerBar);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x4, which falls inside the 0x6 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of the viewModel variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to headerBar, so the child observes with this binding's lifecycle.
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the viewModel property id, the same number setViewModel reports; other ids return
        // false.
        if (3 == variableId) {
            setViewModel((com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeroImage((HeroImageContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 is ignored; returning false tells the base class that no rebind is
     * needed.
     */
    private boolean onChangeHeroImage(HeroImageContentBinding HeroImage, int fieldId) {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel viewModel = this.viewModel;
        // 0x6 covers viewModel (0x2) and invalidateAll (0x4). A hero image change alone sets 0x1,
        // and 0x1 & 0x6 = 0, so the view model is not passed again, though headerBar's bindings
        // still run below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBar.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in the same pass, whatever flags were set.
        executeBindingsOn(headerBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heroImage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
