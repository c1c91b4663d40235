// Stand-in for MyID3's MusicMetadata (org.cmc.music, not served); only the picture list is kept.
package org.cmc.music.metadata;

import java.util.Vector;

public class MusicMetadata implements IMusicMetadata {
    private Vector pictureList = new Vector();

    /**
     * The ImageData elements to write as pictures.
     */
    public Vector getPictureList() {
        return pictureList;
    }

    public void setPictureList(Vector pictureList) {
        this.pictureList = pictureList;
    }
}
