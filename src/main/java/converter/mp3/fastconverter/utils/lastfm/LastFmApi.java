package converter.mp3.fastconverter.utils.lastfm;

import b.b.o;

import converter.mp3.fastconverter.utils.lastfm.album.AlbumInfo;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfo;

import e.c.f;
import e.c.t;

public interface LastFmApi {

    /**
     * limit=1 asks for a single match; TrackInfoTypeAdapter reads only the first entry anyway.
     */
    @f(a = "2.0/?method=track.search&limit=1&format=json&api_key=YOUR_LASTFM_API_KEY")
    o<TrackInfo> searchTrack(@t(a = "track") String title);

    /**
     * The response is read by AlbumInfoTypeAdapter, which keeps only track.album.title.
     */
    @f(a = "2.0/?method=track.getInfo&format=json&api_key=YOUR_LASTFM_API_KEY")
    o<AlbumInfo> getTrackInfo(@t(a = "track") String title, @t(a = "artist") String artist);
}
