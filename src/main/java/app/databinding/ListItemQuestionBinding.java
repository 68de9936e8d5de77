/*
 * Declares the question row binding: a question text, a rating bar, and two nullable variables,
 * the question model and the rating change listener, which a subclass sets. The static inflate
 * methods build the row from list_item_question through the data binding runtime. The
 * three-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.lounge_review.ListItem;
import com.rallazo.app.ui.lounge_review.QuestionAdapter;
import com.rallazo.app.views.ratingbar.RatingBar;
import com.rallazo3.R;

public abstract class ListItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Receives rating changes. While it is null, the subclass drops rating changes.
   */
  @Nullable
  protected QuestionAdapter.OnQuestionRatingChangeListener ratingViewModel;

  /**
   * Supplies the text, the rating and the maximum shown in the row. When it is null, the subclass
   * clears them.
   */
  @Nullable
  protected ListItem.Question questionViewModel;

  protected ListItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionText, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
    this.ratingBar = ratingBar;
  }

  public abstract void setRatingViewModel(
      @Nullable QuestionAdapter.OnQuestionRatingChangeListener ratingViewModel);

  public abstract void setQuestionViewModel(@Nullable ListItem.Question questionViewModel);

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the runtime's result, so the layout must produce this binding type or the cast throws.
    return (ListItemQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_question, root,
        attachToRoot, component);
  }
}
