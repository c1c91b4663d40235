package converter.mp3.fastconverter.utils.lastfm.album;

import com.garvivo.gson.i;
import com.garvivo.gson.j;
import com.garvivo.gson.k;
import com.garvivo.gson.n;
import com.garvivo.gson.o;

import java.lang.reflect.Type;

public class AlbumInfoTypeAdapter implements j<AlbumInfo> {

    @Override
    public AlbumInfo deserialize(k json, Type typeOfT, i context) throws o {
        return parseAlbum(json, typeOfT, context);
    }

    /**
     * Reads track.album.title; when the album lookup gives null the whole result is null, so
     * callers must handle a null AlbumInfo.
     */
    public AlbumInfo parseAlbum(k json, Type typeOfT, i context) throws o {
        n jsonObject = (n) json;

        n trackObject = jsonObject.d("track");
        n albumObject = trackObject.d("album");
        if (albumObject == null) {
            return null;
        }
        String trackTitle = albumObject.b("title").c();

        return new AlbumInfo(trackTitle);
    }
}
