// Stand-in for MyID3's MusicMetadataSet (org.cmc.music, not served): what MyID3.read found in a file.
package org.cmc.music.metadata;

public class MusicMetadataSet {

    /**
     * A new editable group of values; the stand-in reads no text values, so it starts empty.
     */
    public IMusicMetadata getSimplified() {
        return new MusicMetadata();
    }
}
