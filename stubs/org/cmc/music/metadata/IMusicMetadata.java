// Stand-in for MyID3's IMusicMetadata (org.cmc.music, not served); the app uses only the type.
package org.cmc.music.metadata;

/**
 * One group of tag values, as MusicMetadataSet.getSimplified() returns it.
 */
public interface IMusicMetadata {
}
