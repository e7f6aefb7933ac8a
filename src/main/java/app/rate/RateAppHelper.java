/*
 * Decides when to ask the user for an in-app Play review, using values kept in a private
 * SharedPreferences file: launch count, first-launch time and the time the review flow last
 * completed. maybeShowRateDialog increments the count on each call. When every threshold passes,
 * it requests review info asynchronously. The shown time is stored only after the launched review
 * flow completes. recordFirstLaunch only seeds the first-launch time.
 */
package app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.syrovik.sunnytimes.ui.AppBaseWidget;

import com.google.android.gms.tasks.Task;

public class RateAppHelper {
    private static final String PREF_NAME = "rate_app_dlg";
    private static final String PREF_APP_LAUNCHES_COUNT = "app_launches_count";
    private static final String PREF_FIRST_LAUNCH_DATE = "first_launch_date";
    private static final String PREF_DIALOG_SHOWN_DATE = "dlg_shown_date";
    /**
     * These are millisecond durations, compared directly against System.currentTimeMillis(): 2
     * days before the first prompt and 45 days between prompts.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final long DAYS_UNTIL_INITIAL_PROMPT = 2 * DAY_MS;
    private static final long DAYS_UNTIL_PROMPT_AGAIN = 45 * DAY_MS;
    private static final long LAUNCHES_UNTIL_PROMPT = 3;

    public static void maybeShowRateDialog(Activity activity) {
        SharedPreferences pref = getPreferences(activity);

        SharedPreferences.Editor editor = pref.edit();
        // With LAUNCHES_UNTIL_PROMPT at 3, the third call is the first that can prompt.
        long newValue = pref.getLong(PREF_APP_LAUNCHES_COUNT, 0) + 1;
        editor.putLong(PREF_APP_LAUNCHES_COUNT, newValue);

        long firstLaunch = pref.getLong(PREF_FIRST_LAUNCH_DATE, 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(PREF_FIRST_LAUNCH_DATE, firstLaunch);
        }

        // This is 0 when no review has been shown yet, so the 45-day gap is already met for the
        // first prompt.
        long prevAskDate = pref.getLong(PREF_DIALOG_SHOWN_DATE, 0);
        // All four conditions must hold: widget instances exist, at least 3 launches, 2 days since
        // first launch and 45 days since the last review. For example, a third launch on day 1
        // after first launch is still refused.
        if (AppBaseWidget.hasWidgetInstances(activity) && newValue >= LAUNCHES_UNTIL_PROMPT &&
                System.currentTimeMillis() >= (firstLaunch + DAYS_UNTIL_INITIAL_PROMPT) &&
                System.currentTimeMillis() >= (prevAskDate + DAYS_UNTIL_PROMPT_AGAIN)) {
            requestReviewInfo(activity, editor);
        }
        // Saves the launch count and first-launch time now. The review callback later calls apply
        // again on this same editor after adding the shown date.
        editor.apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void requestReviewInfo(Activity activity, final SharedPreferences.Editor editor) {
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> launchReviewFlow(manager, activity, editor, task));
    }

    private static void launchReviewFlow(ReviewManager manager, Activity activity, final SharedPreferences.Editor editor, Task task) {
        // On failure nothing is launched and no date is saved, so the next qualifying launch tries
        // again.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            manager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener(t -> saveDialogShownDate(editor, t));
        }
    }

    private static void saveDialogShownDate(SharedPreferences.Editor editor, Task task) {
        // Runs whatever the outcome of the flow, because the task result is never checked.
        editor.putLong(PREF_DIALOG_SHOWN_DATE, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Sets the first-launch time only if it is unset, and leaves the launch count untouched.
     */
    public static void recordFirstLaunch(Context context) {
        SharedPreferences pref = getPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        long firstLaunch = pref.getLong(PREF_FIRST_LAUNCH_DATE, 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(PREF_FIRST_LAUNCH_DATE, firstLaunch);
        }
        editor.apply();
    }
}
