/*
 * Gathers the user's edits for one source file and, when the file name carries extra info, fills
 * title, artist, album and cover from Last.fm lookups. A range bar feeds the cut start and end.
 * startConversion adds one to the stored session count, logs which options were changed, and hands
 * the controller a task built from the range, cover and metadata. release disposes pending lookups
 * and deletes a downloaded cover unless a conversion was started.
 */
package converter.mp3.fastconverter.screens.conversionsettings.presenter;

import android.content.SharedPreferences;

import com.github.synovel.MetadataArgs;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.ConversionSettingsModel;
import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.FileUtils;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;
import converter.mp3.fastconverter.utils.ads.AdTrigger;
import converter.mp3.fastconverter.utils.lastfm.LastFmApi;
import converter.mp3.fastconverter.utils.lastfm.TrackTitles;

/**
 * Holds the editing state for one conversion (tags, cut range, cover) and enqueues a
 * ConversionTask when startConversion is called.
 */
public class ConversionSettingsPresenter implements ConversionSettingsModel
{
    /**
     * These six fields are package-private so ConversionSettingsPresenterInjector can set them.
     */
    ConversionController controller;
    SharedPreferences preferences;
    AnalyticsLogger analytics;
    AdTrigger adTrigger;
    LastFmApi lastFm;
    ThumbnailDownloader coverArt;

    private IConversionSettingsViewModel view;
    /**
     * Holds the Last.fm and cover subscriptions so release can dispose of them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private String sourcePath;
    private String title;
    private String artist;
    private String album;
    /**
     * originalEndTime keeps the full duration for getMaxDuration and isCut, while endTime follows
     * the range bar; getDurationMs is endTime minus cutStart.
     */
    private int endTime;
    private int originalEndTime;
    private int cutStart;
    /**
     * Last playback position from setPosition, compared with a new end thumb in onRangeChanged.
     */
    private int position;
    private String coverPath;
    /**
     * Set by startConversion; once true, release keeps the cover file.
     */
    private boolean started = false;
    private boolean lastFmMatched = false;
    private boolean fromSharing;
    /**
     * Output directory at creation, compared when converting to decide whether to log save_as.
     */
    private String initialDir;

    public ConversionSettingsPresenter (IConversionSettingsViewModel view, String sourcePath, int duration, boolean fromSharing)
    {
        // Injection must come first, because getOutputDir reads preferences and adTrigger is used
        // below.
        FastConverter.getComponent().inject(this);
        initialDir = getOutputDir();
        this.view = view;
        this.sourcePath = sourcePath;
        this.fromSharing = fromSharing;

        // trackConversion compares the title with this base name to tell whether the title was
        // edited.
        this.title = FileUtils.getBaseName(sourcePath);
        adTrigger.onTrigger();

        this.endTime = duration;
        originalEndTime = endTime;
        // lastFmMatched is set before the lookup, so it is true even if the lookup later
        // fails.
        if (TrackTitles.hasExtraInfo(title))
        {
            lastFmMatched = true;
            loadLastFmInfo();
        }
    }

    private void loadLastFmInfo ()
    {
        // The cleaned title stays even if the search fails.
        title = TrackTitles.cleanTitle(title);
        // Each emission sets title and artist and starts the cover download. An error reports
        // false to the view and skips the album; completion reports true and starts the album
        // lookup, which reads whatever title and artist are set by then.
        disposables.add(lastFm.searchTrack(title)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    title = info.getName();
                    artist = info.getArtist();
                    loadCoverArt(info.getImageUrl());
                }, throwable -> {
                    view.onTrackSearched(false);
                }, () -> {
                    view.onTrackSearched(true);
                    loadAlbumName();
                }));
    }

    private void loadAlbumName ()
    {
        disposables.add(lastFm.getTrackInfo(title, artist)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // Only the album field is changed here; the view learns the outcome through
                    // onAlbumLoaded.
                    album = info.getTitle();
                }, throwable -> {
                    view.onAlbumLoaded(false);
                }, () -> {
                    view.onAlbumLoaded(true);
                }));
    }

    private void loadCoverArt(String coverUrl)
    {
        // The cover file is named after the source's base name.
        disposables.add(coverArt.downloadThumbnail(coverUrl, FileUtils.getBaseName(sourcePath))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // An empty path means no cover, so coverPath becomes null and the view is told
                    // false.
                    coverPath = !path.isEmpty() ? path : null;
                    view.onCoverLoaded(!path.isEmpty());
                }, throwable -> {
                    view.onCoverLoaded(false);
                }));
    }

    @Override public boolean isLastFmMatched()
    {
        return lastFmMatched;
    }

    @Override
    public void release()
    {
        // Without a started conversion the cached cover is deleted; once started, the path already
        // belongs to the enqueued task.
        if (!started) coverArt.deleteCachedFile(coverPath);
        if (disposables != null)
            disposables.dispose();
    }

    @Override public int getMaxDuration()
    {
        return originalEndTime;
    }

    @Override public String getFilePath()
    {
        return sourcePath;
    }

    @Override
    public void setOutputDir(String path)
    {
        // Whether the new path differs from the saved one is logged before the saved one is
        // overwritten.
        analytics.logSaveAs(!path.equals(getOutputDir()));
        preferences.edit().putString("converter.mp3.fastconverter.preference.CONVERSION_DIR", path).apply();
    }

    @Override
    public void startConversion(String extension)
    {
        // started is set first so a later release keeps the cover.
        started = true;
        incrementSessionCount();
        trackConversion(extension);
        // Metadata is built from the title, artist and album as they stand at this moment, edited
        // or looked up.
        String metadata = MetadataArgs.build(title, artist, album);
        ConversionTask conversionTask = new ConversionTask(sourcePath, extension, cutStart, endTime, coverPath, metadata);
        controller.enqueue(conversionTask);
    }

    private void trackConversion(String format)
    {
        // The entry point is logged as sharing or main.
        analytics.logConvert(fromSharing ? "sharing" : "main");

        boolean edited = false;
        if (isCut())
        {
            analytics.logConvertOptions("cut");
            edited = true;
        }
        // A null title also counts as an edit.
        if (title == null || !title.equals(FileUtils.getBaseName(sourcePath)))
        {
            analytics.logConvertOptions("info_title");
            edited = true;
        }
        if (artist != null && !artist.isEmpty())
        {
            analytics.logConvertOptions("info_artist");
            edited = true;
        }
        if (album != null && !album.isEmpty())
        {
            analytics.logConvertOptions("info_album");
            edited = true;
        }
        if (coverPath != null && !coverPath.isEmpty())
        {
            analytics.logConvertOptions("info_picture");
            edited = true;
        }
        // save_as does not set edited, so it alone never makes logAdvancedConvert true.
        if (initialDir != null && !initialDir.equals(getOutputDir()))
        {
            analytics.logConvertOptions("save_as");
        }

        analytics.logAdvancedConvert(edited);
        analytics.logPrevConvertOptions(format);
    }

    private boolean isCut()
    {
        // Compared in whole units of 1000: with an original end of 125900, cutStart 999 and end
        // 125400 is not a cut, while cutStart 1000 or end 124900 is.
        return cutStart >= 1000 || endTime / 1000 != originalEndTime / 1000;
    }

    private void incrementSessionCount()
    {
        int count = preferences.getInt("converter.mp3.fastconverter.preference.SESSION_CONVERSION_COUNT", 0);
        // ++count is a prefix increment, so the stored value is the incremented one that
        // shouldShowRate later reads.
        preferences.edit().putInt("converter.mp3.fastconverter.preference.SESSION_CONVERSION_COUNT", ++count).apply();
    }

    @Override
    public void setPosition(int position)
    {
        // Reaching or passing endTime snaps the position back to cutStart and tells the view to
        // restart.
        if (position >= endTime)
        {
            this.position = cutStart;
            view.resetToStart();
        } 
        else
            this.position = position;
    }

    @Override
    public int getStartPosition()
    {
        return cutStart;
    }

    @Override
    public int getEndPosition()
    {
        return endTime;
    }

    @Override public int getDurationMs()
    {
        return endTime - cutStart;
    }

    @Override public void onDragStart (boolean isLeft) {

    }

    @Override public void onDragEnd (boolean isLeft) {

    }

    @Override
    public void onRangeChanged(int leftThumb, int rightThumb, boolean fromUser)
    {
        // fromUser true updates only the start; false updates only the end, clamped to at least
        // 1000, so a rightThumb of 400 gives endTime 1000.
        if (fromUser)
        {
            cutStart = leftThumb;
            view.resetToStart();
        } 
        else
        {
            endTime = rightThumb >= 1000 ? rightThumb : 1000;
            // The raw rightThumb, not the clamped endTime, is compared with the last position.
            if (rightThumb <= position)
                view.resetToStart();
        }
        // The view gets the new span, endTime minus cutStart.
        view.refreshViews(endTime - cutStart);
    }

    @Override public String getOutputDir()
    {
        // An empty string is returned when no directory has been saved.
        return preferences.getString("converter.mp3.fastconverter.preference.CONVERSION_DIR", "");
    }

    @Override public String getTitle ()
    {
        return title;
    }

    @Override
    public void setTitle (String title)
    {
        this.title = title;
    }

    @Override
    public String getArtist ()
    {
        return artist;
    }

    @Override
    public void setArtist (String artist)
    {
        this.artist = artist;
    }

    @Override
    public String getAlbum ()
    {
        return album;
    }

    @Override
    public void setAlbum (String album)
    {
        this.album = album;
    }

    @Override
    public String getPicture ()
    {
        return coverPath;
    }

    @Override
    public void setPicture (String picture)
    {
        // Clearing the picture deletes the cached cover file before the path is dropped.
        if (picture == null)
        {
            coverArt.deleteCachedFile(coverPath);
        }
        coverPath = picture;
    }
}
