package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.FieldServer.*;

/**
 * Tasks: my tasks and the team's, assigning, updating, removing, checking in and out of a task's
 * visit and completing it, job types, an employee's clients and a client's details, a party task's
 * meeting. Tasks are the rows of "tasks" (the visits the history lists).
 */
class TaskRoutes {

    static void register(FieldServer s) {
        // GET beatPlan/{companyId}/{empId}. Reply: schedulePlan, the employee's tasks of today.
        s.on("beatPlan/{companyId}/{id}", (req, parts) -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : s.rows("tasks")) {
                if (same(parts.get(0), str(t, "companyId")) && same(parts.get(1), str(t, "empId"))
                        && day(str(t, "date")).equals(java.time.LocalDate.now().toString())) list.add(myTask(s, t));
            }
            return obj("schedulePlan", list);
        });
        s.on("beatPlan", (req, parts) -> blank(str(req, "status")) ? assign(s, req) : checkInOut(s, req));
        // A check-in or check-out the app kept offline, in the check-in body; the same rules apply.
        s.on("beatPlan/syncOfflineDailyPlan", (req, parts) -> checkInOut(s, req));
        // Request: companyId, task_id, id, remark, status (CheckOut when absent), latitude, longitude. Reply: betaPlanInfo [{status}].
        s.on("beatPlan/completeTask", (req, parts) -> {
            JsonObject t = task(s, req, "task_id");
            if (t == null) return obj("betaPlanInfo", new JsonArray(), "message", "failure");
            t.addProperty("status", or(str(req, "status"), "CheckOut"));
            t.addProperty("remark", or(str(req, "remark"), ""));
            t.addProperty("co_lat", or(str(req, "latitude"), "0"));
            t.addProperty("co_long", or(str(req, "longitude"), "0"));
            t.addProperty("outTime", java.time.LocalTime.now().toString().substring(0, 5));
            return obj("betaPlanInfo", arr(obj("status", "Completed")));
        });
        // Request: task_id, companyId. Reply: the text Success, or Fail.
        s.on("beatPlan/removeTask", (req, parts) -> {
            JsonObject t = task(s, req, "task_id");
            if (t == null) return text("Fail");
            s.remove("tasks", t);
            return text("Success");
        });
        // Request: task_id, companyId, date, scheduleInTime, scheduleOut, jobDesc. Reply: message.
        s.on("beatPlan/updateTask", (req, parts) -> {
            JsonObject t = task(s, req, "task_id");
            if (t == null) return obj("message", "failure");
            t.addProperty("date", day(str(req, "date")));
            t.addProperty("scheduleInTime", str(req, "scheduleInTime"));
            t.addProperty("scheduleOutTime", str(req, "scheduleOut"));
            t.addProperty("jobDescription", str(req, "jobDesc"));
            return obj("message", "success");
        });
        // Request: companyId, id (the manager). Reply: AllVisitPlan, the tasks of the team, with
        // visitStatus U (pending: can be updated) or R (not completed: can be removed).
        s.on("beatPlan/getAllPendingVisitDetail", (req, parts) -> {
            java.util.Set<String> who = s.team(str(req, "companyId"), str(req, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject t : s.rows("tasks")) {
                if (same(str(req, "companyId"), str(t, "companyId")) && who.contains(str(t, "empId"))) {
                    JsonObject v = myTask(s, t);
                    v.addProperty("jobId", or(str(t, "jobId"), ""));
                    // U: still to visit, can be updated; R: not completed, can be removed.
                    if (same(str(t, "status"), "Pending")) v.addProperty("visitStatus", "U");
                    if (same(str(t, "status"), "NotCompleted")) v.addProperty("visitStatus", "R");
                    list.add(v);
                }
            }
            return obj("AllVisitPlan", list);
        });
        s.on("postcompany/getJob/{companyId}", (req, parts) -> s.where("jobTypes", "companyId", parts.get(0)));
        // Request: companyId, name. Reply: message.
        s.on("postcompany/createJob", (req, parts) -> {
            if (blank(str(req, "name"))) return obj("message", "failure");
            s.insert("jobTypes", obj("companyId", str(req, "companyId"), "jobName", str(req, "name")));
            return obj("message", "success");
        });
        // Reply: locationByEmployee, the clients the employee looks after.
        s.on("saveLocation/getStoreListByEmployee/{companyId}/{userId}", (req, parts) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : s.rows("clients")) {
                if (!same(parts.get(0), str(c, "companyId")) || !same(parts.get(1), str(c, "empId"))) continue;
                JsonObject row = c.deepCopy();
                row.addProperty("external_name", or(str(c, "external_name"), ""));
                list.add(row);
            }
            return obj("locationByEmployee", list);
        });
        // Request: companyId, locationId. Reply: the client's details and getDetails (its branches);
        // "id" is the client's TYPE id (UpdateClientActivity sends it back as client_type).
        s.on("saveLocation/clientDetailsNew", (req, parts) -> {
            JsonObject c = s.find("clients", "id", str(req, "locationId"));
            if (c == null || !same(str(c, "companyId"), str(req, "companyId"))) return obj("getDetails", new JsonArray());
            String typeId = str(c, "client_type");
            for (JsonObject t : s.rows("clientTypes")) {
                if (typeId == null && same(str(t, "companyId"), str(c, "companyId")) && same(str(t, "type"), str(c, "companyType"))) typeId = str(t, "id");
            }
            JsonObject reply = obj("id", or(typeId, ""), "name", str(c, "name"), "contactNumber", or(str(c, "mobile_number"), ""),
                    "contactPerson", or(str(c, "contactPerson"), ""), "locationAddress", or(str(c, "locationAddress"), ""),
                    "email", or(str(c, "email"), ""), "type", or(str(c, "companyType"), ""), "getDetails", new JsonArray());
            JsonObject dist = s.find("clients", "id", str(c, "dist_id"));
            if (dist != null) reply.addProperty("dist_name", str(dist, "name"));
            for (String k : new String[]{"dist_flag", "dist_id", "gst_number"}) {
                if (!blank(str(c, k))) reply.addProperty(k, str(c, k));
            }
            return reply;
        });
        // Request: companyId, empId, village_id, taskId, meetingdetails [{memberId}]. Reply: message (the attendance
        // screen reads it) and betaPlanInfo, empty: the check-out's presenter reads that array; the meeting changes no task.
        s.on("meeting/createMeeting", (req, parts) -> {
            JsonObject t = s.find("tasks", "id", str(req, "taskId"));
            JsonObject m = s.insert("meetings", obj("companyId", str(req, "companyId"), "empId", str(req, "empId"),
                    "village_id", str(req, "village_id"), "taskId", str(req, "taskId"),
                    "job_type", t == null ? "" : or(str(t, "jobTitle"), ""), "visit_date_schedule", java.time.LocalDate.now().toString(), "status", "Pending"));
            JsonElement members = req.get("meetingdetails");
            if (members != null && members.isJsonArray()) {
                for (JsonElement e : members.getAsJsonArray()) {
                    s.insert("meetingAttendees", obj("meetingId", str(m, "id"), "memberId", str(e.getAsJsonObject(), "memberId")));
                }
            }
            return obj("message", "success", "betaPlanInfo", new JsonArray());
        });
    }

    private static JsonObject task(FieldServer s, JsonObject req, String key) {
        JsonObject t = s.find("tasks", "id", str(req, key));
        return t == null || !same(str(t, "companyId"), str(req, "companyId")) ? null : t;
    }

    /** A task row as the app's MyTask and TaskView read it. */
    private static JsonObject myTask(FieldServer s, JsonObject t) {
        JsonObject client = s.find("clients", "id", str(t, "clientId"));
        return obj("taskId", str(t, "id"), "companyId", str(t, "companyId"), "empId", str(t, "empId"),
                "empName", s.name(str(t, "empId")),
                "name", or(str(t, "clientName"), ""), "locationId", or(str(t, "clientId"), ""),
                "address", client == null ? or(str(t, "address"), "") : str(client, "locationAddress"),
                "clientType", client == null ? or(str(t, "clientType"), "") : or(str(client, "companyType"), ""),
                "mobileNumber", client == null ? "" : or(str(client, "mobile_number"), ""),
                "lat", client == null ? "0" : or(str(client, "locationlat"), "0"), "lng", client == null ? "0" : or(str(client, "locationlng"), "0"),
                "jobTitle", or(str(t, "jobTitle"), ""), "jobDesc", or(str(t, "jobDescription"), ""), "date", day(str(t, "date")),
                "scheduleInTime", or(str(t, "scheduleInTime"), ""), "scheduleOut", or(str(t, "scheduleOutTime"), ""),
                "in", or(str(t, "inTime"), ""), "out", or(str(t, "outTime"), ""), "status", str(t, "status"),
                "remark", or(str(t, "remark"), ""), "party_flag", or(str(t, "party_flag"), "0"),
                "party_type_id", or(str(t, "party_type_id"), ""), "village_id", or(str(t, "village_id"), ""),
                "party_id", or(str(t, "party_id"), ""), "village_name", ClientRoutes.villageName(s, str(t, "village_id")),
                "party_type", ClientRoutes.partyType(s, str(t, "party_type_id")));
    }

    /**
     * POST beatPlan: a new task. Request: empId, companyId, assignedBy, name, locationId or branchId
     * (the client), jobTypeId,
     * date, scheduleInTime, scheduleOut, jobDesc, party_flag, party_type_id, party_id, village_id. Reply: message.
     */
    private static JsonObject assign(FieldServer s, JsonObject req) {
        if (blank(str(req, "empId")) || blank(str(req, "date"))) return obj("message", "failure");
        JsonObject job = s.find("jobTypes", "id", str(req, "jobTypeId"));
        s.insert("tasks", obj("companyId", str(req, "companyId"), "empId", str(req, "empId"), "assignedBy", str(req, "assignedBy"),
                "clientId", or(blank(str(req, "locationId")) ? str(req, "branchId") : str(req, "locationId"), ""), "clientName", or(str(req, "name"), ""), "address", or(str(req, "address"), ""),
                "clientType", or(str(req, "clientType"), ""), "jobId", or(str(req, "jobTypeId"), ""),
                "jobTitle", job == null ? "" : str(job, "jobName"), "jobDescription", or(str(req, "jobDesc"), ""),
                "date", day(str(req, "date")), "scheduleInTime", or(str(req, "scheduleInTime"), ""),
                "scheduleOutTime", or(str(req, "scheduleOut"), ""), "status", "Pending",
                "party_flag", or(str(req, "party_flag"), "0"), "party_type_id", or(str(req, "party_type_id"), ""),
                "village_id", or(str(req, "village_id"), ""), "party_id", or(str(req, "party_id"), "")));
        return obj("message", "success");
    }

    /**
     * PUT beatPlan: check in to or out of a task's visit. Request: taskId, companyId, id, status
     * (CheckIn, CheckOut or another closing status), latitude, longitude, remark, image (Base64). Reply:
     * betaPlanInfo [{status}] (Failed with a message when the task is not found or not checked in).
     */
    private static JsonObject checkInOut(FieldServer s, JsonObject req) {
        JsonObject t = task(s, req, "taskId");
        String status = str(req, "status");
        String now = java.time.LocalTime.now().toString().substring(0, 5);
        if (t == null) return obj("betaPlanInfo", arr(obj("status", "Failed", "message", "Task not found")));
        if (same(status, "CheckIn")) {
            t.addProperty("inTime", now);
            t.addProperty("ci_lat", or(str(req, "latitude"), "0"));
            t.addProperty("ci_long", or(str(req, "longitude"), "0"));
        } else {
            if (!same(str(t, "status"), "CheckIn")) return obj("betaPlanInfo", arr(obj("status", "Failed", "message", "Check in first")));
            t.addProperty("outTime", now);
            t.addProperty("co_lat", or(str(req, "latitude"), "0"));
            t.addProperty("co_long", or(str(req, "longitude"), "0"));
            t.addProperty("remark", or(str(req, "remark"), ""));
        }
        String image = str(req, "image");
        if (!blank(image)) {
            // where the visit screens read it: COMPANY/TASK_ID/visit/NAME and COMPANY/visit/NAME
            String name = (same(status, "CheckIn") ? "in_" : "out_") + str(t, "id") + ".jpg";
            s.putFile(str(t, "companyId") + "/" + str(t, "id") + "/visit/" + name, image);
            s.putFile(str(t, "companyId") + "/visit/" + name, image);
            t.addProperty(same(status, "CheckIn") ? "check_in_image" : "check_out_image", name);
        }
        t.addProperty("status", status);
        return obj("betaPlanInfo", arr(obj("status", status)));
    }
}
