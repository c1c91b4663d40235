/*
 * Runs one ffmpeg conversion as an external process and reports it to a ProgressListener. The
 * Builder turns paths, trim range, extra arguments and a cover image path into an argv through
 * FFmpegArgs, with ffmpeg writing to a temp file in the external cache. start executes the
 * process, then connects a published observable that reads stderr on an io thread and emits
 * percentages on the main thread. A zero exit embeds the cover and renames the temp file to the
 * output path; errors and cancel delete it.
 */
package com.github.synovel;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.evberex.ProgressListener;
import com.github.media.ffmpeg.util.FFmpegPaths;
import com.github.media.ffmpeg.util.ProcessUtils;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

public class FFmpegCommand {

    /**
     * Hot, published stream of percentages; it is created in the constructor, but its source only
     * runs once start calls connect.
     */
    private ConnectableObservable<Integer> progressObservable;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by start before connect, because the progress source reads this field when it runs;
     * cancel destroys it.
     */
    private Process process;
    private String inputPath;
    private String outputPath;
    private String tempPath;
    private String[] command;
    /**
     * Trimmed length from the Builder, or zero, meaning unknown until ffmpeg's Duration line is
     * parsed.
     */
    private int durationMs;

    private ProgressListener listener;
    private String metadataFile;

    private FFmpegCommand(String inputPath, String outputPath, String tempPath, String metadataFile, int durationMs, String[] command) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.tempPath = tempPath;
        this.metadataFile = metadataFile;
        this.command = command;
        this.durationMs = durationMs;
        // subscribeOn runs the blocking stderr reads on the io scheduler, observeOn delivers
        // events on the Android main thread, and publish holds everything back until connect.
        this.progressObservable = createProgressObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .publish();
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Empty paths or an empty argv are reported as an error, and no process is started.
        if (!hasPaths() || command.length == 0) {
            if (listener != null) {
                listener.onError("Wrong cmd line!");
            }

            return;
        }

        try {
            process = Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return;
        }

        // The listener subscribes before the connect below, so it sees the first percentage as
        // well as the terminal event.
        Disposable disposable = progressObservable.subscribe(
                percentage -> {
                    if (listener != null) {
                        listener.onProgress(percentage);
                    }
                },
                throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                    deleteTemp();
                },
                () -> {
                    // A failed ffmpeg run leaves no usable temp file, so it ends as an error.
                    if (process.exitValue() != 0) {
                        if (listener != null) {
                            listener.onError("ffmpeg exited with " + process.exitValue());
                        }
                        deleteTemp();
                        return;
                    }

                    if (metadataFile != null && !metadataFile.isEmpty()) {
                        writeMetadata();
                    }

                    // renameTo signals failure by returning false rather than throwing; the temp
                    // file is then left in the cache.
                    boolean moved = moveToOutput();

                    if (listener != null) {
                        if (moved) {
                            listener.onFinished(outputPath);
                        } else {
                            listener.onError("could not move the output to " + outputPath);
                        }
                    }
                }
        );

        disposables.add(disposable);
        // connect starts the stderr reader; keeping its Disposable lets cancel stop the connection
        // together with every subscriber.
        disposables.add(progressObservable.connect());
    }

    private boolean moveToOutput() {
        File origin = new File(tempPath);
        File target = new File(outputPath);
        return origin.renameTo(target);
    }

    private void writeMetadata() {
        try {
            File song = new File(tempPath);
            File cover = new File(metadataFile);

            // Reads the temp file's tags, replaces the picture list with a single image built from
            // the cover file's bytes, then writes the tags back into the same file.
            MusicMetadataSet track = new MyID3().read(song);
            Vector art = new Vector<>();

            art.add(new ImageData(readFileBytes(cover), "", "", 3));

            MusicMetadata tag = (MusicMetadata) track.getSimplified();

            tag.setPictureList(art);

            new MyID3().update(song, track, tag);
        } catch (IOException | ID3WriteException | NullPointerException e) {
            // Failing to embed the cover leaves the converted file as it is
        }
    }

    private static byte[] readFileBytes(File file) throws IOException {
        final RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            long longLength = f.length();
            // Narrowing truncates sizes of 2 GB and up: 3,000,000,000 bytes casts to -1294967296,
            // which differs, so an IOException is thrown instead of allocating.
            int length = (int) longLength;
            if (length != longLength)
                throw new IOException("File size >= 2 GB");
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }

    public void subscribe(DisposableObserver<Integer> observer) {
        // Extra observers share the published stream; one added after connect gets only later
        // values. Keeping it in disposables lets cancel dispose it too.
        progressObservable.subscribe(observer);
        disposables.add(observer);
    }

    public void cancel() {
        // Disposing before the process is destroyed detaches the completion handler, so the killed
        // run is not moved to outputPath.
        disposables.dispose();
        if (process != null) {
            process.destroy();
        }
        if (listener != null) {
            listener.onCancelled();
        }
        deleteTemp();
    }

    private void deleteTemp() {
        if (tempPath != null) {
            File temp = new File(tempPath);
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    private Observable<Integer> createProgressObservable() {
        return Observable.create((ObservableEmitter<Integer> emitter) -> {
            // ffmpeg writes its Duration header and time= progress lines to stderr, which is why
            // the error stream is read.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            // The outer loop repeats until ProcessUtils reports the process finished; the inner
            // loop drains lines until readLine returns null.
            while (!ProcessUtils.isFinished(process)) {
                try {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        // The total is taken from ffmpeg's Duration line only when the Builder set
                        // no trim range.
                        if (durationMs == 0 && line.contains("Duration:")) {
                            durationMs = ProcessUtils.parseTime(line);
                        }

                        if (line.contains("time=") && durationMs != 0) {
                            int time = ProcessUtils.parseTime(line);

                            // Integer percentage of elapsed time over total: a time of 30000
                            // against a duration of 120000 emits 25.
                            emitter.onNext(time * 100 / durationMs);
                        }
                    }
                } catch (IOException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }

            reader.close();
            // onComplete comes after the finished-process loop; the completion handler in start
            // then reads exitValue.
            emitter.onComplete();
        });
    }

    private boolean hasPaths() {
        return !inputPath.isEmpty() && !outputPath.isEmpty();
    }

    public static class Builder {
        private String inputPath;
        private String outputPath;
        private final String ffmpegPath;
        private String tempPath;
        private int startTime;
        private int endTime;
        private String[] extraArgs;
        private String metadataFile;

        public Builder(Context context) {
            ffmpegPath = FFmpegPaths.getBinaryPath(context);
            // tempPath starts as the external cache directory; setOutputPath appends the output's
            // file name to it.
            tempPath = context.getExternalCacheDir().getAbsolutePath();
        }

        public Builder setStartTime(int start) {
            // Negative values clamp to zero; a zero end later means no trim.
            this.startTime = start <= 0 ? 0 : start;

            return this;
        }

        public Builder setMetadataFile(String metadataFile) {
            this.metadataFile = metadataFile;

            return this;
        }

        public Builder setEndTime(int end) {
            this.endTime = end <= 0 ? 0 : end;

            return this;
        }

        public Builder setInputPath(String inputPath) {
            this.inputPath = inputPath;

            return this;
        }

        public Builder setOutputPath(String outputPath) {
            // Computed from the current tempPath, which is the cache directory only until the
            // first call: setting a.mp3 and then b.mp3 gives <cache>/a.mp3/b.mp3.
            this.tempPath = buildTempPath(outputPath);
            this.outputPath = outputPath;

            return this;
        }

        private String buildTempPath(String outputPath) {
            // The last segment splits at its final dot: /sdcard/Music/song.mp3 gives song and mp3,
            // and a.b.mp3 gives a.b and mp3. With no dot anywhere, find fails and group throws
            // IllegalStateException.
            Matcher matcher = Pattern.compile("([^\\/]+)\\.([^.]*$)", Pattern.CASE_INSENSITIVE).matcher(outputPath);
            matcher.find();

            String name = matcher.group(1);
            String extension = matcher.group(2);

            return tempPath + File.separator + name + "." + extension;
        }

        public Builder setExtraArgs(String extraArgsLine) {
            List<String> extraArgsList = new ArrayList<>();

            // Null or empty input yields an empty array, not null.
            if (extraArgsLine != null && !extraArgsLine.isEmpty()) {
                parseExtraArgs(extraArgsList, extraArgsLine);
            }

            return setArgArray(extraArgsList);
        }

        // Splits newline-separated "-key value" lines into separate arguments
        private void parseExtraArgs(List<String> result, String line) {
            // With MetadataArgs output '-metadata title=A', newline, ' -metadata album=C',
            // newline, the first pass adds '-metadata' and 'title=A', then recurses from the
            // newline and adds '-metadata' and 'album=C'. Only the first space splits, so
            // 'title=My Song' stays one argument.
            int beginIndex = line.indexOf("-");
            int endIndex = line.indexOf("\n", beginIndex);

            if (endIndex == -1) {
                endIndex = line.length() - 1;
            }

            String command = line.substring(beginIndex, endIndex);
            int separator = command.indexOf(" ");

            String key = command.substring(0, separator);
            String value = command.substring(separator + 1, command.length());

            result.add(key);
            result.add(value);

            // Recursion stops once endIndex is the last index, which is either the input's final
            // newline or the end of the text when no newline follows.
            if (endIndex != line.length() - 1) {
                parseExtraArgs(result, line.substring(endIndex));
            }
        }

        private Builder setArgArray(List<String> extraArgsList) {
            extraArgs = extraArgsList.toArray(new String[extraArgsList.size()]);
            return this;
        }

        public FFmpegCommand build() {
            // ffmpeg is given tempPath, not outputPath; start moves the file only after a zero
            // exit.
            String[] command = FFmpegArgs.buildArgs(ffmpegPath, inputPath, tempPath, startTime, endTime, extraArgs);
            // The duration is the trimmed length in ms; with no range set (no end after the start,
            // as FFmpegArgs cuts) it is zero and is read from ffmpeg's output instead.
            return new FFmpegCommand(inputPath, outputPath, tempPath, metadataFile, endTime > startTime ? (endTime - startTime) * 1000 : 0, command);
        }
    }
}
