package converter.mp3.fastconverter.utils.lastfm.track;

/**
 * Track name, artist and cover image URL from a track.search response; fixed after
 * construction. The image URL may be null.
 */
public class TrackInfo {
    private final String name;
    private final String artist;
    private final String imageUrl;

    public TrackInfo(String name, String artist, String imageUrl) {
        this.name = name;
        this.artist = artist;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
