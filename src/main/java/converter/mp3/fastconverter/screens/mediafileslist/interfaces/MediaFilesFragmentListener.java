package converter.mp3.fastconverter.screens.mediafileslist.interfaces;

/**
 * Callbacks to the media files list screen.
 */

public interface MediaFilesFragmentListener {

    /**
     * Called to update spinner's selection.
     *
     * @param position new selection index.
     */
    void onSpinnerItemSelected(int position);

    /**
     * Called when the user selects a file to convert.
     *
     * @param filePath input file absolute path.
     * @param duration input file duration.
     */
    void onFileSelected(String filePath, int duration);
}
