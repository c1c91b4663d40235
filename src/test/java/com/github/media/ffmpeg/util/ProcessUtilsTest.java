/*
 * Checks that parseTime reads the hh:mm:ss time after "Duration:" or "time=" in an ffmpeg log line
 * as milliseconds, and returns 0 when that time is N/A.
 */
package com.github.media.ffmpeg.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProcessUtilsTest {

    @Test
    public void parseTimeReadsFfmpegTimesInMilliseconds() {
        // 00:03:25.47 is 3 × 60 + 25.47 = 205.47 s, which is 205470 ms.
        assertEquals(205470, ProcessUtils.parseTime("  Duration: 00:03:25.47, start: 0.000000, bitrate: 320 kb/s"));
        assertEquals(3_723_500, ProcessUtils.parseTime("size=  2048kB time=01:02:03.50 bitrate= 320.0kbits/s speed=40x"));
        // A time with no fraction still parses: 2 s gives 2000 ms.
        assertEquals(2000, ProcessUtils.parseTime("size=N/A time=00:00:02 bitrate=N/A"));
        assertEquals(0, ProcessUtils.parseTime("size=N/A time=N/A bitrate=N/A"));
    }
}
