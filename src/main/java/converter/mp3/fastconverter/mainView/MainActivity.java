/*
 * Hosts the main screen. On every creation it resets a per-session conversion counter in shared
 * preferences. On first creation it adds the tabbed navigation fragment and, when launched with a
 * file path extra that FileUtils accepts, pushes a conversion settings screen onto the back stack.
 * Fragment swaps go through ActivityUtils.replaceFragment, and the up arrow and toolbar title
 * follow the back stack count after back presses, the settings menu item and showMain. A
 * stateSaved flag, set in onSaveInstanceState and cleared in onResume, keeps showMain from
 * changing fragments after state has been saved. Preferences must be injected before onCreate uses
 * them.
 */
package converter.mp3.fastconverter.mainView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.videotomp3.online.R;
import com.appsflyer.adx.custom.utils.AppUtils;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.databinding.ActivityMainBinding;
import converter.mp3.fastconverter.screens.conversionsettings.fragment.ConversionSettingsFragment;
import converter.mp3.fastconverter.screens.settings.impl.SettingsFragment;
import converter.mp3.fastconverter.utils.ActivityUtils;
import converter.mp3.fastconverter.utils.FileUtils;
import converter.mp3.fastconverter.utils.IntentUtils;
import converter.mp3.fastconverter.utils.MediaQuery;

/**
 * Implements MainViewCallbacks so a hosted screen can ask to return to the main tabs through
 * showMain.
 */
public class MainActivity extends AppCompatActivity implements MainViewCallbacks {

    /**
     * Filled by MainActivityInjector through the component's inject call in onCreate, and null
     * before that call.
     */
    protected SharedPreferences preferences;

    private ActivityMainBinding binding;
    /**
     * Either a new instance or, after recreation, the one the fragment manager restored under its
     * class-name tag; showMain relies on it being non-null.
     */
    private NavigationFragment navigationFragment;
    /**
     * True from onSaveInstanceState until the next onResume, and while it is true showMain does
     * nothing.
     */
    private boolean stateSaved;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        AppUtils.showRate(this);
        // Must come before resetConversionCount, which reads the injected preferences field.
        FastConverter.getComponent().inject(this);
        // Sits outside the savedInstance check, so a recreation such as a rotation also sets the
        // session count back to 0.
        resetConversionCount();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // A recreated activity gets its fragments and back stack back from the saved state.
        if (savedInstance == null) {
            setupNavigationFragment();
        } else {
            // Looked up by the same class-name tag that setupNavigationFragment uses when adding
            // it.
            navigationFragment = (NavigationFragment) getSupportFragmentManager()
                    .findFragmentByTag(NavigationFragment.class.getName());
        }
        ActivityUtils.applyWindowBackground(this, R.drawable.gradient_status_bg);
        setupToolbar();

        // Runs after setupToolbar because setHomeButtonEnabled does nothing while no support
        // action bar is set. The conversion screen it opens is restored with the back stack.
        if (savedInstance == null) {
            handleIntent(getIntent());
        }
    }

    /**
     * A missing path key yields an empty string, and the screen opens only if
     * FileUtils.isLongEnoughMedia accepts the path.
     */
    private void handleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            String filePath = intent.getExtras().getString("com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH", "");
            if (FileUtils.isLongEnoughMedia(this, filePath)) {
                openConversionSettings(filePath);
                // The conversion screen is pushed onto the back stack, so the up arrow is shown to
                // lead back to the tabs.
                setHomeButtonEnabled(true);
            }
        }
    }

    private void resetConversionCount() {
        preferences.edit().putInt("converter.mp3.fastconverter.preference.SESSION_CONVERSION_COUNT", 0).apply();
    }

    private void setupNavigationFragment() {
        navigationFragment = new NavigationFragment();
        // Tagged with its class name so onCreate can find the restored instance after recreation.
        ActivityUtils.replaceFragment(this, navigationFragment, false,
                NavigationFragment.class.getName(), false);
    }

    private void openConversionSettings(String filePath) {
        Bundle args = new Bundle();
        args.putString("converter.mp3.fastconverter.extra.FILE_PATH", filePath);
        args.putInt("converter.mp3.fastconverter.extra.DURATION", MediaQuery.getDurationMs(this, filePath));
        // Always true here, because openConversionSettings is called only from handleIntent.
        args.putBoolean("com.videotomp3.online.extra.CONVERSION_FROM_SHARE", true);
        ConversionSettingsFragment settingsFragment = new ConversionSettingsFragment();
        settingsFragment.setArguments(args);
        ActivityUtils.replaceFragment(this, settingsFragment, true,
                ConversionSettingsFragment.class.getName(), true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment manager rejects back stack changes once state is saved, so showMain checks
        // this flag first.
        stateSaved = true;
    }

    @Override
    public void showMain() {
        if (!stateSaved) {
            ActivityUtils.clearBackStack(this);
            updateHomeButton(false);
            updateTitleOnBackstack();
            // Tab 1 is the conversion list, the second page NavigationFragment adds.
            navigationFragment.selectTab(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
    }

    /**
     * Exposes the same flag that showMain checks, for callers outside this class.
     */
    public boolean isStateSaved() {
        return stateSaved;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts as back, which also updates the arrow and the title.
                onBackPressed();
                break;
            case R.id.menu_settings:
                openSettings();
                // Settings is pushed onto the back stack, so the arrow is forced on and the title
                // changed to the settings label.
                updateHomeButton(true);
                setActionBarTitle(R.string.menu_settings);
                break;
            case R.id.menu_feedback:
                IntentUtils.sendFeedbackEmail(this, false);
                break;
        }
        // The result from super is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Super pops the top back stack entry, or finishes the activity when no entries remain.
        super.onBackPressed();
        updateHomeButton(false);
        updateTitleOnBackstack();
    }

    private void updateTitleOnBackstack() {
        // Only the root screen gets the app name back. For example, pressing back from settings
        // leaves 0 entries and restores the app title, while deeper screens keep their current
        // title.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setActionBarTitle(R.string.app_name);
        }
    }

    private void setActionBarTitle(int title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    private void openSettings() {
        ActivityUtils.replaceFragment(this, new SettingsFragment(), true,
                SettingsFragment.class.getName(), true);
    }

    /**
     * With true the arrow is shown unconditionally. With false it is shown only while the back
     * stack has entries, so popping settings over a conversion screen leaves one entry and the
     * arrow stays.
     */
    private void updateHomeButton(boolean enableHomeButton) {
        if (enableHomeButton) {

            setHomeButtonEnabled(true);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                setHomeButtonEnabled(true);
            } else {
                setHomeButtonEnabled(false);
            }
        }
    }

    private void setHomeButtonEnabled(boolean enableHomeButton) {
        // Null-checked because the support action bar exists only after setupToolbar has run.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableHomeButton);
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.app_name));
        // Makes the toolbar the support action bar, which the title and home-button helpers read.
        setSupportActionBar(binding.toolbar);
    }
}
