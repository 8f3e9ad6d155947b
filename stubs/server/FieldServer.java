package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FieldServer: a stand-in for the company server the app talks to (which can't be had), for tests
 * and the demo. It serves on 127.0.0.1 the JSON paths the app calls, with the keys the app's models
 * read, and keeps its data in memory: tables of JSON rows, seeded at start from
 * stubs/server/seed.json (read from the working directory, the project root).
 *
 * The app names many hosts and prefixes (.../tracker/webapi/login, .../eTrack_agro/webapi/expense/..);
 * the system property mirirex.server points them all here, and a request is routed on what follows
 * "webapi/". To serve another path, add one line to the routes in the constructor:
 * {@code on("module/call", (req, parts) -> reply)}; a route may name path parts, as in
 * "employee/getClientType/{companyId}", which reach the handler in order as parts.
 * Pictures the app uploads (profile, attendance, visit, expense and artifact photos) are served back
 * under .../imageUploads/..., where the app's image addresses read them.
 */
public class FieldServer {

    /** One path's work: takes the request body (query parameters for a GET) and the path parts. */
    public interface Handler {
        JsonElement handle(JsonObject req, List<String> parts);
    }

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    private FieldServer(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) tables.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        on("login", this::login);
        on("userregisterresources", this::register);
        on("userregisterresources/changePassword", this::changePassword);
        on("postcompany/getAddress", this::companyAddress);
        on("FileUploadService/upload", this::uploadImage);
        on("FileUploadService/updateProfile", this::updateProfile);
        on("alerts/getAlertsForEmployee", this::alerts);
        on("alerts/deleteAlertsForEmployee", this::deleteAlert);
        on("alerts/getNewAlertCount", this::alertCount);
        on("livestatus", this::liveStatus);
        on("order/getOrderCountValue", this::orderCount);
        on("beatPlan/getdailyAttendanceDashboard", this::attendanceDashboard);
        on("beatPlan/checkDailyAttendanceStatus", this::attendanceStatus);
        // each module's paths, from a file of its own beside this one: XxxRoutes.register(this);
        RouteRoutes.register(this);
        ProductRoutes.register(this);
        LeaveExpenseRoutes.register(this);
        TeamsRoutes.register(this);
        OrderRoutes.register(this);
        AttendanceRoutes.register(this);
        ReportRoutes.register(this);
        TaskRoutes.register(this);
        ClientRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) with fresh data from the seed file. */
    public static FieldServer start(int port) {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            FieldServer server = new FieldServer(JsonParser.parseString(text).getAsJsonObject());
            server.datesFromToday();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or replaces the handler of a path (the part after "webapi/"). */
    public synchronized void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The rows of a table, as stored (e.g. for a test to check what a screen sent). */
    public synchronized JsonArray table(String name) {
        JsonArray rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new JsonArray());
        return rows;
    }

    public static void main(String[] args) {
        FieldServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath();
            int img = path.indexOf("/imageUploads/");
            int api = path.indexOf("webapi/");
            if (img >= 0 && api < 0) {
                out = files.get(decode(path.substring(img + "/imageUploads/".length())));
                type = "image/jpeg";
            } else if (path.endsWith("/help/video.html")) {
                // The help screen's video page (VideoActivity): a plain page.
                out = ("<html><head><title>Mirirex help</title></head><body><h1>Mirirex help</h1>"
                        + "<p>How to mark attendance, check in to a visit and take an order.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonObject req = body(ex);
                JsonElement reply = api < 0 ? null : dispatch(path.substring(api + "webapi/".length()), req);
                out = reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                code = 404;
                type = "application/json; charset=utf-8";
                out = obj("status", "fail", "message", "No such path: " + path).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            out = obj("status", "fail", "message", String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Finds the handler of a path, exact first, then a route with {parts}; null when none fits. */
    private JsonElement dispatch(String path, JsonObject req) {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (routes.containsKey(path)) return routes.get(path).handle(req, new ArrayList<String>());
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/");
            if (pattern.length != segs.length || !route.getKey().contains("{")) continue;
            List<String> parts = new ArrayList<>();
            boolean fits = true;
            for (int i = 0; i < segs.length && fits; i++) {
                if (pattern[i].startsWith("{")) parts.add(decode(segs[i]));
                else fits = pattern[i].equals(segs[i]);
            }
            if (fits) return route.getValue().handle(req, parts);
        }
        return null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        // A body that is a JSON array (a list of rows) reaches the handler as its "rows".
        JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        JsonObject req = parsed.isJsonArray() ? obj("rows", parsed) : parsed.getAsJsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return req;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    // ---- Sign-in, sign-up, profile ----

    /**
     * Request: email (or userName, mobile, name: each matched against the user name, email and contact no) and
     * password. Success: status "success" and the user under "success"; else status "fail" and a message.
     */
    private JsonElement login(JsonObject req, List<String> parts) {
        String login = str(req, "email", "userName", "mobile", "name", "contact_no");
        String password = str(req, "password");
        for (JsonObject u : rows("users")) {
            boolean named = login != null && (login.equalsIgnoreCase(str(u, "userName"))
                    || login.equalsIgnoreCase(str(u, "email")) || login.equals(str(u, "contact_no")));
            JsonObject c = find("companies", "id", str(u, "companyId"));
            if (named && c != null && password != null && password.equals(str(u, "password"))) {
                JsonObject role = find("roles", "id", str(u, "role_id"));
                String id = str(u, "id");
                String first = or(str(u, "firstName"), ""), last = or(str(u, "lastName"), "");
                JsonObject me = obj("id", id, "empId", id, "userName", str(u, "userName"),
                        "firstName", first, "lastName", last, "name", (first + " " + last).trim(),
                        "email", str(u, "email"), "mobile", str(u, "contact_no"), "contact_no", str(u, "contact_no"),
                        "gender", or(str(u, "gender"), ""), "designation", or(str(u, "designation"), ""),
                        "role_id", str(u, "role_id"), "role", role == null ? "" : str(role, "rolename"),
                        "contractFlag", u.has("contractFlag") ? u.get("contractFlag").getAsInt() : 0,
                        "profileImg", or(str(u, "profileImg"), ""),
                        "superEmpId", or(str(u, "superEmpId"), ""), "managerid", or(str(u, "superEmpId"), ""),
                        "managerName", name(str(u, "superEmpId")),
                        "companyId", str(c, "id"), "company_id", str(c, "id"), "company", str(c, "id"),
                        "companyName", str(c, "name"), "companyType", c.get("companyType").getAsInt(),
                        "currencySymbol", str(c, "currencySymbol"),
                        "checkOutButton", or(str(c, "checkOutButton"), "0"), "checkInFlag", or(str(c, "checkInFlag"), "0"),
                        "menuFlag", or(str(c, "menuFlag"), "0"), "attendanceFlag", or(str(c, "attendanceFlag"), "1"),
                        "address", or(str(u, "address"), str(c, "address")));
                // The user under "success" (a one-item list, read as UserResponse), and the same keys at the top level.
                JsonObject reply = obj("status", "success", "message", "Login successful", "success", arr(me));
                for (Map.Entry<String, JsonElement> e : me.entrySet()) reply.add(e.getKey(), e.getValue());
                return reply;
            }
        }
        return obj("status", "fail", "message", "Invalid username or password");
    }

    /** Sign-up: stores the sent user (company = company id); the user can then log in. */
    private JsonElement register(JsonObject req, List<String> parts) {
        String email = str(req, "email"), password = str(req, "password");
        JsonObject company = find("companies", "id", str(req, "company"));
        if (blank(email) || blank(password)) return obj("Message", "Email and password are required");
        if (company == null) return obj("Message", "Invalid company id");
        if (find("users", "email", email) != null) return obj("Message", "Email Already Registered");
        JsonObject user = req.deepCopy();
        user.addProperty("companyId", str(company, "id"));
        if (!user.has("superEmpId")) user.addProperty("superEmpId", "");
        return obj("Message", "Success", "id", str(insert("users", user), "id"));
    }

    /** Request: email and contact_no name the user; password, confirmPassword. */
    private JsonElement changePassword(JsonObject req, List<String> parts) {
        JsonObject user = find("users", "email", str(req, "email"));
        String password = str(req, "password"), confirm = str(req, "confirmPassword");
        String contact = str(req, "contact_no");
        if (user == null || blank(password) || (confirm != null && !confirm.equals(password))
                || (!blank(contact) && !contact.equals(str(user, "contact_no")))) {
            return obj("status", "fail");
        }
        user.addProperty("password", password);
        return obj("status", "success");
    }

    /** Request: company_id. Reply: the company's address, or "fail" for an unknown company. */
    private JsonElement companyAddress(JsonObject req, List<String> parts) {
        JsonObject c = find("companies", "id", str(req, "company_id", "companyId"));
        if (c == null) return obj("fail", "Invalid company id");
        return obj("AddressPojo", arr(obj("address", str(c, "address"), "latitude", str(c, "latitude"),
                "longitude", str(c, "longitude"), "name", str(c, "state"))),
                "role", where("roles", "companyid", str(c, "id")));
    }

    /** Request: id (user), companyId, image (Base64). Stores the image and makes it the user's. */
    private JsonElement uploadImage(JsonObject req, List<String> parts) {
        String id = str(req, "id"), image = str(req, "image");
        JsonObject user = find("users", "id", id);
        if (user == null || blank(image)) return obj("status", "fail");
        String name = "profile_" + id + "_" + (files.size() + 1) + ".jpg";
        putFile(str(user, "companyId") + "/" + id + "/Profile/" + name, image);
        user.addProperty("profileImg", name);
        return obj("imageUploadService", arr(obj("name", name)));
    }

    /** Request: empId, company, firstName, lastName, userName, email, gender, profileImg, contractFlag, role_id. */
    private JsonElement updateProfile(JsonObject req, List<String> parts) {
        JsonObject user = find("users", "id", str(req, "empId"));
        String company = str(req, "company");
        JsonObject sameEmail = find("users", "email", str(req, "email"));
        if (user == null || (!blank(company) && !company.equalsIgnoreCase(str(user, "companyId")))
                || (sameEmail != null && sameEmail != user)) {
            return obj("status", "fail");
        }
        for (String key : new String[]{"firstName", "lastName", "userName", "email", "gender", "profileImg", "contractFlag", "role_id"}) {
            if (req.has(key) && !req.get(key).isJsonNull() && !blank(str(req, key))) user.add(key, req.get(key));
        }
        return obj("status", "success");
    }

    // ---- Notifications ----

    /** Request: company_id, empId. Reply: the employee's alerts, newest first; they count as read afterwards. */
    private JsonElement alerts(JsonObject req, List<String> parts) {
        List<JsonObject> mine = alertsOf(req);
        mine.sort((a, b) -> or(str(b, "date"), "").compareTo(or(str(a, "date"), "")));
        JsonArray list = new JsonArray();
        for (JsonObject a : mine) {
            list.add(a.deepCopy());
            a.addProperty("readstatus", "READ");
        }
        return obj("arrayList", list);
    }

    /** Request: company_id, empId, id (of the alert). Reply: the JSON string "Success", else "Not found". */
    private JsonElement deleteAlert(JsonObject req, List<String> parts) {
        String id = str(req, "id");
        for (JsonObject a : alertsOf(req)) {
            if (str(a, "id").equals(id)) {
                remove("alerts", a);
                return new JsonPrimitive("Success");
            }
        }
        return new JsonPrimitive("Not found");
    }

    /** Request: company_id, empId. Reply: count (a string) of unread alerts, also as Alert[0].count. */
    private JsonElement alertCount(JsonObject req, List<String> parts) {
        int unread = 0;
        for (JsonObject a : alertsOf(req)) if (!"READ".equals(str(a, "readstatus"))) unread++;
        return obj("count", String.valueOf(unread), "Alert", arr(obj("count", String.valueOf(unread))));
    }

    private List<JsonObject> alertsOf(JsonObject req) {
        String emp = str(req, "empId"), company = str(req, "company_id", "companyId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("alerts")) {
            if (str(a, "empId").equals(emp) && (blank(company) || company.equalsIgnoreCase(str(a, "companyId")))) out.add(a);
        }
        return out;
    }

    // ---- Dashboard (counts over the user and the users reporting to them) ----

    /** Request: id (the company id, as DashboardImpl sends it), employee_id, date. Reply: daily_task = that day's tasks. */
    private JsonElement liveStatus(JsonObject req, List<String> parts) {
        String company = str(req, "id", "companyId", "company_id"), day = day(str(req, "date"));
        Set<String> team = team(company, str(req, "employee_id", "empId"));
        JsonArray tasks = new JsonArray();
        for (JsonObject t : rows("tasks")) {
            if (same(company, str(t, "companyId")) && team.contains(str(t, "empId")) && day(str(t, "date")).equals(day)) {
                tasks.add(t.deepCopy());
            }
        }
        return obj("daily_task", tasks);
    }

    /** Request: company_id, employee_id, date. Reply: order_count = [{order_count: "N", order_value: sum}]. */
    private JsonElement orderCount(JsonObject req, List<String> parts) {
        String company = str(req, "company_id", "companyId"), day = day(str(req, "date"));
        Set<String> team = team(company, str(req, "employee_id", "empId"));
        int count = 0;
        double value = 0;
        for (JsonObject o : rows("orders")) {
            if (same(company, str(o, "company_id")) && team.contains(str(o, "employee_id")) && day(str(o, "order_date")).equals(day)) {
                count++;
                value += Double.parseDouble(or(str(o, "order_price_total"), "0"));
            }
        }
        return obj("order_count", arr(obj("order_count", String.valueOf(count), "order_value", value)));
    }

    /** Request: companyId, empId, attendanceInDate. Reply: one row per team member, status "" when absent. */
    private JsonElement attendanceDashboard(JsonObject req, List<String> parts) {
        String company = str(req, "companyId", "company_id"), day = day(str(req, "attendanceInDate", "date"));
        JsonArray list = new JsonArray();
        for (String emp : team(company, str(req, "empId", "employee_id"))) {
            JsonObject mark = attendanceOn(company, emp, day);
            list.add(obj("empId", emp, "name", name(emp),
                    "attendanceInDate", day, "status", mark == null ? "" : str(mark, "status")));
        }
        return obj("getdailyAttendanceDashboard", list);
    }

    /** Request: companyId, empId, status IN (with attendanceInDate) or OUT (with attendanceOutDate). */
    private JsonElement attendanceStatus(JsonObject req, List<String> parts) {
        boolean out = "OUT".equalsIgnoreCase(str(req, "status"));
        String day = day(str(req, out ? "attendanceOutDate" : "attendanceInDate"));
        JsonObject mark = attendanceOn(str(req, "companyId"), str(req, "empId"), day);
        boolean marked = mark != null && (!out || !blank(str(mark, "attendanceOutTime")));
        return obj("Status", arr(obj("message", marked ? "marked" : "notMarked")));
    }

    JsonObject attendanceOn(String company, String emp, String day) {
        for (JsonObject a : rows("attendance")) {
            if (same(company, str(a, "companyId")) && emp != null && emp.equals(str(a, "empId"))
                    && day(str(a, "attendanceInDate")).equals(day)) return a;
        }
        return null;
    }

    /** The user and the users of the company whose superEmpId is the user; all the company's users when emp is blank. */
    Set<String> team(String company, String emp) {
        Set<String> ids = new LinkedHashSet<>();
        if (!blank(emp)) ids.add(emp);
        for (JsonObject u : rows("users")) {
            if (same(company, str(u, "companyId")) && (blank(emp) || emp.equals(str(u, "superEmpId")))) ids.add(str(u, "id"));
        }
        return ids;
    }

    /** The user's first and last name; "" for an unknown id. */
    String name(String id) {
        JsonObject u = find("users", "id", id);
        return u == null ? "" : (or(str(u, "firstName"), "") + " " + or(str(u, "lastName"), "")).trim();
    }

    // ---- Tables ----

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The rows whose key equals the value (ignoring case); all rows when the value is blank. */
    JsonArray where(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(name)) if (blank(value) || same(value, str(row, key))) out.add(row.deepCopy());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        if (blank(value)) return null;
        for (JsonObject row : rows(name)) if (same(value, str(row, key))) return row;
        return null;
    }

    /** Stores the row with the next free numeric id and returns it. */
    JsonObject insert(String name, JsonObject row) {
        row.addProperty("id", String.valueOf(nextId(name, "id")));
        table(name).add(row);
        return row;
    }

    /** One more than the largest numeric value of the key in the table (1 for none). */
    long nextId(String name, String key) {
        long max = 0;
        for (JsonObject r : rows(name)) {
            String id = str(r, key);
            if (id != null && id.matches("\\d+")) max = Math.max(max, Long.parseLong(id));
        }
        return max + 1;
    }

    void remove(String name, JsonObject row) {
        table(name).remove(row);
    }

    /** Keeps an uploaded picture (Base64), served back under .../imageUploads/PATH. */
    synchronized void putFile(String path, String base64) {
        files.put(path, Base64.getMimeDecoder().decode(base64));
    }

    /** A kept picture as Base64; null when none is kept there. */
    synchronized String file(String path) {
        byte[] b = files.get(path);
        return b == null ? null : Base64.getEncoder().encodeToString(b);
    }

    /** Seed dates "today" / "today-N" (optionally followed by a time) become real dates. */
    private void datesFromToday() {
        Pattern today = Pattern.compile("today([+-]\\d+)?(.*)");
        for (JsonArray rows : tables.values()) {
            for (JsonElement row : rows) {
                if (!row.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isString()) continue;
                    Matcher m = today.matcher(e.getValue().getAsString());
                    if (!m.matches()) continue;
                    int shift = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                    e.setValue(new JsonPrimitive(LocalDate.now().plusDays(shift) + m.group(2)));
                }
            }
        }
    }

    // ---- Small helpers ----

    /** A date in any of the app's forms (yyyy-MM-dd, dd-MM-yyyy, d/M/yyyy, with or without a time) as yyyy-MM-dd. */
    static String day(String s) {
        if (blank(s)) return "";
        String[] p = s.trim().split("[ T]")[0].split("[-/]");
        if (p.length != 3) return s;
        try {
            boolean yearFirst = p[0].length() == 4;
            int y = Integer.parseInt(yearFirst ? p[0] : p[2]), m = Integer.parseInt(p[1]), d = Integer.parseInt(yearFirst ? p[2] : p[0]);
            return String.format("%04d-%02d-%02d", y, m, d);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** The first of the keys present with a non-null value, as a string; null when none is. */
    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement v = o.get(k);
            if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean same(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    static String or(String s, String fallback) {
        return s == null ? fallback : s;
    }

    /** A number as the screens show it: 60 for 60.0, 2.5 as is. */
    static String figure(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** A reply the app reads as plain text (ApiTask): written as is, without JSON quotes. */
    static JsonElement text(String reply) {
        return new JsonElement() {
            @Override
            public JsonElement deepCopy() {
                return this;
            }

            @Override
            public String toString() {
                return reply;
            }
        };
    }
}
