/*
 * Binds a card-details form to an EditCardDetailsViewModel. The constructor maps 25 views, creates
 * two click handlers and requests a full bind. Setting the view model, or a change in the one
 * observed string field, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views each bit affects. Taps on
 * the card layout and the submit button come back through onClick, which forwards them to the view
 * model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel;
import com.rallazo3.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class EditCardDetailsBinding extends CardDetailsBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression fill slots 8 to 24 of the bindings array.
        // Slots 0 to 7 hold the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 8);
        sViewsWithIds.put(R.id.field_container, 9);
        sViewsWithIds.put(R.id.name_field_container, 10);
        sViewsWithIds.put(R.id.divider5, 11);
        sViewsWithIds.put(R.id.name_error_icon, 12);
        sViewsWithIds.put(R.id.name_error_label, 13);
        sViewsWithIds.put(R.id.number_field_container, 14);
        sViewsWithIds.put(R.id.divider6, 15);
        sViewsWithIds.put(R.id.number_error_label, 16);
        sViewsWithIds.put(R.id.divider7, 17);
        sViewsWithIds.put(R.id.expiry_error_label, 18);
        sViewsWithIds.put(R.id.help_header, 19);
        sViewsWithIds.put(R.id.help_caption, 20);
        sViewsWithIds.put(R.id.faq_text, 21);
        sViewsWithIds.put(R.id.faq_arrow, 22);
        sViewsWithIds.put(R.id.divider4, 23);
        sViewsWithIds.put(R.id.progress_indicator, 24);
    }

    private final RelativeLayout rootLayout;
    /**
     * The source ids given to these handlers are the cases onClick switches on: 2 for the submit
     * button and 1 for the card layout.
     */
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback1;

    /**
     * Bit 0x1 means the observed field changed, 0x2 means the view model was replaced, and 0x4
     * means a full invalidate. The starting value of -1 is replaced by 0x4 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public EditCardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 25 is the size of the bindings array, one slot for each index read in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                25, sIncludes, sViewsWithIds));
    }

    private EditCardDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; executeBindings registers that single
        // field at local id 0.
        super(bindingComponent, view, 1
                , (android.widget.Button) bindings[7]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (com.rallazo.app.views.TintableEditText) bindings[5]
                , (com.rallazo.app.views.TintableEditText) bindings[1]
                , (com.rallazo.app.views.TintableEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the tags mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.numberInput.setTag(null);
        this.expiryInput.setTag(null);
        this.cvvInput.setTag(null);
        this.cardLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        // These ids must match the cases in onClick, or a tap reaches the wrong view model method
        // or none at all.
        this.callback2 = new ClickHandler(this, 2);
        this.callback1 = new ClickHandler(this, 1);
        // Sets bit 0x4, so the first executeBindings sets the listeners, the length limits and
        // both texts.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable EditCardDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        // Marks bit 0x2 under the same lock executeBindings uses to read and clear the flags, so
        // the mark is not lost between that read and the clear.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 8 is also the id setVariable maps to setViewModel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copies and clears the flags in one locked step. A mark set while this pass is updating
        // views is therefore kept for the next pass rather than dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelExpirySuffix = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTextField = null;
        java.lang.String viewModelErrorText = null;
        com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel viewModel = this.viewModel;

        // Mask 0x7 accepts any of the three bits. For example, a field change sets only 0x1: 0x1 &
        // 0x7 is nonzero, so the error text is re-read, while 0x1 & 0x6 is zero, so the expiry
        // suffix is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            // The expiry suffix depends only on which view model is set, so it is read on bit 0x2
            // or 0x4 but not on a field change.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expirySuffix
                    viewModelExpirySuffix = viewModel.getExpirySuffix();
                }
            }

            // The observed field is the one returned by getCharacterCount; its string becomes the
            // text of the errorText view.
            if (viewModel != null) {
                // read viewModel.characterCount, the count the fragment updates as the name is typed
                viewModelErrorTextField = viewModel.getCharacterCount();
            }
            // Moves the observation at local id 0 to the current view model's field. Changes in a
            // field from a replaced view model then no longer reach onFieldChange.
            updateRegistration(0, viewModelErrorTextField);

            // With no view model or no field, the text stays null and is still written, which
            // blanks the error view.
            if (viewModelErrorTextField != null) {
                // read viewModel.errorText.get()
                viewModelErrorText = viewModelErrorTextField.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners and length limits depend on nothing that changes, so they are applied only
            // on a full invalidate (bit 0x4).
            this.submitButton.setOnClickListener(this.callback2);
            TextViewBindingAdapter.setMaxLength(this.numberInput, 11);
            TextViewBindingAdapter.setMaxLength(this.expiryInput, 26);
            TextViewBindingAdapter.setMaxLength(this.cvvInput, 20);
            this.cardLayout.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelExpirySuffix);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock executeBindings uses; any set bit means a bind is still
        // pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 rather than OR-ing it. Because 0x4 lies in both masks 0x7 and 0x6, the
            // next pass still runs every branch.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the view model variable, and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((EditCardDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the string field registered in executeBindings.
            case 0 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                // Marking 0x1 and returning true makes ViewDataBinding request a rebind, and that
                // rebind refreshes only the error text.
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Changes to other property ids of the field are ignored and trigger no rebind.
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model once into a local, so the null check and the call use the
        // same object. With no view model set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel viewModel = this.viewModel;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull_1 = false;
                com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel viewModel_1 = this.viewModel;
                    viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.onConfirmClicked();
                }
                break;
            }
        }
    }
}
