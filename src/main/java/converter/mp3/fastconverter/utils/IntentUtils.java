package converter.mp3.fastconverter.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.videotomp3.online.R;

/**
 * Intents to other apps: the store page and the feedback e-mail
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed
     */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens an e-mail to the support address; the subject says whether it comes from the rating
     * dialog. Nothing happens when no e-mail app is installed
     */
    public static void sendFeedbackEmail(Context context, boolean fromRating) {
        String subject = context.getString(R.string.app_name) + (fromRating ? " rating feedback" : " feedback");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No e-mail app
        }
    }
}
