// Stand-in for MyID3 (org.cmc.music, not served): reads and updates tags through jaudiotagger.
package org.cmc.music.myid3;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;
import org.jaudiotagger.tag.TagOptionSingleton;
import org.jaudiotagger.tag.id3.valuepair.ImageFormats;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;

import java.io.File;
import java.io.IOException;

/**
 * Tags the audio formats jaudiotagger knows by their extension (mp3, m4a, wav ...). Other files
 * fail with an IOException.
 */
public class MyID3 {

    public MyID3() {
        // Android has no javax.imageio; in its Android mode jaudiotagger keeps pictures as bytes.
        TagOptionSingleton.getInstance().setAndroid(true);
    }

    public MusicMetadataSet read(File file) throws IOException {
        readAudioFile(file);
        return new MusicMetadataSet();
    }

    /**
     * Writes the values into the file in place: the pictures of values replace the file's
     * pictures.
     */
    public void update(File file, MusicMetadataSet set, IMusicMetadata values) throws IOException, ID3WriteException {
        AudioFile audioFile = readAudioFile(file);
        Tag tag = audioFile.getTagOrCreateAndSetDefault();

        try {
            tag.deleteArtworkField();
            for (Object picture : ((MusicMetadata) values).getPictureList()) {
                tag.addField(toArtwork((ImageData) picture));
            }
            audioFile.commit();
        } catch (CannotWriteException | FieldDataInvalidException | RuntimeException e) {
            ID3WriteException writeException = new ID3WriteException("cannot write tag of " + file + ": " + e);
            writeException.initCause(e);
            throw writeException;
        }
    }

    private static AudioFile readAudioFile(File file) throws IOException {
        try {
            return AudioFileIO.read(file);
        } catch (CannotReadException | TagException | ReadOnlyFileException | InvalidAudioFrameException e) {
            throw new IOException("cannot read tag of " + file + ": " + e, e);
        } catch (RuntimeException e) {
            throw new IOException("cannot read tag of " + file + ": " + e, e);
        }
    }

    private static Artwork toArtwork(ImageData image) {
        Artwork artwork = ArtworkFactory.getNew();
        artwork.setBinaryData(image.imageData);
        // An empty MIME type is taken from the image's own signature (JPEG, PNG, GIF ...).
        String mimeType = image.mimeType == null || image.mimeType.isEmpty()
                ? ImageFormats.getMimeTypeForBinarySignature(image.imageData)
                : image.mimeType;
        artwork.setMimeType(mimeType);
        artwork.setDescription(image.description == null ? "" : image.description);
        artwork.setPictureType(image.pictureType);
        return artwork;
    }
}
