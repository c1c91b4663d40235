/*
 * Hosts the conversion settings screen: it inflates the bound layout and plays the chosen file in
 * the player view under a fading play overlay. It also shows an ad and three collapsible sections.
 * It holds no settings itself. A ConversionSettingsViewModel, built in onCreate from the fragment
 * arguments, receives the widget events and calls back through the ConversionSettingsView methods
 * to pause, seek, toggle sections, animate the loading bar and leave the screen. The shared
 * playing flag ties the overlay's fade to playback, and onCreate must run before onCreateView
 * because the views wire into the view model and animation made there.
 */
package converter.mp3.fastconverter.screens.conversionsettings.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.MediaController;
import android.widget.Toast;

import com.brightcove.player.appcompat.BrightcovePlayerFragment;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.videotomp3.online.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garvivo.android.gms.ads.AdRequest;

import converter.mp3.fastconverter.databinding.ConversionSettingsFragmentBinding;
import converter.mp3.fastconverter.mainView.MainViewCallbacks;
import converter.mp3.fastconverter.screens.conversionsettings.adapter.FormatAdapter;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.ConversionSettingsView;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;
import converter.mp3.fastconverter.screens.conversionsettings.viewmodel.ConversionSettingsViewModel;
import converter.mp3.fastconverter.utils.ActivityUtils;
import converter.mp3.fastconverter.utils.FileUtils;

public class ConversionSettingsFragment extends BrightcovePlayerFragment implements ConversionSettingsView {

    /**
     * Created in onCreateView; every method here that touches a view reads through it, so none of
     * them may run before inflation.
     */
    private ConversionSettingsFragmentBinding binding;
    private IConversionSettingsViewModel viewModel;
    /**
     * Kept so that a later bar animation can cancel the one still running.
     */
    private ObjectAnimator progressAnimator;
    /**
     * True from startPlayback until pauseVideo; the fade listener reads it, and it is bound into
     * the layout.
     */
    private ObservableBoolean playing = new ObservableBoolean(false);
    /**
     * Fade applied to the thumbnail overlay; built once in onCreate and reused on every play and
     * every touch on the player.
     */
    private Animation buttonAnimation;
    /**
     * Shown as the toolbar title on every resume.
     */
    private String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing path becomes an empty string, a missing
        // duration becomes 0 and the share flag defaults to false.
        String filePath = getArguments().getString("converter.mp3.fastconverter.extra.FILE_PATH", "");
        int duration = getArguments().getInt("converter.mp3.fastconverter.extra.DURATION", 0);
        boolean conversionFromShare = getArguments().getBoolean("com.videotomp3.online.extra.CONVERSION_FROM_SHARE");
        this.fileName = FileUtils.parseFileName(filePath).getName();
        this.viewModel = new ConversionSettingsViewModel(this, filePath, duration, conversionFromShare);
        // Registering here lets the view model's annotated resume, pause and destroy handlers
        // follow this fragment's lifecycle.
        getLifecycle().addObserver(this.viewModel);
        // Built here, before onCreateView, because the listeners and the pauseVideo call in
        // onResume use buttonAnimation.
        this.setupAnimations();
    }

    private void setupAnimations() {
        this.buttonAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.play_button_fade_out);
        this.buttonAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The overlay is made visible as the fade begins, so the fade shows even if the
                // overlay was hidden.
                ConversionSettingsFragment.this.binding.thumbnailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the overlay only if playback is still on, so a pause during the fade
                // leaves it shown.
                if (playing.get())
                    ConversionSettingsFragment.this.binding.thumbnailView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the root is returned below for the container
        // to attach.
        this.binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_conversion_settings, null, false);
        // The adapter must reach the view model in setupSpinner before anything reads the format,
        // and the player view gets its video before listeners are attached to it.
        this.bindViewModel();
        this.setupVideoView();
        this.setupSpinner();
        this.setupListeners();
        this.loadAd();
        this.collapseAllHolders();
        // With a Last.fm match the loading bar runs toward 360 over ten seconds, until the view model
        // replaces the animation.
        if (viewModel.isLastFmMatched())
            animateProgress(360);
        // The view it returns is not used; baseVideoView was assigned in setupVideoView, so it is
        // already set when the base fragment's onCreateView runs.
        super.onCreateView(inflater, container, savedInstanceState);
        return this.binding.getRoot();
    }

    private void setupSpinner() {
        // The adapter's format list depends on whether the source file is an audio file.
        FormatAdapter adapter = new FormatAdapter(getActivity(), viewModel.isAudioFormat());
        this.binding.formatSpinner.setAdapter(adapter);
        // The view model both handles selections and keeps the adapter, from which it later reads
        // the current format.
        this.binding.formatSpinner.setOnItemSelectedListener(viewModel);
        viewModel.setFormatAdapter(adapter);
    }

    private void bindViewModel() {
        this.binding.setViewModel(this.viewModel);
        // The layout receives the shared playing flag under the mediaFileList variable, so the
        // bound views follow play and pause.
        this.binding.setMediaFileList(this.playing);
    }

    private void setupVideoView() {
        // Null leaves the player without a media controller; playback is driven only through the
        // thumbnail overlay.
        binding.playerView.setMediaController((MediaController) null);
        // The local path is wrapped with MP4 delivery, whatever the file's actual extension.
        Video video = Video.createVideo(viewModel.getFilePath(), DeliveryType.MP4);
        this.binding.playerView.add(video);
        // The timeline in the cut section loads the same file together with the model's maximum
        // duration.
        this.binding.cutVideoLayout.timelineView.loadVideo(viewModel.getFilePath(), this.viewModel.getMaxDuration());
        // Hand the player view to the base fragment.
        baseVideoView = binding.playerView;
        // Reaching the end restores the paused state and shows the overlay again.
        this.binding.playerView.setOnCompletionListener((player) -> ConversionSettingsFragment.this.pauseVideo());
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    private void setupListeners() {
        // While the video plays, a touch replays the fade so the overlay flashes briefly;
        // returning false leaves the event to the player view.
        this.binding.playerView.setOnTouchListener((v, event) -> {
            if (isVideoPlaying())
                ConversionSettingsFragment.this.binding.thumbnailView.startAnimation(buttonAnimation);
            v.performClick();
            return false;
        });
        // Range edits on the timeline go straight to the model, not through the view model.
        this.binding.cutVideoLayout.timelineView.setRangeSeekBarListener(this.viewModel.getPlayerModel());
        this.binding.seekBar.setOnSeekBarChangeListener(viewModel);
        this.binding.thumbnailView.setOnClickListener((v) -> {
            if (binding.playerView.isPlaying()) pauseVideo();
            else startPlayback();
        });
        // The chooser is shown with the activity's platform FragmentManager.
        this.binding.saveAsLayout.chooseFolderButton.setOnClickListener((v) -> viewModel.showDirectoryChooser(getActivity().getFragmentManager()));
        // An edit is logged when a tag field loses focus, not on each key press.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            if (!hasFocus) viewModel.onTagFieldClicked(v);
        };
        this.binding.editInfoLayout.titleEditText.setOnFocusChangeListener(onFocusChangeListener);
        this.binding.editInfoLayout.artistEditText.setOnFocusChangeListener(onFocusChangeListener);
        this.binding.editInfoLayout.albumEditText.setOnFocusChangeListener(onFocusChangeListener);
        // Turns a finger lift into a click and consumes only that event.
        View.OnTouchListener touchListener = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                return true;
            }
            return false;
        };
        // The three section headers and the save button all share this listener, so their clicks
        // come from a lifted finger.
        this.binding.editInfoLayout.editHolder.setOnTouchListener(touchListener);
        this.binding.cutVideoLayout.cutHolder.setOnTouchListener(touchListener);
        this.binding.saveAsLayout.saveAsHolder.setOnTouchListener(touchListener);
        this.binding.saveButton.setOnTouchListener(touchListener);
    }

    @Override
    public void animateProgress(int max) {
        // A running animator is cancelled first, so two animators never drive the bar at once.
        if (progressAnimator != null && progressAnimator.isStarted())
            progressAnimator.cancel();
        // Starting from the current progress lets the stages chain: with the bar at 200, a call
        // with 1080 runs from 200 to 1080 over the next ten seconds.
        progressAnimator = ObjectAnimator.ofInt(this.binding.editInfoLayout.loadingProgress, "progress", this.binding.editInfoLayout.loadingProgress.getProgress(), max);
        progressAnimator.setDuration(10000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void resetProgress() {
        // Cancels any staged animation, then fills the bar from where it stands to its maximum in
        // half a second.
        if (progressAnimator != null) progressAnimator.cancel();
        progressAnimator = ObjectAnimator.ofInt(this.binding.editInfoLayout.loadingProgress, "progress", this.binding.editInfoLayout.loadingProgress.getProgress(), this.binding.editInfoLayout.loadingProgress.getMax());
        progressAnimator.setDuration(500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public boolean toggleSection(View v) {
        boolean isOpen;
        ExpandableRelativeLayout relativeLayout;
        switch (v.getId()) {
            case R.id.edit_holder:
                // isOpen is the state after the toggle, computed before it: a collapsed edit
                // section gives true.
                isOpen = !this.binding.editInfoLayout.expandableLayout.isExpanded();
                relativeLayout = this.binding.editInfoLayout.expandableLayout;
                break;
            case R.id.cut_holder:
                isOpen = !this.binding.cutVideoLayout.expandableLayout.isExpanded();
                relativeLayout = this.binding.cutVideoLayout.expandableLayout;
                break;
            case R.id.save_as_holder:
                isOpen = !this.binding.saveAsLayout.expandableLayout.isExpanded();
                relativeLayout = this.binding.saveAsLayout.expandableLayout;
                break;
            // A view with any other id toggles nothing and is reported as closed.
            default:
                return false;
        }
        relativeLayout.toggle();
        return isOpen;
    }

    /**
     * Each section is toggled once from its inflated state; the only caller is onCreateView.
     */
    private void collapseAllHolders() {
        this.binding.cutVideoLayout.expandableLayout.toggle();
        this.binding.editInfoLayout.expandableLayout.toggle();
        this.binding.saveAsLayout.expandableLayout.toggle();
    }

    @Override
    public boolean isVideoPlaying() {
        return this.binding.playerView.isPlaying();
    }

    @Override
    public void pauseVideo() {
        // playing is cleared before the fade is cancelled, so any end callback caused by the
        // cancel sees false and keeps the overlay shown.
        this.binding.playerView.pause();
        this.playing.set(false);
        this.buttonAnimation.cancel();
        this.binding.thumbnailView.setVisibility(View.VISIBLE);

    }

    private void startPlayback() {
        // playing is set before the fade starts, so the fade's end callback hides the overlay.
        this.playing.set(true);
        this.binding.thumbnailView.startAnimation(buttonAnimation);
        this.binding.playerView.start();
    }

    @Override
    public void showError(int resId) {
        // Every error shown here also closes the screen.
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        ActivityUtils.closeScreen(getActivity());
    }

    @Override
    public void seekTo(int position) {
        // Rounds down to a whole second before seeking: 12345 ms seeks to 12000 ms.
        binding.playerView.seekTo(position / 1000 * 1000);
    }

    @Override
    public int getVideoPosition() {
        return binding.playerView.getCurrentPosition();
    }

    @Override
    public void returnToMain() {
        // Does nothing if the host activity does not implement MainViewCallbacks.
        if (getActivity() instanceof MainViewCallbacks)
            ((MainViewCallbacks) getActivity()).showMain();
    }

    @Override
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code must match the one checked in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 10218);
    }

    @Override
    public void collapseEditHolder() {
        if (binding.editInfoLayout.expandableLayout.isExpanded())
            binding.editInfoLayout.expandableLayout.collapse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker is dismissed, is ignored; the view model loads the
        // picked image.
        if (data != null && requestCode == 10218)
            viewModel.loadFile(getActivity(), data.getData());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad view is paused and resumed together with the fragment.
        binding.adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.adView.resume();
        // Playback is stopped on every resume, so returning to the screen never restarts the video
        // by itself.
        this.pauseVideo();
        ActivityUtils.updateToolbar(getActivity(), fileName, true);
    }
}
