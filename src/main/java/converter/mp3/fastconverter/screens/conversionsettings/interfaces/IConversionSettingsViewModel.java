/*
 * Everything the fragment and the bound layout reach on the view model. Extending the data-binding
 * Observable lets bound fields refresh on change notices. LifecycleObserver lets the fragment
 * register it, so lifecycle events drive its polling. The spinner, seek-bar and directory-chooser
 * listener interfaces let it be handed straight to those widgets. Beyond getters and setters for
 * times, tags and section states, it takes the loading callbacks from the model side and the user
 * actions forwarded by the views.
 */
package converter.mp3.fastconverter.screens.conversionsettings.interfaces;

import android.app.FragmentManager;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.databinding.Observable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import converter.mp3.fastconverter.screens.conversionsettings.adapter.FormatAdapter;
import converter.mp3.playerwithtimeline.listener.RangeChangeListener;

import net.rdrei.android.dirchooser.DirectoryChooserFragment;

public interface IConversionSettingsViewModel extends Observable, LifecycleObserver, AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener, DirectoryChooserFragment.OnFragmentInteractionListener {

    String getStartTime();

    String getEndTime();

    String getDuration();

    int getDurationSeconds();

    String getFormat();

    String getTitle();

    void setTitle(String title);

    String getArtist();

    void setArtist(String artist);

    String getAlbum();

    void setAlbum(String album);

    /**
     * Returns the model itself, which the fragment installs as the timeline's range listener.
     */
    RangeChangeListener getPlayerModel();

    String getFilePath();

    boolean isAudioFormat();

    boolean canPreview();

    int getMaxDuration();

    int getRemainingSeconds();

    boolean isReadyToConvert();

    void onSaveFinished();

    boolean isEditInfoOpen();

    boolean isCutOpen();

    boolean isSaveAsOpen();

    String getPicture();

    void refreshViews(int flag);

    boolean canEditTags();

    boolean isLastFmMatched();

    /**
     * One of the two readiness callbacks; the screen is ready only after this and onAlbumLoaded
     * have both run.
     */
    void onCoverLoaded(boolean hasCover);

    void resetToStart();

    void onTrackSearched(boolean succeeded);

    void onAlbumLoaded(boolean succeeded);

    boolean isPlayerReady();

    void showDirectoryChooser(FragmentManager fragmentManager);

    void onSectionClicked(View v);

    void onPickImageClicked();

    void clearPicture(View view);

    void setFormatAdapter(FormatAdapter adapter);

    void loadFile(Context context, Uri data);

    void onTagFieldClicked(View v);

}
