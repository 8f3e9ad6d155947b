/*
 * Binds three beat-plan paths on the FieldServer to handlers that read the request with str and
 * day and build their replies with obj and arr. Marking in adds one attendance row per company,
 * employee and in-day. Marking out fills that same row, found by matching the out date against
 * attendanceInDate, so an out on a different day from the in fails. The daily list walks each day
 * of the range for each person and tests marked, leave and holiday in that order, so a marked day
 * hides a leave or holiday, and only an unmarked holiday sets working to 0. Visits keep the tasks
 * whose day lies between from and to by comparing the ISO day strings, and match the status filter
 * against the names taskStatus gives.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.FieldServer.*;

/**
 * Attendance, check-in/out, tasks and visits: the paths of their screens.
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
            mark = s.insert("attendance", obj("companyId", company, "empId", emp, "attendanceInDate", day,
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
        // the photo, where the attendance screens read it: COMPANY/ATTENDANCE_ID/attendance/NAME
        if (!blank(image)) s.putFile(company + "/" + str(mark, "id") + "/attendance/" + image, str(req, "image"));
        return obj("Info", arr(obj("message", "success")));
    }

    /**
     * Request: companyId, empId, memberId (one member, or blank for the employee and their team),
     * attendanceInDate and attendanceOutDate (the range). Reply: getDailyAttendance, one entry per
     * person and day of the range: attendance_status P (marked), L (an approved leave), N (a
     * company holiday) or A (absent).
     */
    private static JsonObject attendanceList(FieldServer s, JsonObject req) {
        String company = str(req, "companyId");
        String member = str(req, "memberId");
        String from = day(str(req, "attendanceInDate")), to = day(str(req, "attendanceOutDate"));
        java.util.Set<String> who = blank(member) ? s.team(company, str(req, "empId")) : java.util.Collections.singleton(member);
        JsonArray list = new JsonArray();
        if (blank(from) || blank(to)) return obj("getDailyAttendance", list);
        for (String emp : who) {
            for (LocalDate d = LocalDate.parse(from); !d.isAfter(LocalDate.parse(to)); d = d.plusDays(1)) {
                String day = d.toString();
                JsonObject a = s.attendanceOn(company, emp, day);
                JsonObject leave = a == null ? LeaveExpenseRoutes.leaveOn(s, emp, day) : null;
                JsonObject holiday = a == null && leave == null ? LeaveExpenseRoutes.holidayOn(s, company, day) : null;
                String mark = a != null ? "P" : leave != null ? "L" : holiday != null ? "N" : "A";
                if (a == null) a = new JsonObject();
                list.add(obj("id", or(str(a, "id"), ""), "name", s.name(emp),
                        "status", or(str(a, "status"), ""), "attendance_status", mark, "inDate", day, "inTime", or(str(a, "attendanceInTime"), ""),
                        "inImage", or(str(a, "inImage"), ""), "checkIn_lat", or(str(a, "checkIn_lat"), "0"),
                        "checkIn_long", or(str(a, "checkIn_long"), "0"), "outDate", or(str(a, "attendanceOutDate"), ""),
                        "outTime", or(str(a, "attendanceOutTime"), ""), "outImage", or(str(a, "outImage"), ""),
                        "checkOut_lat", or(str(a, "checkOut_lat"), "0"), "checkOut_long", or(str(a, "checkOut_long"), "0"),
                        "calender_year", day.substring(0, 4), "working", holiday == null ? "1" : "0", "weekday", d.getDayOfWeek().toString(),
                        "leave_type", leave == null ? "" : str(leave, "leave_type"), "holiday_date", holiday == null ? "" : day,
                        "holiday_desc", holiday == null ? "" : str(holiday, "holiday_desc")));
            }
        }
        return obj("getDailyAttendance", list);
    }

    /** The history screen's filter name of a task's status (CheckOut shows under Closed). */
    private static String taskStatus(String status) {
        if (same(status, "Pending")) return "Open";
        if (same(status, "CheckIn")) return "In Progress";
        if (same(status, "CheckOut")) return "Closed";
        if (same(status, "NotCompleted")) return "Pending";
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
            if (!blank(status) && !same(status, "NA") && !same(status, taskStatus(str(t, "status")))) continue;
            JsonObject client = s.find("clients", "id", str(t, "clientId"));
            list.add(obj("id", str(t, "id"), "name", s.name(str(t, "empId")),
                    "clientName", or(str(t, "clientName"), ""), "address", client == null ? or(str(t, "address"), "") : str(client, "locationAddress"),
                    "jobTitle", or(str(t, "jobTitle"), ""), "jobDescription", or(str(t, "jobDescription"), ""), "date", day,
                    "inTime", or(str(t, "inTime"), ""), "outTime", or(str(t, "outTime"), ""),
                    "scheduleInTime", or(str(t, "scheduleInTime"), ""), "scheduleOutTime", or(str(t, "scheduleOutTime"), ""),
                    "remark", or(str(t, "remark"), ""), "status", str(t, "status"),
                    "check_in_image", or(str(t, "check_in_image"), ""), "check_out_image", or(str(t, "check_out_image"), ""),
                    "ci_lat", or(str(t, "ci_lat"), "0"), "ci_long", or(str(t, "ci_long"), "0"),
                    "co_lat", or(str(t, "co_lat"), "0"), "co_long", or(str(t, "co_long"), "0"),
                    "people_in_visit", or(str(t, "people_in_visit"), ""), "party_flag", or(str(t, "party_flag"), "0"),
                    "village_name", ClientRoutes.villageName(s, str(t, "village_id")), "party_type", ClientRoutes.partyType(s, str(t, "party_type_id"))));
        }
        return obj("AllVisitPlan", list);
    }
}
