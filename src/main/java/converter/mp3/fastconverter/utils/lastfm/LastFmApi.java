/*
 * Declares Retrofit calls that each return an Observable of a parsed answer: a track search by
 * title limited to one result, and a track info lookup by title and artist, each added as a query
 * parameter.
 */
package converter.mp3.fastconverter.utils.lastfm;

import io.reactivex.Observable;

import converter.mp3.fastconverter.utils.lastfm.album.AlbumInfo;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LastFmApi {

    @GET("2.0/?method=track.search&limit=1&format=json&api_key=YOUR_LASTFM_API_KEY")
    Observable<TrackInfo> searchTrack(@Query("track") String title);

    @GET("2.0/?method=track.getInfo&format=json&api_key=YOUR_LASTFM_API_KEY")
    Observable<AlbumInfo> getTrackInfo(@Query("track") String title, @Query("artist") String artist);
}
