// Stand-in for MyID3's ImageData (org.cmc.music, not served): one picture for an ID3 APIC frame.
package org.cmc.music.metadata;

public class ImageData {
    public final byte[] imageData;
    public final String mimeType;
    public final String description;
    /**
     * ID3 picture type, e.g. 3 for the front cover.
     */
    public final int pictureType;

    public ImageData(byte[] imageData, String mimeType, String description, int pictureType) {
        this.imageData = imageData;
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
    }
}
