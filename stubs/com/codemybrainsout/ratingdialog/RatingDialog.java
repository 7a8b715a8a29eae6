/*
 * Stand-in for RatingDialog (com.codemybrainsout.rating:ratingdialog 1.0.8). That version is
 * served, but it is built on the old support library, whose AppCompatDialog can't run beside
 * AndroidX's resources without Jetifier. Asks for a star rating: four or five stars open the store
 * page, fewer ask for feedback that is handed to the form listener.
 */
package com.codemybrainsout.ratingdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class RatingDialog {

    public static class Builder {
        public Context context;
        public String title;
        public String playstoreUrl;
        public int positiveButtonTextColor;
        public int negativeButtonTextColor;
        public RatingDialogFormListener formListener;

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveButtonTextColor(int color) {
            this.positiveButtonTextColor = color;
            return this;
        }

        public Builder negativeButtonTextColor(int color) {
            this.negativeButtonTextColor = color;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        /**
         * Returns an AlertDialog in this stub, whereas the library's build returns its own
         * RatingDialog class.
         */
        public AlertDialog build() {
            final RatingBar ratingBar = new RatingBar(context);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1);
            final EditText feedback = new EditText(context);
            feedback.setHint("Tell us what to improve");
            feedback.setVisibility(View.GONE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(feedback);
            final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout)
                    .setPositiveButton("Submit", null).setNegativeButton("Later", null).create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface d) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, negativeButtonTextColor));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, positiveButtonTextColor));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (ratingBar.getRating() >= 4) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playstoreUrl)));
                                dialog.dismiss();
                            } else if (feedback.getVisibility() == View.VISIBLE) {
                                formListener.onFormSubmitted(feedback.getText().toString());
                                dialog.dismiss();
                            } else {
                                feedback.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
            return dialog;
        }
    }
}
