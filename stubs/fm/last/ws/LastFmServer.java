// Stand-in for the Last.fm web service (ws.audioscrobbler.com, outside the project): a local HTTP server answering track.search and track.getInfo from catalogue.tsv.
package fm.last.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers {@code GET /2.0/?method=track.search&track=…&limit=…&api_key=…} and
 * {@code GET /2.0/?method=track.getInfo&track=…&artist=…&api_key=…} in Last.fm's JSON shapes, and
 * serves the cover images under {@code /images/}.
 * <p>
 * The data files (catalogue.tsv and the images it names) are read from the class path beside this
 * class, else from {@code stubs/fm/last/ws/} under the working directory. Each catalogue line is
 * {@code name TAB artist TAB album TAB image}; album and image may be empty, and an image is a file
 * name served here or an absolute URL.
 */
public final class LastFmServer {

    private static final String SOURCE_DIR = "stubs/fm/last/ws/";
    private static final int DEFAULT_LIMIT = 30;

    private final HttpServer server;
    private final List<Track> catalogue;

    private LastFmServer(HttpServer server, List<Track> catalogue) {
        this.server = server;
        this.catalogue = catalogue;
    }

    /**
     * Starts serving on 127.0.0.1; port 0 picks a free port (see getBaseUrl).
     */
    public static LastFmServer start(int port) throws IOException {
        List<Track> catalogue = readCatalogue();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LastFmServer lastFm = new LastFmServer(httpServer, catalogue);
        httpServer.createContext("/2.0/", lastFm::answerApi);
        httpServer.createContext("/images/", lastFm::answerImage);
        httpServer.start();
        return lastFm;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The root the app's Retrofit base URL takes, with the trailing slash, e.g.
     * {@code http://127.0.0.1:8765/}.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answerApi(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String method = params.getOrDefault("method", "").toLowerCase(Locale.ROOT);
        JsonObject answer;
        int status = 200;
        if (params.getOrDefault("api_key", "").isEmpty()) {
            answer = error(10, "Invalid API key - You must be granted a valid key by last.fm");
            status = 403;
        } else if (method.equals("track.search") && !params.getOrDefault("track", "").isEmpty()) {
            answer = search(params.get("track"), parseLimit(params.get("limit")));
        } else if (method.equals("track.getinfo") && params.containsKey("track") && params.containsKey("artist")) {
            answer = getInfo(params.get("track"), params.get("artist"));
        } else if (method.equals("track.search") || method.equals("track.getinfo")) {
            answer = error(6, "Invalid parameters - Your request is missing a required parameter");
            status = 400;
        } else {
            answer = error(3, "Invalid Method - No method with that name in this package");
            status = 400;
        }
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A track matches when the query holds every word of its name (so "Artist - Title" finds
     * Title), or when its name and artist hold every word of the query. Tracks sharing more words
     * with the query come first, then those with fewer name words outside it ("lucky" puts Lucky
     * before Get Lucky).
     */
    private JsonObject search(String query, int limit) {
        Set<String> queryWords = words(query);
        List<Track> matches = new ArrayList<>();
        for (Track track : catalogue) {
            Set<String> nameWords = words(track.name);
            Set<String> trackWords = words(track.name + " " + track.artist);
            if (queryWords.containsAll(nameWords) || trackWords.containsAll(queryWords)) {
                matches.add(track);
            }
        }
        // The sort is stable, so equal ranks keep catalogue order.
        matches.sort(Comparator.comparingInt((Track track) -> -shared(queryWords, track))
                .thenComparingInt(track -> extraNameWords(queryWords, track)));

        JsonArray tracks = new JsonArray();
        for (Track track : matches.subList(0, Math.min(limit, matches.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", track.name);
            item.addProperty("artist", track.artist);
            item.addProperty("url", track.url());
            item.add("image", images(track.image));
            tracks.add(item);
        }
        JsonObject request = new JsonObject();
        request.addProperty("#text", "");
        request.addProperty("role", "request");
        request.addProperty("searchTerms", query);
        request.addProperty("startPage", "1");
        JsonObject trackmatches = new JsonObject();
        trackmatches.add("track", tracks);
        JsonObject attr = new JsonObject();
        attr.addProperty("for", query);

        JsonObject results = new JsonObject();
        results.add("opensearch:Query", request);
        results.addProperty("opensearch:totalResults", String.valueOf(matches.size()));
        results.addProperty("opensearch:startIndex", "0");
        results.addProperty("opensearch:itemsPerPage", String.valueOf(limit));
        results.add("trackmatches", trackmatches);
        results.add("@attr", attr);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /**
     * Name and artist must match exactly apart from case and spacing (Last.fm's autocorrect=0).
     * The album object is left out for a track without one.
     */
    private JsonObject getInfo(String name, String artist) {
        for (Track track : catalogue) {
            if (!same(track.name, name) || !same(track.artist, artist)) continue;

            JsonObject artistObject = new JsonObject();
            artistObject.addProperty("name", track.artist);
            artistObject.addProperty("url", "https://www.last.fm/music/" + encode(track.artist));
            JsonObject item = new JsonObject();
            item.addProperty("name", track.name);
            item.addProperty("url", track.url());
            item.add("artist", artistObject);
            if (!track.album.isEmpty()) {
                JsonObject album = new JsonObject();
                album.addProperty("artist", track.artist);
                album.addProperty("title", track.album);
                album.addProperty("url", "https://www.last.fm/music/" + encode(track.artist) + "/" + encode(track.album));
                album.add("image", images(track.image));
                item.add("album", album);
            }
            JsonObject answer = new JsonObject();
            answer.add("track", item);
            return answer;
        }
        // Last.fm answers an unknown track with status 200 and this body.
        return error(6, "Track not found");
    }

    private void answerImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        // Only image files: the folder and the class path also hold code and the catalogue.
        InputStream in = name.matches("[A-Za-z0-9_-]+\\.(png|jpg)") ? open(name) : null;
        if (in == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        try (InputStream input = in) {
            send(exchange, 200, type, input.readAllBytes());
        }
    }

    /**
     * Last.fm's four image sizes, all the same file here; an empty image gives empty URLs, as
     * Last.fm does.
     */
    private JsonArray images(String image) {
        String url = image.isEmpty() || image.startsWith("http") ? image : getBaseUrl() + "images/" + image;
        JsonArray array = new JsonArray();
        for (String size : Arrays.asList("small", "medium", "large", "extralarge")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("#text", url);
            entry.addProperty("size", size);
            array.add(entry);
        }
        return array;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        answer.addProperty("message", message);
        answer.add("links", new JsonArray());
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static int parseLimit(String limit) {
        try {
            int value = Integer.parseInt(limit);
            return value > 0 ? value : DEFAULT_LIMIT;
        } catch (NumberFormatException e) {
            return DEFAULT_LIMIT;
        }
    }

    /**
     * Lower-case runs of letters and digits: "Daft Punk - Get Lucky" gives daft, punk, get, lucky.
     */
    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    private static int shared(Set<String> queryWords, Track track) {
        Set<String> trackWords = words(track.name + " " + track.artist);
        trackWords.retainAll(queryWords);
        return trackWords.size();
    }

    private static int extraNameWords(Set<String> queryWords, Track track) {
        Set<String> nameWords = words(track.name);
        nameWords.removeAll(queryWords);
        return nameWords.size();
    }

    private static boolean same(String a, String b) {
        return normalize(a).equals(normalize(b));
    }

    private static String normalize(String text) {
        return text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static List<Track> readCatalogue() throws IOException {
        InputStream in = open("catalogue.tsv");
        if (in == null) throw new IOException("catalogue.tsv not found beside LastFmServer or in " + SOURCE_DIR);
        List<Track> tracks = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                // Missing trailing fields count as empty.
                String[] fields = (line + "\t\t\t").split("\t", -1);
                tracks.add(new Track(fields[0], fields[1], fields[2], fields[3]));
            }
        }
        return tracks;
    }

    /**
     * A data file from the class path beside this class, else from the source folder; null if
     * neither has it.
     */
    private static InputStream open(String name) throws IOException {
        InputStream in = LastFmServer.class.getResourceAsStream(name);
        if (in != null) return in;
        File file = new File(System.getProperty("user.dir"), SOURCE_DIR + name);
        return file.isFile() ? new FileInputStream(file) : null;
    }

    private static final class Track {
        final String name;
        final String artist;
        final String album;
        final String image;

        Track(String name, String artist, String album, String image) {
            this.name = name;
            this.artist = artist;
            this.album = album;
            this.image = image;
        }

        String url() {
            return "https://www.last.fm/music/" + encode(artist) + "/_/" + encode(name);
        }
    }
}
