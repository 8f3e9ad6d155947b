package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.FieldServer.arr;
import static server.FieldServer.blank;
import static server.FieldServer.day;
import static server.FieldServer.obj;
import static server.FieldServer.or;
import static server.FieldServer.same;
import static server.FieldServer.str;
import static server.FieldServer.text;

/**
 * Expenses, leave requests and types, holiday calendars and working days. Tables: expenses,
 * leaveRequests, leaveTypes, holidayCalendars, holidayDates. Several leave and holiday calls
 * answer in plain text, which the screens compare word for word.
 */
final class LeaveExpenseRoutes {

    private LeaveExpenseRoutes() {
    }

    static void register(FieldServer s) {
        // ---- Expenses ----
        s.on("expense", (req, parts) -> {
            String company = str(req, "company_id"), emp = str(req, "employee_id");
            if (blank(company) || blank(emp) || blank(str(req, "expense_amount"))) return obj("msg", "fail");
            JsonObject row = req.deepCopy();
            row.remove("expense_photo");
            row.addProperty("approved", "0");
            row.addProperty("approved_date", "");
            row.addProperty("comment", "");
            row.addProperty("createdBy", s.name(emp));
            row.addProperty("requested_by", s.name(emp));
            row.addProperty("attachment", "");
            s.insert("expenses", row);
            row.addProperty("expense_id", str(row, "id"));
            String photo = str(req, "expense_photo");
            if (!blank(photo)) {
                String file = "expense_" + str(row, "id") + ".jpg";
                s.putFile(company + "/" + emp + "/expense/" + file, photo);
                row.addProperty("attachment", file);
            }
            return obj("msg", "success");
        });
        s.on("expense/getExpenseList", (req, parts) -> {
            String company = str(req, "company"), date = day(str(req, "createdDate"));
            JsonArray out = new JsonArray();
            for (JsonObject e : s.rows("expenses")) {
                if (same(company, str(e, "company_id")) && s.team(company, str(req, "empId")).contains(str(e, "employee_id"))
                        && (blank(date) || date.equals(day(str(e, "date_expense"))))) out.add(e.deepCopy());
            }
            return obj("expense", out);
        });
        s.on("expense/getExpenseByStatus", (req, parts) -> {
            String company = str(req, "company_id");
            JsonArray out = new JsonArray();
            for (JsonObject e : s.rows("expenses")) {
                if (same(company, str(e, "company_id")) && s.team(company, str(req, "employee_id")).contains(str(e, "employee_id"))
                        && (blank(str(req, "approved")) || same(str(req, "approved"), str(e, "approved")))) out.add(e.deepCopy());
            }
            return obj("expense", out);
        });
        s.on("expense/updateExpense", (req, parts) -> {
            JsonObject e = s.find("expenses", "expense_id", str(req, "expense_id"));
            if (e == null || !same(str(req, "company_id"), str(e, "company_id"))) return obj("msg", "fail");
            e.addProperty("approved", str(req, "approved"));
            e.addProperty("comment", or(str(req, "comment"), ""));
            e.addProperty("approved_date", day(str(req, "date_expense")));
            e.addProperty("approved_by", str(req, "approved_by_id"));
            e.addProperty("approvedBy", s.name(str(req, "approved_by_id")));
            return obj("msg", "success");
        });

        // ---- Leave types and requests ----
        s.on("leave/getLeaveType", (req, parts) ->
                obj("leaveTypeList", s.where("leaveTypes", "company_id", str(req, "company_id"))));
        s.on("leave/insertUpdateLeaveType", (req, parts) -> {
            if (blank(str(req, "company_id")) || blank(str(req, "leave_type"))) return text("Failed");
            JsonObject type = s.find("leaveTypes", "leave_type_id", str(req, "leave_type_id"));
            if (type == null) {
                type = s.insert("leaveTypes", req.deepCopy());
                type.addProperty("leave_type_id", str(type, "id"));
            } else {
                for (String key : req.keySet()) type.add(key, req.get(key));
            }
            return text("Success");
        });
        s.on("leave/createLeaveRequest", (req, parts) -> {
            JsonObject type = s.find("leaveTypes", "leave_type_id", str(req, "leave_type_id"));
            String from = day(str(req, "from_date")), to = day(str(req, "to_date"));
            if (type == null || blank(str(req, "emp_id")) || from.compareTo(to) > 0) return text("Failed");
            JsonObject row = obj("company_id", str(req, "company_id"), "emp_id", str(req, "emp_id"),
                    "user_name", s.name(str(req, "emp_id")), "leave_type_id", str(type, "leave_type_id"),
                    "leave_type", str(type, "leave_type"), "leave_desc", str(req, "notes"),
                    "start_date", str(req, "from_date"), "end_date", str(req, "to_date"),
                    "request_days", String.valueOf(LocalDate.parse(to).toEpochDay() - LocalDate.parse(from).toEpochDay() + 1),
                    "status", "0");
            s.insert("leaveRequests", row);
            row.addProperty("leave_request_id", str(row, "id"));
            return text("Leave Request created successfully");
        });
        s.on("leave/getLeaveRequestList", (req, parts) -> {
            String company = str(req, "company_id"), member = str(req, "memberId");
            String from = day(str(req, "from_date")), to = day(str(req, "to_date"));
            JsonArray out = new JsonArray();
            for (JsonObject l : s.rows("leaveRequests")) {
                boolean who = blank(member) ? s.team(company, str(req, "emp_id")).contains(str(l, "emp_id")) : same(member, str(l, "emp_id"));
                boolean when = (blank(from) || day(str(l, "end_date")).compareTo(from) >= 0)
                        && (blank(to) || day(str(l, "start_date")).compareTo(to) <= 0);
                if (same(company, str(l, "company_id")) && who && when
                        && (blank(str(req, "status")) || same(str(req, "status"), str(l, "status")))) out.add(l.deepCopy());
            }
            return obj("leaveList", out);
        });
        s.on("leave/approveRejectLeaveRequestCancellation", (req, parts) -> {
            JsonObject l = s.find("leaveRequests", "leave_request_id", str(req, "leave_request_id"));
            String flag = str(req, "approval_flag");
            if (l == null || !("1".equals(flag) || "2".equals(flag))) return text("Failed");
            l.addProperty("status", flag);
            l.addProperty("approver_notes", str(req, "notes"));
            return text("1".equals(flag) ? "Leave Request approved successfully" : "Leave Request rejected successfully");
        });
        s.on("leave/cancelLeaveRequest", (req, parts) -> {
            JsonObject l = s.find("leaveRequests", "leave_request_id", str(req, "Leave_request_id"));
            if (l == null || !same(str(req, "Company_id"), str(l, "company_id"))) return text("Failed");
            l.addProperty("status", "3");
            l.addProperty("cancel_notes", str(req, "Notes"));
            return text("Leave Request cancelled successfully");
        });
        // Each day of the range: a holiday of the company, a day of approved leave, or a working day.
        s.on("leave/getWorkingDays", (req, parts) -> {
            String company = str(req, "company_id"), member = str(req, "memberId");
            JsonArray out = new JsonArray();
            if (blank(str(req, "from_date")) || blank(str(req, "to_date"))) return obj("workingDays", out);
            LocalDate to = LocalDate.parse(day(str(req, "to_date")));
            for (LocalDate d = LocalDate.parse(day(str(req, "from_date"))); !d.isAfter(to); d = d.plusDays(1)) {
                String date = d.toString();
                String status = holidayOn(s, company, date) != null ? "Holiday" : leaveOn(s, member, date) != null ? "Leave" : "Working day";
                out.add(obj("date", date, "day_status", status));
            }
            return obj("workingDays", out);
        });

        // ---- Holiday calendars ----
        s.on("holiday/getHolidayCalendar", (req, parts) ->
                obj("holidayCalenderList", s.where("holidayCalendars", "company_id", str(req, "company_id"))));
        s.on("holiday/getHolidayCalendarDates", (req, parts) -> {
            String year = or(str(req, "calendar_year"), "");
            JsonArray out = new JsonArray();
            for (JsonObject h : s.rows("holidayDates")) {
                if (same(str(req, "company_id"), str(h, "company_id")) && same(str(req, "holiday_calender_id"), str(h, "calendar_id"))
                        && (blank(year) || day(str(h, "holiday_date")).startsWith(year) || same(year, str(h, "calendar_year")))) out.add(h.deepCopy());
            }
            return obj("holidayCalenederDates", out);
        });
        s.on("holiday/addHolidayCalendarDates", (req, parts) -> {
            JsonObject calendar = s.find("holidayCalendars", "calendar_id", str(req, "holiday_calender_id"));
            if (calendar == null || blank(str(req, "holiday_date"))) return text("Failed");
            s.insert("holidayDates", obj("company_id", str(req, "company_id"), "calendar_id", str(calendar, "calendar_id"),
                    "calendar_name", str(calendar, "calendar_name"), "calendar_year", or(str(req, "calendar_year"), ""),
                    "holiday_date", str(req, "holiday_date"), "holiday_desc", or(str(req, "holiday_desc"), "")));
            return text("Success");
        });
    }

    /** The employee's approved leave request covering the day (yyyy-MM-dd); null when none does. */
    static JsonObject leaveOn(FieldServer s, String emp, String date) {
        for (JsonObject l : s.rows("leaveRequests")) {
            if (same(emp, str(l, "emp_id")) && "1".equals(str(l, "status"))
                    && day(str(l, "start_date")).compareTo(date) <= 0 && day(str(l, "end_date")).compareTo(date) >= 0) return l;
        }
        return null;
    }

    /** The company's holiday on the day (yyyy-MM-dd); null when it is none. */
    static JsonObject holidayOn(FieldServer s, String company, String date) {
        for (JsonObject h : s.rows("holidayDates")) {
            if (same(company, str(h, "company_id")) && date.equals(day(str(h, "holiday_date")))) return h;
        }
        return null;
    }
}
