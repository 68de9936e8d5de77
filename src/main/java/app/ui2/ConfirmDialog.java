/*
 * Shows a non-cancelable confirmation dialog with a message, a negative button that is always
 * shown and a positive button that appears only when it has a listener. The nested Builder
 * collects the values and passes them through the constructor, and onCreate binds them to the
 * views once the layout is inflated. Either button runs its listener, then disables both buttons
 * and dismisses the dialog.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import res.Ids;
import res.Layouts;
import res.Style;

public class ConfirmDialog extends AppCompatDialog {

    private int messageRes;

    private int negativeRes;

    /**
     * Boxed because the constructor takes a nullable value. setText unboxes it, so it must be
     * non-null whenever a positive listener is set.
     */
    private Integer positiveRes;

    private View progressView;
    private View contentView;
    private TextView messageView;
    /**
     * Chooses between the progress view and the content view in updateProgressState; it starts
     * false, so the content is shown.
     */
    private boolean showProgress;
    private Button positiveButton;
    private Button negativeButton;

    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    protected ConfirmDialog(Context context,
                            int theme,
                            int title,
                            int message,
                            int negativeRes,
                            Integer positiveRes,
                            View.OnClickListener negativeListener,
                            View.OnClickListener positiveListener) {
        super(context, theme);
        this.messageRes = message;
        this.negativeRes = negativeRes;
        this.positiveRes = positiveRes;
        this.negativeListener = negativeListener;
        this.positiveListener = positiveListener;
        // Back presses and outside taps cannot dismiss the dialog, so the user closes it through
        // the buttons.
        setCancelable(false);
        setTitle(title);
    }

    private void disableButtons() {
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);
    }

    private void updateProgressState() {
        progressView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        contentView.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }

    /**
     * With no positive listener the button is hidden and positiveRes is never read, so a dialog
     * built without setPositiveButton shows only the negative button.
     */
    private void bindPositiveButton() {
        if (positiveListener != null) {
            positiveButton.setText(positiveRes);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setEnabled(true);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

    }

    private void bindNegativeButton() {
        negativeButton.setText(negativeRes);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setEnabled(true);
    }

    private void bindViews() {
        messageView.setText(messageRes);
        bindNegativeButton();
        bindPositiveButton();
        updateProgressState();
        bindMessage();
    }

    /**
     * The listener runs before the buttons are disabled and the dialog is dismissed, so it still
     * sees the dialog showing.
     */
    void onPositiveClicked(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }

        disableButtons();
        dismiss();
    }

    /**
     * There is no null check on this path, so a negative listener must be supplied through
     * setNegativeButton.
     */
    void onNegativeClicked(View view) {
        negativeListener.onClick(view);

        disableButtons();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this layout is set, so the lookups and bindViews have to
        // follow it.
        setContentView(Layouts.dialog_corporate_code_layout);

        positiveButton = findViewById(Ids.positive_button);
        negativeButton = findViewById(Ids.negative_button);
        messageView = findViewById(Ids.message);
        progressView = findViewById(Ids.progress);
        contentView = findViewById(Ids.content);

        positiveButton.setOnClickListener(this::onPositiveClicked);
        negativeButton.setOnClickListener(this::onNegativeClicked);

        bindViews();
    }

    private void bindMessage() {
        messageView.setText(messageRes);
    }

    /**
     * Extends AlertDialog.Builder only to get its context. build reads just the fields set here,
     * so title text must go through setTitle2, and the inherited setTitle has no effect on the
     * built dialog.
     */
    public static class Builder extends AlertDialog.Builder {
        private int title;
        private int message;
        private int positiveText;
        private int negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            super(context);
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(
                    getContext(),
                    Style.dialog_theme,
                    title,
                    message,
                    negativeText,
                    positiveText,
                    negativeListener,
                    positiveListener
            );
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setTitle2(int title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(int text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int title, View.OnClickListener listener) {
            negativeText = title;
            negativeListener = listener;
            return this;
        }
    }
}
