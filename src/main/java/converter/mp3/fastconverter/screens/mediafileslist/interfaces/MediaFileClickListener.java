package converter.mp3.fastconverter.screens.mediafileslist.interfaces;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

/**
 * Listen for click events on media files list.
 */

public interface MediaFileClickListener {

    /**
     * Called when a file is clicked.
     *
     * @param task input file conversion task.
     */
    void onMediaFileClicked(ConversionTask task);

}
