/*
 * Assembles the argv for one ffmpeg run from inputPath into tempPath in a fixed order: binary, -y
 * overwrite, input, caller extras, optional trim, codec choice, optional bitstream filter, and the
 * output path last. Audio is re-encoded only when the extension changes to an audio format;
 * otherwise streams are copied.
 */
package com.github.synovel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FFmpegArgs {
    static String[] buildArgs(String ffmpegPath, String inputPath, String tempPath, int startTime, int endTime, String[] extraArgs) {
        List<String> args = new ArrayList<>();

        args.add(ffmpegPath);
        args.add("-y");
        args.add("-i");
        args.add(inputPath);

        if (extraArgs != null && extraArgs.length != 0) {
            Collections.addAll(args, extraArgs);
        }

        // An end not after the start collapses to it, so no trim is added: start 30 with end 10
        // becomes 30.
        if (endTime <= startTime)
            endTime = startTime;

        // -t takes a length, not an end: start 30 with end 90 gives -ss 30 -t 60.
        if (endTime != 0 && endTime > startTime) {

            args.add("-ss");
            args.add(String.valueOf(startTime));
            args.add("-t");
            args.add(String.valueOf(endTime - startTime));
        }

        // in.mp4 to out.mp3 re-encodes audio; in.mp3 to out.mp3, or in.mkv to out.mp4,
        // stream-copies.
        if (!sameExtension(inputPath, tempPath) && isAudioFormat(tempPath)) {

            addAudioOnlyArgs(args, tempPath);
        } else {

            args.add("-c");
            args.add("copy");
        }

        if (isMkvToAvi(inputPath, tempPath)) {
            args.add("-bsf:v");
            args.add("h264_mp4toannexb");
        }

        args.add(tempPath);

        return args.toArray(new String[args.size()]);
    }

    private static boolean isMkvToAvi(String inputPath, String tempPath) {
        MediaFormat inputExt = MediaFormat.parse(getExtension(inputPath));
        MediaFormat outputExt = MediaFormat.parse(getExtension(tempPath));

        return inputExt != null && inputExt == MediaFormat.MKV && outputExt != null && outputExt == MediaFormat.AVI;
    }

    private static void addAudioOnlyArgs(List<String> args, String tempPath) {
        args.add("-vn"); /* Leaves out video */
        args.add("-c:a"); /* Audio codec */
        args.add(MediaFormat.parse(getExtension(tempPath)) == MediaFormat.M4A ? "aac" : "libshine"); /* .m4a takes AAC, else .mp3 */
        args.add("-b");
        args.add("320k");
    }

    private static boolean isAudioFormat(String tempPath) {
        MediaFormat format = MediaFormat.parse(getExtension(tempPath));
        return format != null && format.isAudio();
    }

    private static String getExtension(String path) {
        // Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole
        // path comes back.
        return path.substring(path.lastIndexOf(".") + 1);
    }

    private static boolean sameExtension(String originPath, String tempPath) {
        return getExtension(originPath).equals(getExtension(tempPath));
    }
}
