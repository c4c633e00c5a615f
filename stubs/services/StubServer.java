// Stand-in for the web services the app calls (OpenWeather, met.no, WeatherAPI, the Firestore keys document).
// JDK only: java stubs/services/StubServer.java <data file> <keystore.p12> <password>
// HTTPS on 443 and plain HTTP on 80; every answer is computed from the request and the data file.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers only GET and rejects every other method with 405, though Firestore's REST API also takes
 * PATCH, POST and DELETE; a coordinate is always answered with the data file's nearest city, not
 * the exact point asked for.
 */
public class StubServer implements HttpHandler {
    static final String[] ALERT_FIELDS = {"headline", "msgtype", "severity", "urgency", "areas", "category",
            "certainty", "event", "note", "desc", "instruction"};
    final Properties data = new Properties();

    public static void main(String[] args) throws Exception {
        StubServer handler = new StubServer();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(args[0]), StandardCharsets.ISO_8859_1)) {
            handler.data.load(in);
        }
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 50);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", handler);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
    }

    static final class Answer extends Exception {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    @Override
    public void handle(HttpExchange ex) {
        int status = 200;
        Object body;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            if (!ex.getRequestMethod().equals("GET")) throw new Answer(405, obj("message", "method not allowed"));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            long now = System.currentTimeMillis() / 1000;
            if (host.equals("api.openweathermap.org") || host.equals("pro.openweathermap.org")) body = openWeather(path, q, now);
            else if (host.equals("api.met.no")) body = met(path, q, ex.getRequestHeaders().getFirst("User-Agent"), now);
            else if (host.equals("api.weatherapi.com")) body = weatherApi(path, q, now);
            else if (host.equals("firestore.googleapis.com")) body = firestore(path);
            else throw new Answer(404, obj("message", "unknown host " + host));
        } catch (Answer a) {
            status = a.status;
            body = a.body;
        } catch (Exception e) {
            status = 500;
            body = obj("message", String.valueOf(e));
        }
        try {
            byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    Object openWeather(String path, Map<String, String> q, long now) throws Answer {
        if (!data.getProperty("keys.API_KEY").equals(q.get("appid"))) {
            throw new Answer(401, obj("cod", 401, "message", "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info."));
        }
        // Only the part of q before the first comma is matched, against city names in any case, so
        // a country code never narrows the match as it does for OpenWeather, and coord always
        // gives the stored city's position, not the requested one.
        String c = q.containsKey("q") ? byName(q.get("q").split(",")[0]) : nearest(q);
        if (c == null) throw new Answer(404, obj("cod", "404", "message", "city not found"));
        String units = q.getOrDefault("units", "standard");
        int offset = num(c, "offset").intValue();
        Map<String, Object> coord = obj("lon", num(c, "lon"), "lat", num(c, "lat"));
        switch (path) {
            case "/data/2.5/weather": {
                long day = Math.floorDiv(now + offset, 86400) * 86400 - offset;
                // Here weather.main is the description with a capital first letter, where
                // OpenWeather sends a condition group such as Clouds; fields such as id, base,
                // temp_min, temp_max and wind gust are absent.
                return obj("coord", coord,
                        "weather", List.of(obj("main", word(c, "description"), "description", data.getProperty(c + ".description"), "icon", data.getProperty(c + ".icon"))),
                        "main", obj("temp", temp(num(c, "temp").doubleValue(), units), "feels_like", temp(num(c, "feels_like").doubleValue(), units),
                                "pressure", num(c, "pressure"), "humidity", num(c, "humidity")),
                        "visibility", num(c, "visibility"),
                        "wind", obj("speed", units.equals("imperial") ? round(num(c, "wind_speed").doubleValue() * 2.23694) : num(c, "wind_speed"), "deg", num(c, "wind_deg")),
                        "clouds", obj("all", num(c, "clouds")),
                        "dt", now,
                        "sys", obj("country", data.getProperty(c + ".country"), "sunrise", day + minutes(c, "sunrise") * 60, "sunset", day + minutes(c, "sunset") * 60),
                        "timezone", offset, "name", data.getProperty(c + ".name"), "cod", 200);
            }
            case "/data/2.5/forecast": {
                String cnt = q.getOrDefault("cnt", "");
                int count = cnt.isEmpty() ? 40 : Math.max(1, Math.min(40, Integer.parseInt(cnt)));
                List<Object> list = new ArrayList<>();
                DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
                for (long t = (now / 10800 + 1) * 10800; list.size() < count; t += 10800) {
                    int slot = hour(c, t) / 3;
                    Map<String, Object> item = obj("dt", t, "main", obj("temp", temp(tempAt(c, t, now), units), "humidity", humidityAt(c, t)),
                            "weather", List.of(obj("icon", list(c, "icon3h")[slot])), "dt_txt", fmt.format(Instant.ofEpochSecond(t)));
                    double rain = Double.parseDouble(list(c, "rain3h")[slot]);
                    if (rain > 0) item.put("rain", obj("3h", rain));
                    list.add(item);
                }
                // The city object lacks OpenWeather's id, country, population, sunrise and sunset,
                // and each item lacks wind, clouds, pop and sys.
                return obj("cod", "200", "cnt", count, "list", list, "city", obj("name", data.getProperty(c + ".name"), "coord", coord, "timezone", offset));
            }
            case "/data/2.5/air_pollution": {
                Map<String, Object> components = obj();
                for (String pair : list(c, "components")) components.put(pair.split(":")[0], Double.parseDouble(pair.split(":")[1]));
                return obj("coord", coord, "list", List.of(obj("main", obj("aqi", num(c, "aqi")), "components", components, "dt", now)));
            }
            default:
                throw new Answer(404, obj("cod", "404", "message", "Internal error"));
        }
    }

    Object met(String path, Map<String, String> q, String userAgent, long now) throws Answer {
        if (userAgent == null || userAgent.isBlank() || userAgent.matches("(?i)(java|dalvik|okhttp)/.*")) {
            throw new Answer(403, obj("message", "A User-Agent identifying the client is required"));
        }
        if (!path.equals("/weatherapi/locationforecast/2.0/compact")) throw new Answer(404, obj("message", "Not found"));
        String c = nearest(q);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
        List<Object> series = new ArrayList<>();
        // Always gives 96 hourly steps, while met.no's compact series turns 6-hourly further out
        // and also carries next_1_hours, next_12_hours and wind, pressure and cloud details.
        for (long t = now / 3600 * 3600; series.size() < 96; t += 3600) {
            int day = dayIndex(c, t, now);
            double rain = round(Double.parseDouble(list(c, "rain3h")[hour(c, t) / 3]) + Double.parseDouble(list(c, "rain3h")[hour(c, t + 10800) / 3]));
            series.add(obj("time", fmt.format(Instant.ofEpochSecond(t)), "data", obj(
                    "instant", obj("details", obj("air_temperature", tempAt(c, t, now), "relative_humidity", humidityAt(c, t))),
                    "next_6_hours", obj("summary", obj("symbol_code", list(c, "daily.symbol")[day]), "details", obj("precipitation_amount", rain)))));
        }
        // The coordinates hold only lon and lat, while met.no adds altitude.
        return obj("type", "Feature", "geometry", obj("type", "Point", "coordinates", List.of(num(c, "lon"), num(c, "lat"))),
                "properties", obj("meta", obj("updated_at", fmt.format(Instant.ofEpochSecond(now)), "units", obj("air_temperature", "celsius", "precipitation_amount", "mm")),
                        "timeseries", series));
    }

    Object weatherApi(String path, Map<String, String> q, long now) throws Answer {
        String key = q.get("key");
        if (key == null || !(key.equals(data.getProperty("keys.API_KEY1")) || key.equals(data.getProperty("keys.API_KEY2")))) {
            throw new Answer(401, obj("error", obj("code", key == null ? 1002 : 2006, "message", key == null ? "API key is invalid or not provided." : "API key is invalid.")));
        }
        String where = q.getOrDefault("q", "");
        String[] ll = where.split(",");
        String c = ll.length == 2 && ll[0].trim().matches("-?[\\d.]+") ? nearest(Map.of("lat", ll[0].trim(), "lon", ll[1].trim())) : byName(where);
        // WeatherAPI answers code 1006 with HTTP 400, not 404 as here.
        if (c == null) throw new Answer(404, obj("error", obj("code", 1006, "message", "No matching location found.")));
        int offset = num(c, "offset").intValue();
        ZoneOffset zone = ZoneOffset.ofTotalSeconds(offset);
        Map<String, Object> location = obj("name", data.getProperty(c + ".name"), "country", data.getProperty(c + ".country"),
                "lat", num(c, "lat"), "lon", num(c, "lon"), "localtime_epoch", now,
                "localtime", DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm").withZone(zone).format(Instant.ofEpochSecond(now)));
        double t = num(c, "temp").doubleValue();
        Map<String, Object> current = obj("last_updated_epoch", now, "temp_c", t, "temp_f", temp(t, "imperial"),
                "feelslike_c", num(c, "feels_like"), "humidity", num(c, "humidity"), "uv", num(c, "uv"),
                "condition", obj("text", data.getProperty(c + ".description")));
        switch (path) {
            case "/v1/current.json":
                return obj("location", location, "current", current);
            case "/v1/forecast.json": {
                // Each forecastday lacks WeatherAPI's astro and hour data, and days is capped at
                // the number of daily entries in the data file, not at WeatherAPI's own limit.
                String[] max = list(c, "daily.max"), min = list(c, "daily.min");
                int days = Math.max(1, Math.min(max.length, Integer.parseInt(q.getOrDefault("days", "1"))));
                List<Object> forecastDays = new ArrayList<>();
                long today = Math.floorDiv(now + offset, 86400);
                for (int d = 0; d < days; d++) {
                    double hi = Double.parseDouble(max[d]), lo = Double.parseDouble(min[d]);
                    forecastDays.add(obj("date", DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond((today + d) * 86400)),
                            "date_epoch", (today + d) * 86400, "day", obj("maxtemp_c", hi, "maxtemp_f", temp(hi, "imperial"), "mintemp_c", lo, "mintemp_f", temp(lo, "imperial"))));
                }
                return obj("location", location, "current", current, "forecast", obj("forecastday", forecastDays));
            }
            case "/v1/alerts.json": {
                List<Object> alerts = new ArrayList<>();
                if (data.containsKey(c + ".alert.headline")) {
                    Map<String, Object> alert = obj();
                    for (String field : ALERT_FIELDS) alert.put(field, data.getProperty(c + ".alert." + field));
                    DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(zone);
                    long start = now / 3600 * 3600;
                    alert.put("effective", fmt.format(Instant.ofEpochSecond(start)));
                    alert.put("expires", fmt.format(Instant.ofEpochSecond(start + num(c, "alert.hours").longValue() * 3600)));
                    alerts.add(alert);
                }
                return obj("location", location, "alerts", obj("alert", alerts));
            }
            default:
                // WeatherAPI answers code 1005 with HTTP 400, not 404 as here.
                throw new Answer(404, obj("error", obj("code", 1005, "message", "API request url is invalid")));
        }
    }

    Object firestore(String path) throws Answer {
        String name = path.replaceFirst("^/v1/", "");
        String wanted = "projects/" + data.getProperty("firestore.project") + "/databases/(default)/documents/" + data.getProperty("firestore.document");
        // Any caller gets the document, since no auth or security rules are checked, and
        // createTime and updateTime never change.
        if (!name.equals(wanted)) throw new Answer(404, obj("error", obj("code", 404, "message", "Document \"" + name + "\" not found.", "status", "NOT_FOUND")));
        Map<String, Object> fields = obj();
        data.stringPropertyNames().stream().filter(k -> k.startsWith("keys.")).sorted()
                .forEach(k -> fields.put(k.substring(5), obj("stringValue", data.getProperty(k))));
        return obj("name", name, "fields", fields, "createTime", "2025-01-01T00:00:00.000000Z", "updateTime", "2025-01-01T00:00:00.000000Z");
    }

    // --- the city records

    String byName(String name) {
        for (String c : data.getProperty("cities").split(",")) {
            if (data.getProperty(c + ".name").equalsIgnoreCase(name.trim())) return c;
        }
        return null;
    }

    String nearest(Map<String, String> q) throws Answer {
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            throw new Answer(400, obj("cod", "400", "message", "wrong latitude or longitude"));
        }
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String c : data.getProperty("cities").split(",")) {
            double dLat = lat - num(c, "lat").doubleValue();
            double dLon = Math.abs(lon - num(c, "lon").doubleValue()) % 360;
            dLon = Math.min(dLon, 360 - dLon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = c;
            }
        }
        return best;
    }

    Number num(String c, String field) {
        String v = data.getProperty(c + "." + field);
        return v.contains(".") ? (Number) Double.parseDouble(v) : (Number) Long.parseLong(v);
    }

    String[] list(String c, String field) {
        return data.getProperty(c + "." + field).split(",");
    }

    String word(String c, String field) {
        String v = data.getProperty(c + "." + field);
        return Character.toUpperCase(v.charAt(0)) + v.substring(1);
    }

    long minutes(String c, String field) {
        String[] hm = data.getProperty(c + "." + field).split(":");
        return Long.parseLong(hm[0]) * 60 + Long.parseLong(hm[1]);
    }

    int hour(String c, long t) {
        return (int) Math.floorMod(t + num(c, "offset").longValue(), 86400) / 3600;
    }

    int dayIndex(String c, long t, long now) {
        long offset = num(c, "offset").longValue();
        long d = Math.floorDiv(t + offset, 86400) - Math.floorDiv(now + offset, 86400);
        return (int) Math.max(0, Math.min(list(c, "daily.max").length - 1, d));
    }

    double shape(String c, long t) {
        return Double.parseDouble(data.getProperty("shape").split(",")[hour(c, t)]);
    }

    double tempAt(String c, long t, long now) {
        int d = dayIndex(c, t, now);
        double hi = Double.parseDouble(list(c, "daily.max")[d]), lo = Double.parseDouble(list(c, "daily.min")[d]);
        return round(lo + (hi - lo) * shape(c, t));
    }

    long humidityAt(String c, long t) {
        return Math.max(5, Math.min(100, num(c, "humidity").longValue() + Math.round(30 * (0.5 - shape(c, t)))));
    }

    static double temp(double celsius, String units) {
        return round(units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // --- requests and JSON

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<?>) v) sb.append(sb.length() > 1 ? "," : "").append(json(o));
            return sb.append(']').toString();
        }
        if (v instanceof Number || v instanceof Boolean) return String.valueOf(v);
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : String.valueOf(v).toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
