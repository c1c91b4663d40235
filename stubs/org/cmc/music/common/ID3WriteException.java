// Stand-in for MyID3's ID3WriteException (org.cmc.music, not served); thrown when a tag cannot be written.
package org.cmc.music.common;

public class ID3WriteException extends Exception {
    public ID3WriteException(String s) {
        super(s);
    }
}
