/*
 * Builds the extra-argument text for ffmpeg's -metadata option from title, artist and album,
 * skipping null or empty values. Each pair ends with a newline, and every pair after the first is
 * preceded by a space, which is the line format Builder.setExtraArgs splits into separate
 * arguments.
 */
package com.github.synovel;

public class MetadataArgs {

    public static String build(String title, String artist, String album) {
        StringBuilder builder = new StringBuilder();

        if (isNotEmpty(title)) {
            appendArg(builder, String.format("-metadata %s=%s", "title", title));
        }

        if (isNotEmpty(artist)) {
            appendArg(builder, String.format("-metadata %s=%s", "artist", artist));
        }

        if (isNotEmpty(album)) {
            appendArg(builder, String.format("-metadata %s=%s", "album", album));
        }

        return builder.toString();
    }

    private static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    private static void appendArg(StringBuilder builder, String arg) {
        if (builder.length() != 0)
            builder.append(" ");

        builder.append(arg);
        builder.append("\n");
    }
}
