/*
 * Registers handlers on a FieldServer that answer team, member, meeting and location requests from
 * the server's in-memory table rows, each reading request fields and building a JSON reply. The
 * handlers share those tables: createTeam, setTeamMember, removeEmployeeFromTeam,
 * assignSuperEmployee and addTrackingDetails insert, remove or change rows that the list handlers
 * read later. Batch handlers take either a "rows" array or a single object through items.
 * getCurrentLocation keeps, for each member, the row with the greatest lastKnownTime string, and
 * in the "yyyy-MM-dd HH:mm" form string order matches time order. getDailyRoute passes the request
 * to RouteRoutes.dailyRoute when a routeId is given.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static server.FieldServer.arr;
import static server.FieldServer.blank;
import static server.FieldServer.day;
import static server.FieldServer.obj;
import static server.FieldServer.or;
import static server.FieldServer.same;
import static server.FieldServer.str;

/**
 * Teams, members, meetings and live tracking. Tables: teams (teamid = id), teamMembers (one row per
 * member of a team), users (superEmpId = the user's super user), meetings, meetingAttendees
 * (meetingId), locations (the positions sent by the app, lastKnownTime "yyyy-MM-dd HH:mm"),
 * attendance and tasks (a day's visit map).
 */
class TeamsRoutes {

    static void register(FieldServer s) {
        // Request: companyid, managerid. Reply: team = the manager's teams with their member count.
        s.on("postteam/getTeamList", (req, parts) -> {
            JsonArray teams = new JsonArray();
            for (JsonObject t : s.rows("teams")) {
                if (same(str(req, "companyid"), str(t, "companyid")) && (blank(str(req, "managerid")) || same(str(req, "managerid"), str(t, "managerid")))) {
                    JsonObject team = t.deepCopy();
                    JsonObject manager = s.find("users", "id", str(t, "managerid"));
                    team.addProperty("managerfirstname", str(manager, "firstName"));
                    team.addProperty("managerlastname", str(manager, "lastName"));
                    team.addProperty("teamcount", String.valueOf(s.where("teamMembers", "teamid", str(t, "teamid")).size()));
                    teams.add(team);
                }
            }
            return obj("team", teams);
        });
        // Request: teamname, companyid, managerid. Reply: Message Success.
        s.on("postteam/createTeam", (req, parts) -> {
            if (blank(str(req, "teamname")) || blank(str(req, "companyid"))) return obj("Message", "Failed");
            JsonObject team = s.insert("teams", obj("teamname", str(req, "teamname"), "companyid", str(req, "companyid"), "managerid", str(req, "managerid")));
            team.addProperty("teamid", str(team, "id"));
            return obj("Message", "Success");
        });
        // Request: companyid, teamid. Reply: member = the team's members with their names and roles.
        s.on("postteam/getTeamMemberList", (req, parts) -> {
            JsonArray members = new JsonArray();
            for (JsonObject m : s.rows("teamMembers")) {
                if (same(str(req, "teamid"), str(m, "teamid")) && same(str(req, "companyid"), str(m, "companyid"))) {
                    JsonObject user = s.find("users", "id", str(m, "memberid"));
                    JsonObject role = s.find("roles", "id", str(user, "role_id"));
                    members.add(obj("id", str(m, "id"), "companyid", str(m, "companyid"), "teamid", str(m, "teamid"),
                            "memberid", str(m, "memberid"), "memberfirstname", str(user, "firstName"),
                            "memberlastname", str(user, "lastName"), "memberroleid", str(user, "role_id"),
                            "memberrole", str(role, "rolename"), "profileImg", or(str(user, "profileImg"), "")));
                }
            }
            return obj("member", members);
        });
        // Request: companyid. Reply: userMember = the company's users who are in no team and manage none.
        s.on("postteam/getEmployeeWithoutTeam", (req, parts) -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : s.rows("users")) {
                String id = str(u, "id");
                if (same(str(req, "companyid"), str(u, "companyId")) && s.find("teamMembers", "memberid", id) == null
                        && s.find("teams", "managerid", id) == null) {
                    users.add(obj("empid", id, "fname", str(u, "firstName"), "lname", str(u, "lastName"),
                            "username", str(u, "userName"), "contactno", or(str(u, "contact_no"), ""), "profileImg", or(str(u, "profileImg"), "")));
                }
            }
            return obj("userMember", users);
        });
        // Request: an array of {operation, companyid, teamid, teammemberid, managerid}. Reply: message Success.
        s.on("postteam/setTeamMember", (req, parts) -> {
            for (JsonElement e : items(req)) {
                JsonObject change = e.getAsJsonObject();
                String member = str(change, "teammemberid"), team = str(change, "teamid");
                if (blank(member) || s.find("teams", "teamid", team) == null) return obj("message", "Failed");
                if ("remove".equalsIgnoreCase(str(change, "operation"))) {
                    removeMember(s, str(change, "companyid"), member);
                } else {
                    s.insert("teamMembers", obj("companyid", str(change, "companyid"), "teamid", team, "memberid", member));
                }
            }
            return obj("message", "Success");
        });
        // Request: company, empId. Reply: deleteStatusMessage[0].status "1" when the employee left a team, "0" when in none.
        s.on("postteam/removeEmployeeFromTeam", (req, parts) ->
                obj("deleteStatusMessage", arr(obj("status", removeMember(s, str(req, "company"), str(req, "empId")) ? "1" : "0"))));
        // Request: company. Reply: employeeWithOutSuperEmployee = the company's users without a super user.
        s.on("postteam/getEmpWithoutSuperUser", (req, parts) -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : s.rows("users")) {
                if (same(str(req, "company"), str(u, "companyId")) && blank(str(u, "superEmpId")) && s.find("teams", "managerid", str(u, "id")) == null) {
                    users.add(obj("fname", str(u, "firstName"), "lname", str(u, "lastName"), "id", str(u, "id"),
                            "userName", str(u, "userName"), "email", str(u, "email"), "company", str(u, "companyId")));
                }
            }
            return obj("employeeWithOutSuperEmployee", users);
        });
        // Request: an array of {superEmpId, company, empId}. Reply: assigned[0].status success.
        s.on("postteam/assignSuperEmployee", (req, parts) -> {
            for (JsonElement e : items(req)) {
                JsonObject a = e.getAsJsonObject();
                JsonObject user = s.find("users", "id", str(a, "empId"));
                if (user == null || !same(str(a, "company"), str(user, "companyId")) || blank(str(a, "superEmpId"))) {
                    return obj("assigned", arr(obj("status", "failed")));
                }
                user.addProperty("superEmpId", str(a, "superEmpId"));
            }
            return obj("assigned", arr(obj("status", "success")));
        });
        // Request: empId, company. Reply: Employee = the company's users with their super user and team.
        s.on("employee", (req, parts) -> {
            JsonArray members = new JsonArray();
            for (JsonObject u : s.rows("users")) {
                if (!same(str(req, "company", "companyId"), str(u, "companyId"))) continue;
                JsonObject membership = s.find("teamMembers", "memberid", str(u, "id"));
                JsonObject team = membership == null ? null : s.find("teams", "teamid", str(membership, "teamid"));
                members.add(obj("id", str(u, "id"), "fname", str(u, "firstName"), "lname", str(u, "lastName"),
                        "status", or(str(u, "designation"), ""),
                        "superEmp", s.name(str(u, "superEmpId")),
                        "teamName", team == null ? "" : str(team, "teamname"), "profileImg", or(str(u, "profileImg"), "")));
            }
            return obj("Employee", members);
        });
        // Request: companyId, empId, from_date, to_date. Reply: meetingList = the meetings of the user and their team in the dates.
        s.on("meeting/getMeetingList", (req, parts) -> {
            String company = str(req, "companyId"), from = day(str(req, "from_date")), to = day(str(req, "to_date"));
            Set<String> team = s.team(company, str(req, "empId"));
            JsonArray meetings = new JsonArray();
            for (JsonObject m : s.rows("meetings")) {
                String date = day(str(m, "visit_date_schedule"));
                if (same(company, str(m, "companyId")) && team.contains(str(m, "empId")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    meetings.add(m.deepCopy());
                }
            }
            return obj("meetingList", meetings);
        });
        // Request: companyId, id (the meeting). Reply: meetingDetails = its attendees.
        s.on("meeting/getMeetingDetails", (req, parts) -> {
            JsonObject meeting = s.find("meetings", "id", str(req, "id"));
            if (meeting == null || !same(str(req, "companyId"), str(meeting, "companyId"))) return obj("meetingDetails", new JsonArray());
            return obj("meetingDetails", s.where("meetingAttendees", "meetingId", str(meeting, "id")));
        });
        // Request: company, teamId ("NA": the user's whole team), empId. Reply: employeeCurrentLocation = each member's last position.
        s.on("tracking/getCurrentLocation", (req, parts) -> {
            String company = str(req, "company");
            List<String> emps = new ArrayList<>();
            if (blank(str(req, "teamId")) || "NA".equals(str(req, "teamId"))) {
                emps.addAll(s.team(company, str(req, "empId")));
            } else {
                for (JsonObject m : s.rows("teamMembers")) if (same(str(req, "teamId"), str(m, "teamid"))) emps.add(str(m, "memberid"));
            }
            JsonArray list = new JsonArray();
            for (String emp : emps) {
                JsonObject last = null;
                for (JsonObject l : s.rows("locations")) {
                    if (same(company, str(l, "companyId")) && emp.equals(str(l, "empId"))
                            && (last == null || str(l, "lastKnownTime").compareTo(str(last, "lastKnownTime")) > 0)) last = l;
                }
                if (last != null) {
                    list.add(obj("empName", s.name(emp), "lastKnownTime", str(last, "lastKnownTime"),
                            "lattitude", str(last, "lattitude"), "longitude", str(last, "longitude")));
                }
            }
            return obj("employeeCurrentLocation", list);
        });
        // Request: company, superEmpId, empId (none: the whole team). Reply: employeeIndividualLocation = today's positions.
        s.on("tracking/getIndividualEmployeeLocation", (req, parts) -> {
            String company = str(req, "company"), today = day(java.time.LocalDate.now().toString());
            Set<String> team = s.team(company, str(req, "superEmpId"));
            JsonArray list = new JsonArray();
            for (JsonObject l : s.rows("locations")) {
                String emp = str(l, "empId");
                if (same(company, str(l, "companyId")) && (blank(str(req, "empId")) ? team.contains(emp) : emp.equals(str(req, "empId")))
                        && day(str(l, "lastKnownTime")).equals(today)) {
                    JsonObject membership = s.find("teamMembers", "memberid", emp);
                    JsonObject t = membership == null ? null : s.find("teams", "teamid", str(membership, "teamid"));
                    list.add(obj("teamName", t == null ? "" : str(t, "teamname"), "empId", emp, "companyId", company,
                            "lattitude", str(l, "lattitude"), "longitude", str(l, "longitude"),
                            "empName", s.name(emp), "lastKnownTime", str(l, "lastKnownTime")));
                }
            }
            return obj("employeeIndividualLocation", list);
        });
        // Request: a position the app sends (empId, companyId, latitude/longitude). Stored in locations.
        s.on("tracking/addTrackingDetails", (req, parts) -> {
            JsonObject row = obj("companyId", str(req, "companyId", "company"), "empId", str(req, "empId", "employeeId"),
                    "lattitude", str(req, "lattitude", "latitude"), "longitude", str(req, "longitude"),
                    "lastKnownTime", or(str(req, "lastKnownTime", "dateTime"), java.time.LocalDateTime.now().toString().replace('T', ' ').substring(0, 16)));
            return s.insert("locations", row);
        });
        // Request: companyId, empId, date. Reply: visitMap = that day's attendance (its in and out
        // places) and the places of the tasks checked in that day; with a routeId instead,
        // dailyRoute = that route's clients (the route map).
        s.on("livestatus/getDailyRoute", (req, parts) -> {
            if (!blank(str(req, "routeId"))) return RouteRoutes.dailyRoute(s, req);
            String company = str(req, "companyId"), emp = str(req, "empId"), date = day(str(req, "date"));
            JsonArray points = new JsonArray();
            JsonObject a = s.attendanceOn(company, emp, date);
            if (a != null) {
                boolean out = !blank(str(a, "attendanceOutTime"));
                points.add(obj("companyId", company, "empId", emp, "date", date, "record_type", "ATTENDANCE", "userName", s.name(emp),
                        "locationId", "", "locationName", "Attendance", "status", str(a, "status"),
                        "v_datetime", date + " " + str(a, "attendanceInTime"), "in", str(a, "attendanceInTime"),
                        "in_lat", str(a, "checkIn_lat"), "in_lng", str(a, "checkIn_long"), "out", or(str(a, "attendanceOutTime"), ""),
                        "out_lat", out ? str(a, "checkOut_lat") : "", "out_lng", out ? str(a, "checkOut_long") : ""));
            }
            for (JsonObject t : s.rows("tasks")) {
                if (!same(company, str(t, "companyId")) || !same(emp, str(t, "empId")) || !day(str(t, "date")).equals(date)
                        || blank(str(t, "inTime"))) continue;
                points.add(obj("companyId", company, "empId", emp, "date", date, "record_type", "VISIT", "userName", s.name(emp),
                        "locationId", str(t, "clientId"), "locationName", str(t, "clientName"), "status", str(t, "status"),
                        "v_datetime", date + " " + str(t, "inTime"), "in", str(t, "inTime"),
                        "in_lat", or(str(t, "ci_lat"), "0"), "in_lng", or(str(t, "ci_long"), "0"), "out", or(str(t, "outTime"), ""),
                        "out_lat", or(str(t, "co_lat"), ""), "out_lng", or(str(t, "co_long"), "")));
            }
            return obj("visitMap", points);
        });
    }

    /** A request sent as a JSON array reaches the handlers as {rows: [...]}; a single object counts as one. */
    private static JsonArray items(JsonObject req) {
        return req.has("rows") ? req.getAsJsonArray("rows") : arr(req);
    }

    private static boolean removeMember(FieldServer s, String company, String emp) {
        boolean removed = false;
        for (JsonObject m : s.rows("teamMembers")) {
            if (same(company, str(m, "companyid")) && same(emp, str(m, "memberid"))) {
                s.remove("teamMembers", m);
                removed = true;
            }
        }
        return removed;
    }
}
