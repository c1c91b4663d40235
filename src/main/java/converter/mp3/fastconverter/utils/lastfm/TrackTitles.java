/*
 * Cleans and checks video-style track titles with regular expressions. cleanTitle strips bracketed
 * text, quotes and some fixed words and turns long dashes into hyphens. hasExtraInfo reports
 * whether such markers are present.
 */
package converter.mp3.fastconverter.utils.lastfm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TrackTitles {

    public static String cleanTitle(String title) {
        // Spaces are collapsed and trimmed last, so removed words leave no gaps; e.g. "Song (Live)
        // Lyrics" loses "(Live)", then "Lyrics", and ends as "Song".
        return
                title
                        .replaceAll(" VEVO[\\s|\\n]", "")
                        .replaceAll("\\(.*?\\)", "")
                        .replaceAll("\\[.*?]", "")
                        .replaceAll("\"", "")
                        .replaceAll("\u2014", "-")
                        .replaceAll("\u2013", "-")
                        .replaceAll("(?i)lyrics", "")
                        .replaceAll("(?i)official video", "")
                        .replaceAll("( +)", " ")
                        .trim();
    }


    public static boolean hasExtraInfo(String title) {
        Pattern pattern = Pattern.compile("feat[.\\s]|ft[.\\s]|\\sVEVO\\s|(?i)official video|(?i)lyrics|(?i)explicite|-|\u2014|\u2013");
        Matcher matcher = pattern.matcher(title);
        return matcher.find();
    }
}
