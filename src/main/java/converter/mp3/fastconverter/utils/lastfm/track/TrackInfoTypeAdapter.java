package converter.mp3.fastconverter.utils.lastfm.track;

import com.garvivo.gson.h;
import com.garvivo.gson.i;
import com.garvivo.gson.j;
import com.garvivo.gson.k;
import com.garvivo.gson.n;
import com.garvivo.gson.o;

import java.lang.reflect.Type;

public class TrackInfoTypeAdapter implements j<TrackInfo> {

    @Override
    public TrackInfo deserialize(k json, Type typeOfT, i context) throws o {
        return parseTrack(json, typeOfT, context);
    }

    /**
     * Reads results.trackmatches.track and keeps only element 0; an empty track array yields a
     * null TrackInfo.
     */
    public TrackInfo parseTrack(k json, Type typeOfT, i context) throws o {
        n jsonObject = (n) json;

        n resultsObject = jsonObject.d("results");
        n trackmatchesObject = resultsObject.b("trackmatches").l();

        h trackArray = trackmatchesObject.c("track");
        if (trackArray.a() == 0) {
            return null;
        }

        n trackObject = trackArray.a(0).l();

        String trackTitle = trackObject.b("name").c();
        String artistName = trackObject.b("artist").c();

        String albumCoverUrl = null;
        // The last image entry is used; with no image array or an empty one, the cover URL stays
        // null.
        h images = trackObject.c("image");
        if (images != null && images.a() != 0) {
            n largestAlbumCover = images.a(images.a() - 1).l();
            albumCoverUrl = largestAlbumCover.b("#text").c();
        }

        return new TrackInfo(trackTitle, artistName, albumCoverUrl);
    }
}
