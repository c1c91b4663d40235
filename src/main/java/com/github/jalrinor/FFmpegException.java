/*
 * Checked exception that carries only a message string, with no cause attached.
 */
package com.github.jalrinor;

public class FFmpegException extends Exception {
    public FFmpegException(String detailMessage) {
        super(detailMessage);
    }
}
