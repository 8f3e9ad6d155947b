package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The routes module's paths. Tables: routes (id, companyId, route_name, empId: who made it),
 * routeClients (id = route_client_mapping_id, route_id, client_id, route_date, start_time, end_time),
 * routeEmployees (route_id, employee_id, companyId: who runs the route), routeVisits (companyId,
 * employee_id, route_id, visit_type, route_date).
 */
final class RouteRoutes {

    private RouteRoutes() {
    }

    static void register(FieldServer s) {
        s.on("route/getRouteList", (req, parts) -> routeList(s, req));
        s.on("route/insertRoute", (req, parts) -> insertRoute(s, req));
        s.on("route/deleteRouteClient", (req, parts) -> deleteRouteClient(s, req));
        s.on("route/insertRouteEmployee", (req, parts) -> insertRouteEmployee(s, req));
        s.on("route/getEmployeeRouteList", (req, parts) -> employeeRouteList(s, req));
        s.on("route/getSubEmployeeRouteList", (req, parts) -> subEmployeeRouteList(s, req));
        s.on("route/getRouteVisits", (req, parts) -> routeVisits(s, req));
    }

    /** Request: companyId. Reply: routesArrayList, each route with its employees and its clients (routeClients). */
    private static JsonElement routeList(FieldServer s, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject route : s.rows("routes")) {
            if (!FieldServer.same(FieldServer.str(req, "companyId"), FieldServer.str(route, "companyId"))) continue;
            String id = FieldServer.str(route, "id");
            JsonArray clients = new JsonArray();
            for (JsonObject rc : clientsOf(s, id)) {
                JsonObject client = s.find("clients", "id", FieldServer.str(rc, "client_id"));
                clients.add(FieldServer.obj("route_client_mapping_id", FieldServer.str(rc, "id"), "route_id", id,
                        "client_id", FieldServer.str(rc, "client_id"), "client_name", client == null ? "" : FieldServer.str(client, "name"),
                        "route_date", FieldServer.str(rc, "route_date"), "start_time", FieldServer.str(rc, "start_time"),
                        "end_time", FieldServer.str(rc, "end_time")));
            }
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (JsonObject re : s.rows("routeEmployees")) {
                if (id.equals(FieldServer.str(re, "route_id"))) {
                    ids.add(FieldServer.str(re, "employee_id"));
                    names.add(s.name(FieldServer.str(re, "employee_id")));
                }
            }
            list.add(FieldServer.obj("route_id", id, "route_name", FieldServer.str(route, "route_name"),
                    "client_count", String.valueOf(clients.size()), "employee_id", String.join(",", ids),
                    "employee_name", String.join(", ", names), "routeClients", clients));
        }
        return FieldServer.obj("routesArrayList", list);
    }

    /**
     * Request: routeId, route_name, empId, companyId, action ("1" new route, "2" the route routeId) and
     * routeClients (client_id, route_date, start_time, end_time, action: "1" a new row, else a row the route has).
     */
    private static JsonElement insertRoute(FieldServer s, JsonObject req) {
        String company = FieldServer.str(req, "companyId"), name = FieldServer.str(req, "route_name");
        if (s.find("companies", "id", company) == null || FieldServer.blank(name)) return fail("Route name and company are required");
        JsonObject route;
        if ("2".equals(FieldServer.str(req, "action"))) {
            route = s.find("routes", "id", FieldServer.str(req, "routeId"));
            if (route == null || !FieldServer.same(company, FieldServer.str(route, "companyId"))) return fail("No such route");
            route.addProperty("route_name", name);
        } else {
            route = s.insert("routes", FieldServer.obj("companyId", company, "route_name", name, "empId", FieldServer.str(req, "empId")));
        }
        String id = FieldServer.str(route, "id");
        JsonArray sent = req.has("routeClients") ? req.getAsJsonArray("routeClients") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject c = e.getAsJsonObject();
            String client = FieldServer.str(c, "client_id");
            if (s.find("clients", "id", client) == null) continue;
            JsonObject row = null;
            if (!"1".equals(FieldServer.str(c, "action"))) {
                for (JsonObject rc : clientsOf(s, id)) if (client.equals(FieldServer.str(rc, "client_id"))) row = rc;
            }
            if (row == null) row = s.insert("routeClients", FieldServer.obj("route_id", id, "client_id", client, "route_date", "", "start_time", "", "end_time", ""));
            // a row keeps what was not sent (the edit screen sends no dates)
            for (String key : new String[]{"route_date", "start_time", "end_time"}) if (FieldServer.str(c, key) != null) row.addProperty(key, FieldServer.str(c, key));
        }
        return FieldServer.obj("status", "success", "route_id", id);
    }

    /** Request: route_client_mapping_id, companyId. Removes the client from its route. */
    private static JsonElement deleteRouteClient(FieldServer s, JsonObject req) {
        JsonObject row = s.find("routeClients", "id", FieldServer.str(req, "route_client_mapping_id"));
        JsonObject route = row == null ? null : s.find("routes", "id", FieldServer.str(row, "route_id"));
        if (route == null || !FieldServer.same(FieldServer.str(req, "companyId"), FieldServer.str(route, "companyId"))) return fail("No such route client");
        s.remove("routeClients", row);
        return FieldServer.obj("status", "success");
    }

    /** Request: routeId, companyId, empId (who assigns), memberId (the employee given the route). */
    private static JsonElement insertRouteEmployee(FieldServer s, JsonObject req) {
        String company = FieldServer.str(req, "companyId"), member = FieldServer.str(req, "memberId");
        JsonObject route = s.find("routes", "id", FieldServer.str(req, "routeId"));
        JsonObject user = s.find("users", "id", member);
        if (route == null || user == null || !FieldServer.same(company, FieldServer.str(route, "companyId"))
                || !FieldServer.same(company, FieldServer.str(user, "companyId"))) return fail("No such route or employee");
        for (JsonObject re : s.rows("routeEmployees")) {
            if (FieldServer.str(route, "id").equals(FieldServer.str(re, "route_id")) && member.equals(FieldServer.str(re, "employee_id"))) {
                return FieldServer.obj("status", "success");
            }
        }
        s.insert("routeEmployees", FieldServer.obj("route_id", FieldServer.str(route, "id"), "employee_id", member,
                "companyId", company, "assignedBy", FieldServer.str(req, "empId")));
        return FieldServer.obj("status", "success");
    }

        /**
     * Request: companyId, empId, memberId (one employee; blank: empId and those reporting to them), date
     * (optional: only routes with a client on that day). Reply: EmployeeRouteList, one entry per employee.
     */
    private static JsonElement employeeRouteList(FieldServer s, JsonObject req) {
        String company = FieldServer.str(req, "companyId"), member = FieldServer.str(req, "memberId"), date = FieldServer.str(req, "date");
        List<String> employees = new ArrayList<>();
        if (FieldServer.blank(member)) employees.addAll(s.team(company, FieldServer.str(req, "empId")));
        else employees.add(member);
        JsonArray list = new JsonArray();
        for (String emp : employees) {
            JsonObject user = s.find("users", "id", emp);
            if (user == null || !FieldServer.same(company, FieldServer.str(user, "companyId"))) continue;
            JsonArray routes = new JsonArray();
            for (JsonObject route : routesOf(s, company, java.util.Collections.singleton(emp))) {
                List<JsonObject> clients = clientsOf(s, FieldServer.str(route, "id"));
                boolean onDay = FieldServer.blank(date);
                for (JsonObject rc : clients) onDay |= FieldServer.day(FieldServer.str(rc, "route_date")).equals(FieldServer.day(date));
                if (onDay) routes.add(FieldServer.obj("route_name", FieldServer.str(route, "route_name"), "clientCount", String.valueOf(clients.size())));
            }
            list.add(FieldServer.obj("employee_name", s.name(emp), "route_count", String.valueOf(routes.size()), "arrayList", routes));
        }
        return FieldServer.obj("EmployeeRouteList", list);
    }

    /** Request: companyId, empId. Reply: employeeRouteLists = the routes run by empId or those reporting to them. */
    private static JsonElement subEmployeeRouteList(FieldServer s, JsonObject req) {
        String company = FieldServer.str(req, "companyId");
        JsonArray list = new JsonArray();
        for (JsonObject route : routesOf(s, company, s.team(company, FieldServer.str(req, "empId")))) {
            list.add(FieldServer.obj("route_id", FieldServer.str(route, "id"), "route_name", FieldServer.str(route, "route_name")));
        }
        return FieldServer.obj("employeeRouteLists", list);
    }

    /** Request: companyId, routeId. Reply: dailyRoute = the route's clients with their places, by start time. */
    static JsonElement dailyRoute(FieldServer s, JsonObject req) {
        JsonObject route = s.find("routes", "id", FieldServer.str(req, "routeId"));
        JsonArray list = new JsonArray();
        if (route == null || !FieldServer.same(FieldServer.str(req, "companyId"), FieldServer.str(route, "companyId"))) return FieldServer.obj("dailyRoute", list);
        List<JsonObject> rows = clientsOf(s, FieldServer.str(route, "id"));
        rows.sort((a, b) -> FieldServer.or(FieldServer.str(a, "start_time"), "").compareTo(FieldServer.or(FieldServer.str(b, "start_time"), "")));
        for (JsonObject rc : rows) {
            JsonObject client = s.find("clients", "id", FieldServer.str(rc, "client_id"));
            if (client == null) continue;
            list.add(FieldServer.obj("client_name", FieldServer.str(client, "name"), "latitude", FieldServer.str(client, "locationlat"),
                    "longitude", FieldServer.str(client, "locationlng")));
        }
        return FieldServer.obj("dailyRoute", list);
    }

    /**
     * Request: companyId, empId, memberId (blank: empId and those reporting to them), from_date, to_date.
     * Reply: employeeRouteVisitLists (visit_type, employee_name, route_name, route_date).
     */
    private static JsonElement routeVisits(FieldServer s, JsonObject req) {
        String company = FieldServer.str(req, "companyId"), member = FieldServer.str(req, "memberId");
        Set<String> team = s.team(company, FieldServer.blank(member) ? FieldServer.str(req, "empId") : member);
        String from = FieldServer.day(FieldServer.str(req, "from_date")), to = FieldServer.day(FieldServer.str(req, "to_date"));
        JsonArray list = new JsonArray();
        for (JsonObject v : s.rows("routeVisits")) {
            String day = FieldServer.day(FieldServer.str(v, "route_date"));
            if (!FieldServer.same(company, FieldServer.str(v, "companyId")) || !team.contains(FieldServer.str(v, "employee_id"))
                    || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            if (!FieldServer.blank(member) && !member.equals(FieldServer.str(v, "employee_id"))) continue;
            JsonObject route = s.find("routes", "id", FieldServer.str(v, "route_id"));
            list.add(FieldServer.obj("visit_type", FieldServer.str(v, "visit_type"), "employee_name", s.name(FieldServer.str(v, "employee_id")),
                    "route_name", route == null ? "" : FieldServer.str(route, "route_name"), "route_date", day));
        }
        return FieldServer.obj("employeeRouteVisitLists", list);
    }

    private static List<JsonObject> clientsOf(FieldServer s, String routeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rc : s.rows("routeClients")) if (routeId.equals(FieldServer.str(rc, "route_id"))) out.add(rc);
        return out;
    }

    /** The company's routes run by any of the employees, each once. */
    private static List<JsonObject> routesOf(FieldServer s, String company, Set<String> employees) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject route : s.rows("routes")) {
            if (!FieldServer.same(company, FieldServer.str(route, "companyId"))) continue;
            for (JsonObject re : s.rows("routeEmployees")) {
                if (FieldServer.str(route, "id").equals(FieldServer.str(re, "route_id")) && employees.contains(FieldServer.str(re, "employee_id"))) {
                    out.add(route);
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject fail(String message) {
        return FieldServer.obj("status", "fail", "message", message);
    }
}
