/*
 * Gates startup. After injection it asks for external storage write permission on API 23 and up,
 * and goes straight on below that level. Next it stores a conversion directory path in preferences
 * if none is set, then polls every 300 ms until the application reports it is initialized before
 * starting MainActivity. For a conversion action, the file path extra is passed on to
 * MainActivity, and an isUpdate extra equal to "true" also calls IntentUtils.openPlayStore. A
 * denied permission finishes the splash without opening anything.
 */
package converter.mp3.fastconverter.mainView;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.utils.IntentUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SplashScreenActivity extends AppCompatActivity {

    protected SharedPreferences preferences;
    /**
     * Bound to the looper of the thread that builds the activity; onDestroy removes all of its
     * pending callbacks.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        FastConverter.getComponent().inject(this);
        requestStoragePermission();
    }

    private void scheduleMainStart() {
        // Storage is granted from here on, so the directory can be made.
        ensureConversionDirectory();
        // The runnable reposts itself until initialization is done. For example, if initialization
        // ends at 700 ms, checks run at 300, 600 and 900 ms, and the main screen starts at the
        // third check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FastConverter.isInitialized()) {
                    startMainActivity();
                } else {
                    handler.postDelayed(this, 300);
                }
            }
        }, TimeUnit.MILLISECONDS.toMillis(300));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before initialization ends opens no main screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void startMainActivity() {
        Intent intentMain = new Intent(SplashScreenActivity.this, MainActivity.class);

        // The path goes forward only for the conversion action, with extras and a non-empty path;
        // otherwise MainActivity gets no path and shows the tabs.
        if (isConversionIntent()) {
            String filePath = getIntent().getExtras().getString("com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH", "");
            if (!filePath.isEmpty()) {
                intentMain.putExtra("com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH", filePath);
            }
        }

        // If MainActivity is already in the task, the activities above it are cleared.
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMain);

        if (isUpdateIntent()) {
            IntentUtils.openPlayStore(this);
        }

        // Finishing the splash keeps back from the main screen from returning here.
        finish();
    }

    private boolean isConversionIntent() {
        return getIntent().getAction() != null &&

                getIntent().getAction().equals("com.videotomp3.online.action.CONVERSION")
                && getIntent().getExtras() != null;
    }

    private void ensureConversionDirectory() {
        // A directory is created only while the stored path is empty; once a path is stored, this
        // step is skipped.
        if (preferences.getString("converter.mp3.fastconverter.preference.CONVERSION_DIR", "").isEmpty()) {
            preferences.edit().putString("converter.mp3.fastconverter.preference.CONVERSION_DIR", createConversionDirectory()).apply();
        }
    }

    private String createConversionDirectory() {
        // Named after the app_name string and placed in the external storage root.
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!dir.exists() || dir.isFile()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    public void requestStoragePermission() {
        // Below API 23 permissions are granted at install time, so the splash goes straight to
        // scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1702);
                return;
            }
        }
        scheduleMainStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1702:
                // An empty grantResults array counts as a denial and finishes the activity.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scheduleMainStart();
                } else {
                    finish();
                }
        }
    }

    public boolean isUpdateIntent() {
        // A missing value, or any value other than exactly "true", gives false.
        return getIntent() != null
                && getIntent().getExtras() != null && getIntent().getExtras().getString("isUpdate", "false").equals("true");
    }
}
