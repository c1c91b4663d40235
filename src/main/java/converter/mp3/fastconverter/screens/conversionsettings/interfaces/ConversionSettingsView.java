/*
 * Calls the view model makes back on the screen: playback and position, section toggling,
 * loading-bar animation, errors, navigation and image picking.
 */
package converter.mp3.fastconverter.screens.conversionsettings.interfaces;

import android.view.View;

public interface ConversionSettingsView {
    void pauseVideo();

    boolean toggleSection(View holder);

    void resetProgress();

    void seekTo(int position);

    boolean isVideoPlaying();

    int getVideoPosition();

    void animateProgress(int max);

    void showError(int resId);

    void returnToMain();

    void pickImage();

    void collapseEditHolder();
}
