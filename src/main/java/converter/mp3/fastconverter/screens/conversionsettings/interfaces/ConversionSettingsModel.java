/*
 * Contract the view model uses to reach the screen's data, such as the file path, trimmed range,
 * output directory and tags, and to start conversion or release resources. Through
 * RangeChangeListener it also receives the timeline's range edits.
 */
package converter.mp3.fastconverter.screens.conversionsettings.interfaces;

import converter.mp3.playerwithtimeline.listener.RangeChangeListener;

public interface ConversionSettingsModel extends RangeChangeListener {

    String getFilePath();

    void setOutputDir(String outputDir);

    void setPosition(int position);

    int getMaxDuration();

    void setTitle(String title);

    int getStartPosition();

    void setArtist(String artist);

    int getEndPosition();

    void setAlbum(String album);

    int getDurationMs();

    void setPicture(String path);

    String getOutputDir();

    void startConversion(String format);

    String getTitle();

    String getArtist();

    String getAlbum();

    String getPicture();

    void release();

    boolean isLastFmMatched();
}
