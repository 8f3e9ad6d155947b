package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static server.FieldServer.arr;
import static server.FieldServer.blank;
import static server.FieldServer.day;
import static server.FieldServer.obj;
import static server.FieldServer.or;
import static server.FieldServer.same;
import static server.FieldServer.str;

/**
 * The reports' paths: each report is worked out from the rows the server keeps (tasks for visits
 * and member performance, kmReport, expenses, leaveBalances with leaveRequests, routeVisits with
 * routes), for the period and the people the request names.
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(FieldServer s) {
        s.on("report/clientVisitReport", (req, parts) -> clientVisitReport(s, req));
        s.on("report/getEmpPerformanceNew", (req, parts) -> empPerformance(s, req));
        s.on("report/getKMReport", (req, parts) -> kmReport(s, req));
        s.on("expense/getExpenseReport", (req, parts) -> expenseReport(s, req));
        s.on("leave/getLeaveBalanceList", (req, parts) -> leaveBalances(s, req));
        s.on("route/getRouteOrderSummary", (req, parts) -> routeOrderSummary(s, req));
    }

    /** True when the day (any of the app's forms) lies within from..to (either end may be blank). */
    static boolean within(String date, String from, String to) {
        String d = day(date);
        return !blank(d) && (blank(from) || d.compareTo(day(from)) >= 0) && (blank(to) || d.compareTo(day(to)) <= 0);
    }

    /** The task's visit statuses per client in the period: {count, name, locId, status}, and the team's client count. */
    static JsonObject clientVisitReport(FieldServer s, JsonObject req) {
        String company = str(req, "companyId");
        Set<String> team = s.team(company, str(req, "sid"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject t : s.rows("tasks")) {
            if (!same(company, str(t, "companyId")) || !team.contains(str(t, "empId"))
                    || !within(str(t, "date"), str(req, "fromDate"), str(req, "date"))) continue;
            String key = str(t, "clientId") + "/" + str(t, "status");
            JsonObject g = groups.get(key);
            if (g == null) {
                groups.put(key, g = obj("count", "0", "name", or(str(t, "clientName"), ""), "locId", str(t, "clientId"), "status", str(t, "status")));
            }
            g.addProperty("count", String.valueOf(Integer.parseInt(str(g, "count")) + 1));
        }
        int clients = 0;
        for (JsonObject c : s.rows("clients")) {
            // clients only: leads and opportunities (client_status other than "0") are not counted
            if (same(company, str(c, "companyId")) && team.contains(str(c, "empId")) && "0".equals(or(str(c, "client_status"), "0"))) clients++;
        }
        JsonArray visits = new JsonArray();
        for (JsonObject g : groups.values()) visits.add(g);
        return obj("clientVisitReport", visits, "totalCount", arr(obj("count", String.valueOf(clients))));
    }

    /** Each team member's tasks of the period by state: {empId, name, Total, Open, Pending, InProgress, Closed}. */
    static JsonObject empPerformance(FieldServer s, JsonObject req) {
        String company = str(req, "companyId");
        JsonArray out = new JsonArray();
        for (String emp : s.team(company, str(req, "sid"))) {
            int open = 0, pending = 0, inProgress = 0, closed = 0, total = 0;
            for (JsonObject t : s.rows("tasks")) {
                if (!same(company, str(t, "companyId")) || !same(emp, str(t, "empId"))
                        || !within(str(t, "date"), str(req, "fromDate"), str(req, "date"))) continue;
                String status = or(str(t, "status"), "").replace(" ", "");
                total++;
                if (same(status, "Open")) open++;
                else if (same(status, "Pending")) pending++;
                else if (same(status, "InProgress") || same(status, "CheckIn")) inProgress++;
                else if (same(status, "Closed") || same(status, "CheckOut") || same(status, "Done")) closed++;
            }
            out.add(obj("empId", emp, "name", s.name(emp), "Total", String.valueOf(total), "Open", String.valueOf(open),
                    "Pending", String.valueOf(pending), "InProgress", String.valueOf(inProgress), "Closed", String.valueOf(closed)));
        }
        return obj("getEmpPerformance", out);
    }

    /** The kilometres logged in the period by the member named, else by the user and the user's team. */
    static JsonObject kmReport(FieldServer s, JsonObject req) {
        String company = str(req, "company_id");
        Set<String> people = blank(str(req, "member_id")) ? s.team(company, str(req, "emp_id")) : s.team(company, str(req, "member_id"));
        JsonArray out = new JsonArray();
        Set<String> employees = new LinkedHashSet<>();
        for (JsonObject k : s.rows("kmReport")) {
            if (!same(company, str(k, "companyId")) || !people.contains(str(k, "empId"))
                    || !within(str(k, "date"), str(req, "from_date"), str(req, "to_date"))) continue;
            employees.add(str(k, "empId"));
            String date = day(str(k, "date"));
            out.add(obj("d_i_m", Integer.parseInt(date.substring(8)), "v_date", date, "d_i_km", Integer.parseInt(str(k, "km")),
                    "a_r", Integer.parseInt(or(str(k, "actualRoute"), "0")), "user_name", s.name(str(k, "empId")),
                    "employee_id", str(k, "empId"), "e_c", 0, "total_client_visited", Integer.parseInt(or(str(k, "clientsVisited"), "0"))));
        }
        for (int i = 0; i < out.size(); i++) out.get(i).getAsJsonObject().addProperty("e_c", employees.size());
        return obj("KMReport", out);
    }

    /** The expenses of the employee (and the employee's team) dated in the period. */
    static JsonObject expenseReport(FieldServer s, JsonObject req) {
        String company = str(req, "company_id");
        Set<String> team = s.team(company, str(req, "employee_id"));
        JsonArray out = new JsonArray();
        for (JsonObject e : s.rows("expenses")) {
            if (!same(company, str(e, "company_id", "companyId")) || !team.contains(str(e, "employee_id"))
                    || !within(str(e, "date_expense"), str(req, "fromDate"), str(req, "toDate"))) continue;
            JsonObject row = e.deepCopy();
            row.addProperty("companyId", str(e, "company_id", "companyId"));
            row.addProperty("expense_id", or(str(e, "expense_id"), str(e, "id")));
            row.addProperty("approved_by_id", or(str(e, "approved_by_id", "approved_by"), ""));
            row.addProperty("status", or(str(e, "status"), str(e, "approved")));
            for (String key : new String[]{"approvedBy", "description", "approved_date", "approved", "requested_by",
                    "expense_amount", "attachment", "createdBy", "category"}) {
                if (str(row, key) == null) row.addProperty(key, "");
            }
            out.add(row);
        }
        return obj("expense", out);
    }

    /**
     * Each person's balance of each leave type in the calendar year: the entitlement kept in
     * leaveBalances and the days of the approved leave requests that start in that year.
     */
    static JsonObject leaveBalances(FieldServer s, JsonObject req) {
        String company = str(req, "company_id");
        String year = str(req, "calender_year");
        Set<String> people = blank(str(req, "member_id")) ? s.team(company, str(req, "emp_id")) : s.team(company, str(req, "member_id"));
        String type = str(req, "leave_type_id");
        JsonArray out = new JsonArray();
        for (JsonObject b : s.rows("leaveBalances")) {
            String emp = str(b, "emp_id");
            if (!same(company, str(b, "company_id")) || !people.contains(emp)
                    || (!blank(type) && !"0".equals(type) && !same(type, str(b, "leave_type_id")))) continue;
            int taken = 0;
            for (JsonObject r : s.rows("leaveRequests")) {
                if (same(emp, str(r, "emp_id")) && same(str(b, "leave_type_id"), str(r, "leave_type_id"))
                        && "1".equals(str(r, "status")) && day(str(r, "start_date")).startsWith(year + "-")) {
                    taken += Integer.parseInt(or(str(r, "request_days"), "0"));
                }
            }
            out.add(obj("user_name", s.name(emp), "leave_type", str(b, "leave_type"), "leave_entitled", str(b, "leave_entitled"),
                    "leave_taken", String.valueOf(taken), "carry_forward", or(str(b, "carry_forward"), "0"), "calendar_year", year));
        }
        return obj("leaveBalanceList", out);
    }

    /** The routes visited in the period by the member named (else the user and the user's team). */
    static JsonObject routeOrderSummary(FieldServer s, JsonObject req) {
        String company = str(req, "companyId");
        Set<String> people = blank(str(req, "memberId")) ? s.team(company, str(req, "empId")) : s.team(company, str(req, "memberId"));
        JsonArray out = new JsonArray();
        for (JsonObject v : s.rows("routeVisits")) {
            if (!same(company, str(v, "companyId")) || !people.contains(str(v, "employee_id"))
                    || (!blank(str(req, "routeId")) && !same(str(req, "routeId"), str(v, "route_id")))
                    || !within(str(v, "route_date"), str(req, "from_date"), str(req, "to_date"))) continue;
            JsonObject route = s.find("routes", "id", str(v, "route_id"));
            out.add(obj("route_name", route == null ? "" : str(route, "route_name"), "employee_name", s.name(str(v, "employee_id"))));
        }
        return obj("routeOrderSummaries", out);
    }
}
