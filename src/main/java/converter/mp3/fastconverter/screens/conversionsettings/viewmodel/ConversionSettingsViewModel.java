/*
 * Mediates between the settings fragment and the presenter-backed model. It exposes bindable
 * values such as the formatted start, end and span times, the tags and the section states. It
 * reacts to spinner, seek-bar, directory-chooser and section clicks by updating the model and
 * sending change notices. While resumed, it polls the player every 100 ms to keep a playback
 * position and stops playback at the end of the trimmed range. Loading callbacks drive the
 * progress bar and the ready and configured flags. The fragment must hand in the format adapter
 * before any method reads the current format.
 */
package converter.mp3.fastconverter.screens.conversionsettings.viewmodel;

import android.app.FragmentManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.screens.conversionsettings.adapter.FormatAdapter;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.ConversionSettingsModel;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.ConversionSettingsView;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;
import converter.mp3.fastconverter.screens.conversionsettings.presenter.ConversionSettingsPresenter;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.FileUtils;
import converter.mp3.fastconverter.utils.MediaQuery;
import converter.mp3.fastconverter.utils.TimeUtils;
import converter.mp3.playerwithtimeline.listener.RangeChangeListener;

import java.util.concurrent.TimeUnit;

import net.rdrei.android.dirchooser.DirectoryChooserConfig;
import net.rdrei.android.dirchooser.DirectoryChooserFragment;

public class ConversionSettingsViewModel extends BaseObservable implements IConversionSettingsViewModel {

    private static final String TAG = "ConversionSettingsViewModel";
    private ConversionSettingsModel model;
    private ConversionSettingsView view;
    private FormatAdapter formatAdapter;
    private DirectoryChooserFragment directoryChooser;
    /**
     * Playback position in milliseconds, derived each poll tick and shown against the trimmed
     * range.
     */
    private int currentPosition = 0;
    /**
     * ready needs both the album and the cover callback to have come. configured is also
     * set when the track search fails.
     */
    private boolean ready, configured, albumLoaded, coverLoaded;
    /**
     * Section open flags take the result of toggleSection and are saved to analytics on every
     * change.
     */
    private boolean cutOpen;
    private boolean saveAsOpen;
    private boolean editInfoOpen;
    /**
     * Last raw position the player reported, compared on each tick to detect a stalled value.
     */
    private int lastProgress = 0;
    /**
     * Package-private so the members injector can assign it.
     */
    AnalyticsLogger analytics;
    /**
     * Replaced whenever it is missing or disposed, and disposed on every pause.
     */
    private CompositeDisposable disposables;

    public ConversionSettingsViewModel(ConversionSettingsView view, String filePath, int duration, boolean conversionFromShare) {
        this.view = view;
        // The presenter receives this view model so it can call back into it.
        this.model = new ConversionSettingsPresenter(this, filePath, duration, conversionFromShare);
        // analytics stays null until this injection runs, so nothing earlier in the constructor
        // may log.
        FastConverter.getComponent().inject(this);
    }


    @Override
    public boolean isEditInfoOpen() {
        return editInfoOpen;
    }

    @Override
    public boolean isCutOpen() {
        return cutOpen;
    }

    @Override
    public boolean isSaveAsOpen() {
        return saveAsOpen;
    }

    @Override
    public String getStartTime() {
        return TimeUtils.formatDuration(model.getStartPosition());
    }

    @Override
    public String getEndTime() {
        return TimeUtils.formatDuration(model.getEndPosition());
    }

    @Override
    public String getDuration() {
        // Length of the selected span: a range from 10000 to 40000 ms formats 30000 ms.
        return TimeUtils.formatDuration((model.getEndPosition() - model.getStartPosition()));
    }

    @Override
    public int getDurationSeconds() {
        // Integer division truncates: 65800 ms gives 65.
        return model.getDurationMs() / 1000;
    }

    @Override
    public String getFormat() {
        return model.getOutputDir();
    }

    @Override
    public String getTitle() {
        return model.getTitle();
    }

    @Override
    public void setTitle(String title) {
        model.setTitle(title);
    }

    @Override
    public String getArtist() {
        return model.getArtist();
    }

    @Override
    public void setArtist(String artist) {
        model.setArtist(artist);
    }

    @Override
    public String getAlbum() {
        return model.getAlbum();
    }

    @Override
    public void setAlbum(String album) {
        model.setAlbum(album);
    }

    @Override
    public boolean isAudioFormat() {
        String ext = FileUtils.parseFileName(model.getFilePath()).getExtension();
        // The comparison is exact, so only lowercase extensions count as audio.
        return ext.equals("mp3") || ext.equals("m4a") || ext.equals("wav");
    }

    @Override
    public boolean canPreview() {
        // Every extension except "avi" allows preview.
        return !FileUtils.parseFileName(model.getFilePath()).getExtension().equals("avi");
    }

    @Override
    public String getFilePath() {
        return model.getFilePath();
    }

    @Override
    public RangeChangeListener getPlayerModel() {
        return model;
    }

    @Override
    public int getRemainingSeconds() {
        // Whole seconds played since the range start: a position of 15400 with a start of 10000
        // gives 5.
        return (currentPosition - model.getStartPosition()) / 1000;
    }

    @Override
    public String getPicture() {
        return model.getPicture();
    }

    @Override
    public boolean isReadyToConvert() {
        // ready means the Last.fm cover and album answers have come.
        return model.isLastFmMatched() && ready;
    }

    @Override
    public int getMaxDuration() {
        return model.getMaxDuration();
    }

    // Advances the position by the poll interval while the player reports an unchanged position.
    private void updatePlaybackPosition() {
        int newPosition = view.getVideoPosition();
        // Example: while playing, if the player reports 5000 on two ticks in a row, the first tick
        // sets 5000 and the second 5100.
        currentPosition = (view.isVideoPlaying() && lastProgress == newPosition) ? currentPosition + 100 : (lastProgress = newPosition);
        // When playback reaches the range end it is rewound and paused instead of the model's
        // position being updated.
        if (isPastEnd(currentPosition))
            this.resetToStart();
        else {
            model.setPosition(currentPosition);
            notifyPropertyChanged(23);
        }
    }

    @Override
    public void refreshViews(int flag) {
        // Sends the same four change notices whatever flag is passed.
        notifyPropertyChanged(16);
        notifyPropertyChanged(25);
        notifyPropertyChanged(8);
        notifyPropertyChanged(19);
    }

    @Override
    public void onSaveFinished() {
        // A source file removed meanwhile ends in an error, which also closes the screen.
        if (!FileUtils.fileExists(model.getFilePath())) {
            view.showError(R.string.file_doesnt_exist);
        } else {
            // The current format is read from the adapter's last slot, where onItemSelected leaves
            // the spinner, and passed on in lowercase.
            String format = formatAdapter.getFormat(formatAdapter.getCount() - 1);
            model.startConversion(format.toLowerCase());
            view.returnToMain();
        }
    }

    @Override
    public void onCoverLoaded(boolean hasCover) {
        if (hasCover)
            notifyPropertyChanged(13);
        // Marked as loaded even without a cover, so a missing cover never blocks readiness.
        coverLoaded = true;
        this.checkReadyState();
    }

    private void checkReadyState() {
        // Whichever of the two callbacks arrives second sets both flags and fills the progress
        // bar.
        if (albumLoaded && coverLoaded) {
            ready = true;
            configured = true;
            notifyPropertyChanged(1);
            notifyPropertyChanged(17);
            view.resetProgress();
        }
    }

    @Override
    public void onTrackSearched(boolean succeeded) {
        // On success the bar advances toward 1080 over ten seconds. On failure only configured is
        // set, so the player is released while ready and isReadyToConvert stay false.
        if (succeeded) {
            notifyPropertyChanged(12);
            notifyPropertyChanged(11);
            view.animateProgress(1080);
        } else {
            configured = true;
            notifyPropertyChanged(17);
            view.resetProgress();
        }
    }

    @Override
    public void onAlbumLoaded(boolean succeeded) {
        if (succeeded)
            notifyPropertyChanged(10);
        // Set even on failure, so a failed album lookup still lets the screen become ready.
        albumLoaded = true;
        this.checkReadyState();
    }

    @Override
    public boolean isLastFmMatched() {
        return model.isLastFmMatched();
    }

    @Override
    public boolean isPlayerReady() {
        // Without a Last.fm match the player never waits for configuration.
        return configured || !model.isLastFmMatched();
    }

    @Override
    public void showDirectoryChooser(FragmentManager fragmentManager) {
        // Opens at the current output directory. The listener is this object, and the instance is
        // kept so onSelectDirectory and onCancelChooser can dismiss it.
        directoryChooser = DirectoryChooserFragment.newInstance(DirectoryChooserConfig.builder()
                .newDirectoryName("Fast converter files")
                .initialDirectory(model.getOutputDir())
                .allowNewDirectoryNameModification(true)
                .build());
        directoryChooser.setDirectoryChooserListener(this);
        directoryChooser.show(fragmentManager, null);
    }

    @Override
    public void onPickImageClicked() {
        view.pickImage();
    }

    @Override
    public void clearPicture(View view) {
        logPictureEdited();
        model.setPicture(null);
        notifyPropertyChanged(13);
    }

    @Override
    public void loadFile(Context context, Uri uri) {
        logPictureEdited();
        ensureDisposable();

        // The path is resolved without blocking; an error clears the picture. The subscription
        // joins disposables, so a pause cancels a pending load.
        disposables.add(
                MediaQuery.loadFilePath(context, uri)
                        .subscribe((path) -> {
                            model.setPicture(path);
                            notifyPropertyChanged(13);
                        }, (error) -> model.setPicture(null))
        );
    }

    @Override
    public void resetToStart() {
        // The fragment's seekTo rounds the start down to a whole second before seeking.
        currentPosition = model.getStartPosition();
        view.seekTo(currentPosition);
        view.pauseVideo();
    }

    @Override
    public void onSectionClicked(View holder) {
        // The edit section opens only for mp3 or m4a output; the other sections always toggle.
        if (this.isHolderAllowed(holder.getId())) {
            boolean result = view.toggleSection(holder);
            this.updateHolderState(holder, result);
        }
    }

    private boolean isHolderAllowed(int id) {
        return id != R.id.edit_holder || isMp3OrM4a();
    }

    private boolean isMp3OrM4a() {
        // Lowercased here, so the format's case does not matter.
        String format = formatAdapter.getFormat(formatAdapter.getCount() - 1).toLowerCase();
        return (format.equals("mp3") || format.equals("m4a"));
    }

    private void updateHolderState(View holder, boolean isOpen) {
        String pref = null;
        // Each id has its own saved key; any other view leaves pref null and nothing is saved.
        switch (holder.getId()) {
            case R.id.save_as_holder:
                saveAsOpen = isOpen;
                notifyPropertyChanged(20);
                pref = "prev_save_as";
                break;
            case R.id.cut_holder:
                cutOpen = isOpen;
                notifyPropertyChanged(4);
                pref = "prev_cut";
                break;
            case R.id.edit_holder:
                editInfoOpen = isOpen;
                notifyPropertyChanged(7);
                pref = "prev_info";
                break;
        }
        if (pref != null) analytics.saveState(pref, isOpen);
    }

    private boolean isPastEnd(int videoPosition) {
        // Counts only while playing. The end is rounded down to a whole second, so with an end of
        // 65800 a position of 65000 already counts as past the end.
        return view.isVideoPlaying() && videoPosition >= (model.getEndPosition() / 1000 * 1000);
    }

    private void dismissChooser() {
        // The chooser exists only after showDirectoryChooser has run.
        if (directoryChooser != null) directoryChooser.dismiss();
    }

    @Override
    public void onTagFieldClicked(View v) {
        String pref = null;
        // Only the three tag fields are logged; focus changes on other views are ignored.
        switch (v.getId()) {
            case R.id.et_id3_title:
                pref = "title";
                break;
            case R.id.et_id3_artist:
                pref = "artist";
                break;
            case R.id.et_id3_album:
                pref = "album";
                break;
        }
        if (pref != null)
            analytics.logTagEdited(pref);
    }

    private void logPictureEdited() {
        analytics.logTagEdited("picture");
    }

    @Override
    public void setFormatAdapter(FormatAdapter formatAdapter) {
        this.formatAdapter = formatAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        formatAdapter.selectFormat(position);
        // The spinner is put back on the last slot, where the other methods read the current
        // format.
        parent.setSelection(formatAdapter.getCount() - 1);
        notifyPropertyChanged(6);
        // Switching to a format without tag support closes the edit section and clears its flag.
        if (!isMp3OrM4a()) {
            this.view.collapseEditHolder();
            editInfoOpen = false;
            notifyPropertyChanged(7);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean canEditTags() {
        return this.isMp3OrM4a();
    }

    @Override
    public void onSelectDirectory(String absolutePath) {
        model.setOutputDir(absolutePath);
        notifyPropertyChanged(22);
        this.dismissChooser();
    }

    @Override
    public void onCancelChooser() {
        this.dismissChooser();
        // Cancelling logs a directory choice of false.
        analytics.logDirectoryChosen(false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress counts seconds from the range start. With a start of 10000 and an end of 40000,
        // progress 31 reaches 41000 and rewinds, while progress 20 from the user seeks to 30000.
        if (model.getStartPosition() + progress * 1000 > model.getEndPosition())
            this.resetToStart();
        else if (fromUser)
            view.seekTo(progress * 1000 + model.getStartPosition());
        notifyPropertyChanged(16);
        notifyPropertyChanged(23);
    }

    private void ensureDisposable() {
        // A disposed CompositeDisposable disposes anything added to it, so it is replaced.
        if (this.disposables == null || disposables.isDisposed())
            this.disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        // Stops the position poll and any pending image load.
        disposables.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        ensureDisposable();
        // Ticks every 100 ms on the main thread, the same step that updatePlaybackPosition adds
        // while the player's position stalls.
        disposables.add(
                Observable.interval(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((tick) -> this.updatePlaybackPosition())
        );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // Releases the model when the fragment is destroyed.
        model.release();
    }
}
