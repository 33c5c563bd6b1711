// Stand-in for the app's own server (the NoahAccredit / NoahRecruit / NoahMetadata / NoahCircle ... HTTP API),
// which can't be had here: a small in-memory server on this machine that answers the app's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One generic store. routes.json maps each endpoint path (case-insensitive) to an action on a collection:
 * save (create or update, "upd" = update only, "flip" = a posted switch toggles a 0/1 field ("*": whatever is posted), "uniq": fields
 * whose equal values update the same record, "F=x" field F against the posted x), list (newest first; "mine", fixed "where", posted filters
 * "f": "*" any field, "~x" contains, ">x"/"<x" at least/at most, ">>x" above, "=x" the same x as the record the
 * posted key names (that record left out: similar ones), "?x" the same x or none, {x: {value: "lo-hi"}} the range a
 * posted value names, else equal, x a field or a template path; paging; "count" answers {count: rows}; "by" the caller's follows; "sort" by a count a posted field names; "mark" a flag on each row; "first" answers {flag: found, Data: first row};
 * "distinct" answers, for each name, the distinct renderings of the rows, "with" a reference object's fields first), get
 * (by the collection's key or the posted field "id" names, with "f" the first record listed — none found is refused, or with "empty" answers the template over an empty record — else the caller's own), remove (the caller's records that the posted PK_ keys or "f" filters name,
 * or with "mine" those the filter keeps), each ("set" on every record listed), toggle, ref (a
 * reference list of reference.json), page (the caller's record rendered and kept as a file; "png": its lines drawn on a picture), multi (several routes' answers in one), and the
 * special ones ("also" on save/toggle: a new record makes another, such as a notice): code, login, switch, refresh, password, phone, exist, upload, draw (a live room's lucky draw: a random share of a
 * record's Count shares of Amount for each registered participant, see the case), erase (the caller's account and all it owns), slides (an uploaded .pptx's pages drawn as pictures),
 * parse (a resume's "label：value" lines into the caller's records, see the case), face (the HR identity check: ID form, face order,
 * synced result). A save's "find" ({F: "c.G"}) points F at another owner's c record with the same G (the company an HR joins), its
 * "me" ({F: template}) sets the caller's F from the saved record (the company's creator belongs to it).
 * A route's "named" ({F: {c, t}}) adds posted values rendered from the c record that the posted F names (an intention's position).
 * The answer's Data is the record rendered by the route's template "t" (see render) in the shape the app's
 * bean reads; every answer is {ErrCode, ErrMsg, Data}, ErrCode 200 on success and 401 for a missing or stale
 * token (HTTP status 200, as RequestApi reads it).
 */
public final class RecruitServer implements HttpHandler {
    private static final Pattern VAR = Pattern.compile("\\$\\{([^}]*)}");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern COOKIE_TOKEN = Pattern.compile("(?:^|;)\\s*(?:B_)?AccessToken=([^;]*)");
    private final JsonObject colls, views, routes = new JsonObject(), refs;
    private final Map<String, Map<String, JsonObject>> db = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), passwords = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final long tokenSeconds = Long.getLong("recruit.server.tokenSeconds", 7200);
    private final SecureRandom random = new SecureRandom();
    private String me; // the caller of the request being answered
    private String host; // "http://<Host header>/" of the request being answered
    private String role; // the caller's role as its request tells it (X-Requested-With "Android-B": 2, HR; else 1, seeker)

    private RecruitServer() throws IOException {
        JsonObject r = load("routes.json");
        colls = r.getAsJsonObject("collections");
        views = r.getAsJsonObject("views");
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("routes").entrySet())
            routes.add(e.getKey().toLowerCase(), e.getValue());
        refs = load("reference.json");
        for (Map.Entry<String, JsonElement> e : refs.entrySet())
            if (e.getValue().isJsonArray()) {
                List<JsonElement> list = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(list::add);
                Collections.reverse(list); // lists answer newest first: stored reversed, they answer in file order
                for (JsonElement x : list) {
                    JsonObject o = x.getAsJsonObject(); // records of a declared collection keep their key and join like saved ones
                    if (colls.has(e.getKey())) o.addProperty("_c", e.getKey());
                    table(e.getKey()).put(o.has(key(e.getKey())) ? s(o.get(key(e.getKey()))) : id(), o);
                }
            }
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns it running. */
    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", new RecruitServer());
        s.start();
        System.out.println("Recruit stand-in server on http://" + s.getAddress().getHostString() + ":" + s.getAddress().getPort() + "/");
        return s;
    }

    /** Port: first argument, else system property recruit.server.port, else 8765. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("recruit.server.port", 8765));
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] out = files.containsKey(path) ? files.get(path) : bundled(path);
        int status = out != null || !path.startsWith("files/") ? 200 : 404;
        if (out == null) {
            boolean html = routes.has(path.toLowerCase()) && routes.getAsJsonObject(path.toLowerCase()).has("html"); // "html": a web page (its Data's lines)
            try {
                JsonObject a = answer(ex, path, ex.getRequestBody().readAllBytes());
                out = (html ? html(a) : a.toString()).getBytes(UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                out = reply(500, "stand-in server error: " + e, null).toString().getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", html ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(HttpExchange ex, String path, byte[] body) throws IOException {
        JsonObject route = routes.getAsJsonObject(path.toLowerCase());
        if (route == null) {
            System.out.println("stand-in server: not served: " + path);
            return reply(404, "not served by the stand-in server: " + path, null);
        }
        host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        role = "Android-B".equals(ex.getRequestHeaders().getFirst("X-Requested-With")) ? "2" : "1";
        String auth = ex.getRequestHeaders().getFirst("Authorization"), uid = null;
        Object[] tk = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer\\s+", ""));
        Matcher ck = COOKIE_TOKEN.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie"))); // a web page: the token cookie the app's web view sets
        while (tk == null && auth == null && ck.find()) tk = tokens.get(ck.group(1));
        if (tk != null && System.currentTimeMillis() - (Long) tk[1] <= tokenSeconds * 1000) uid = (String) tk[0];
        if (uid == null && !route.has("open")) return reply(401, "凭证无效", null);
        me = uid;
        String c = s(route.get("c"));
        JsonObject p = new JsonObject();
        form(p, ex.getRequestURI().getRawQuery());
        String text = new String(body, UTF_8).trim();
        if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        else form(p, text);
        String link = route.has("url") ? arg(p, route.get("url").getAsString()) : null; // "url": the posted field holding a link, its query counts as posted
        if (link != null) form(p, link.substring(link.indexOf('?') + 1));
        if (route.has("named")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("named").entrySet()) { // {F: {"c": coll, "t": template}}: the c record the posted F names gives posted values
            JsonObject n = e.getValue().getAsJsonObject(), r = table(s(n.get("c"))).get(arg(p, e.getKey()));
            if (r != null) render(n.get("t"), r).getAsJsonObject().entrySet().forEach(x -> p.add(x.getKey(), x.getValue()));
        }
        JsonElement t = route.has("t") ? route.get("t") : colls.has(c) ? colls.getAsJsonObject(c).get("view") : null;
        String k = key(c), id = arg(p, route.has("id") ? route.get("id").getAsString() : route.has("k") ? s(route.get("k")) : k), name = arg(p, "LoginName"); // "id"/"k": the posted field naming the record
        Map<String, JsonObject> tb = table(c);
        switch (s(route.get("a"))) {
            case "page": { // the caller's record rendered by "t", kept as a file here ("png": the rendered lines drawn on a picture); answers its address
                String f = "files/" + id() + (route.has("png") ? ".png" : ".json");
                JsonElement doc = render(t, owned(c, uid) != null ? owned(c, uid) : stub(c, uid));
                files.put(f, route.has("png") ? picture(doc.getAsJsonArray()) : doc.toString().getBytes(UTF_8));
                return ok(new JsonPrimitive("http://" + ex.getRequestHeaders().getFirst("Host") + "/" + f));
            }
            case "upload":
                return upload(ex, ex.getRequestHeaders().getFirst("Content-Type"), body);
            case "code": {
                String phone = first(p, "TelePhone", "Phone", "LoginName");
                if (phone.isEmpty()) return reply(201, "请输入手机号", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(new JsonPrimitive(""));
            }
            case "exist": {
                JsonObject d = new JsonObject();
                d.addProperty("IsExist", account(name) != null);
                return ok(d);
            }
            case "login":
            case "switch": {
                boolean sw = s(route.get("a")).equals("switch");
                JsonObject u = sw ? table("user").get(uid) : account(name);
                String type = arg(p, "LoginType"), v = arg(p, "LoginVoucher");
                if (sw) type = null;
                else if ("2".equals(type)) {
                    if (v == null || !v.equals(codes.get(name))) return reply(201, "验证码错误", null);
                    codes.remove(name);
                    if (u == null) (u = create("user", null, null)).addProperty("LoginName", name);
                } else if (!"1".equals(type)) return reply(201, "此登录方式在本服务器不可用", null);
                else if (u == null || v == null || !v.equals(passwords.get(name))) return reply(201, "账号或密码错误", null);
                JsonObject d = render(t, u).getAsJsonObject().deepCopy();
                issue(u.get("PK_UID").getAsString()).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                if (type != null) d.addProperty("LoginType", num(type, 0));
                return ok(d);
            }
            case "refresh": { // "t": parts rendered from the account (its states, as log-in answers them)
                String u = refreshTokens.remove(first(p, "RefreshToken", "refresh_token"));
                if (u == null) return reply(401, "凭证无效", null);
                JsonObject d = issue(u);
                if (t != null) render(t, table("user").get(u)).getAsJsonObject().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                return ok(d);
            }
            case "face": { // the HR identity check, by the route's "step": "id" checks the posted Name and IdCard (form, checksum) and keeps them
                // on the caller; "order" opens a face order for them (FacingInfoBean: IsError with StatusCode 1 when no ID was checked,
                // 2 when another account passed the check with that ID); "sync" stores the caller's captured order on the account (FaceIdVerify)
                JsonObject u = table("user").get(uid), d = new JsonObject();
                String step = s(route.get("step")), card = step.equals("id") ? first(p, "IdCard").toUpperCase() : s(u.get("IdCardChecked"));
                if (step.equals("id")) {
                    int sum = 0;
                    for (int i = 0; i < 17 && card.matches("\\d{17}[\\dX]"); i++) sum += (card.charAt(i) - '0') * ((1 << (17 - i)) % 11);
                    if (first(p, "Name").isEmpty()) return reply(201, "请输入真实姓名", null);
                    if (!card.matches("\\d{17}[\\dX]") || "10X98765432".charAt(sum % 11) != card.charAt(17)) return reply(201, "身份证号码格式不正确", null);
                    u.addProperty("NameChecked", first(p, "Name"));
                    u.addProperty("IdCardChecked", card);
                    return ok(new JsonPrimitive(""));
                }
                if (step.equals("order")) {
                    boolean bound = table("user").values().stream().anyMatch(x -> x != u && s(x.get("FaceIdVerify")).equals("true") && s(x.get("IdCard")).equals(card));
                    if (card.isEmpty() || bound) {
                        d.addProperty("IsError", true);
                        d.addProperty("StatusCode", card.isEmpty() ? 1 : 2);
                        d.addProperty("ErrorMsg", card.isEmpty() ? "请重新进行实名认证" : "该身份证号已绑定其他账号");
                        return ok(d);
                    }
                    JsonObject o = create(c, null, uid);
                    o.addProperty("IdCard", card);
                    o.addProperty("Name", s(u.get("NameChecked")));
                    for (String f : new String[]{"OrderNo", "FaceId", "Sign", "Nonce"}) d.addProperty(f, f.equals("OrderNo") ? s(o.get(k)) : id());
                    d.addProperty("UserId", uid);
                    return ok(d);
                }
                JsonObject o = tb.get(arg(p, k));
                if (o == null || !s(o.get("_uid")).equals(uid)) return reply(201, "记录不存在", null);
                tb.remove(s(o.get(k)));
                u.addProperty("FaceIdVerify", true);
                u.addProperty("IdCard", s(o.get("IdCard")));
                u.addProperty("Name", s(o.get("Name")));
                return ok(new JsonPrimitive(""));
            }
            case "password": {
                if (name == null) name = first(p, "TelePhone");
                if (name.isEmpty() && uid != null) name = s(table("user").get(uid).get("LoginName"));
                String code = first(p, "AuthCode", "VerifyCode");
                if (account(name) == null) return reply(201, "账号不存在", null);
                if (!code.equals(codes.get(name))) return reply(201, "验证码错误", null);
                codes.remove(name);
                passwords.put(name, first(p, "PassWord", "NewPassWord", "Password"));
                return ok(new JsonPrimitive(""));
            }
            case "phone": { // the caller's login name becomes the new phone, confirmed by that phone's code
                String phone = first(p, "TelePhone", "Phone");
                if (!first(p, "VerifyCode", "AuthCode").equals(codes.get(phone))) return reply(201, "验证码错误", null);
                if (account(phone) != null) return reply(201, "该手机号码已被注册", null);
                codes.remove(phone);
                JsonObject u = table("user").get(uid);
                String old = s(u.get("LoginName"));
                u.addProperty("LoginName", phone);
                if (passwords.containsKey(old)) passwords.put(phone, passwords.remove(old));
                return ok(new JsonPrimitive(""));
            }
            case "ref": {
                if (!refs.has(c) || refs.get(c).isJsonArray()) return ok(render(t, new JsonArray(), select(route, c, p, uid, false)));
                JsonObject o = refs.getAsJsonObject(c).deepCopy(); // "t": parts rendered from the caller's record
                if (t != null && uid != null && table("user").containsKey(uid)) render(t, table("user").get(uid)).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                return ok(o);
            }
            case "list": {
                List<JsonObject> rows = select(route, c, p, uid, false);
                if (route.has("count")) { // {<count>: number of rows}
                    JsonObject d = new JsonObject();
                    d.addProperty(route.get("count").getAsString(), rows.size());
                    return ok(d);
                }
                if (route.has("distinct")) { // {name: template}: each name lists the distinct renderings of the rows, after the fields of the reference object "with" names
                    JsonObject d = route.has("with") ? refs.getAsJsonObject(route.get("with").getAsString()).deepCopy() : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("distinct").entrySet()) {
                        JsonArray a = d.has(e.getKey()) ? d.getAsJsonArray(e.getKey()) : new JsonArray(); // after the reference's choices ("全部")
                        rows.forEach(r -> { JsonElement x = render(e.getValue(), r); if (!a.contains(x)) a.add(x); });
                        d.add(e.getKey(), a);
                    }
                    return ok(d);
                }
                if (route.has("sort")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("sort").entrySet()) { // {F: {v: path}}: posted F = v orders the rows by the number at path, most first ("*": any other v)
                    JsonObject vs = e.getValue().getAsJsonObject();
                    JsonElement by = vs.has(String.valueOf(arg(p, e.getKey()))) ? vs.get(String.valueOf(arg(p, e.getKey()))) : arg(p, e.getKey()) != null ? vs.get("*") : null;
                    if (by != null) rows.sort((a, b) -> num(s(resolve(by.getAsString(), b)), 0) - num(s(resolve(by.getAsString(), a)), 0));
                }
                String pi = arg(p, "PageIndex");
                int size = rows.size(), ps = num(arg(p, "PageSize"), 20), idx = num(pi, 1);
                if (pi != null) rows = rows.subList(Math.min(size, (idx - 1) * ps), Math.min(size, idx * ps));
                JsonArray arr = render(t, new JsonArray(), rows);
                if (route.has("mark")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("mark").entrySet()) { // {F: "c.G=x"}: each row's F tells whether a c record naming it holds the posted x in G (a live room's jobs)
                    String[] m = e.getValue().getAsString().split("[.=]", 3);
                    for (int i = 0; i < arr.size(); i++) if (arr.get(i).isJsonObject())
                        arr.get(i).getAsJsonObject().addProperty(e.getKey(), join(m[0], rows.get(i), false).stream().anyMatch(x -> s(x.get(m[1])).equals(arg(p, m[2]))));
                }
                if (route.has("first")) { // {<flag>: any row, Data: the first row}
                    JsonObject d = new JsonObject();
                    d.addProperty(route.get("first").getAsString(), arr.size() > 0);
                    if (arr.size() > 0) d.add("Data", arr.get(0));
                    return ok(d);
                }
                String w = route.has("w") ? route.get("w").getAsString() : "Rows";
                if (w.equals("[]")) return ok(arr);
                JsonObject d = new JsonObject();
                d.addProperty("PageIndex", idx);
                d.addProperty("PageSize", ps);
                d.addProperty("Total", size);
                d.add(w, arr);
                if (route.has("more") && uid != null) render(route.get("more"), table("user").get(uid)).getAsJsonObject().entrySet().forEach(e -> d.add(e.getKey(), e.getValue())); // parts rendered from the caller's record
                if (route.has("labels")) { // the distinct values of that field in the rows
                    JsonArray l = new JsonArray();
                    arr.forEach(x -> { JsonElement v = x.getAsJsonObject().get(route.get("labels").getAsString()); if (v != null && !l.contains(v)) l.add(v); });
                    d.add("Labels", l);
                }
                return ok(d);
            }
            case "get": {
                JsonObject r = id == null || id.isEmpty() ? link != null ? p : route.has("f") ? select(route, c, p, uid, false).stream().findFirst().orElse(null)
                        : owned(c, uid) : tb.get(id); // a link naming no record answers for the link alone; "f": the first record the filters keep
                if (r == null && route.has("empty")) return ok(render(t, new JsonObject()));
                if (r == null && (route.has("f") || id != null && !id.isEmpty())) return reply(201, "记录不存在", null);
                if (r != null && uid != null && route.has("log")) { // "log": the caller's visit, kept in that collection (latest only)
                    String lc = route.get("log").getAsString(), rid = s(r.get(k));
                    table(lc).values().removeIf(x -> s(x.get("_uid")).equals(me) && s(x.get(k)).equals(rid));
                    create(lc, null, uid).addProperty(k, rid);
                }
                return ok(render(t, r != null ? r : stub(c, uid)));
            }
            case "erase": { // the caller's account and everything it owns are gone, its sessions with them (the phone starts afresh)
                String login = s(table("user").get(uid).get("LoginName")), gone = uid;
                db.values().forEach(x -> x.values().removeIf(r -> s(r.get("_uid")).equals(gone)));
                tokens.values().removeIf(x -> gone.equals(x[0]));
                refreshTokens.values().removeIf(gone::equals);
                passwords.remove(login);
                return ok(new JsonPrimitive(""));
            }
            case "parse": { // the text of the uploaded file that the posted "file" link names (see plainText), read line by line: "label：value"
                // lines whose label "fields" maps to "c.F" fill the caller's user record (c "user") or one new record of c
                String doc = arg(p, route.get("file").getAsString());
                byte[] f = doc == null ? null : files.get(doc.replaceFirst("^\\w+://[^/]+/", ""));
                Map<String, JsonObject> parts = new LinkedHashMap<>();
                JsonObject labels = render(route.get("fields"), new JsonObject()).getAsJsonObject();
                for (String line : plainText(f).split("\\R")) {
                    String[] kv = line.trim().split("\\s*[:：]\\s*", 2);
                    JsonElement to = kv.length < 2 || kv[1].isEmpty() ? null : labels.get(kv[0]);
                    if (to == null) continue;
                    String[] cf = to.getAsString().split("\\.");
                    parts.computeIfAbsent(cf[0], x -> new JsonObject()).addProperty(cf[1], kv[1]);
                }
                if (parts.isEmpty()) return reply(201, "未能从简历中识别出内容", null);
                for (Map.Entry<String, JsonObject> e : parts.entrySet())
                    save(e.getKey().equals("user") ? table("user").get(uid) : create(e.getKey(), null, uid), e.getValue(), new JsonObject(), uid, !e.getKey().equals("user"));
                return ok(new JsonPrimitive(""));
            }
            case "grant": { // back office: adds the posted Integral (coins) to the caller's
                JsonObject u = table("user").get(uid);
                u.addProperty("Integral", num(s(u.get("Integral")), 0) + num(arg(p, "Integral"), 0));
                return ok(u.get("Integral"));
            }
            case "save": {
                if (route.has("cost")) { // "cost" "c.F": the posted c record's F times Number is spent from the caller's coins, refused when short
                    String[] cf = route.get("cost").getAsString().split("\\.");
                    JsonObject item = table(cf[0]).get(arg(p, key(cf[0]))), u = table("user").get(uid);
                    int price = item == null ? -1 : num(s(item.get(cf[1])), 0) * num(arg(p, "Number"), 1), have = num(s(u.get("Integral")), 0);
                    if (price < 0 || have < price) return reply(201, "积分不足", null);
                    u.addProperty("Integral", have - price);
                }
                JsonObject r = id != null && !id.isEmpty() ? tb.get(id) : route.has("one") ? owned(c, uid) : same(tb, route, p, uid);
                if (r == null && route.has("upd")) return reply(201, "记录不存在", null);
                boolean created = r == null;
                if (created) r = create(c, id, uid);
                save(r, p, route, uid, created);
                if (created) also(route, r, uid);
                if (route.has("push")) push(render(route.get("push"), r).getAsJsonObject());
                return ok(route.has("t") ? render(t, r) : r.get(k));
            }
            case "toggle": { // (get: "id" names the parameter holding the key; "log" records the caller's visit) toggle removes the caller's records naming the posted keys, else saves one; answers {w: saved} when the route names "w", else the record with "On" telling which (like / unlike)
                List<JsonObject> had = select(route, c, p, uid, true);
                had.removeIf(r -> !s(r.get("_uid")).equals(me));
                had.forEach(r -> tb.remove(s(r.get(k))));
                JsonObject r = had.isEmpty() ? create(c, null, uid) : had.get(0);
                if (had.isEmpty()) save(r, p, route, uid, true);
                if (had.isEmpty()) also(route, r, uid);
                if (route.has("w")) {
                    JsonObject d = new JsonObject();
                    d.addProperty(route.get("w").getAsString(), had.isEmpty());
                    return ok(d);
                }
                r.addProperty("On", had.isEmpty());
                return ok(render(t, r));
            }
            case "remove": {
                JsonObject rf = route.has("f") ? route.getAsJsonObject("f") : new JsonObject(); // a posted "f" filter names the records too
                boolean pk = p.keySet().stream().anyMatch(x -> (x.toUpperCase().startsWith("PK_") || rf.has(x)) && !arg(p, x).isEmpty());
                if (pk) for (JsonObject r : select(route, c, p, uid, true)) if (route.has("mine") || s(r.get("_uid")).equals(uid)) tb.remove(s(r.get(k))); // "mine": whom the filter keeps may remove
                return ok(route.has("t") ? render(t, new JsonObject()) : new JsonPrimitive(""));
            }
            case "each": { // "set" on every record the filters keep (all of the caller's notices read)
                for (JsonObject r : select(route, c, p, uid, false)) route.getAsJsonObject("set").entrySet().forEach(e -> r.add(e.getKey(), render(e.getValue(), r)));
                return ok(new JsonPrimitive(""));
            }
            case "multi": { // "parts" {name: route}: each part is that route's Data for the same posted values ("t": the answer rendered from them)
                JsonObject d = new JsonObject();
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("parts").entrySet()) d.add(e.getKey(), answer(ex, e.getValue().getAsString(), body).get("Data"));
                return ok(route.has("t") ? render(t, d) : d);
            }
            case "draw": { // the caller's lucky draw for the "of" record the posted id names (Count shares of Amount, open while Status is 1, from Begin ms)
                // among the participants registered as c records naming it: won with the chance shares left / participants not drawn yet,
                // a random part of the money left; Code 1 won, 2 not won, 10 won before, 11 not begun or not registered
                String of = route.get("of").getAsString(), aid = arg(p, "id");
                JsonObject a = table(of).get(aid), mine = null;
                if (a == null || !s(a.get("Status")).equals("1")) return reply(201, "活动不存在", null);
                long cents = Math.round(Double.parseDouble(s(a.get("Amount"))) * 100);
                int left = num(s(a.get("Count")), 1), undrawn = 0;
                for (JsonObject r : tb.values()) {
                    if (!s(r.get(key(of))).equals(aid)) continue;
                    if (s(r.get("_uid")).equals(uid)) mine = r;
                    if (!r.has("Won")) undrawn++;
                    else if (r.get("Won").getAsBoolean()) {
                        left--;
                        cents -= Math.round(r.get("Amount").getAsDouble() * 100);
                    }
                }
                boolean open = mine != null && System.currentTimeMillis() >= Long.parseLong(s(a.get("Begin")));
                if (open && !mine.has("Won")) {
                    boolean won = random.nextInt(undrawn) < left;
                    mine.addProperty("Won", won);
                    mine.addProperty("Amount", won ? (left == 1 ? cents : 1 + random.nextInt((int) Math.max(1, 2 * cents / left - 1))) / 100.0 : 0);
                    mine.addProperty("Time", s(resolve("now", mine)));
                    mine.addProperty("Code", won ? 1 : 2);
                } else if (open) mine.addProperty("Code", mine.get("Won").getAsBoolean() ? 10 : 2);
                JsonObject d = render(t, open ? mine : new JsonObject()).getAsJsonObject();
                if (!open) d.addProperty("Code", 11);
                return ok(d);
            }
            case "slides": { // the pages of an uploaded .pptx (the posted "url" link names it) drawn as pictures, kept as files; answers their addresses
                String f = link == null || !link.contains("files/") ? "" : link.substring(link.indexOf("files/"));
                if (!files.containsKey(f)) return reply(201, "文件不存在", null);
                JsonArray pages = new JsonArray();
                for (byte[] png : slides(files.get(f))) {
                    String page = "files/" + id() + ".png";
                    files.put(page, png);
                    pages.add(host + page);
                }
                return pages.size() == 0 ? reply(201, "无法读取该文档的页面（只读 .pptx）", null) : ok(pages);
            }
            default:
                return reply(404, "unknown action", null);
        }
    }

    /** A "html" route's answer as the plainest web page: each line of its Data (else its message) a paragraph. */
    private static String html(JsonObject a) {
        JsonArray lines = new JsonArray();
        if (a.has("Data") && a.get("Data").isJsonArray()) lines = a.getAsJsonArray("Data");
        else lines.add(a.has("Data") ? a.get("Data") : a.get("ErrMsg"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(esc(lines.size() > 0 ? s(lines.get(0)) : "")).append("</title></head><body>\n");
        lines.forEach(x -> b.append("<p>").append(esc(s(x))).append("</p>\n"));
        return b.append("</body></html>\n").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** "push": {"to": group, "msg": message}: the IM service's group message that the real server sends with a change (live rooms). */
    private static void push(JsonObject m) {
        try {
            com.tencent.imsdk.v2.V2TIMManager.serviceSend(s(m.get("to")), m.get("msg").toString());
        } catch (LinkageError e) {
            System.out.println("stand-in server: no IM service in this process: " + m);
        }
    }

    /** "also" {"c", "to", "t"}: a new record also makes a c record rendered by t from it (the notice to a post's author), unless the user at path "to" is the caller. */
    private void also(JsonObject route, JsonObject r, String uid) {
        if (!route.has("also")) return;
        JsonObject a = route.getAsJsonObject("also");
        if (a.has("to") && s(resolve(a.get("to").getAsString(), r)).equals(uid)) return;
        JsonObject o = create(a.get("c").getAsString(), null, uid);
        render(a.get("t"), r).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    }

    /** Merges the posted fields into r, then "arr" (strings to lists), "init" (on create), "set", "split". */
    private void save(JsonObject r, JsonObject p, JsonObject route, String uid, boolean created) {
        String k = key(s(r.get("_c")));
        p.entrySet().forEach(e -> {
            if (!e.getKey().equals(k) && !e.getKey().startsWith("_")) r.add(e.getKey(), e.getValue());
        });
        if (!r.has("PK_UID")) r.addProperty("PK_UID", uid);
        if (route.has("arr")) for (JsonElement f : route.getAsJsonArray("arr")) {
            JsonElement v = r.get(f.getAsString());
            if (v != null && v.isJsonPrimitive()) {
                JsonArray a = new JsonArray();
                for (String x : v.getAsString().split("[,，\\s]+")) if (!x.isEmpty()) a.add(x);
                r.add(f.getAsString(), a);
            }
        }
        for (String o : new String[]{created ? "init" : "", "set"})
            if (route.has(o)) route.getAsJsonObject(o).entrySet().forEach(e -> r.add(e.getKey(), render(e.getValue(), r)));
        if (route.has("flip")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("flip").entrySet()) {
            JsonObject fm = e.getValue().getAsJsonObject(); // "*": any posted value (a route posting only the record's key toggles the field)
            JsonElement f = fm.has(String.valueOf(arg(p, e.getKey()))) ? fm.get(String.valueOf(arg(p, e.getKey()))) : arg(p, e.getKey()) != null ? fm.get("*") : null;
            if (f != null) r.addProperty(f.getAsString(), num(s(r.get(f.getAsString())), 0) == 0 ? 1 : 0);
        }
        if (route.has("me") && uid != null) route.getAsJsonObject("me").entrySet().forEach(e -> table("user").get(uid).add(e.getKey(), render(e.getValue(), r))); // the caller's fields set from this record (the HR who creates a company belongs to it)
        if (route.has("find")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("find").entrySet()) { // {F: "c.G"}: F names the c record of another owner with this one's G, else is left out
            String[] cg = e.getValue().getAsString().split("\\.");
            JsonObject hit = table(cg[0]).values().stream().filter(x -> !s(x.get("_uid")).equals(uid) && !s(r.get(cg[1])).isEmpty() && s(x.get(cg[1])).equals(s(r.get(cg[1])))).findFirst().orElse(null);
            if (hit == null) r.remove(e.getKey());
            else r.add(e.getKey(), hit.get(key(cg[0])));
        }
        if (route.has("map")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("map").entrySet()) { // posted value ("$path": the value at path) -> fields it sets
            JsonElement m = e.getValue().getAsJsonObject().get(s(e.getKey().startsWith("$") ? resolve(e.getKey().substring(1), r) : field(p, e.getKey())));
            if (m != null) m.getAsJsonObject().entrySet().forEach(x -> r.add(x.getKey(), render(x.getValue(), r)));
        }
        if (route.has("split")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("split").entrySet()) {
            JsonElement v = r.remove(e.getKey());
            boolean add = e.getValue().getAsString().startsWith("+");
            String[] cf = e.getValue().getAsString().substring(add ? 1 : 0).split("\\."), pk = {key(s(r.get("_c")))};
            // "c.field": each plain value becomes a record of c with the parent's plain fields, replacing the parent's earlier ones
            // ("+c.field": added to them; a value they hold already, or naming no record of the collection keyed by field, is left out)
            if (!add && cf.length > 1 && v != null && v.isJsonArray()) table(cf[0]).values().removeIf(x -> s(x.get(pk[0])).equals(s(r.get(pk[0]))));
            String named = add ? colls.keySet().stream().filter(c -> colls.get(c).isJsonObject() && cf[1].equals(s(colls.getAsJsonObject(c).get("key")))).findFirst().orElse(null) : null;
            if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) {
                if (add && (named != null && !table(named).containsKey(s(x))
                        || table(cf[0]).values().stream().anyMatch(y -> s(y.get(pk[0])).equals(s(r.get(pk[0]))) && s(y.get(cf[1])).equals(s(x))))) continue;
                JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
                if (!x.isJsonObject() && cf.length > 1) {
                    r.entrySet().forEach(f -> { if (f.getValue().isJsonPrimitive() && !f.getKey().startsWith("_")) o.add(f.getKey(), f.getValue()); });
                    o.add(cf[1], x);
                }
                if (o.size() > 0) save(create(cf[0], null, uid), o, new JsonObject(), uid, true);
            }
        }
    }

    /** Records of c, newest first, kept by "mine" (owner path, true = _uid), "where" and the posted filters. */
    private List<JsonObject> select(JsonObject route, String c, JsonObject p, String uid, boolean strict) {
        List<JsonObject> out = new ArrayList<>(table(c).values());
        Collections.reverse(out);
        JsonObject f = route.has("f") ? route.getAsJsonObject("f") : new JsonObject();
        String mine = route.has("mine") ? route.get("mine").getAsString() : null;
        out.removeIf(r -> {
            if (mine != null && !(route.has("seeds") && !r.has("_uid")) && !s(resolve(mine.equals("true") ? "_uid" : mine, r)).equals(uid)) return true; // "seeds": reference records count as everyone's
            // "q": choice filters {param: "path|path"}: a posted value other than empty or 0 must equal the value at one of the paths
            // ("A,B": any of several posted values; a path holding a list matches any element)
            if (route.has("q")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("q").entrySet()) {
                List<String> vs = new ArrayList<>();
                for (String x : e.getKey().split(",")) { String v = arg(p, x); if (v != null && !v.isEmpty() && !v.equals("0")) vs.add(v); }
                if (!vs.isEmpty() && Arrays.stream(e.getValue().getAsString().split("\\|")).noneMatch(a -> { JsonElement x = resolve(a, r);
                        return x != null && x.isJsonArray() ? x.getAsJsonArray().asList().stream().anyMatch(y -> vs.contains(s(y))) : vs.contains(s(x)); }))
                    return true;
            }
            if (route.has("by")) { // "c.F": kept when the caller holds a record of c whose F names this record's owner ("c.F=path": the value at path)
                String[] b = route.get("by").getAsString().split("[.=]", 3);
                String own = b.length > 2 ? at(r, b[2]) : s(r.get("_uid"));
                if (table(b[0]).values().stream().noneMatch(x -> s(x.get("_uid")).equals(uid) && s(x.get(b[1])).equals(own))) return true;
            }
            if (route.has("where")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("where").entrySet())
                if (!s(r.get(e.getKey())).equals(s(e.getValue()))) return true;
            for (String x : p.keySet()) {
                String v = arg(p, x);
                if (x.toUpperCase().startsWith("PK_") && !f.has(x) && !v.isEmpty() && (strict || field(r, x) != null) && !v.equals(s(field(r, x))))
                    return true;
            }
            for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                if (e.getValue().isJsonObject()) { // {path: {posted value: "lo-hi"}}: the number at path lies in the range the posted value names
                    Map.Entry<String, JsonElement> m = e.getValue().getAsJsonObject().entrySet().iterator().next();
                    JsonElement range = m.getValue().getAsJsonObject().get(String.valueOf(arg(p, e.getKey())));
                    int x = num(at(r, m.getKey()), -1);
                    if (range != null && (x < num(range.getAsString().split("-")[0], 0) || x > num(range.getAsString().split("-")[1], 0))) return true;
                    continue;
                }
                String v = arg(p, e.getKey()), spec = e.getValue().getAsString();
                boolean range = spec.startsWith(">") || spec.startsWith("<");
                if (v == null || v.isEmpty() && (spec.equals("*") || spec.startsWith("~")) || range && num(v, 0) <= 0) continue;
                if (range ? (spec.startsWith(">>") ? num(at(r, spec.substring(2)), 0) <= num(v, 0)
                        : spec.startsWith(">") ? num(at(r, spec.substring(1)), 0) < num(v, 0) : num(at(r, spec.substring(1)), Integer.MAX_VALUE) > num(v, 0))
                        : spec.equals("*") ? r.entrySet().stream().noneMatch(x -> x.getValue().isJsonPrimitive() && x.getValue().getAsString().toLowerCase().contains(v.toLowerCase()))
                        : spec.startsWith("~") ? !at(r, spec.substring(1)).contains(v)
                        : spec.startsWith("=") ? !table(c).containsKey(v) || r == table(c).get(v) || !at(r, spec.substring(1)).equals(at(table(c).get(v), spec.substring(1)))
                        : spec.startsWith("?") ? !at(r, spec.substring(1)).isEmpty() && !v.equals(at(r, spec.substring(1))) // "?x": the same x, or none
                        : !v.equals(at(r, spec)))
                    return true;
            }
            return false;
        });
        return out;
    }

    /**
     * Templates: a string "$path" is the value at path (alternatives a|b, the first present), "${path}" inside a
     * string is interpolated, "?path" is true when the value there is set and not 0/false, "%l=path,..." the share (0-100) of the paths that are set and "!l=path,..." the labels l of those unset, "=name" is the view of that name ("=a|b": the first that renders); in an object, "$in" switches to the record at a
     * path (a list: the object rendered in each of its records) and "$" merges a rendered object; "$each" (a path to a list) answers each element with the object's other fields rendered from this record (a live's anchors with its company). A number as a later alternative ("$x|-1") is the value when none is present,
     * a quoted word ("$x|'至今") also when the value before is empty. Path steps: field names, list indexes, "@c" (the record of c that
     * this one names by c's key, else the owner's), "*c" (records of c naming this record's key, in c's view, by the collection's "sort" path, oldest first with its "old"),
     * "#c" (their count), "&c" (whether the caller holds one of them), "^c" (the caller's latest one), "*c[F]" / "#c[F]" (records of c whose
     * field F names this record's key or holds it in a list; "*c[F=G]": whose F holds this record's G, a billboard's companies), "F[].rest" (the rest of the path in each element of list F), "years" (after a date: whole years since then), "days" (after a time: whole days since then), "now", "millis" (the time in ms),
     * "host" (this server's address, "http://host:port/"), "role" (the caller's role by its X-Requested-With header: 2 HR, 1 seeker). Absent values are left out.
     */
    private JsonElement render(JsonElement t, JsonObject ctx) {
        if (t == null) return ctx;
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            if (s.startsWith("=")) { // "=a|b": the first of the views that renders (one with "$if" may be left out)
                JsonElement v = null;
                for (String name : s.substring(1).split("\\|")) if (v == null) v = render(views.get(name), ctx);
                return v;
            }
            if (s.startsWith("?")) { // the value at path as a flag: present and not 0/false
                String v = s(resolve(s.substring(1), ctx));
                return new JsonPrimitive(!v.isEmpty() && !v.equals("0") && !v.equals("false"));
            }
            if (s.startsWith("+")) { // "+N=path,...": the sum of the N whose path is set (not empty, 0 or false): the coins of finished tasks
                int sum = 0;
                for (String part : s.substring(1).split(",")) {
                    String v = s(resolve(part.substring(part.indexOf('=') + 1), ctx));
                    if (!v.isEmpty() && !v.equals("0") && !v.equals("false")) sum += num(part.substring(0, part.indexOf('=')), 0);
                }
                return new JsonPrimitive(sum);
            }
            if (s.startsWith("%") || s.startsWith("!")) { // "label=path,...": % the share (0-100) of set paths, ! the labels of unset ones
                String[] parts = s.substring(1).split(",");
                List<String> unset = new ArrayList<>();
                for (String part : parts) if (s(resolve(part.substring(part.indexOf('=') + 1), ctx)).isEmpty()) unset.add(part.substring(0, Math.max(0, part.indexOf('='))));
                return s.startsWith("%") ? new JsonPrimitive(100 * (parts.length - unset.size()) / parts.length) : new JsonPrimitive(String.join("、", unset));
            }
            if (!s.contains("${")) return s.startsWith("$") ? resolve(s.substring(1), ctx) : t;
            Matcher m = VAR.matcher(s);
            StringBuffer b = new StringBuffer();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(s(resolve(m.group(1), ctx))));
            return new JsonPrimitive(m.appendTail(b).toString());
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            t.getAsJsonArray().forEach(x -> a.add(render(x, ctx)));
            return a;
        }
        if (!t.isJsonObject()) return t;
        JsonObject o = t.getAsJsonObject(), out = new JsonObject();
        if (o.has("$each")) { // "$each": each element of the list at path, with the other fields rendered from this record
            JsonElement list = resolve(o.get("$each").getAsString(), ctx);
            if (list == null || !list.isJsonArray()) return null;
            JsonArray a = new JsonArray();
            for (JsonElement x : list.getAsJsonArray()) {
                JsonObject one = x.isJsonObject() ? x.getAsJsonObject().deepCopy() : new JsonObject();
                o.entrySet().stream().filter(e -> !e.getKey().startsWith("$")).forEach(e -> { JsonElement v = render(e.getValue(), ctx); if (v != null) one.add(e.getKey(), v); });
                a.add(one);
            }
            return a;
        }
        JsonElement in = o.has("$in") ? resolve(o.get("$in").getAsString(), ctx) : ctx;
        if (in != null && in.isJsonArray()) { // "$in" a list (records of "*c"): the rest of the template rendered in each of them ("$if" tried on each)
            JsonObject each = o.deepCopy();
            each.remove("$in");
            JsonArray a = new JsonArray();
            for (JsonElement x : in.getAsJsonArray()) { JsonElement v = x.isJsonObject() ? render(each, x.getAsJsonObject()) : null; if (v != null) a.add(v); }
            return a;
        }
        String cond = o.has("$if") ? o.get("$if").getAsString() : null; // "$if": left out when the value at path is absent or empty ("?path": not set, 0 or false)
        if (cond != null && (cond.startsWith("?") ? !render(o.get("$if"), ctx).getAsBoolean() : s(resolve(cond, ctx)).isEmpty())) return null;
        JsonObject c = in != null && in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        JsonElement base = o.has("$") ? render(o.get("$"), c) : null;
        if (base != null && base.isJsonObject()) base.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getKey().startsWith("$") ? null : render(e.getValue(), c);
            if (v != null) out.add(e.getKey(), v);
        }
        return out;
    }

    private JsonArray render(JsonElement t, JsonArray a, List<JsonObject> rows) {
        rows.forEach(r -> a.add(render(t, r)));
        return a;
    }

    /** A filter's value in r: a field (any letter case), or a template path when it has steps ("a.b", "*c.0.x"). */
    private String at(JsonObject r, String spec) {
        return s(spec.contains(".") ? resolve(spec, r) : field(r, spec));
    }

    private JsonElement resolve(String path, JsonObject ctx) {
        String[] alts = path.split("\\|");
        for (int a = 0; a < alts.length; a++) {
            String alt = alts[a];
            if (a > 0 && alt.matches("-?\\d+")) return new JsonPrimitive(Integer.parseInt(alt)); // a number after "|": the value when none is present
            if (a > 0 && alt.startsWith("'")) return new JsonPrimitive(alt.substring(1)); // "'word" after "|": the word when none is present or the one before is empty
            if (alt.equals("now")) return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (alt.equals("host")) return new JsonPrimitive(host);
            if (alt.equals("role")) return new JsonPrimitive(role);
            if (alt.equals("millis")) return new JsonPrimitive(String.valueOf(System.currentTimeMillis()));
            if (alt.endsWith(".sum")) { // "path.sum": the sum of the numbers the path gives (a list: each element's, e.g. a user's rewards' amounts)
                JsonElement v = resolve(alt.substring(0, alt.length() - 4), ctx);
                JsonArray xs = v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
                if (v != null && !v.isJsonArray()) xs.add(v);
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (JsonElement x : xs)
                    if (s(x).matches("-?\\d+(\\.\\d+)?")) sum = sum.add(new java.math.BigDecimal(s(x)));
                return new JsonPrimitive(sum.stripTrailingZeros().toPlainString());
            }
            JsonElement cur = ctx;
            String[] steps = alt.isEmpty() ? new String[0] : alt.split("\\.");
            int i0 = steps.length > 0 && steps[0].equals("me") ? 1 : 0; // "me": the calling user's record
            if (i0 == 1) cur = me == null ? null : table("user").get(me);
            for (int i = i0; i < steps.length && cur != null && !cur.isJsonNull(); i++) {
                String st = steps[i], c = st.substring(1);
                char h = st.charAt(0);
                if (st.endsWith("[]") && cur.isJsonObject()) { // "F[].rest": the rest of the path in each element of list F (those holding it; none: absent)
                    JsonElement list = cur.getAsJsonObject().get(st.substring(0, st.length() - 2));
                    String rest = String.join(".", Arrays.copyOfRange(steps, i + 1, steps.length));
                    JsonArray each = new JsonArray();
                    if (list != null && list.isJsonArray()) for (JsonElement x : list.getAsJsonArray()) {
                        JsonElement v = rest.isEmpty() ? x : x.isJsonObject() ? resolve(rest, x.getAsJsonObject()) : null;
                        if (v != null) each.add(v);
                    }
                    cur = each.size() > 0 ? each : null;
                    break;
                }
                if (h == '+' && i == i0) { // "+route?k=v": the number of rows that route lists for the caller with those posted values (what an entry's list shows;
                    // "k=$path": the value at path in this record, e.g. a job's key); it is the whole path
                    String[] rq = String.join(".", Arrays.copyOfRange(steps, i, steps.length)).substring(1).split("\\?", 2);
                    JsonObject q = new JsonObject(), rt = routes.getAsJsonObject(rq[0].toLowerCase());
                    form(q, rq.length > 1 ? rq[1] : null);
                    for (String k : new ArrayList<>(q.keySet())) if (s(q.get(k)).startsWith("$")) q.addProperty(k, s(resolve(s(q.get(k)).substring(1), ctx)));
                    cur = new JsonPrimitive(select(rt, s(rt.get("c")), q, me, false).size());
                    break;
                }
                if (i > 0 && steps[i - 1].startsWith("*") && cur.isJsonArray() && num(st, -1) < 0) { // "*c.rest": the rest of the path in each record of c (those holding it)
                    String rest = String.join(".", Arrays.copyOfRange(steps, i, steps.length));
                    JsonArray each = new JsonArray();
                    for (JsonElement x : cur.getAsJsonArray()) { JsonElement v = x.isJsonObject() ? resolve(rest, x.getAsJsonObject()) : null; if (v != null) each.add(v); }
                    cur = each.size() > 0 ? each : null;
                    break;
                }
                if (h == '@' && cur.isJsonPrimitive() && s(cur).contains("?")) { // "link.@c": the c record that a link's query names (a reposted post)
                    JsonObject q = new JsonObject();
                    form(q, s(cur).substring(s(cur).indexOf('?') + 1));
                    cur = q;
                }
                if ((h == '@' || h == '*' || h == '#' || h == '&' || h == '^') && cur.isJsonObject()) {
                    List<JsonObject> rs = join(c, cur.getAsJsonObject(), h == '@');
                    if (h == '&' || h == '^') rs.removeIf(x -> !s(x.get("_uid")).equals(me));
                    c = c.replaceAll("\\[.*", "");
                    JsonElement view = colls.has(c) ? colls.getAsJsonObject(c).get("view") : null, by = colls.has(c) ? colls.getAsJsonObject(c).get("sort") : null;
                    if (h == '*' && by != null) rs.sort((x, y) -> num(s(resolve(by.getAsString(), y)), 0) - num(s(resolve(by.getAsString(), x)), 0)); // a collection's "sort": the number at that path, most first
                    if (h == '*' && colls.has(c) && colls.getAsJsonObject(c).has("old")) Collections.reverse(rs); // a collection's "old": oldest first (a comment's replies)
                    cur = h == '&' ? new JsonPrimitive(!rs.isEmpty()) : h == '#' ? new JsonPrimitive(rs.size()) : h == '@' || h == '^' ? (rs.isEmpty() ? null : rs.get(0))
                            : render(i == steps.length - 1 ? view : null, new JsonArray(), rs);
                } else if (st.equals("days") && cur.isJsonPrimitive()) { // whole days (24 hours) from a time ("2026-12-15 16:44:46", "2026-12-15") until now
                    String d = cur.getAsString().length() == 10 ? cur.getAsString() + " 00:00:00" : cur.getAsString();
                    cur = !d.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") ? null
                            : new JsonPrimitive(java.time.Duration.between(java.time.LocalDateTime.parse(d.replace(' ', 'T')), java.time.LocalDateTime.now()).toDays());
                } else if (st.equals("years") && cur.isJsonPrimitive()) { // whole years from a date ("1995-05-01", "2018-07") until now
                    String[] d = (cur.getAsString() + "-1").split("-");
                    java.time.LocalDate now = java.time.LocalDate.now();
                    cur = d[0].isEmpty() ? null : new JsonPrimitive(now.getYear() - num(d[0], 0) - (now.getMonthValue() < num(d[1], 1) ? 1 : 0));
                } else if (cur.isJsonArray()) {
                    int n = num(st, -1);
                    cur = n >= 0 && n < cur.getAsJsonArray().size() ? cur.getAsJsonArray().get(n) : null;
                } else cur = cur.isJsonObject() ? cur.getAsJsonObject().get(st) : null;
            }
            if (cur != null && !cur.isJsonNull() && !(a + 1 < alts.length && alts[a + 1].startsWith("'") && s(cur).isEmpty())) return cur;
        }
        return null;
    }

    private List<JsonObject> join(String c, JsonObject from, boolean one) {
        List<JsonObject> out = new ArrayList<>();
        String[] cf = c.split("[\\[\\]]"), fg = (cf.length > 1 ? cf[1] : "").split("=", 2); // "c[F]": records of c whose field F names this record's key ("c[F=G]": holds this record's G)
        c = cf[0];
        String named = s(from.get(key(c))), k = key(s(from.get("_c"))), v = s(from.get(fg.length > 1 ? fg[1] : k)), owner = s(from.get("_uid")), f = cf.length > 1 ? fg[0] : k;
        if (one && !named.isEmpty()) {
            if (table(c).containsKey(named)) out.add(table(c).get(named));
            return out;
        }
        List<JsonObject> all = new ArrayList<>(table(c).values());
        Collections.reverse(all);
        for (JsonObject r : all)
            if (one ? !owner.isEmpty() && owner.equals(s(r.get("_uid"))) : !v.isEmpty() && (v.equals(s(r.get(f))) || r.get(f) != null && r.get(f).isJsonArray() && r.get(f).getAsJsonArray().contains(new JsonPrimitive(v))))
                out.add(r); // a list field names every value it holds
        return out;
    }

    private JsonObject upload(HttpExchange ex, String ct, byte[] body) {
        JsonArray list = new JsonArray();
        String text = new String(body, ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]*).*", "$1")))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = FILENAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String name = new String(m.group(1).getBytes(ISO_8859_1), UTF_8), dot = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            String path = "files/" + id() + dot.replaceAll("[^.\\w]", "");
            files.put(path, data);
            JsonObject f = new JsonObject();
            f.addProperty("FileName", name);
            f.addProperty("FileUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + path);
            f.addProperty("FileSize", data.length);
            JsonObject media = new JsonObject(); // media files: size, and a picture's width and height
            media.addProperty("MediaSize", data.length);
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
                if (img != null) {
                    media.addProperty("MediaWidth", img.getWidth());
                    media.addProperty("MediaHeight", img.getHeight());
                }
            } catch (IOException ignored) {
            }
            f.add("MediaExpand", media);
            list.add(f);
        }
        return ok(list);
    }

    /** A document's plain text: a Word .docx (zip) its paragraphs' text, one a line; any other file its bytes as UTF-8 text. */
    private static String plainText(byte[] doc) throws IOException {
        if (doc == null) return "";
        if (doc.length < 2 || doc[0] != 'P' || doc[1] != 'K') return new String(doc, UTF_8);
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(doc))) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals("word/document.xml"))
                    return new String(zip.readAllBytes(), UTF_8).replaceAll("</w:p>", "\n").replaceAll("<[^>]*>", "");
        }
        return "";
    }

    /** The lines written on a white picture (a generated document such as a proof template). */
    private static byte[] picture(JsonArray lines) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(720, 80 + 48 * lines.size(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        String text = lines.toString(); // the first installed font that shows the lines (Chinese needs a CJK font), else the default
        g.setFont(Arrays.stream(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()).filter(f -> f.canDisplayUpTo(text) < 0)
                .findFirst().orElse(new java.awt.Font(java.awt.Font.SERIF, java.awt.Font.PLAIN, 1)).deriveFont(24f));
        for (int i = 0; i < lines.size(); i++) g.drawString(s(lines.get(i)), 40, 64 + 48 * i);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A .pptx (a zip of slide XML) drawn plainly, one picture per slide in the presentation's order: the slide's pictures and
     * text boxes where it places them (a group's own offset ignored), on white, 960 px wide. Anything else gives no pages.
     */
    private static List<byte[]> slides(byte[] pptx) throws IOException {
        Map<String, byte[]> zip = new HashMap<>();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(pptx))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) zip.put(e.getName(), in.readAllBytes());
        } catch (IOException e) {
            return new ArrayList<>();
        }
        List<byte[]> out = new ArrayList<>();
        org.w3c.dom.Document pres = xml(zip.get("ppt/presentation.xml"));
        if (pres == null) return out;
        Map<String, String> rels = rels(zip, "ppt/_rels/presentation.xml.rels", "ppt/");
        org.w3c.dom.Element size = (org.w3c.dom.Element) pres.getElementsByTagName("p:sldSz").item(0);
        double cx = size == null ? 12192000 : Double.parseDouble(size.getAttribute("cx")), cy = size == null ? 6858000 : Double.parseDouble(size.getAttribute("cy"));
        double scale = 960 / cx;
        org.w3c.dom.NodeList ids = pres.getElementsByTagName("p:sldId");
        for (int i = 0; i < ids.getLength(); i++) {
            String name = rels.get(((org.w3c.dom.Element) ids.item(i)).getAttribute("r:id"));
            org.w3c.dom.Document slide = name == null ? null : xml(zip.get(name));
            if (slide == null) continue;
            Map<String, String> media = rels(zip, name.replaceFirst("([^/]*)$", "_rels/$1.rels"), name.replaceFirst("[^/]*$", ""));
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(960, (int) Math.round(cy * scale), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            org.w3c.dom.NodeList shapes = slide.getElementsByTagName("*");
            for (int j = 0; j < shapes.getLength(); j++) {
                org.w3c.dom.Element sh = (org.w3c.dom.Element) shapes.item(j);
                if (!sh.getTagName().equals("p:sp") && !sh.getTagName().equals("p:pic")) continue;
                org.w3c.dom.Element off = (org.w3c.dom.Element) sh.getElementsByTagName("a:off").item(0), ext = (org.w3c.dom.Element) sh.getElementsByTagName("a:ext").item(0);
                int x = off == null ? 0 : (int) (Double.parseDouble(off.getAttribute("x")) * scale), y = off == null ? 0 : (int) (Double.parseDouble(off.getAttribute("y")) * scale);
                int w = ext == null ? img.getWidth() : (int) (Double.parseDouble(ext.getAttribute("cx")) * scale), h = ext == null ? img.getHeight() : (int) (Double.parseDouble(ext.getAttribute("cy")) * scale);
                if (sh.getTagName().equals("p:pic")) {
                    org.w3c.dom.Element blip = (org.w3c.dom.Element) sh.getElementsByTagName("a:blip").item(0);
                    byte[] data = blip == null ? null : zip.get(media.get(blip.getAttribute("r:embed")));
                    java.awt.image.BufferedImage pic = data == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
                    if (pic != null) g.drawImage(pic, x, y, w, h, null);
                    continue;
                }
                org.w3c.dom.NodeList paras = sh.getElementsByTagName("a:p");
                int line = y;
                for (int k = 0; k < paras.getLength(); k++) {
                    org.w3c.dom.Element para = (org.w3c.dom.Element) paras.item(k);
                    StringBuilder text = new StringBuilder();
                    org.w3c.dom.NodeList runs = para.getElementsByTagName("a:t");
                    for (int r = 0; r < runs.getLength(); r++) text.append(runs.item(r).getTextContent());
                    org.w3c.dom.NodeList props = para.getElementsByTagName("a:rPr");
                    String sz = props.getLength() > 0 ? ((org.w3c.dom.Element) props.item(0)).getAttribute("sz") : "";
                    int px = (int) Math.max(8, (sz.isEmpty() ? 1800 : Integer.parseInt(sz)) / 100.0 * 12700 * scale);
                    line += px * 6 / 5;
                    try { // a machine without fonts draws no text
                        g.setColor(java.awt.Color.BLACK);
                        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, px));
                        g.drawString(text.toString(), x, line);
                    } catch (Error | RuntimeException ignored) {
                    }
                }
            }
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            out.add(png.toByteArray());
        }
        return out;
    }

    /** The relationships of a part: id -> the part it names (a path inside the zip, relative to dir). */
    private static Map<String, String> rels(Map<String, byte[]> zip, String name, String dir) {
        Map<String, String> out = new HashMap<>();
        org.w3c.dom.Document d = xml(zip.get(name));
        if (d != null) for (int i = 0; i < d.getElementsByTagName("Relationship").getLength(); i++) {
            org.w3c.dom.Element r = (org.w3c.dom.Element) d.getElementsByTagName("Relationship").item(i);
            out.put(r.getAttribute("Id"), (r.getAttribute("Target").startsWith("/") ? java.nio.file.Paths.get(r.getAttribute("Target").substring(1)) : java.nio.file.Paths.get(dir, r.getAttribute("Target"))).normalize().toString().replace('\\', '/'));
        }
        return out;
    }

    private static org.w3c.dom.Document xml(byte[] data) {
        try {
            return data == null ? null : javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    /** A file shipped with the server (stubserver/files/...), such as the pictures its reference lists name. */
    private static byte[] bundled(String path) throws IOException {
        if (!path.startsWith("files/")) return null;
        try (InputStream in = RecruitServer.class.getResourceAsStream("/stubserver/" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private JsonObject issue(String uid) {
        JsonObject d = new JsonObject();
        String at = id(), rt = id();
        tokens.put(at, new Object[]{uid, System.currentTimeMillis()});
        refreshTokens.put(rt, uid);
        d.addProperty("AccessToken", at);
        d.addProperty("RefreshToken", rt);
        d.addProperty("TokenType", "Bearer");
        d.addProperty("Scope", "NoahAccredit NoahRecruit NoahMetadata NoahCircle NoahBring NoahTalentPool NoahActivity offline_access");
        d.addProperty("TokenExpiresTime", tokenSeconds);
        d.addProperty("RefreshTokenExpiresTime", 30L * 24 * 3600);
        return d;
    }

    private JsonObject create(String c, String id, String uid) {
        JsonObject r = new JsonObject();
        String nid = id == null || id.isEmpty() ? id() : id;
        r.addProperty(key(c), nid);
        r.addProperty("_c", c);
        r.addProperty("_uid", uid == null ? nid : uid);
        r.addProperty("CreateTime", s(resolve("now", r)));
        table(c).put(nid, r);
        return r;
    }

    /** With "uniq" (field names): the record holding the same values (posted, else the caller's id), else null. */
    private static JsonObject same(Map<String, JsonObject> tb, JsonObject route, JsonObject p, String uid) {
        if (route.has("uniq")) for (JsonObject r : tb.values()) {
            boolean eq = true;
            for (JsonElement f : route.getAsJsonArray("uniq")) { // "F=x": field F holds the posted x
                String[] fx = f.getAsString().split("=");
                String v = arg(p, fx[fx.length - 1]);
                eq &= s(r.get(fx[0])).equals(v == null || v.isEmpty() ? uid : v);
            }
            if (eq) return r;
        }
        return null;
    }

    private JsonObject stub(String c, String uid) {
        JsonObject r = new JsonObject();
        r.addProperty("_c", c);
        r.addProperty("_uid", uid);
        r.addProperty("PK_UID", uid);
        return r;
    }

    private JsonObject owned(String c, String uid) {
        for (JsonObject r : table(c).values()) if (s(r.get("_uid")).equals(uid)) return r;
        return null;
    }

    private JsonObject account(String phone) {
        for (JsonObject u : table("user").values()) if (phone != null && phone.equals(s(u.get("LoginName")))) return u;
        return null;
    }

    private Map<String, JsonObject> table(String c) {
        return db.computeIfAbsent(c, x -> new LinkedHashMap<>());
    }

    private String key(String c) {
        return colls.has(c) ? colls.getAsJsonObject(c).get("key").getAsString() : "ID";
    }

    private static JsonObject load(String name) throws IOException {
        try (Reader in = new InputStreamReader(RecruitServer.class.getResourceAsStream("/stubserver/" + name), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static void form(JsonObject p, String q) {
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            p.add(dec(i < 0 ? kv : kv.substring(0, i)), v.equals("true") || v.equals("false") ? new JsonPrimitive(Boolean.valueOf(v)) : new JsonPrimitive(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The posted value of name (any letter case), null when not posted. */
    private static String arg(JsonObject p, String name) {
        JsonElement e = field(p, name);
        return e == null || e.isJsonNull() ? null : s(e);
    }

    private static String first(JsonObject p, String... names) {
        for (String n : names) if (arg(p, n) != null) return arg(p, n);
        return "";
    }

    private static JsonElement field(JsonObject o, String name) {
        if (o.has(name)) return o.get(name);
        for (String k : o.keySet()) if (k.equalsIgnoreCase(name)) return o.get(k);
        return null;
    }

    private static String s(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s, int d) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return d;
        }
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    private static JsonObject ok(JsonElement data) {
        return reply(200, "操作成功", data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrCode", code);
        o.addProperty("ErrMsg", msg);
        if (data != null) o.add("Data", data);
        return o;
    }
}
