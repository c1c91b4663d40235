/*
 * Holds one album title, set by the constructor and only read afterwards.
 */
package converter.mp3.fastconverter.utils.lastfm.album;

public class AlbumInfo {
    private String title;

    public AlbumInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
