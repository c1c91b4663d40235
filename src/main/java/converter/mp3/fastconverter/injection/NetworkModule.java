/*
 * Builds the LastFm web client. A Gson instance with custom type adapters for track and album data
 * feeds Retrofit's converter, and the RxJava2 call adapter lets LastFmApi methods return Rx types.
 * Each call builds a new Retrofit client.
 */
package converter.mp3.fastconverter.injection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import converter.mp3.fastconverter.utils.lastfm.LastFmApi;
import converter.mp3.fastconverter.utils.lastfm.album.AlbumInfo;
import converter.mp3.fastconverter.utils.lastfm.album.AlbumInfoTypeAdapter;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfo;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfoTypeAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public LastFmApi provideLastFm() {
        // The adapters are registered per exact class, so only TrackInfo and AlbumInfo skip Gson's
        // default reflective mapping. Every other response type is still mapped field by field.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(TrackInfo.class, new TrackInfoTypeAdapter())
                .registerTypeAdapter(AlbumInfo.class, new AlbumInfoTypeAdapter())
                .create();

        // Retrofit rejects a base URL without a trailing slash. Endpoint paths in LastFmApi
        // resolve relative to it. The "lastfm.baseUrl" setting points it at another server.
        return new Retrofit.Builder()
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("lastfm.baseUrl", "http://ws.audioscrobbler.com/"))
                .build()
                .create(LastFmApi.class);
    }
}
