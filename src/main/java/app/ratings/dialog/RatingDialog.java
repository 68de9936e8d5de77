/*
 * Shows an app-rating prompt and reports what the user does with it. show builds a new
 * AlertDialog, keeps it for dismiss, displays it and tracks PromptDisplayed. The rate button opens
 * the store listing, dismisses and tracks "yes", while the later button dismisses and tracks
 * "later". Both button handlers capture the RateDialogData passed to show, so each reports that
 * data's source.
 */
package app.ratings.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import analytics.EventTracker;

import com.rallazo3.R;
import app.prompt.PromptActioned;
import app.prompt.PromptDisplayed;
import app.rating.RateDialogData;
import app.resources.ResourceUtils;

public class RatingDialog {
    /**
     * Set only by show; it is null until the first show, which dismiss checks for.
     */
    private AlertDialog dialog;
    private EventTracker listener;
    private Context context;

    public RatingDialog(Context context, EventTracker eventTracker) {
        this.context = context;
        this.listener = eventTracker;
    }

    private AlertDialog buildDialog(RateDialogData theirData) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(" ")
                .setIcon(context.getDrawable(R.drawable.rate_dialog_icon))
                .setMessage(buildMessage(theirData))
                .setPositiveButton(context.getString(R.string.rate_dialog_rate), (dialog1, which) -> onPositiveClick(theirData, dialog1, which))
                .setNegativeButton(context.getString(R.string.rate_dialog_later), (dialog1, which) -> onNegativeClick(theirData, dialog1, which))
                .create();
        // Outside touches are ignored, but the back key can still cancel the dialog, and a cancel
        // tracks no PromptActioned event.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private String buildMessage(RateDialogData theirData) {
        // The default name is loaded on every call but fills the message only when the data
        // carries no profile name.
        String className = context.getString(R.string.rate_dialog_default_name);
        if (theirData.getHasProfileName()) {
            return ResourceUtils.getFormattedString(context, R.string.rate_dialog_message_with_name, theirData.getProfileName());
        } else {
            return ResourceUtils.getFormattedString(context, R.string.rate_dialog_message, className);
        }
    }

    private void onPositiveClick(RateDialogData theirData, DialogInterface theirDialog, int which) {
        // The store is opened first. If no activity handles the intent, nothing is opened, and
        // the dismiss and the tracking still run.
        openStoreListing();
        theirDialog.dismiss();
        listener.track(new PromptActioned(theirData.getSource(), "yes"));
    }

    private void onNegativeClick(RateDialogData theirData, DialogInterface theirDialog, int which) {
        theirDialog.dismiss();
        listener.track(new PromptActioned(theirData.getSource(), "later"));
    }

    private void openStoreListing() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // Pinning the package limits the intent to that store app; if it is absent, startActivity
        // throws ActivityNotFoundException, which is caught below.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app is available to handle the listing; nothing is opened.
        }
    }

    /**
     * Does nothing before show is first called; afterwards it dismisses only the dialog from the
     * latest show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(RateDialogData theirData) {
        // Each call replaces the field without dismissing a dialog that is already showing, so
        // dismiss reaches only the newest one.
        dialog = buildDialog(theirData);
        dialog.show();
        // Tracked once per show call, after the dialog is on screen.
        listener.track(new PromptDisplayed(theirData.getSource()));
    }
}
