/*
 * Lists the recognised container extensions, each flagged as audio or not. parse trims and
 * lowercases its input and matches it against the lowercase constant name: " MP3 " gives MP3, and
 * "flac" gives null.
 */
package com.github.synovel;

enum MediaFormat {
    MP3(true),
    M4A(true),
    WAV(true),
    MKV(false),
    MP4(false),
    AVI(false);

    private boolean audio;

    MediaFormat(boolean audio) {
        this.audio = audio;
    }

    public boolean isAudio() {
        return audio;
    }

    public String getExtension() {
        return name().toLowerCase();
    }

    public static MediaFormat parse(String value) {
        String lowerValue = value.trim().toLowerCase();
        for (MediaFormat mediaFormat : values()) {
            if (mediaFormat.getExtension().equals(lowerValue)) {
                return mediaFormat;
            }
        }
        return null;
    }
}
