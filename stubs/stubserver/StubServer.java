package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's back-end server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that keeps in memory what the app posts and answers from it, in the JSON shape the
 * app's beans parse ({"success","code","msg","data"}). One table (routes.txt beside this file)
 * maps each "Controller/Action" to an action on a collection; see {@link #handle}.
 * An activation or licence check always refuses; a software purchase is always unpaid.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer running;

    private final HttpServer http;
    private final Map<String, String> routes = new LinkedHashMap<>();
    /** collection name -> records, each a field map with a "GID". */
    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    /** token -> account record of a signed-in user. */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("stubserver.routes", "stubs/stubserver/routes.txt")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 2);
            routes.put(parts[0], parts[1]);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.start();
    }

    /** The server shared by everything in this JVM, started on a free port at the first call. */
    public static synchronized StubServer shared() throws IOException {
        if (running == null) running = new StubServer(0);
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a record to a collection (what the app would have posted) and returns it. */
    public Map<String, Object> put(String collection, Map<String, Object> record) {
        Map<String, Object> r = new LinkedHashMap<>(record);
        r.putIfAbsent("GID", UUID.randomUUID().toString());
        records(collection).add(r);
        return r;
    }

    public List<Map<String, Object>> records(String collection) {
        return store.computeIfAbsent(collection, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = ex.getRequestHeaders().getFirst("user-token");
        Object reply;
        try {
            reply = handle(path, params, token);
        } catch (RuntimeException e) {
            reply = fail(e.getMessage());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Runs the route of one "Controller/Action". Actions (routes.txt, "action[:collection]"):
     * login (account and password against "accounts"), refuse (a licence check), unpaid (a
     * purchase's payment state), list (paged, filtered by the posted fields that records hold),
     * all (a plain list), get (one record by GID), add, edit (by GID), del (by GID or GIDList).
     */
    public Object handle(String path, Map<String, String> params, String token) {
        String route = routes.get(path);
        if (route == null) return fail("接口不存在: " + path);
        String[] r = route.split(":", 2);
        String action = r[0];
        String coll = r.length > 1 ? r[1] : "";
        switch (action) {
            case "login":
                return login(params);
            case "refuse":
                return fail("激活失败：授权校验未通过");
            case "unpaid":
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("PayState", 0);
                state.put("IsPay", false);
                return ok(state);
            case "list":
                return ok(page(filter(coll, params), params));
            case "all":
                return ok(filter(coll, params));
            case "get":
                return ok(find(coll, params.get("GID")));
            case "add":
                return ok(put(coll, fields(params)));
            case "edit": {
                Map<String, Object> rec = find(coll, params.get("GID"));
                if (rec == null) return fail("记录不存在");
                rec.putAll(fields(params));
                return ok(rec);
            }
            case "del": {
                String ids = params.containsKey("GID") ? params.get("GID") : params.getOrDefault("GIDList", "");
                List<String> gids = java.util.Arrays.asList(ids.split(","));
                records(coll).removeIf(rec -> gids.contains(String.valueOf(rec.get("GID"))));
                return ok(null);
            }
            default:
                return fail("unknown action " + action);
        }
    }

    private Object login(Map<String, String> params) {
        String account = params.get("UserAcount");
        String password = params.get("UserPwd");
        for (Map<String, Object> acc : records("accounts")) {
            if (String.valueOf(acc.get("UserAcount")).equals(account) && String.valueOf(acc.get("UserPwd")).equals(password)) {
                String token = UUID.randomUUID().toString();
                Map<String, Object> data = new LinkedHashMap<>(acc);
                data.remove("UserPwd");
                data.put("UserToken", token);
                sessions.put(token, acc);
                return ok(data);
            }
        }
        return fail("账号或密码错误");
    }

    private List<Map<String, Object>> filter(String coll, Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (records(coll)) {
            for (Map<String, Object> rec : records(coll)) {
                boolean match = true;
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (p.getValue().isEmpty() || !rec.containsKey(p.getKey()) || p.getKey().equals("GID")) continue;
                    if (!p.getValue().equals(String.valueOf(rec.get(p.getKey())))) match = false;
                }
                if (match) out.add(rec);
            }
        }
        return out;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> params) {
        int index = Math.max(1, intParam(params, "PageIndex", 1));
        int size = Math.max(1, intParam(params, "PageSize", 20));
        int from = Math.min(all.size(), (index - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PageIndex", index);
        data.put("PageSize", size);
        data.put("DataCount", all.size());
        data.put("PageTotal", (all.size() + size - 1) / size);
        data.put("DataList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return data;
    }

    private Map<String, Object> find(String coll, String gid) {
        synchronized (records(coll)) {
            for (Map<String, Object> rec : records(coll)) {
                if (String.valueOf(rec.get("GID")).equals(gid)) return rec;
            }
        }
        return null;
    }

    private static Map<String, Object> fields(Map<String, String> params) {
        Map<String, Object> f = new LinkedHashMap<>(params);
        f.remove("PageIndex");
        f.remove("PageSize");
        return f;
    }

    private static int intParam(Map<String, String> params, String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("code", "000000");
        m.put("msg", "执行成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("code", "999999");
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
