/*
 * Binds one question row. The question model drives the text and the rating bar's value and
 * maximum. A rating change is sent back to the listener along with the question's code. Bit 0x1 is
 * the listener, 0x2 the question and 0x4 a full rebind. Setters mark bits, executeBindings reads
 * and clears them under the lock, and onRatingChanged reads both variables at event time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.callback.RatingCallback;
import app.ratingbar.binding.RatingBarBindings;
import app.ratingbar.binding.RatingBarListener;
import com.rallazo.app.ui.lounge_review.ListItem;
import com.rallazo.app.ui.lounge_review.QuestionAdapter;
import com.rallazo.app.views.ratingbar.RatingBar;

public class ListItemQuestionBindingImpl extends ListItemQuestionBinding implements RatingCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // listeners
  @NonNull
  private final RatingBarListener ratingCallback;
  /**
   * All bits start set, and invalidateAll() then replaces them with 0x4 for the first full pass.
   */
  private long dirtyFlags = -1;

  public ListItemQuestionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root layout, the question text and the rating bar, all found by tag because
    // there is no id table.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[1], (RatingBar) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.questionText.setTag(null);
    this.ratingBar.setTag(null);
    this.setRootTag(root);
    // listeners
    ratingCallback = new RatingCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void setRatingViewModel(
      @Nullable QuestionAdapter.OnQuestionRatingChangeListener ratingViewModel) {
    this.ratingViewModel = ratingViewModel;
    synchronized (this) {
      // Bit 0x1 marks the rating listener. executeBindings() never tests 0x1 alone, because onRatingChanged
      // reads the field at event time.
      dirtyFlags |= 0x1L;
    }
    // 2 is the variable id of the rating listener, matching setVariable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setQuestionViewModel(@Nullable ListItem.Question questionViewModel) {
    this.questionViewModel = questionViewModel;
    synchronized (this) {
      // 0x2 makes the next pass re-read the text, rating and maximum from the question.
      dirtyFlags |= 0x2L;
    }
    // 5 is the question variable id, matching setVariable.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 2 or 5 returns false and sets nothing.
    if (2 == variableId) {
      setRatingViewModel((QuestionAdapter.OnQuestionRatingChangeListener) variable);
    } else if (5 == variableId) {
      setQuestionViewModel((ListItem.Question) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onRatingChanged(int callbackArg_0, @Nullable RatingBar callbackArg_1,
      int callbackArg_2) {
    // localize variables for thread safety
    // ratingViewModel != null
    boolean ratingViewModelJavaLangObjectNull = false;
    // ratingViewModel
    QuestionAdapter.OnQuestionRatingChangeListener ratingViewModel = this.ratingViewModel;
    // questionViewModel
    ListItem.Question questionViewModel = this.questionViewModel;
    // questionViewModel != null
    boolean questionViewModelJavaLangObjectNull = false;


    // Both variables are copied before testing. A change is forwarded only when both are set,
    // passing the question's code and the new rating from the third argument. If either is null,
    // the change is dropped.
    ratingViewModelJavaLangObjectNull = (ratingViewModel) != (null);
    questionViewModelJavaLangObjectNull = (questionViewModel) != (null);
    if (ratingViewModelJavaLangObjectNull) {


      if (questionViewModelJavaLangObjectNull) {
        ratingViewModel.onRatingChanged(questionViewModel.getCode(), callbackArg_2);
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // questionViewModel
    ListItem.Question questionViewModel = this.questionViewModel;
    // questionViewModel.getRatingMaxValue()
    int questionViewModelGetRatingMaxValue = 0;
    // questionViewModel.getText()
    String questionViewModelGetText = null;
    // questionViewModel.getRating()
    int questionViewModelGetRating = 0;

    // Mask 0x6 covers a question change (0x2) or a full rebind (0x4). With flags 0x1 only, nothing
    // is re-read. With 0x2, the text and values refresh but the listener is not rebound. With 0x4,
    // both happen. A null question pushes null text and a rating and maximum of 0.
    if ((dirtyFlags & 0x6L) != 0) {
      if (questionViewModel != null) {
        // read questionViewModel.getRatingMaxValue()
        questionViewModelGetRatingMaxValue = questionViewModel.getRatingMaxValue();
        // read questionViewModel.getText()
        questionViewModelGetText = questionViewModel.getText();
        // read questionViewModel.getRating()
        questionViewModelGetRating = questionViewModel.getRating();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionViewModelGetText);
      RatingBarBindings
          .setRatingBarValues(this.ratingBar, questionViewModelGetRating, questionViewModelGetRatingMaxValue);
    }
    // Only invalidateAll() sets 0x4, so the rating listener is bound on full rebinds only.
    if ((dirtyFlags & 0x4L) != 0) {

      RatingBarBindings.bindRatingChangeListener(this.ratingBar, this.ratingCallback, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is also covered by the 0x6 mask, so a full rebind both re-reads the question and binds
      // the listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
