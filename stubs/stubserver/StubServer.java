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
 * maps each "Controller/Action" to an action on a collection; see {@link #handle}. The records a
 * server has from the start (its menu table) are in seed.json beside it, collection -> records.
 * An activation or licence check always refuses; a software purchase is always unpaid.
 */
@SuppressWarnings("unchecked")
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer running;

    private final HttpServer http;
    private final Map<String, String> routes = new LinkedHashMap<>();
    /** collection name -> records, each a field map with a "GID". */
    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    /** token -> account record of a signed-in user. */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** collection name -> the records it holds from the start (seed.json), put back by {@link #clear}. */
    private final Map<String, List<Map<String, Object>>> seed;

    public StubServer(int port) throws IOException {
        java.nio.file.Path table = Paths.get(System.getProperty("stubserver.routes", "stubs/stubserver/routes.txt"));
        seed = GSON.fromJson(new String(Files.readAllBytes(table.resolveSibling("seed.json")), StandardCharsets.UTF_8), Map.class);
        clear();
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 2);
            routes.put(parts[0], parts[1]);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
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
        // A new record posted with an empty GID ("" marks it as new) gets one too.
        if (r.get("GID") == null || "".equals(r.get("GID"))) r.put("GID", UUID.randomUUID().toString());
        records(collection).add(r);
        return r;
    }

    /** Forgets every stored record but those a server has from the start (seed.json). */
    public void clear() {
        store.clear();
        for (Map.Entry<String, List<Map<String, Object>>> c : seed.entrySet()) {
            for (Map<String, Object> rec : c.getValue()) put(c.getKey(), rec);
        }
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
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        java.util.regex.Matcher kept = java.util.regex.Pattern.compile("(?:^|;\\s*)user-token=([^;]*)").matcher(cookie);
        // Only a route with open=1 (what is asked before signing in) answers without the session
        // of a stored account, in the user-token header or the cookie sign-in set; else 401.
        boolean refused = !routes.getOrDefault(path, "").contains(" open=1") && !signedIn(token)
                && !(kept.find() && signedIn(kept.group(1)));
        Object reply;
        try {
            reply = refused ? fail("登录已失效，请重新登录") : handle(path, params, token);
        } catch (RuntimeException e) {
            reply = fail(e.getMessage());
        }
        Object data = ((Map<String, Object>) reply).get("data");
        if (data instanceof Map && ((Map<String, Object>) data).get("UserToken") != null) {
            ex.getResponseHeaders().add("Set-Cookie", "user-token=" + ((Map<String, Object>) data).get("UserToken") + "; Path=/");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(refused ? 401 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Runs the route of one "Controller/Action". A route (routes.txt) is
     * "action[:collection] [option=value ...]". Actions:
     * login (account and password against "accounts", see {@link #login}), refuse (a licence check), unpaid (a
     * purchase's payment state), list (paged: PageIndex, PageSize, DataCount, PageTotal, DataList),
     * all (a plain list), get (one record), add, edit, del (by key: GID, a comma list or key[]),
     * upsert (each entry of the posted list option "list", or the post itself, by option "key"),
     * bundle (option Name=collection: an object of whole collections; Name=@collection: its first record), group (rows grouped by
     * option "by" with the sums of option "sum" and a "Count"), sum (the totals alone), periods (today's, yesterday's and
     * this month's totals across collections: sum=Out:collection:Expr:dateField,... (see {@link #value}) gives Today_Out, Yestoday_Out and
     * Month_Out; total=A+B-C adds them up as P_Total), upload (keeps a posted picture, answers its path "upload/GID").
     * Options: key=field (default GID), sum=Out:Field,... (totals; list puts them under
     * "StatisticsInfo"), date=Field (posted StartTime/EndTime bound it), like=Param:F1|F2 (the
     * posted text found in any of the fields), eq=Param:Field (a posted value matched against
     * another field), stamp=Field (add sets it to the current time), into=Key (wraps the data),
     * apply=coll:KeyParam:Field(+|-|=)Param,... (add/edit also change the record of coll whose GID
     * is the new or edited record's KeyParam, read after session and link; a rule ending in ?Field=Value
     * or ?Field!=Value, several joined by &, only where the record holds it, see {@link #apply}; del
     * does the same with each deleted record's fields), unique=Field,... (add refuses a record whose
     * value of such a field another record already has),
     * range=From:To (the posted fields bounding date, instead of StartTime/EndTime), param=Name (edit
     * finds, and del removes, the record whose key equals the posted Name),
     * pick=Field (get answers that field of the record, e.g. its detail lines; an empty list when
     * there is no record), single=1 (upsert: the collection holds one record, e.g. the shop's
     * print settings; the post is merged into it), drop=P1,P2 (posted fields to ignore),
     * one=first|last (get: the first or last record matching the post, failing when there is
     * none); make (add: a linked record, see {@link #make}); tally (add: what each line adds to a
     * record found by its fields, made when missing, see {@link #tally}); open=1 (answered without a session);
     * expand=List:Group:Count (add: one record per entry of a posted JSON list, see {@link #expand});
     * once=Param:Field (list: when the posted Param is 0, one record of those sharing a value of Field);
     * unpaid's own options are at {@link #unpaid}.
     * Record shapes (see {@link #shape}): as=Param:Field,... (add, edit and batch store a posted field
     * under the record's own name), set=Field:Value,... (add and batch give each new record that value),
     * cascade=Field (edit carries a change of Field over to the records that shared its old value, del
     * removes them too: a group and its members); batch (each entry of the posted list option "list" is
     * added or removed as its field option "op" says: add=V, del=V; an added entry also takes the
     * post's other fields).
     * add's lines=L1|L2 and its line options are at {@link #lines}, line=Field (only the line whose GID
     * is the record's Field counts, when it has one: add keeps only it); edit's each and off (what each line of
     * the edited record does, and a line taken off it, see {@link #eachLine}; edit's dropped: what a line that the
     * edit leaves out does, see {@link #dropped}; del's each: what each line of a
     * deleted record does, e.g. its goods back to no activity); numbers=F1,F2 (an empty number
     * posted is stored as no value); session=Field:AccountField,... (add fills in what the server
     * knows itself, see {@link #session}); link=coll:KeyField:F1|F2>G2,... (add takes fields from
     * a linked record, see {@link #link}; after session, so it may follow a field session filled in).
     * min=Param:Field,... and max=Param:Field,... (the record's number at least, at most the posted
     * one); where=Field=Value,... or Field!=Value (a fixed condition, e.g. not cancelled; periods
     * applies it to each collection's records); set's
     * value [] is an empty list.
     * Other posted fields that the collection's records hold, with a value, must match; a record
     * without such a field does not.
     * Reports (see {@link #source}, {@link #value}, {@link #rank}, {@link #board}): the collection may be
     * a+b (their records together); unwind=Field (a record's list under Field gives one row per entry);
     * date=F1|F2 (the first date field a record holds);
     * any=Value (a posted value that means "all"); need=Field (only records where it has a value);
     * given=Param (nothing found when Param is not posted, e.g. a member's accounts asked with no card);
     * a sum's field may be an expression (see {@link #value}: Field@Label a number labelled in a text); list with
     * by=F1,F2 pages grouped rows (Out:Field shows a field under another name), rowsum=... their sums; rank=Param:F0|F1 asc=Param top=Param sort
     * and cut grouped rows; board (the figures and a top list of a member analysis).
     * Every amount it works out (a sum, a grouped row, the arithmetic of a rule) is in cents, see {@link #cents}.
     */
    public Object handle(String path, Map<String, String> params, String token) {
        String route = routes.get(path);
        if (route == null) return fail("接口不存在: " + path);
        String[] words = route.split("\\s+");
        String[] r = words[0].split(":", 2);
        String action = r[0];
        String coll = r.length > 1 ? r[1] : "";
        Map<String, String> opt = new LinkedHashMap<>();
        for (int i = 1; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            opt.put(words[i].substring(0, eq), words[i].substring(eq + 1));
        }
        String key = opt.getOrDefault("key", "GID");
        params = drop(params, opt.get("drop"));
        Object data;
        switch (action) {
            case "login":
                return login(params, opt);
            case "refuse":
                return fail("激活失败：授权校验未通过");
            case "unpaid":
                data = unpaid(coll, params, opt);
                break;
            case "list": {
                List<Map<String, Object>> found = once(filter(coll, params, opt), params, opt.get("once"));
                Map<String, Object> page = page(opt.containsKey("by")
                        ? rank(group(found, opt.get("by").split(","), opt.getOrDefault("rowsum", "")), params, opt) : found, params);
                if (opt.containsKey("sum")) page.put("StatisticsInfo", sums(found, opt.get("sum")));
                data = page;
                break;
            }
            case "all":
                data = filter(coll, params, opt);
                break;
            case "get":
                if (opt.containsKey("one")) {
                    List<Map<String, Object>> found = filter(coll, params, opt);
                    if (found.isEmpty()) return fail("记录不存在");
                    data = found.get("last".equals(opt.get("one")) ? found.size() - 1 : 0);
                    break;
                }
                data = find(coll, key, params.get(key));
                if (opt.containsKey("pick")) data = pick((Map<String, Object>) data, opt.get("pick"));
                break;
            case "add": {
                String taken = taken(coll, params, opt.get("unique"));
                if (taken != null) return fail(taken + " 已存在");
                Map<String, Object> rec = shape(fields(params), opt, true);
                session(rec, opt.get("session"), token);
                link(rec, opt.get("link"));
                if (opt.containsKey("stamp")) rec.putIfAbsent(opt.get("stamp"), now());
                String refused = apply(strings(rec), opt.get("apply"), true);
                if (refused != null) return fail(refused);
                lines(rec, opt);
                if (opt.containsKey("make")) make(rec, opt.get("make"));
                data = opt.containsKey("expand") ? expand(coll, rec, opt) : put(coll, rec);
                break;
            }
            case "upload":
                // A picture posted as DataBase64 (or as a file part): kept, answered with its path.
                data = "upload/" + put(coll, fields(params)).get("GID");
                break;
            case "edit": {
                Map<String, Object> rec = find(coll, key, params.get(opt.getOrDefault("param", key)));
                if (rec == null) return fail("记录不存在");
                Map<String, Object> change = shape(fields(params), opt, false);
                Map<String, Object> edited = new LinkedHashMap<>(rec);
                edited.putAll(change);
                String refused = apply(strings(edited), opt.get("apply"), true);
                if (refused != null) return fail(refused);
                if (opt.containsKey("cascade")) cascade(coll, rec, change.get(opt.get("cascade")), opt.get("cascade"));
                dropped(rec, change, opt);
                rec.putAll(change);
                eachLine(rec, opt);
                data = rec;
                break;
            }
            case "del": {
                List<String> ids = new ArrayList<>();
                String name = opt.getOrDefault("param", key);
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (p.getKey().equals(name) || p.getKey().startsWith(name + "[") || p.getKey().startsWith(name + "List")) {
                        ids.addAll(java.util.Arrays.asList(p.getValue().split(",")));
                    }
                }
                if (opt.containsKey("apply")) {
                    String refused = applyDeleted(coll, key, ids, opt.get("apply"));
                    if (refused != null) return fail(refused);
                }
                for (Map<String, Object> rec : records(coll)) {
                    if (ids.contains(String.valueOf(rec.get(key)))) eachLine(rec, opt);
                }
                if (opt.containsKey("cascade")) {
                    String field = opt.get("cascade");
                    List<Object> shared = new ArrayList<>();
                    for (Map<String, Object> rec : records(coll)) {
                        if (ids.contains(String.valueOf(rec.get(key)))) shared.add(rec.get(field));
                    }
                    records(coll).removeIf(rec -> shared.contains(rec.get(field)));
                }
                records(coll).removeIf(rec -> ids.contains(String.valueOf(rec.get(key))));
                data = null;
                break;
            }
            case "upsert": {
                if (opt.containsKey("single")) {
                    data = upsertSingle(coll, fields(params));
                    break;
                }
                Object entries = nested(params).get(opt.getOrDefault("list", ""));
                List<Object> list = entries instanceof List ? (List<Object>) entries : Collections.singletonList((Object) fields(params));
                for (Object o : list) {
                    Map<String, Object> entry = (Map<String, Object>) o;
                    Map<String, Object> rec = find(coll, key, String.valueOf(entry.get(key)));
                    if (rec == null) put(coll, entry);
                    else rec.putAll(entry);
                }
                data = null;
                break;
            }
            case "bundle": {
                Map<String, Object> b = new LinkedHashMap<>();
                for (Map.Entry<String, String> o : opt.entrySet()) {
                    if (o.getValue().startsWith("@")) {
                        List<Map<String, Object>> one = records(o.getValue().substring(1));
                        b.put(o.getKey(), one.isEmpty() ? null : one.get(0));
                    } else {
                        b.put(o.getKey(), new ArrayList<>(records(o.getValue())));
                    }
                }
                data = b;
                break;
            }
            case "group":
                data = rank(group(filter(coll, params, opt), opt.getOrDefault("by", key).split(","), opt.getOrDefault("sum", "")), params, opt);
                break;
            case "sum":
                data = sums(filter(coll, params, opt), opt.getOrDefault("sum", ""));
                break;
            case "batch":
                batch(coll, params, opt);
                data = null;
                break;
            case "periods":
                data = periods(opt.getOrDefault("sum", ""), opt.getOrDefault("total", ""), opt.get("where"));
                break;
            case "board":
                data = board(coll, params, opt);
                break;
            default:
                return fail("unknown action " + action);
        }
        if (opt.containsKey("into")) data = Collections.singletonMap(opt.get("into"), data);
        return ok(data);
    }

    /**
     * What a post does to another record, e.g. a recharge to the member's balance:
     * "members:VIP_GID:MA_AvailableBalance+MR_Amount" adds the posted MR_Amount to the balance of the
     * member whose GID is the posted VIP_GID; "-" subtracts (what they add or subtract may be an expression of
     * the posted fields, see {@link #value}), "=" sets the posted text ('Text: that
     * text itself, e.g. "PM_ActiveType='10"). Returns the
     * refusal when that record is missing, or a subtraction would go below zero; not strict (a
     * line's stock), a missing record is passed over and a value may go below zero. A rule ending
     * in ?Field=Value or ?Field!=Value applies only where the posted Field holds (or does not hold)
     * Value, e.g. "-PM_Number?PM_IsService!=1": no stock for a service item.
     */
    private String apply(Map<String, String> params, String spec, boolean strict) {
        List<Object[]> changes = new ArrayList<>();
        for (String rule : split(spec)) {
            int q = rule.indexOf('?');
            if (q >= 0) {
                if (!holds(params, rule.substring(q + 1))) continue;
                rule = rule.substring(0, q);
            }
            String[] pr = rule.split(":", 3);
            Map<String, Object> rec = find(pr[0], "GID", params.get(pr[1]));
            if (rec == null && !strict) continue;
            if (rec == null) return "记录不存在";
            String change = pr[2];
            int at = 0;
            while ("+-=".indexOf(change.charAt(at)) < 0) at++;
            String field = change.substring(0, at);
            String from = change.substring(at + 1);
            String value = from.startsWith("'") ? from.substring(1) : params.getOrDefault(from, "");
            char op = change.charAt(at);
            Object result = value;
            if (op != '=') {
                double d = cents(number(rec.get(field)) + (op == '+' ? 1 : -1) * value(new LinkedHashMap<String, Object>(params), from));
                if (d < 0 && strict) return "余额不足";
                result = d;
            }
            changes.add(new Object[]{rec, field, result});
        }
        // Nothing changes unless every rule can be applied.
        for (Object[] c : changes) ((Map<String, Object>) c[0]).put((String) c[1], c[2]);
        return null;
    }

    /**
     * A posted record in the collection's own field names: option as=Param:Field renames posted
     * fields, those of its lists' entries too; option numbers=F1,F2 stores an empty number as no
     * value; for a new record, option set=Field:Value adds fixed fields.
     */
    private static Map<String, Object> shape(Map<String, Object> posted, Map<String, String> opt, boolean isNew) {
        Map<String, String> as = new LinkedHashMap<>();
        for (String rule : split(opt.get("as"))) {
            String[] pr = rule.split(":", 2);
            as.put(pr[0], pr[1]);
        }
        Map<String, Object> rec = renamed(posted, as);
        for (String f : split(opt.get("numbers"))) {
            if ("".equals(rec.get(f))) rec.put(f, null);
        }
        if (isNew) {
            for (String rule : split(opt.get("set"))) {
                String[] pr = rule.split(":", 2);
                rec.put(pr[0], "[]".equals(pr[1]) ? new ArrayList<>() : pr[1]);
            }
        }
        return rec;
    }

    private static Map<String, Object> renamed(Map<String, Object> posted, Map<String, String> as) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, Object> f : posted.entrySet()) {
            Object v = f.getValue();
            if (v instanceof List) {
                List<Object> entries = new ArrayList<>();
                for (Object e : (List<Object>) v) entries.add(e instanceof Map ? renamed((Map<String, Object>) e, as) : e);
                v = entries;
            }
            rec.put(as.getOrDefault(f.getKey(), f.getKey()), v);
        }
        return rec;
    }

    /**
     * The lines of a new record, the entries of its lists that option lines=L1|L2 names:
     * linestamp=Field (each line's time), lineid=Field (each line's own new id), linekey=Field
     * (the record's GID on each line), join=coll:KeyField:F1|F2,... (fields a line lacks, from
     * the record of coll whose GID is the line's KeyField), calc=Out:Expr,... (a value worked out
     * from the line's fields, or the record's where the line has none, see {@link #value}; a rule
     * whose ?Key condition fails leaves Out as it is), each=coll:KeyField:Field(+|-|=)LineField,...
     * (what each line does to the record of coll whose GID is its KeyField, the record's fields
     * standing in where the line has none, see {@link #apply}; a line whose record is missing changes nothing), tally (see {@link #tally}).
     */
    private void lines(Map<String, Object> rec, Map<String, String> opt) {
        if (!opt.containsKey("lines")) return;
        String time = now();
        if (rec.get("GID") == null || "".equals(rec.get("GID"))) rec.put("GID", UUID.randomUUID().toString());
        for (String name : opt.get("lines").split("\\|")) {
            Object list = rec.get(name);
            if (!(list instanceof List)) continue;
            ((List<Object>) list).removeIf(o -> o instanceof Map && !chosen(rec, o, opt));
            for (Object o : (List<Object>) list) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> line = (Map<String, Object>) o;
                if (opt.containsKey("linestamp")) line.putIfAbsent(opt.get("linestamp"), time);
                if (opt.containsKey("lineid")) line.putIfAbsent(opt.get("lineid"), UUID.randomUUID().toString());
                if (opt.containsKey("linekey")) line.put(opt.get("linekey"), rec.get("GID"));
                for (String rule : split(opt.get("join"))) {
                    String[] pr = rule.split(":", 3);
                    Map<String, Object> other = line.get(pr[1]) == null ? null : find(pr[0], "GID", String.valueOf(line.get(pr[1])));
                    if (other == null) continue;
                    for (String f : pr[2].split("\\|")) {
                        if (line.get(f) == null && other.get(f) != null) line.put(f, other.get(f));
                    }
                }
                for (String rule : split(opt.get("calc"))) {
                    String[] pr = rule.split(":", 2);
                    Map<String, Object> fields = lineFields(rec, line);
                    int q = pr[1].indexOf('?');
                    if (q < 0 || value(fields, "1" + pr[1].substring(q)) != 0) line.put(pr[0], cents(value(fields, pr[1])));
                }
                apply(strings(lineFields(rec, line)), opt.get("each"), false);
                for (String rule : split(opt.get("tally"))) tally(rec, line, rule);
            }
        }
    }

    /** Whether o is a line of rec that counts: with option line=Field, only the line whose GID is rec's Field, when it has one. */
    private static boolean chosen(Map<String, Object> rec, Object o, Map<String, String> opt) {
        Object only = opt.containsKey("line") ? rec.get(opt.get("line")) : null;
        return only == null || "".equals(only) || String.valueOf(only).equals(String.valueOf(((Map<String, Object>) o).get("GID")));
    }

    /** A line's fields, with the record's where the line has none. */
    private static Map<String, Object> lineFields(Map<String, Object> rec, Map<String, Object> line) {
        Map<String, Object> fields = new LinkedHashMap<>(rec);
        fields.putAll(line);
        return fields;
    }

    /**
     * Edit's each: what each chosen line of the edited record (option lines) does, e.g. a cancelled
     * order's goods back in stock; off=Field-Expr,... takes the one line that option line names off
     * the record: each Field less the line's Expr (see {@link #value}), the line dropped from its list;
     * share=Out:Field:Total gives each line, as Out, its share of the record's Total (an expression) by its
     * Field among the lines still on the record, e.g. the part of what an order has left that one line gives back;
     * emptied=Field:Value,... gives the record those values when off takes its last line, e.g. an order cancelled whole.
     */
    private void eachLine(Map<String, Object> rec, Map<String, String> opt) {
        if (!opt.containsKey("lines")) return;
        Object only = opt.containsKey("line") ? rec.get(opt.get("line")) : null;
        for (String name : opt.get("lines").split("\\|")) {
            Object list = rec.get(name);
            if (!(list instanceof List)) continue;
            for (java.util.Iterator<Object> it = ((List<Object>) list).iterator(); it.hasNext(); ) {
                Object o = it.next();
                if (!(o instanceof Map) || !chosen(rec, o, opt)) continue;
                Map<String, Object> fields = lineFields(rec, (Map<String, Object>) o);
                if (opt.containsKey("share")) {
                    String[] pr = opt.get("share").split(":", 3);
                    double all = 0;
                    for (Object l : (List<Object>) list) if (l instanceof Map) all += value((Map<String, Object>) l, pr[1]);
                    fields.put(pr[0], all == 0 ? 0 : cents(value(fields, pr[1]) * value(rec, pr[2]) / all));
                }
                apply(strings(fields), opt.get("each"), false);
                if (only == null || "".equals(only) || !opt.containsKey("off")) continue;
                for (String rule : split(opt.get("off"))) {
                    int minus = rule.indexOf('-');
                    rec.put(rule.substring(0, minus), cents(number(rec.get(rule.substring(0, minus))) - value(fields, rule.substring(minus + 1))));
                }
                it.remove();
                if (((List<Object>) list).isEmpty() && opt.containsKey("emptied")) {
                    for (String rule : split(opt.get("emptied"))) {
                        String[] fv = rule.split(":", 2);
                        rec.put(fv[0], fv[1]);
                    }
                }
            }
        }
    }

    /**
     * Edit's dropped=coll:KeyField:Field(+|-|=)LineField,...: what each line of the record that the edit leaves out
     * of its list (option lines) does, a line whose KeyField no posted line has, e.g. a goods taken off an activity
     * back to no activity; see {@link #apply}.
     */
    private void dropped(Map<String, Object> rec, Map<String, Object> change, Map<String, String> opt) {
        if (!opt.containsKey("dropped") || !opt.containsKey("lines")) return;
        for (String name : opt.get("lines").split("\\|")) {
            if (!(rec.get(name) instanceof List) || !(change.get(name) instanceof List)) continue;
            for (Object o : (List<Object>) rec.get(name)) {
                if (!(o instanceof Map)) continue;
                for (String rule : split(opt.get("dropped"))) {
                    String key = rule.split(":")[1];
                    boolean kept = false;
                    for (Object n : (List<Object>) change.get(name)) {
                        kept |= n instanceof Map && String.valueOf(((Map<String, Object>) o).get(key)).equals(String.valueOf(((Map<String, Object>) n).get(key)));
                    }
                    if (!kept) apply(strings(lineFields(rec, (Map<String, Object>) o)), rule, false);
                }
            }
        }
    }

    private static Map<String, String> strings(Map<String, Object> rec) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> f : rec.entrySet()) fields.put(f.getKey(), String.valueOf(f.getValue()));
        return fields;
    }

    /**
     * Option session=Field:AccountField,... of add: what the server knows itself, the signed-in
     * account's field (e.g. CO_Creator:UserAcount, SM_GID:ShopID), where the post has no value.
     */
    private void session(Map<String, Object> rec, String spec, String token) {
        Map<String, Object> acc = token == null ? null : sessions.get(token);
        if (acc == null) return;
        for (String rule : split(spec)) {
            String[] pr = rule.split(":", 2);
            if ((rec.get(pr[0]) == null || "".equals(rec.get(pr[0]))) && acc.get(pr[1]) != null) rec.put(pr[0], acc.get(pr[1]));
        }
    }

    /**
     * Option link=coll:KeyField:F1|F2>G2,... of add: fields the new record has no value of, from the
     * record of coll whose GID is its KeyField (F2 stored as G2; a list of records copied), e.g. a
     * return's member and lines from its order, or a record's shop name from its SM_GID.
     */
    private void link(Map<String, Object> rec, String spec) {
        for (String rule : split(spec)) {
            String[] pr = rule.split(":", 3);
            Map<String, Object> other = find(pr[0], "GID", String.valueOf(rec.get(pr[1])));
            if (other == null) continue;
            for (String f : pr[2].split("\\|")) {
                String[] to = f.split(">", 2);
                String field = to[to.length - 1];
                Object v = other.get(to[0]);
                if (v instanceof List) {
                    List<Object> copy = new ArrayList<>();
                    for (Object e : (List<Object>) v) copy.add(e instanceof Map ? new LinkedHashMap<>((Map<String, Object>) e) : e);
                    v = copy;
                }
                if ((rec.get(field) == null || "".equals(rec.get(field))) && v != null) rec.put(field, v);
            }
        }
    }

    /**
     * Option expand=List:Group:Count of add: the posted JSON text List (a list of records, e.g. a
     * goods item's specs) makes one record per entry, the post's other fields with the entry's
     * (shaped by options as and numbers), all sharing a new id under Group and their number under
     * Count; answers the first. A post without List adds itself.
     */
    private Object expand(String coll, Map<String, Object> rec, Map<String, String> opt) {
        String[] ex = opt.get("expand").split(":");
        Object text = rec.remove(ex[0]);
        List<Map<String, Object>> entries = text == null ? null : GSON.fromJson(String.valueOf(text), List.class);
        if (entries == null || entries.isEmpty()) return put(coll, rec);
        String group = UUID.randomUUID().toString();
        Object first = null;
        for (Map<String, Object> entry : entries) {
            Map<String, Object> one = new LinkedHashMap<>(rec);
            one.putAll(shape(entry, opt, false));
            one.put(ex[1], group);
            one.put(ex[2], entries.size());
            Map<String, Object> made = put(coll, one);
            if (first == null) first = made;
        }
        return first;
    }

    /** Option once=Param:Field of list: when the posted Param is 0, only the first record of each value of Field. */
    private static List<Map<String, Object>> once(List<Map<String, Object>> recs, Map<String, String> params, String spec) {
        if (spec == null || !"0".equals(params.get(spec.split(":")[0]))) return recs;
        String field = spec.split(":")[1];
        java.util.Set<Object> seen = new java.util.HashSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            if (rec.get(field) == null || "".equals(rec.get(field)) || seen.add(rec.get(field))) out.add(rec);
        }
        return out;
    }

    /** Option cascade: the records sharing rec's old value of field take its new value. */
    private void cascade(String coll, Map<String, Object> rec, Object newValue, String field) {
        Object old = rec.get(field);
        if (newValue == null || old == null || old.equals(newValue)) return;
        synchronized (records(coll)) {
            for (Map<String, Object> other : records(coll)) {
                if (other != rec && old.equals(other.get(field))) other.put(field, newValue);
            }
        }
    }

    /** Action batch: each entry of the posted list is added or removed by its "op" field. */
    private void batch(String coll, Map<String, String> params, Map<String, String> opt) {
        Map<String, Object> posted = fields(params);
        Object entries = posted.remove(opt.getOrDefault("list", ""));
        if (!(entries instanceof List)) return;
        String op = opt.getOrDefault("op", "Type");
        for (Object o : (List<Object>) entries) {
            Map<String, Object> entry = (Map<String, Object>) o;
            String kind = String.valueOf(entry.get(op));
            String gid = String.valueOf(entry.get("GID"));
            if (kind.equals(opt.get("del"))) {
                records(coll).removeIf(rec -> gid.equals(String.valueOf(rec.get("GID"))));
            } else if (kind.equals(opt.get("add"))) {
                Map<String, Object> rec = new LinkedHashMap<>(posted);
                rec.putAll(entry);
                put(coll, shape(rec, opt, true));
            }
        }
    }

    /**
     * What deleting records does to others, e.g. undoing a recharge takes it off the member's
     * balance: the apply rules of {@link #apply} with each deleted record's own fields standing
     * for the posted ones ("members:VIP_GID:MA_AvailableBalance-MR_Total"). Returns the first refusal.
     */
    private String applyDeleted(String coll, String key, List<String> ids, String spec) {
        for (String id : ids) {
            Map<String, Object> rec = find(coll, key, id);
            if (rec == null) continue;
            String refused = apply(strings(rec), spec, true);
            if (refused != null) return refused;
        }
        return null;
    }

    /** The posted value of a unique field that a stored record already has, or null. */
    private String taken(String coll, Map<String, String> params, String unique) {
        for (String field : split(unique)) {
            String v = params.get(field);
            if (v != null && !v.isEmpty() && find(coll, field, v) != null) return v;
        }
        return null;
    }

    /** The field of a found record (its detail lines); an empty list when there is no record. */
    private static Object pick(Map<String, Object> rec, String field) {
        if (rec == null || rec.get(field) == null) return new ArrayList<>();
        return rec.get(field);
    }

    /** Merges the post into the collection's one record (a shop's settings), adding it the first time. */
    private Map<String, Object> upsertSingle(String coll, Map<String, Object> entry) {
        synchronized (records(coll)) {
            if (records(coll).isEmpty()) return put(coll, entry);
            Map<String, Object> rec = records(coll).get(0);
            rec.putAll(entry);
            return rec;
        }
    }

    /**
     * A purchase's payment state, always unpaid. With a collection, the posted order is kept there
     * first (a stored one with the posted key is answered as it is): a key field not posted gets a
     * new id, option stamp the time, option url a payment address on this stand-in that nothing
     * ever pays; the answer is the order with its state. Option plain=1 answers the bare flag (false).
     */
    private Object unpaid(String coll, Map<String, String> params, Map<String, String> opt) {
        if ("1".equals(opt.get("plain"))) return false;
        String key = opt.getOrDefault("key", "GID");
        Map<String, Object> stored = coll.isEmpty() || !params.containsKey(key) ? null : find(coll, key, params.get(key));
        if (stored != null) return stored;
        Map<String, Object> order = coll.isEmpty() ? new LinkedHashMap<String, Object>() : fields(params);
        if (!coll.isEmpty()) {
            String id = params.containsKey(key) ? params.get(key) : UUID.randomUUID().toString();
            order.put(key, id);
            if (opt.containsKey("stamp")) order.put(opt.get("stamp"), now());
            if (opt.containsKey("url")) order.put(opt.get("url"), url() + "/pay/" + id);
        }
        order.put("PayState", 0);
        order.put("IsPay", false);
        if (!coll.isEmpty()) records(coll).add(order);
        return order;
    }

    /** Whether the token is a session of an account that is still stored. */
    private boolean signedIn(String token) {
        Map<String, Object> acc = token == null ? null : sessions.get(token);
        synchronized (records("accounts")) {
            for (Map<String, Object> rec : records("accounts")) {
                if (rec == acc) return true;
            }
        }
        return false;
    }

    /**
     * Sign-in: the account, unless option lock names a field that is 1, with its session token,
     * its shops (option shops=coll:Field, the records whose GID is the account's Field, as
     * ShopList; the first one's SM_Name) and its menus (option menus=roles:Field:List:menus, the
     * records of menus whose GID is in List of the role whose GID is the account's Field, every
     * one when the account's option admin field is 1; renamed by option as, as MenuInfoList; that
     * Field is "" when the account has no role).
     */
    private Object login(Map<String, String> params, Map<String, String> opt) {
        String account = params.get("UserAcount");
        String password = params.get("UserPwd");
        for (Map<String, Object> acc : records("accounts")) {
            if (String.valueOf(acc.get("UserAcount")).equals(account) && String.valueOf(acc.get("UserPwd")).equals(password)) {
                if ("1".equals(String.valueOf(acc.get(opt.get("lock"))))) return fail("账号已被停用");
                String token = UUID.randomUUID().toString();
                Map<String, Object> data = new LinkedHashMap<>(acc);
                data.remove("UserPwd");
                data.put("UserToken", token);
                String[] sh = opt.get("shops").split(":");
                List<Map<String, Object>> shops = filter(sh[0], Collections.singletonMap("GID", String.valueOf(acc.get(sh[1]))), opt);
                data.put("ShopList", shops);
                if (!shops.isEmpty()) data.put("SM_Name", shops.get(0).get("SM_Name"));
                String[] m = opt.get("menus").split(":");
                data.putIfAbsent(m[1], "");
                Map<String, Object> role = find(m[0], "GID", String.valueOf(acc.get(m[1])));
                Object ids = role == null ? null : role.get(m[2]);
                boolean admin = "1".equals(String.valueOf(acc.get(opt.get("admin"))));
                List<Map<String, Object>> menus = new ArrayList<>();
                for (Map<String, Object> menu : source(m[3], opt)) {
                    if (admin || (ids instanceof List && ((List<Object>) ids).contains(menu.get("GID")))) menus.add(shape(menu, opt, false));
                }
                data.put("MenuInfoList", menus);
                sessions.put(token, acc);
                return ok(data);
            }
        }
        return fail("账号或密码错误");
    }

    /**
     * Option make=coll:Link:Field=Param:Field+Days:... of add: a new record of coll made with it
     * (Field=Param takes the posted Param, Field=List.Param the sum of Param over the entries of the
     * posted list, Field+Days the date that many days on), whose GID the added record keeps under
     * Link; e.g. a registered account's shop. A trailing ?Key=Value makes it only for a record whose
     * Key holds Value (e.g. a times-recharge order's times recharge).
     */
    private void make(Map<String, Object> rec, String spec) {
        int q = spec.indexOf('?');
        if (q >= 0 && !holds(rec, spec.substring(q + 1))) return;
        String[] parts = (q < 0 ? spec : spec.substring(0, q)).split(":");
        Map<String, Object> made = new LinkedHashMap<>();
        for (int i = 2; i < parts.length; i++) {
            String[] eq = parts[i].split("=", 2);
            String[] plus = parts[i].split("\\+", 2);
            String[] sum = eq.length == 2 ? eq[1].split("\\.", 2) : eq;
            if (sum.length == 2) {
                double total = 0;
                if (rec.get(sum[0]) instanceof List) {
                    for (Object e : (List<Object>) rec.get(sum[0])) total += e instanceof Map ? number(((Map<String, Object>) e).get(sum[1])) : 0;
                }
                made.put(eq[0], cents(total));
            } else if (eq.length == 2) made.put(eq[0], rec.get(eq[1]));
            else made.put(plus[0], new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + Long.parseLong(plus[1]) * 86400000L)));
        }
        rec.put(parts[1], put(parts[0], made).get("GID"));
    }

    /**
     * Option tally=coll:Field+LineField:K1=F1|K2=F2...[?Key=Value] of add's lines: a line holding
     * LineField adds it to Field of the record of coll whose K fields hold the line's F values (the
     * added record's where the line has no F); one not there yet is made with those fields, e.g. the
     * services of a times recharge added to the member's count accounts. ?Key=Value: only for an
     * added record whose Key holds Value.
     */
    private void tally(Map<String, Object> rec, Map<String, Object> line, String spec) {
        int q = spec.indexOf('?');
        if (q >= 0 && !holds(rec, spec.substring(q + 1))) return;
        String[] parts = (q < 0 ? spec : spec.substring(0, q)).split(":", 3);
        String[] add = parts[1].split("\\+", 2);
        if (line.get(add[1]) == null) return;
        Map<String, Object> keys = new LinkedHashMap<>();
        for (String k : parts[2].split("\\|")) {
            String[] kf = k.split("=", 2);
            keys.put(kf[0], line.containsKey(kf[1]) ? line.get(kf[1]) : rec.get(kf[1]));
        }
        synchronized (records(parts[0])) {
            for (Map<String, Object> other : records(parts[0])) {
                boolean same = true;
                for (Map.Entry<String, Object> k : keys.entrySet()) same &= String.valueOf(k.getValue()).equals(String.valueOf(other.get(k.getKey())));
                if (same) {
                    other.put(add[0], cents(number(other.get(add[0])) + number(line.get(add[1]))));
                    return;
                }
            }
            keys.put(add[0], number(line.get(add[1])));
            put(parts[0], keys);
        }
    }

    private List<Map<String, Object>> filter(String coll, Map<String, String> params, Map<String, String> opt) {
        String[] range = range(params, opt);
        String from = range[0];
        String to = range[1];
        List<Map<String, Object>> out = new ArrayList<>();
        for (String p : split(opt.get("given"))) {
            if (params.getOrDefault(p, "").isEmpty()) return out;
        }
        List<Map<String, Object>> recs = source(coll, opt);
        // A posted field filters when the collection's records hold it; a record without it is no match.
        java.util.Set<String> held = new java.util.HashSet<>();
        for (Map<String, Object> rec : recs) held.addAll(rec.keySet());
        for (Map<String, Object> rec : recs) {
            String need = opt.get("need");
            boolean match = need == null || (rec.get(need) != null && !String.valueOf(rec.get(need)).isEmpty());
            String dateField = dateField(rec, opt);
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getValue().isEmpty() || !held.contains(p.getKey()) || p.getKey().equals(dateField)) continue;
                if (p.getValue().equals(opt.get("any")) || likeParam(p.getKey(), opt)) continue;
                if (!p.getValue().equals(String.valueOf(rec.get(p.getKey())))) match = false;
            }
            if (dateField != null) {
                String d = String.valueOf(rec.get(dateField));
                if (!from.isEmpty() && d.compareTo(from) < 0) match = false;
                if (!to.isEmpty() && d.substring(0, Math.min(d.length(), to.length())).compareTo(to) > 0) match = false;
            }
            for (String rule : split(opt.get("like"))) {
                String[] pr = rule.split(":");
                String text = params.getOrDefault(pr[0], "");
                if (text.isEmpty()) continue;
                boolean any = false;
                for (String f : pr[1].split("\\|")) any |= String.valueOf(rec.get(f)).contains(text);
                match &= any;
            }
            for (String rule : split(opt.get("eq"))) {
                String[] pr = rule.split(":");
                String v = params.getOrDefault(pr[0], "");
                if (!v.isEmpty() && !v.equals(opt.get("any")) && !v.equals(String.valueOf(rec.get(pr[1])))) match = false;
            }
            for (String bound : new String[]{"min", "max"}) {
                for (String rule : split(opt.get(bound))) {
                    String[] pr = rule.split(":");
                    String v = params.getOrDefault(pr[0], "");
                    double d = number(rec.get(pr[1])) - number(v);
                    if (!v.isEmpty() && (bound.equals("min") ? d < 0 : d > 0)) match = false;
                }
            }
            if (match && holds(rec, opt.get("where"))) out.add(rec);
        }
        return out;
    }

    /** Option where=Field=Value,... or Field!=Value (a rule's condition joins them by &): whether the record meets each condition. */
    private static boolean holds(Map<String, ?> rec, String where) {
        for (String rule : split(where == null ? null : where.replace('&', ','))) {
            String[] pr = rule.split("!?=", 2);
            if (rule.contains("!=") == pr[1].equals(String.valueOf(rec.get(pr[0])))) return false;
        }
        return true;
    }

    /**
     * The posted bounds of the date field: StartTime and EndTime, or the two posted fields the
     * option range=From:To names (e.g. range=CO_StartUpdateTime:CO_EndUpdateTime).
     */
    private static String[] range(Map<String, String> params, Map<String, String> opt) {
        String[] names = opt.getOrDefault("range", "StartTime:EndTime").split(":");
        return new String[]{params.getOrDefault(names[0], ""), params.getOrDefault(names[1], "")};
    }

    /** Option drop=P1,P2: posted fields the route ignores (e.g. the caller's own GID sent along). */
    private static Map<String, String> drop(Map<String, String> params, String names) {
        if (names == null) return params;
        Map<String, String> kept = new LinkedHashMap<>(params);
        for (String name : names.split(",")) kept.remove(name);
        return kept;
    }

    private static List<String> split(String s) {
        return s == null || s.isEmpty() ? Collections.<String>emptyList() : java.util.Arrays.asList(s.split(","));
    }

    private static Map<String, Object> sums(List<Map<String, Object>> recs, String spec) {
        Map<String, Object> totals = new LinkedHashMap<>();
        for (String rule : split(spec)) {
            String[] pr = rule.split(":");
            double total = 0;
            for (Map<String, Object> rec : recs) total += value(rec, pr.length > 1 ? pr[1] : pr[0]);
            totals.put(pr[0], cents(total));
        }
        return totals;
    }

    private static List<Map<String, Object>> group(List<Map<String, Object>> recs, String[] by, String spec) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> rec : recs) {
            StringBuilder k = new StringBuilder();
            for (String f : by) k.append(rec.get(f.substring(f.indexOf(':') + 1))).append('\u0001');
            groups.computeIfAbsent(k.toString(), x -> new ArrayList<>()).add(rec);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Map<String, Object>> g : groups.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : by) row.put(f.split(":")[0], g.get(0).get(f.substring(f.indexOf(':') + 1)));
            row.putAll(sums(g, spec));
            row.put("Count", g.size());
            rows.add(row);
        }
        return rows;
    }

    /** Totals of records by the day or month their date field starts with; see {@link #handle} (periods). */
    private Map<String, Object> periods(String spec, String total, String where) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar c = java.util.Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(java.util.Calendar.DATE, -1);
        String[][] periods = {{"Today", today}, {"Yestoday", day.format(c.getTime())}, {"Month", today.substring(0, 7)}};
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] p : periods) {
            for (String rule : split(spec)) {
                String[] r = rule.split(":");
                double t = 0;
                synchronized (records(r[1])) {
                    for (Map<String, Object> rec : records(r[1])) {
                        if (String.valueOf(rec.get(r[3])).startsWith(p[1]) && holds(rec, where)) t += value(rec, r[2]);
                    }
                }
                out.put(p[0] + "_" + r[0], cents(t));
            }
            if (total.isEmpty()) continue;
            double sum = 0;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("([+-]?)(\\w+)").matcher(total);
            while (m.find()) sum += ("-".equals(m.group(1)) ? -1 : 1) * number(out.get(p[0] + "_" + m.group(2)));
            out.put(p[0] + "_Total", cents(sum));
        }
        return out;
    }

    /** The records of coll (a+b: of both), a list under opt unwind made into one row per entry. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> source(String coll, Map<String, String> opt) {
        String unwind = opt.get("unwind");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : coll.split("\\+")) {
            synchronized (records(c)) {
                for (Map<String, Object> rec : records(c)) {
                    Object inner = unwind == null ? null : rec.get(unwind);
                    if (!(inner instanceof List)) {
                        out.add(rec);
                        continue;
                    }
                    for (Object entry : (List<Object>) inner) {
                        if (!(entry instanceof Map)) continue;
                        Map<String, Object> row = new LinkedHashMap<>(rec);
                        row.remove(unwind);
                        row.putAll((Map<String, Object>) entry);
                        out.add(row);
                    }
                }
            }
        }
        return out;
    }

    /** The first of the date option's fields (F1|F2) that the record holds, or null. */
    private static String dateField(Map<String, Object> rec, Map<String, String> opt) {
        if (!opt.containsKey("date")) return null;
        String[] fields = opt.get("date").split("\\|");
        for (String f : fields) {
            if (rec.get(f) != null) return f;
        }
        return fields[0];
    }

    private static boolean likeParam(String param, Map<String, String> opt) {
        for (String rule : split(opt.get("like"))) {
            if (rule.split(":")[0].equals(param)) return true;
        }
        return false;
    }

    /**
     * A sum's value for one record: a field, a number, or fields and numbers joined by + - *
     * (* first); Field@Label is the number after "Label(" in the field's text (0 without it), e.g.
     * 0.47 of "现金(23.00)抹零(0.47)" for CO_ConsumeWay@抹零; "?Key=Value" after it counts only records
     * whose Key holds Value, "?Key" only records where Key has a value.
     */
    private static double value(Map<String, Object> rec, String expr) {
        int q = expr.indexOf('?');
        if (q >= 0) {
            String cond = expr.substring(q + 1);
            int eq = cond.indexOf('=');
            Object v = rec.get(eq < 0 ? cond : cond.substring(0, eq));
            if (v == null || String.valueOf(v).isEmpty() || (eq >= 0 && !cond.substring(eq + 1).equals(String.valueOf(v)))) return 0;
            expr = expr.substring(0, q);
        }
        double total = 0;
        for (String term : expr.replace("-", "+-").split("\\+")) {
            if (term.isEmpty()) continue;
            boolean minus = term.startsWith("-");
            double product = 1;
            for (String f : (minus ? term.substring(1) : term).split("\\*")) {
                product *= f.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(f) : f.contains("@") ? labelled(rec, f) : number(rec.get(f));
            }
            total += minus ? -product : product;
        }
        return total;
    }

    /** Term Field@Label of a sum: the number after "Label(" in the record's Field, up to ")"; 0 when it has none. */
    private static double labelled(Map<String, Object> rec, String term) {
        String[] fl = term.split("@", 2);
        String text = String.valueOf(rec.get(fl[0]));
        int at = text.indexOf(fl[1] + "(");
        int end = at < 0 ? -1 : text.indexOf(')', at);
        return end < 0 ? 0 : number(text.substring(at + fl[1].length() + 1, end));
    }

    /**
     * Sorts grouped rows by option rank (Field, or Param:F0|F1|... where the posted Param picks
     * the field by its index), largest first unless the posted option asc is "1", and keeps the
     * first posted option top of them.
     */
    private static List<Map<String, Object>> rank(List<Map<String, Object>> rows, Map<String, String> params, Map<String, String> opt) {
        if (opt.containsKey("rank")) {
            String[] pr = opt.get("rank").split(":");
            String[] fields = pr[pr.length - 1].split("\\|");
            final String f = fields[Math.max(0, Math.min(fields.length - 1, pr.length > 1 ? intParam(params, pr[0], 0) : 0))];
            final int dir = "1".equals(params.get(opt.getOrDefault("asc", ""))) ? 1 : -1;
            rows.sort((a, b) -> dir * Double.compare(number(a.get(f)), number(b.get(f))));
        }
        if (opt.containsKey("top")) {
            int n = intParam(params, opt.get("top"), rows.size());
            if (n >= 0 && n < rows.size()) rows = new ArrayList<>(rows.subList(0, n));
        }
        return rows;
    }

    /**
     * A member analysis: under option total the sums of option sum, each rule Out:Expr[:when]
     * with when today, month (of the date field), range (between the posted bounds), avg (the
     * mean over range) or nothing (all records), Expr "@coll.Field" summing another collection;
     * under option list the rows in range grouped by option by, with option row (Out:Expr)
     * summed, largest first, the first posted option limit of them.
     */
    private Object board(String coll, Map<String, String> params, Map<String, String> opt) {
        Map<String, String> unbounded = new LinkedHashMap<>(params);
        for (String bound : opt.getOrDefault("range", "StartTime:EndTime").split(":")) unbounded.remove(bound);
        List<Map<String, Object>> all = filter(coll, unbounded, opt);
        List<Map<String, Object>> range = filter(coll, params, opt);
        String today = now().substring(0, 10);
        Map<String, Object> totals = new LinkedHashMap<>();
        for (String rule : split(opt.get("sum"))) {
            String[] pr = rule.split(":");
            String when = pr.length > 2 ? pr[2] : "";
            double total = 0;
            int n = 0;
            if (pr[1].startsWith("@")) {
                String[] cf = pr[1].substring(1).split("\\.", 2);
                for (Map<String, Object> rec : source(cf[0], Collections.<String, String>emptyMap())) total += value(rec, cf[1]);
            } else {
                for (Map<String, Object> rec : when.equals("range") || when.equals("avg") ? range : all) {
                    String d = String.valueOf(rec.get(dateField(rec, opt)));
                    if (when.equals("today") && !d.startsWith(today)) continue;
                    if (when.equals("month") && !d.startsWith(today.substring(0, 7))) continue;
                    total += value(rec, pr[1]);
                    n++;
                }
            }
            totals.put(pr[0], cents(when.equals("avg") ? (n == 0 ? 0 : total / n) : total));
        }
        String[] row = opt.get("row").split(":");
        List<Map<String, Object>> rows = group(range, opt.get("by").split(","), opt.get("row"));
        Map<String, String> order = new LinkedHashMap<>();
        order.put("rank", row[0]);
        if (opt.containsKey("limit")) order.put("top", opt.get("limit"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(opt.getOrDefault("total", "total"), totals);
        data.put(opt.getOrDefault("list", "list"), rank(rows, params, order));
        return data;
    }

    /** An amount the stand-in works out, in cents (as a server's money columns hold it): 51.8 + 21.9 is 73.7. */
    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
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

    private Map<String, Object> find(String coll, String key, String value) {
        synchronized (records(coll)) {
            for (Map<String, Object> rec : records(coll)) {
                if (String.valueOf(rec.get(key)).equals(value)) return rec;
            }
        }
        return null;
    }

    /** The posted fields, with indexed ones (a[0][b]) made into lists of records. */
    private static Map<String, Object> fields(Map<String, String> params) {
        Map<String, Object> f = nested(params);
        f.remove("PageIndex");
        f.remove("PageSize");
        return f;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> nested(Map<String, String> params) {
        Map<String, Object> root = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey();
            int b = k.indexOf('[');
            if (b <= 0) {
                root.put(k, p.getValue());
                continue;
            }
            String name = k.substring(0, b);
            String[] parts = k.substring(b + 1, k.length() - 1).split("\\]\\[", -1);
            List<Object> list = (List<Object>) root.computeIfAbsent(name, x -> new ArrayList<>());
            if (parts.length == 1 && !parts[0].matches("\\d+")) {
                list.add(p.getValue());
                continue;
            }
            int i = Integer.parseInt(parts[0]);
            while (list.size() <= i) list.add(parts.length > 1 ? new LinkedHashMap<String, Object>() : "");
            if (parts.length > 1) ((Map<String, Object>) list.get(i)).put(parts[1], p.getValue());
            else list.set(i, p.getValue());
        }
        return root;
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
            // Arrays come as a[]=x&a[]=y or a[][0]=x: each entry gets its index, a[0], a[1].
            k = k.replace("[][", "[");
            if (k.endsWith("[]")) {
                String base = k.substring(0, k.length() - 2);
                int i = 0;
                while (into.containsKey(base + "[" + i + "]")) i++;
                k = base + "[" + i + "]";
            }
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
