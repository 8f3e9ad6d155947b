package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.FieldServer.*;

/**
 * Attendance, check-in/out, tasks and visits: the paths of their screens (issue 4).
 */
class AttendanceRoutes {

    static void register(FieldServer s) {
        s.on("beatPlan/dailyAttendance", (req, parts) -> markAttendance(s, req));
        s.on("beatPlan/getdailyAttendance", (req, parts) -> attendanceList(s, req));
        s.on("beatPlan/getAllVisitDetail", (req, parts) -> visits(s, req));
    }

    /**
     * Request: companyId, empId, status IN (attendanceInDate/Time, checkIn_lat/long, image) or OUT
     * (attendanceOutDate/Time, checkOut_lat/long, image). Reply: Info = [{message: success}], or a
     * fail message when that day is already marked in (IN) or out (OUT), or not in (OUT).
     */
    private static JsonObject markAttendance(FieldServer s, JsonObject req) {
        String company = str(req, "companyId"), emp = str(req, "empId");
        boolean out = "OUT".equalsIgnoreCase(str(req, "status"));
        String day = day(str(req, out ? "attendanceOutDate" : "attendanceInDate"));
        JsonObject mark = null;
        for (JsonObject a : s.rows("attendance")) {
            if (same(company, str(a, "companyId")) && same(emp, str(a, "empId")) && day(str(a, "attendanceInDate")).equals(day)) mark = a;
        }
        String image = blank(str(req, "image")) ? "" : (out ? "out_" : "in_") + emp + "_" + day + ".jpg";
        if (!out) {
            if (mark != null || blank(emp)) return obj("Info", arr(obj("message", "fail")));
            s.insert("attendance", obj("companyId", company, "empId", emp, "attendanceInDate", day,
                    "attendanceInTime", str(req, "attendanceInTime"), "attendanceOutDate", "", "attendanceOutTime", "",
                    "status", "IN", "checkIn_lat", str(req, "checkIn_lat"), "checkIn_long", str(req, "checkIn_long"),
                    "checkOut_lat", "0", "checkOut_long", "0", "inImage", image, "outImage", ""));
        } else {
            if (mark == null || !blank(str(mark, "attendanceOutTime"))) return obj("Info", arr(obj("message", "fail")));
            mark.addProperty("attendanceOutDate", day);
            mark.addProperty("attendanceOutTime", str(req, "attendanceOutTime"));
            mark.addProperty("status", "OUT");
            mark.addProperty("checkOut_lat", str(req, "checkOut_lat"));
            mark.addProperty("checkOut_long", str(req, "checkOut_long"));
            mark.addProperty("outImage", image);
        }
        return obj("Info", arr(obj("message", "success")));
    }

    /**
     * Request: companyId, empId, memberId (one member, or blank for the employee and their team),
     * attendanceInDate and attendanceOutDate (the range). Reply: getDailyAttendance, one entry per
     * attendance mark in the range.
     */
    private static JsonObject attendanceList(FieldServer s, JsonObject req) {
        String company = str(req, "companyId");
        String member = str(req, "memberId");
        String from = day(str(req, "attendanceInDate")), to = day(str(req, "attendanceOutDate"));
        java.util.Set<String> who = blank(member) ? s.team(company, str(req, "empId")) : java.util.Collections.singleton(member);
        JsonArray list = new JsonArray();
        for (JsonObject a : s.rows("attendance")) {
            String day = day(str(a, "attendanceInDate"));
            if (!same(company, str(a, "companyId")) || !who.contains(str(a, "empId"))
                    || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            JsonObject user = s.find("users", "id", str(a, "empId"));
            list.add(obj("id", str(a, "id"), "name", user == null ? "" : str(user, "firstName") + " " + str(user, "lastName"),
                    "status", str(a, "status"), "attendance_status", "P", "inDate", day, "inTime", or(str(a, "attendanceInTime"), ""),
                    "inImage", or(str(a, "inImage"), ""), "checkIn_lat", or(str(a, "checkIn_lat"), "0"),
                    "checkIn_long", or(str(a, "checkIn_long"), "0"), "outDate", or(str(a, "attendanceOutDate"), ""),
                    "outTime", or(str(a, "attendanceOutTime"), ""), "outImage", or(str(a, "outImage"), ""),
                    "checkOut_lat", or(str(a, "checkOut_lat"), "0"), "checkOut_long", or(str(a, "checkOut_long"), "0"),
                    "calender_year", day.substring(0, 4), "working", "1", "weekday", java.time.LocalDate.parse(day).getDayOfWeek().toString(),
                    "leave_type", "", "holiday_date", "", "holiday_desc", ""));
        }
        return obj("getDailyAttendance", list);
    }

    /** The history screen's status names, as the tasks keep them (the list shows them so). */
    private static String taskStatus(String status) {
        if (same(status, "Open")) return "Pending";
        if (same(status, "In Progress")) return "CheckIn";
        if (same(status, "Closed")) return "CheckOut";
        if (same(status, "Pending")) return "NotCompleted";
        return status;
    }

    /**
     * Request: companyId, id (one employee, blank for the team of sid, the logged-in user),
     * fromDate, toDate, status (blank or NA for all). Reply: AllVisitPlan, the tasks (visits) of
     * those days.
     */
    private static JsonObject visits(FieldServer s, JsonObject req) {
        String company = str(req, "companyId"), emp = str(req, "id");
        String from = day(str(req, "fromDate")), to = day(str(req, "toDate"));
        String status = str(req, "status");
        java.util.Set<String> who = blank(emp) ? s.team(company, str(req, "sid")) : java.util.Collections.singleton(emp);
        JsonArray list = new JsonArray();
        for (JsonObject t : s.rows("tasks")) {
            String day = day(str(t, "date"));
            if (!same(company, str(t, "companyId")) || !who.contains(str(t, "empId"))
                    || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            if (!blank(status) && !same(status, "NA") && !same(taskStatus(status), str(t, "status"))) continue;
            JsonObject user = s.find("users", "id", str(t, "empId"));
            JsonObject client = s.find("clients", "id", str(t, "clientId"));
            list.add(obj("id", str(t, "id"), "name", user == null ? "" : str(user, "firstName") + " " + str(user, "lastName"),
                    "clientName", or(str(t, "clientName"), ""), "address", client == null ? or(str(t, "address"), "") : str(client, "locationAddress"),
                    "jobTitle", or(str(t, "jobTitle"), ""), "jobDescription", or(str(t, "jobDescription"), ""), "date", day,
                    "inTime", or(str(t, "inTime"), ""), "outTime", or(str(t, "outTime"), ""),
                    "scheduleInTime", or(str(t, "scheduleInTime"), ""), "scheduleOutTime", or(str(t, "scheduleOutTime"), ""),
                    "remark", or(str(t, "remark"), ""), "status", str(t, "status"),
                    "check_in_image", or(str(t, "check_in_image"), ""), "check_out_image", or(str(t, "check_out_image"), ""),
                    "ci_lat", or(str(t, "ci_lat"), "0"), "ci_long", or(str(t, "ci_long"), "0"),
                    "co_lat", or(str(t, "co_lat"), "0"), "co_long", or(str(t, "co_long"), "0"),
                    "people_in_visit", or(str(t, "people_in_visit"), ""), "party_flag", or(str(t, "party_flag"), "0"),
                    "village_name", "", "party_type", ""));
        }
        return obj("AllVisitPlan", list);
    }
}
