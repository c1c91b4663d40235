/*
 * Holds one conversion job: its input, the millisecond range to cut, output format and path, an
 * optional cover file, extra arguments and a state code, plus size, bitrate and input format when
 * read from a media cursor. Tasks compare by id alone, which orders a priority queue with lower
 * ids first, while equals and hashCode cover id, names, paths, range, formats and state. Extending
 * BaseObservable lets bound views hear when setState replaces the size. A task starts as created,
 * and generateOutputPath must produce the output path before success is recorded.
 */
package converter.mp3.fastconverter.conversion.task;

import android.database.Cursor;
import android.databinding.BaseObservable;

import converter.mp3.fastconverter.utils.FileUtils;
import converter.mp3.fastconverter.utils.TimeUtils;

public class ConversionTask extends BaseObservable implements Comparable {

    @Override
    public int compareTo(Object o) {
        return compareById((ConversionTask)o);
    }

    /**
     * Orders by ascending id: for this.id 3 and o.id 5 it returns -1, so the task with id 3 is
     * polled first; equal ids give 0.
     */
    public int compareById(ConversionTask o) {
        if (o.id == this.id) {
            return 0;
        }
        return o.id > this.id ? -1 : 1;
    }

    /**
     * State codes are plain ints; success is 0 and created is -1, so created is the only negative
     * state.
     */
    public static final int STATE_ERROR = 1;
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_CREATED = -1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_RUNNING = 3;

    /**
     * Stays 0 until the repository insert stores the database row id; the scheduler's enqueue
     * treats 0 as not yet stored.
     */
    private long id;

    private String displayName;

    private String inputPath;

    private String outputPath;

    /**
     * Default for tasks built without a format argument; the path constructor replaces it.
     */
    private String format = "mp3";

    private int startMs;

    private int endMs;

    private String coverPath;

    private int state = STATE_CREATED;

    private String extraArgs = "";

    private int bitrate;

    private String inputFormat;

    /**
     * Taken from the cursor, or from the output file once the state becomes success; 0 makes
     * getSizeText return null.
     */
    private long size;

    public ConversionTask() {

    }

    /**
     * Creates a task converting the given part of the input file into the given format
     */
    public ConversionTask(String inputPath, String format, int startMs, int endMs, String coverPath, String extraArgs) {
        this.inputPath = inputPath;
        this.coverPath = coverPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.format = format;
        // The display name is derived from the input path here and derived again from the output
        // path by generateOutputPath.
        displayName = FileUtils.getSanitizedName(inputPath);
        this.extraArgs = extraArgs;
    }

    /**
     * Reads columns 0 to 3 as display name, input path, size and bitrate, so the cursor must
     * project them in that order. startMs stays 0, so the length equals endTime.
     */
    public ConversionTask(Cursor c, int endTime) {
        this.displayName = c.getString(0);
        this.inputPath = c.getString(1);
        size = c.getLong(2);
        // The input format comes from parsing the input file name, not from a cursor column.
        inputFormat = FileUtils.parseFileName(inputPath).getFormat();
        endMs = endTime;
        this.bitrate = c.getInt(3);
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    /**
     * On success, size is overwritten with the output file size, so outputPath must be set
     * before this call.
     */
    public void setState(int state) {
        this.state = state;
        if (this.state == STATE_SUCCESS) {
            setSize(FileUtils.getFileSize(outputPath));
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private void setSize(long size) {
        this.size = size;
        // notify bindings of the changed property
        notifyPropertyChanged(24);
    }

    public String getLengthText() {
        return TimeUtils.formatDuration(endMs-startMs);
    }

    public int getLength() {
        // Length of the chosen range: startMs 5000 and endMs 65000 give 60000.
        return endMs - startMs;
    }

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getStartMs() {
        return startMs;
    }

    public void setStartMs(int startMs) {
        this.startMs = startMs;
    }

    public int getEndMs() {
        return endMs;
    }

    public void setEndMs(int endMs) {
        this.endMs = endMs;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Asks FileUtils for a unique path built from the directory, format and current display name,
     * then renames the task after that path so the display name follows the output file.
     */
    public void generateOutputPath(String outputDir) {
        outputPath = FileUtils.createUniqueFile(outputDir, format, displayName, 0);
        displayName = FileUtils.getSanitizedName(outputPath);
    }

    public String getSizeText() {
        if (size == 0) {
            return null;
        }
        return FileUtils.formatSize(size);
    }

    /**
     * Never returns null, so the command builder always gets a string, empty when no extra
     * arguments were given.
     */
    public String getExtraArgs() {
        if (extraArgs == null) {
            return "";
        }
        return extraArgs;
    }

    public void setExtraArgs(String extraArgs) {
        this.extraArgs = extraArgs;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConversionTask that = (ConversionTask) o;

        if (id != that.id) return false;
        if (startMs != that.startMs) return false;
        if (endMs != that.endMs) return false;
        if (state != that.state) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        if (inputPath != null ? !inputPath.equals(that.inputPath) : that.inputPath != null)
            return false;
        if (outputPath != null ? !outputPath.equals(that.outputPath) : that.outputPath != null)
            return false;
        if (inputFormat != null ? !inputFormat.equals(that.inputFormat) : that.inputFormat != null)
            return false;
        return format != null ? format.equals(that.format) : that.format == null;

    }

    @Override
    public int hashCode() {
        int result = (int)(id ^ (id >>> 32));
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (inputPath != null ? inputPath.hashCode() : 0);
        result = 31 * result + (outputPath != null ? outputPath.hashCode() : 0);
        result = 31 * result + (startMs ^ (startMs >>> 32));
        result = 31 * result + (endMs ^ (endMs >>> 32));
        result = 31 * result + (inputFormat != null ? inputFormat.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + state;
        return result;
    }
}
