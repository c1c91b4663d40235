/*
 * Gson deserializer for a track search answer: it walks results, trackmatches and the track array,
 * reads the first match's name, artist and last image URL, and builds a TrackInfo, or returns null
 * for an empty match list.
 */
package converter.mp3.fastconverter.utils.lastfm.track;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrackInfoTypeAdapter implements JsonDeserializer<TrackInfo> {

    @Override
    public TrackInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseTrack(json, typeOfT, context);
    }

    public TrackInfo parseTrack(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = (JsonObject) json;

        JsonObject resultsObject = jsonObject.getAsJsonObject("results");
        JsonObject trackmatchesObject = resultsObject.get("trackmatches").getAsJsonObject();

        JsonArray trackArray = trackmatchesObject.getAsJsonArray("track");
        // No matches give a null result instead of a TrackInfo.
        if (trackArray.size() == 0) {
            return null;
        }

        JsonObject trackObject = trackArray.get(0).getAsJsonObject();

        String trackTitle = trackObject.get("name").getAsString();
        // Artist is read as a plain string here, not as an object.
        String artistName = trackObject.get("artist").getAsString();

        String albumCoverUrl = null;
        JsonArray images = trackObject.getAsJsonArray("image");
        // The last entry of the image array is taken, e.g. index 3 of four entries; a missing or
        // empty array leaves the URL null.
        if (images != null && images.size() != 0) {
            JsonObject largestAlbumCover = images.get(images.size() - 1).getAsJsonObject();
            albumCoverUrl = largestAlbumCover.get("#text").getAsString();
        }

        return new TrackInfo(trackTitle, artistName, albumCoverUrl);
    }
}
