/*
 * Gson deserializer that reads track.album.title from a track info answer into an AlbumInfo,
 * returning null when the track or album object is absent.
 */
package converter.mp3.fastconverter.utils.lastfm.album;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AlbumInfoTypeAdapter implements JsonDeserializer<AlbumInfo> {

    @Override
    public AlbumInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseAlbum(json, typeOfT, context);
    }

    public AlbumInfo parseAlbum(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast requires the root to be a JSON object; any other element throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;

        JsonObject trackObject = jsonObject.getAsJsonObject("track");
        // An error answer has no track, and so no album.
        JsonObject albumObject = trackObject == null ? null : trackObject.getAsJsonObject("album");
        if (albumObject == null) {
            return null;
        }
        // A present album must carry a title: Gson's get returns null for a missing member, and
        // getAsString on it then throws.
        String albumTitle = albumObject.get("title").getAsString();

        return new AlbumInfo(albumTitle);
    }
}
