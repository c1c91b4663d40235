package converter.mp3.fastconverter.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers to format time
 */
public abstract class TimeUtils {
    
    private static final DateFormat fullFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private static final DateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.US);

    /**
     * Transform milliseconds time to "HH:mm:ss" text
     * if time is less than one hour the text will be "mm:ss"
     *
     * @param time time in milliseconds
     * @return formatted text
     */
    public static String formatDuration(long time){
        StringBuilder builder = new StringBuilder();
        // Hours appear only from one hour up, so 65000 ms gives "01:05" and 3723000 ms gives
        // "01:02:03".
        if (time >= 60L * 60L * 1000L) {
            long hours = time / (60L * 60L * 1000L);
            appendUnit(builder, hours);
        }
        long minutes = (time % (60L * 60L * 1000L)) / (60L * 1000L);
        appendUnit(builder, minutes);

        long seconds = (time % (60L * 1000L)) / 1000L;
        appendUnit(builder, seconds);

        return builder.toString();
    }

    /**
     * Puts ":" before every unit but the first and pads single digits, so 7 becomes "07" while 123
     * stays "123".
     */
    private static void appendUnit(StringBuilder builder, long unitValue){
        if (builder.length() != 0){
            builder.append(":");
        }
        String unitText = unitValue >= 10 ? String.valueOf(unitValue) : "0" + unitValue;
        builder.append(unitText);
    }
}
