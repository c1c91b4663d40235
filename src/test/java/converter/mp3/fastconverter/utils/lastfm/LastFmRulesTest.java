/*
 * Checks how TrackTitles turns a raw title into a search query, and how the Gson adapters turn
 * Last.fm JSON answers into track and album objects. The second test starts a local LastFmServer
 * and builds track.search and track.getInfo URLs from its base URL. Each answer is read through
 * parse, and the server is stopped in the finally block.
 */
package converter.mp3.fastconverter.utils.lastfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import converter.mp3.fastconverter.utils.lastfm.album.AlbumInfoTypeAdapter;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfo;
import converter.mp3.fastconverter.utils.lastfm.track.TrackInfoTypeAdapter;

import fm.last.ws.LastFmServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * How a file name becomes a Last.fm query, and what the app's Last.fm client makes of the
 * service's answers (the stand-in's catalogue).
 */
public class LastFmRulesTest {

    @Test
    public void titlesWithExtraInfoAreCleanedForTheQuery() {
        // The en dash becomes a plain hyphen, and the parenthesised, bracketed and quoted extras
        // are all dropped, leaving only artist and title.
        assertEquals("Daft Punk - Get Lucky", TrackTitles.cleanTitle("Daft Punk \u2013 Get Lucky (Official Video) [HD] \"LYRICS\""));
        assertEquals("Song", TrackTitles.cleanTitle("Song  official VIDEO"));
        assertTrue(TrackTitles.hasExtraInfo("Artist - Title"));
        assertTrue(TrackTitles.hasExtraInfo("Artist \u2014 Title"));
        assertTrue(TrackTitles.hasExtraInfo("Song feat. Someone"));
        assertTrue(TrackTitles.hasExtraInfo("Song (Official Video)"));
        assertTrue(TrackTitles.hasExtraInfo("Song LYRICS"));
        // "feat" and "ft" match in lower case only
        assertFalse(TrackTitles.hasExtraInfo("Song Feat. Someone"));
        assertFalse(TrackTitles.hasExtraInfo("Plain Title"));
    }

    @Test
    public void answersBecomeTrackAndAlbumOrNothing() throws Exception {
        LastFmServer server = LastFmServer.start(0);
        try {
            // With limit=1 only one match is asked for; the query is appended form-encoded, as in
            // Daft+Punk+-+Get+Lucky.
            String search = server.getBaseUrl() + "2.0/?method=track.search&limit=1&format=json&api_key=KEY&track=";
            String info = server.getBaseUrl() + "2.0/?method=track.getInfo&format=json&api_key=KEY";
            TrackInfo track = parse(search + "Daft+Punk+-+Get+Lucky", new TrackInfoTypeAdapter());
            assertEquals("Get Lucky", track.getName());
            assertEquals("Daft Punk", track.getArtist());
            // The image URL is kept as the answer gives it, pointing back at the local server.
            assertEquals(server.getBaseUrl() + "images/cover_gold.png", track.getImageUrl());
            assertEquals("Random Access Memories",
                    parse(info + "&track=Get+Lucky&artist=Daft+Punk", new AlbumInfoTypeAdapter()).getTitle());

            // a track without an image, one without an album, and an empty track list
            assertEquals("", parse(search + "Britney+Spears+-+Lucky", new TrackInfoTypeAdapter()).getImageUrl());
            // An answer with no album gives null rather than an empty album.
            assertNull(parse(info + "&track=Blue+Monday&artist=New+Order", new AlbumInfoTypeAdapter()));
            // An empty result list gives null, not a TrackInfo with empty fields.
            assertNull(parse(search + "Nobody+-+Unknown+Song", new TrackInfoTypeAdapter()));
        } finally {
            // Stopping in finally frees the server even when an assertion above fails.
            server.stop();
        }
    }

    /** The service's answer to a request, read by the adapter the app's client registers */
    private static <T> T parse(String url, JsonDeserializer<T> adapter) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            JsonElement json = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Type and context are passed as null, so each adapter must read the tree itself
            // without delegating to a context.
            return adapter.deserialize(json, null, null);
        }
    }
}
