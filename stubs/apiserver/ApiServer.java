// Stand-in for the app's web API (the bus-line service its Retrofit interfaces call): a small HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver, JSON by Gson) that computes every answer from
// the data file /apiserver/dados.json: lines by search term, stops near a point with their
// distance, bus positions per line, a line's info and a stop's lines.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern LINE_INFO = Pattern.compile("/linhas/(-?\\d{1,9})/info");
    private static final Pattern STOP_LINES = Pattern.compile("/paradas/(-?\\d{1,9})/linhas");
    /** Stops farther than this from the point are not "near". */
    private static final double NEAR_METRES = 1000.0;
    private static final double EARTH_RADIUS_METRES = 6371000.0;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Data data;

    private ApiServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Starts serving on 127.0.0.1 at the port (0 picks a free one). */
    public static ApiServer start(int port) {
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/apiserver/dados.json"), StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(reader, Data.class);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ApiServer api = new ApiServer(http, data);
            http.createContext("/", api::handle);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on the port in args[0] (8080 without one) until the process is killed. */
    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API em " + api.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Matcher lineInfo = LINE_INFO.matcher(path);
            Matcher stopLines = STOP_LINES.matcher(path);
            if (path.equals("/linhas/busca")) {
                send(exchange, 200, searchLines(required(query, "termo")));
            } else if (path.equals("/paradas/proximas")) {
                send(exchange, 200, nearbyStops(number(query, "lat"), number(query, "lng")));
            } else if (path.equals("/posicoes")) {
                send(exchange, 200, positions(required(query, "linhas")));
            } else if (lineInfo.matches()) {
                LineData line = findLine(Integer.parseInt(lineInfo.group(1)));
                if (line == null) {
                    send(exchange, 404, error("linha não encontrada"));
                } else {
                    send(exchange, 200, new LineInfo(line));
                }
            } else if (stopLines.matches()) {
                Stop stop = findStop(Integer.parseInt(stopLines.group(1)));
                if (stop == null) {
                    send(exchange, 404, error("parada não encontrada"));
                } else {
                    send(exchange, 200, linesOf(stop));
                }
            } else {
                send(exchange, 404, error("caminho não encontrado: " + path));
            }
        } catch (BadRequest e) {
            send(exchange, 400, error(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** Lines whose code or headsign contains the term, ignoring case; a blank term finds none. */
    private List<Line> searchLines(String term) {
        List<Line> found = new ArrayList<>();
        String needle = term.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return found;
        }
        for (LineData line : data.linhas) {
            if (line.lineCode.toLowerCase(Locale.ROOT).contains(needle)
                    || line.headsign.toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(new Line(line));
            }
        }
        return found;
    }

    /** Stops within NEAR_METRES of the point, nearest first. */
    private List<StopNear> nearbyStops(double lat, double lng) {
        List<StopNear> near = new ArrayList<>();
        for (Stop stop : data.paradas) {
            double dist = distance(lat, lng, stop.lat, stop.lon);
            if (dist <= NEAR_METRES) {
                near.add(new StopNear(stop, Math.round(dist * 10.0) / 10.0));
            }
        }
        near.sort(Comparator.comparingDouble(s -> s.dist));
        return near;
    }

    /** Each requested line that exists, in the order asked, with its buses; unknown ids are left out. */
    private Map<String, List<CarPosition>> positions(String ids) {
        Map<String, List<CarPosition>> byLine = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            LineData line = findLine(parseId(id.trim()));
            if (line != null) {
                byLine.put(String.valueOf(line.olhovivoId), line.carros != null ? line.carros : Collections.emptyList());
            }
        }
        return byLine;
    }

    private List<Line> linesOf(Stop stop) {
        List<Line> lines = new ArrayList<>();
        for (int id : stop.linhas) {
            LineData line = findLine(id);
            if (line != null) {
                lines.add(new Line(line));
            }
        }
        return lines;
    }

    private LineData findLine(int id) {
        for (LineData line : data.linhas) {
            if (line.olhovivoId == id) {
                return line;
            }
        }
        return null;
    }

    private Stop findStop(int id) {
        for (Stop stop : data.paradas) {
            if (stop.stopId == id) {
                return stop;
            }
        }
        return null;
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null) {
            throw new BadRequest("parâmetro ausente: " + name);
        }
        return value;
    }

    private static double number(Map<String, String> query, String name) {
        String value = required(query, name);
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("parâmetro inválido: " + name + "=" + value);
        }
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new BadRequest("id de linha inválido: " + id);
        }
    }

    private static Map<String, String> error(String message) {
        return Collections.singletonMap("erro", message);
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A missing or malformed query parameter (HTTP 400). */
    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    /** The data file: lines (with their schedules, itinerary and buses) and stops. */
    private static final class Data {
        List<LineData> linhas;
        List<Stop> paradas;
    }

    private static final class LineData {
        int olhovivoId;
        boolean circular;
        String lineCode;
        String headsign;
        int direction;
        List<String> horarios;
        List<String> itinerario;
        List<CarPosition> carros;
    }

    private static final class Stop {
        int stopId;
        String name;
        String description;
        double lat;
        double lon;
        List<Integer> linhas;
    }

    /** JSON Line. */
    private static final class Line {
        final int olhovivoId;
        final boolean circular;
        final String lineCode;
        final String headsign;
        final int direction;

        Line(LineData line) {
            olhovivoId = line.olhovivoId;
            circular = line.circular;
            lineCode = line.lineCode;
            headsign = line.headsign;
            direction = line.direction;
        }
    }

    /** JSON StopNear; dist in metres. */
    private static final class StopNear {
        final int stopId;
        final String name;
        final String description;
        final double lat;
        final double lon;
        final double dist;

        StopNear(Stop stop, double dist) {
            stopId = stop.stopId;
            name = stop.name;
            description = stop.description;
            lat = stop.lat;
            lon = stop.lon;
            this.dist = dist;
        }
    }

    /** JSON CarPosition, read from the data file as is. */
    private static final class CarPosition {
        int carId;
        boolean accessible;
        double lat;
        double lon;
    }

    /** JSON LineInfo. */
    private static final class LineInfo {
        final String headsign;
        final List<String> schedules;
        final List<String> itinerary;

        LineInfo(LineData line) {
            headsign = line.headsign;
            schedules = line.horarios;
            itinerary = line.itinerario;
        }
    }
}
