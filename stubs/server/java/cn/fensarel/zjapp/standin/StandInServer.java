/*
 * Stand-in for the app's servers (every host and address its URLs name): one small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers every path the app calls. Requests
 * reach it with their path and query unchanged and the original host in the header
 * X-Original-Host (see StandIn). Data answers come from the files under /standin/ on the class
 * path (stubs/server/data), chosen by the request's query.
 */
package cn.fensarel.zjapp.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    private static final int SMS_LIMIT = 5;
    // the app's key placeholder (AESUtil), which the encrypted station list is encrypted with
    private static final String AES_KEY = "AES_KEY_16_BYTES";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> failingHosts = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> sends = new ConcurrentHashMap<>();
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    private final String remark;
    private volatile int latestVersion;

    public StandInServer() throws IOException {
        Properties version = new Properties();
        version.load(new StringReader(new String(bytes("version.properties"), UTF_8)));
        latestVersion = Integer.parseInt(version.getProperty("version"));
        remark = version.getProperty("remark");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to phone by the SMS gateway, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public int sends(String phone) {
        return sends.getOrDefault(phone, 0);
    }

    public void setLatestVersion(int version) {
        latestVersion = version;
    }

    /** While fail is set, every request for host (its X-Original-Host) answers 503. */
    public void failHost(String host, boolean fail) {
        if (fail) {
            failingHosts.add(host);
        } else {
            failingHosts.remove(host);
        }
    }

    /** Every request seen, as original host + path?query, newest last. */
    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = exchange.getRequestHeaders().getFirst("X-Original-Host");
        requests.add(host + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery()));
        try {
            if (failingHosts.contains(host)) {
                send(exchange, 503, "unavailable");
            } else {
                answer(exchange, uri.getPath(), query(uri.getRawQuery()));
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private void answer(HttpExchange exchange, String path, Map<String, String> q) throws Exception {
        String lower = path.toLowerCase();
        if (path.endsWith("checkloginQXT.aspx")) {
            send(exchange, 200, "1");
        } else if (path.endsWith("CheckPhonesQx.aspx")) {
            send(exchange, 200, lines("phones.txt").contains(q.get("key")) ? "OK" : "NO");
        } else if (path.endsWith("SMS.aspx")) {
            send(exchange, 200, sms(q.get("key"), q.get("code")));
        } else if (path.endsWith("getLastVersion")) {
            Map<String, Object> data = map("version", String.valueOf(latestVersion), "remark", remark);
            send(exchange, 200, gson.toJson(map("code", "200", "data", data)));
        } else if (path.endsWith("downLoadFile")) {
            exchange.getResponseHeaders().set("Content-Disposition",
                    "attachment; filename=\"zjapp-" + q.get("version") + ".apk\"");
            send(exchange, 200, "application/vnd.android.package-archive", bytes("zjapp.apk"));
        } else if (path.endsWith("userSetting/save")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            settings.put(gson.fromJson(body, JsonObject.class).get("phone").getAsString(), body);
            send(exchange, 200, "{\"code\":\"200\",\"message\":\"ok\"}");
        } else if (path.contains("userSetting/getByPhone/")) {
            String saved = settings.get(path.substring(path.lastIndexOf('/') + 1));
            send(exchange, 200, "{\"code\":\"200\",\"data\":" + (saved == null ? "\"\"" : saved) + "}");
        } else if (path.endsWith("getStampImgByType")) {
            List<Map<String, Object>> data = new ArrayList<>();
            for (String type : q.get("dataType").split(",")) {
                data.add(map("name", "/stamp/" + type + "_" + q.get("time") + ".png", "time", q.get("time")));
            }
            send(exchange, 200, gson.toJson(map("code", "200", "costs", 1, "data", data)));
        } else if (lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".jpg")
                || path.endsWith("DrawCloudVectorImageForecast.ashx") || path.endsWith("DrawDisterImage.ashx")) {
            send(exchange, 200, "image/png", bytes("placeholder.png"));
        } else if (path.endsWith("SURF_ZJ_MUL_YJInfo/getSurfEle")) {
            send(exchange, 200, gson.toJson(map("returnCode", 0, "DS", table("warnings.csv"))));
        } else if (lower.contains("getriverstajson")) {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, String> row : rain(null, "basin")) {
                double value = Double.parseDouble(row.get(column(q)));
                ds.add(map("RegionCode", row.get("name"), "Avg", value, "Sum", value));
            }
            send(exchange, 200, gson.toJson(map("returnCode", 0, "DS", ds)));
        } else if (lower.contains("getavgrain")) {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, String> row : rain(q.get("ID"), "city", "county")) {
                double value = Double.parseDouble(row.get(column(q)));
                ds.add(map("RegionCode", row.get("code"), "Avg", value, "Sum", value));
            }
            send(exchange, 200, gson.toJson(map("returnCode", 0, "DS", ds)));
        } else if (path.contains("SURF_Pre_Stats_County")) {
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, String> row : rain(null, "county")) {
                ds.add(map("V_NAME", row.get("name"), "PRE_SUM", Double.parseDouble(row.get(column(q)))));
            }
            send(exchange, 200, gson.toJson(map("returnCode", 0, "DS", top(ds, q))));
        } else if (path.endsWith("getSumSurfEleInRegionByTimeRange")) {
            Map<String, String> names = new HashMap<>();
            for (Map<String, String> row : table("rain.csv")) {
                names.put(row.get("kind") + row.get("code"), row.get("name"));
            }
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, String> row : rain(q.get("areacodes"), "station")) {
                String code = row.get("code");
                ds.add(map("Station_Id_C", row.get("station"), "Station_name", row.get("name"),
                        "City_NAME", names.get("city" + code.substring(0, 4) + "00000"),
                        "CT_name", names.get("county" + code), "TOWN_NAME", row.get("town"), "PRE", row.get(column(q))));
            }
            ds = top(ds, q);
            Object list = path.contains("Encrypt") ? encrypt(gson.toJson(ds)) : ds;
            send(exchange, 200, gson.toJson(map("returnCode", 0, "DS", list)));
        } else {
            send(exchange, 404, "not found");
        }
    }

    private synchronized String sms(String phone, String code) throws IOException {
        if (!lines("phones.txt").contains(phone)) {
            return "NONE";
        }
        int sent = sends(phone);
        if (sent >= SMS_LIMIT) {
            return "{\"Message\":\"isv.BUSINESS_LIMIT_CONTROL " + SMS_LIMIT + "\"}";
        }
        sends.put(phone, sent + 1);
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return "{\"Message\":\"OK\"}";
    }

    /**
     * Rows of rain.csv of the given kinds inside area (a 9-digit region code: the province, a
     * city or a county; null for all), in the file's order.
     */
    private List<Map<String, String>> rain(String area, String... kinds) throws IOException {
        String prefix = area == null ? "" : area.substring(2, 6).equals("0000") ? area.substring(0, 2)
                : area.substring(4, 6).equals("00") ? area.substring(0, 4) : area.substring(0, 6);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : table("rain.csv")) {
            if (Arrays.asList(kinds).contains(row.get("kind")) && row.get("code").startsWith(prefix)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The answer's rows ordered by the field that orderBy names (field:desc or field:asc), then
     * at most limitCnt of them.
     */
    private static List<Map<String, Object>> top(List<Map<String, Object>> ds, Map<String, String> q) {
        if (q.containsKey("orderBy")) {
            String[] order = q.get("orderBy").split(":");
            Comparator<Map<String, Object>> byField =
                    Comparator.comparingDouble(row -> Double.parseDouble(String.valueOf(row.get(order[0]))));
            ds.sort(order.length > 1 && order[1].equalsIgnoreCase("desc") ? byField.reversed() : byField);
        }
        int limit = q.containsKey("limitCnt") ? Integer.parseInt(q.get("limitCnt")) : Integer.MAX_VALUE;
        return ds.size() > limit ? new ArrayList<>(ds.subList(0, limit)) : ds;
    }

    /**
     * The rain.csv column the query asks for: o (observed) or f (forecast) and the span in hours,
     * from pretype, the width of timeRange, the radar's hours (60 or 180 minutes) or prodcode.
     */
    private static String column(Map<String, String> q) {
        String prodcode = q.getOrDefault("prodcode", "");
        long hours;
        if (q.containsKey("pretype")) {
            hours = Long.parseLong(q.get("pretype"));
        } else if (q.containsKey("timeRange")) {
            String[] range = q.get("timeRange").replaceAll("[^0-9,]", "").split(",");
            hours = Duration.between(LocalDateTime.parse(range[0], STAMP), LocalDateTime.parse(range[1], STAMP)).toHours();
        } else if (prodcode.startsWith("radarqpf")) {
            hours = Long.parseLong(q.get("hours")) / 60;
        } else if (prodcode.equals("r1h10min")) {
            hours = 1;
        } else {
            hours = Long.parseLong(prodcode.replaceAll("\\D", ""));
        }
        return (prodcode.startsWith("pr") || prodcode.startsWith("radarqpf") ? "f" : "o") + hours;
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }

    /** A CSV data file as rows keyed by its header's field names. */
    private static List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = lines(name);
        String[] header = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The lines of a text data file, without its # comments and blank lines. */
    private static List<String> lines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : new String(bytes(name), UTF_8).split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return q;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, (text.startsWith("{") ? "application/json" : "text/plain") + "; charset=utf-8",
                text.getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
