package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.FieldServer.*;

/**
 * The clients module's paths: clients (with leads, client_status 1, and opportunities, 2), client
 * types, distributors, states, lead stages and their history, artifacts, the conversion form and
 * call, villages and other parties. Tables: clients, clientTypes, states, leadStages,
 * stageHistory, artifacts, forms, villages, parties, partyTypes.
 */
final class ClientRoutes {

    private ClientRoutes() {
    }

    static void register(FieldServer s) {
        // ---- Clients ----
        s.on("saveLocation/getClientsInTeam", (req, parts) -> obj("location", clients(s, req, "0")));
        // Request: empId, companyId, client_status, letter. Reply: visitPlan = each client with its
        // number of visits (tasks) and the day of the last one.
        s.on("beatPlan/getClientDetailsNew", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : clients(s, req, str(req, "client_status"))) {
                JsonObject c = e.getAsJsonObject();
                int count = 0;
                String last = "";
                for (JsonObject t : s.rows("tasks")) {
                    if (!same(str(t, "clientId"), str(c, "id"))) continue;
                    count++;
                    if (day(str(t, "date")).compareTo(last) > 0) last = day(str(t, "date"));
                }
                out.add(obj("companyId", str(c, "companyId"), "locationId", str(c, "id"), "name", str(c, "name"),
                        "address", or(str(c, "locationAddress"), ""), "companyType", or(str(c, "companyType"), ""),
                        "lastVisitDate", last, "count", String.valueOf(count)));
            }
            return obj("visitPlan", out);
        });
        // Request: companyId, locationId, sid. Reply: getFullDetail = the client's visits (tasks),
        // dated d-M-yyyy as VisitDetailsActivity's date filter writes them.
        s.on("beatPlan/getFullDetail", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.rows("tasks")) {
                if (!same(str(t, "companyId"), str(req, "companyId")) || !same(str(t, "clientId"), str(req, "locationId")) || blank(str(t, "date"))) continue;
                LocalDate d = LocalDate.parse(day(str(t, "date")));
                out.add(obj("date", d.getDayOfMonth() + "-" + d.getMonthValue() + "-" + d.getYear(), "in", or(str(t, "inTime"), ""),
                        "out", or(str(t, "outTime"), ""), "empName", s.name(str(t, "empId"))));
            }
            return obj("getFullDetail", out);
        });
        s.on("saveLocation/getClientsInTeamPage", (req, parts) -> obj("location", clients(s, req, "0")));
        s.on("saveLocation/getClientsInLeadOpportunity", (req, parts) -> obj("LeadOpportunity", clients(s, req, str(req, "client_status"))));
        s.on("saveLocation/getClientsBySearch", (req, parts) -> {
            JsonArray out = new JsonArray();
            String search = or(str(req, "search"), "").toLowerCase();
            for (JsonElement e : clients(s, req, "0")) {
                if (or(str(e.getAsJsonObject(), "name"), "").toLowerCase().contains(search)) out.add(e);
            }
            return obj("location", out);
        });
        s.on("saveLocation/saveLocationNew", (req, parts) -> saveClient(s, req));
        s.on("saveLocation/SaveLocationAndCreateTask", (req, parts) -> saveClient(s, req));
        s.on("saveLocation/updateLocationNew", (req, parts) -> {
            JsonObject client = s.find("clients", "id", str(req, "locationId"));
            if (client == null) return obj("Message", "Fail");
            fill(s, client, req);
            return obj("Message", "Success");
        });
        s.on("saveLocation/getDistForCompany", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.rows("clients")) {
                if (same(str(c, "companyId"), str(req, "companyId")) && same("Distributor", str(c, "companyType"))) {
                    out.add(obj("id", str(c, "id"), "name", str(c, "name")));
                }
            }
            return obj("DistForCompany", out);
        });
        s.on("employee/getClientType/{companyId}", (req, parts) -> obj("getClientType", s.where("clientTypes", "companyId", parts.get(0))));
        s.on("postcompany/setClientType", (req, parts) -> {
            String company = str(req, "company_id"), type = str(req, "client_type");
            for (JsonObject t : s.rows("clientTypes")) {
                if (same(company, str(t, "companyId")) && same(type, str(t, "type"))) return text("Fail");
            }
            s.insert("clientTypes", obj("companyId", company, "type", type));
            return text("Success");
        });
        s.on("postcompany/getStates", (req, parts) -> obj("StateList", s.where("states", "company_id", "")));

        // ---- Leads and opportunities ----
        s.on("leadstage/getleadstage", (req, parts) -> obj("lead_stage_name", s.where("leadStages", "companyId", str(req, "companyid"))));
        s.on("leadstage/getStageHistory", (req, parts) -> obj("lead_source_name", s.where("stageHistory", "client_id", str(req, "client_id"))));
        s.on("leadstage/getStageArtifactHistory", (req, parts) -> obj("artifactHistroy", s.where("artifacts", "history_id", str(req, "id"))));
        // Request: company_id, employee_id, client_id, from_date, to_date. Reply: artifactimageList = the client's artifacts
        // of the stage changes in the dates, each with its photo as artifactImages [{artifact_photo}].
        s.on("artifact/getArtifacts", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("artifacts", "client_id", str(req, "client_id"))) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!ReportRoutes.within(str(s.find("stageHistory", "id", str(a, "history_id")), "entered_date"), str(req, "from_date"), str(req, "to_date"))) continue;
                String photo = s.file(str(req, "company_id") + "/" + str(req, "employee_id") + "/artifact/" + str(a, "artifact_name"));
                a.add("artifactImages", photo == null ? new JsonArray() : arr(obj("artifact_photo", photo)));
                out.add(a);
            }
            return obj("artifactimageList", out);
        });
        s.on("artifact/getStageDay", (req, parts) -> obj("Stage_Day", stageOf(s, req, "Stage_Day")));
        s.on("artifact/getStageDate", (req, parts) -> obj("Current_Stage_Date", stageOf(s, req, "Stage_Date")));
        s.on("artifact/createArtifact", (req, parts) -> {
            JsonObject client = s.find("clients", "id", str(req, "client_id"));
            JsonObject stage = s.find("leadStages", "stage_id", str(req, "stage_id"));
            if (client == null || stage == null) return text("ArtifactFailed");
            JsonObject history = s.insert("stageHistory", obj("client_id", str(client, "id"), "entered_date", LocalDate.now().toString(),
                    "from_stage_name", or(str(client, "stage_name"), ""), "to_stage_name", str(stage, "stage_name"),
                    "description", str(req, "description")));
            JsonElement photos = req.get("artifact_image_details");
            if (photos != null && photos.isJsonArray()) {
                for (JsonElement p : photos.getAsJsonArray()) {
                    // the dialog sends an empty {} for each slot without a photo
                    String photo = str(p.getAsJsonObject(), "photo_name");
                    if (blank(photo)) continue;
                    JsonObject artifact = s.insert("artifacts", obj("client_id", str(client, "id"), "history_id", str(history, "id")));
                    artifact.addProperty("artifact_name", "artifact-" + str(artifact, "id") + ".jpg");
                    // where the artifact screens read it: COMPANY/USER/artifact/NAME
                    s.putFile(str(req, "company_id") + "/" + str(req, "employee_id") + "/artifact/" + str(artifact, "artifact_name"), photo);
                }
            }
            client.addProperty("stage_id", str(stage, "stage_id"));
            client.addProperty("stage_name", str(stage, "stage_name"));
            client.addProperty("stage_date", LocalDate.now().toString());
            return text("Success");
        });
        s.on("form/getForm", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : s.rows("forms")) {
                if (same(str(f, "company_id"), str(req, "company_id")) && same(str(f, "form_event"), str(req, "form_event"))) out.add(f);
            }
            return obj("form", out);
        });
        s.on("opportunityconversion/saveopportunityconversion", (req, parts) -> {
            JsonObject client = s.find("clients", "id", str(req, "id"));
            if (client == null) return obj("Message", "Fail");
            // A lead (1) becomes an opportunity (2), an opportunity a client (0).
            client.addProperty("client_status", "1".equals(str(client, "client_status")) ? "2" : "0");
            client.addProperty("json_data", str(req, "json_data"));
            return obj("Message", "Success");
        });

        // ---- Villages ----
        s.on("saveVillage/getVillageList", (req, parts) -> obj("villageList", s.where("villages", "companyId", str(req, "companyId"))));
        s.on("saveVillage/saveVillage", (req, parts) -> {
            s.insert("villages", village(new JsonObject(), req));
            return obj("Message", "Success");
        });
        s.on("saveVillage/updateVillage", (req, parts) -> {
            JsonObject v = s.find("villages", "id", str(req, "id"));
            if (v == null) return obj("Message", "Fail");
            village(v, req);
            return obj("Message", "Success");
        });
        s.on("saveVillage/getVillagePartyList", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.rows("parties")) {
                if (same(str(p, "companyId"), str(req, "companyId")) && (blank(str(req, "id")) || same(str(p, "village_id"), str(req, "id")))
                        && (blank(str(req, "party_type_id")) || same(str(p, "party_type_id"), str(req, "party_type_id")))) {
                    out.add(obj("party_id", str(p, "id"), "party_name", str(p, "name")));
                }
            }
            return obj("villagePartyList", out);
        });

        // ---- Other parties ----
        s.on("party/getPartyType", (req, parts) -> obj("partyType", s.where("partyTypes", "companyId", str(req, "companyId"))));
        s.on("party/getPartyList", (req, parts) -> obj("partyDetails", parties(s, s.where("parties", "companyId", str(req, "companyId")))));
        s.on("party/getPartyDetails", (req, parts) -> {
            JsonObject p = s.find("parties", "id", str(req, "id"));
            return obj("partyDetails", p == null ? new JsonArray() : parties(s, arr(p.deepCopy())));
        });
        s.on("party/createParty", (req, parts) -> {
            s.insert("parties", party(new JsonObject(), req));
            return text("Success");
        });
        s.on("party/updateParty", (req, parts) -> {
            JsonObject p = s.find("parties", "id", str(req, "id"));
            if (p == null) return text("Fail");
            party(p, req);
            return text("Success");
        });
    }

    private static final int PAGE = 10;

    /**
     * The company's clients of the sender's team with the status (blank or "0": plain clients), by
     * first letter and status when sent; with a pageNum, that page of PAGE clients alone.
     */
    private static JsonArray clients(FieldServer s, JsonObject req, String status) {
        JsonArray out = new JsonArray();
        String letter = str(req, "letter");
        boolean plain = blank(status) || "0".equals(status);
        int page = blank(str(req, "pageNum")) ? 0 : Integer.parseInt(str(req, "pageNum")), n = 0;
        java.util.Set<String> team = s.team(str(req, "companyId"), str(req, "empId"));
        for (JsonObject c : s.rows("clients")) {
            String st = or(str(c, "client_status"), "0");
            if (!same(str(c, "companyId"), str(req, "companyId"))) continue;
            if (!blank(str(c, "empId")) && !team.contains(str(c, "empId"))) continue;
            if (plain ? !"0".equals(st) : !status.equals(st)) continue;
            if (!blank(letter) && !or(str(c, "name"), "").toUpperCase().startsWith(letter.toUpperCase())) continue;
            if (!blank(str(req, "status")) && !same(str(req, "status"), str(c, "status"))) continue;
            if (page > 0 && (++n <= (page - 1) * PAGE || n > page * PAGE)) continue;
            JsonObject row = c.deepCopy();
            // The server sends every client field; one never set goes out empty.
            for (String k : new String[]{"visitingCard", "stage_id", "stage_name", "dist_flag", "external_id", "external_name"}) {
                if (!row.has(k)) row.addProperty(k, "");
            }
            out.add(row);
        }
        return out;
    }

    private static JsonElement saveClient(FieldServer s, JsonObject req) {
        if (blank(str(req, "locationName"))) return obj("Message", "Fail");
        JsonObject client = new JsonObject();
        client.addProperty("client_status", "0");
        fill(s, client, req);
        s.insert("clients", client);
        return obj("Message", "Success");
    }

    private static void fill(FieldServer s, JsonObject client, JsonObject req) {
        client.addProperty("companyId", str(req, "companyId"));
        client.addProperty("empId", or(str(client, "empId"), str(req, "empId")));
        client.addProperty("name", str(req, "locationName"));
        client.addProperty("locationAddress", str(req, "locationAddress"));
        client.addProperty("locationlat", str(req, "locationlat"));
        client.addProperty("locationlng", str(req, "locationlng"));
        client.addProperty("mobile_number", str(req, "contact"));
        if (!blank(str(req, "person"))) client.addProperty("contactPerson", str(req, "person"));
        if (!blank(str(req, "email"))) client.addProperty("email", str(req, "email"));
        if (!blank(str(req, "gst_number"))) client.addProperty("gst_number", str(req, "gst_number"));
        if (!blank(str(req, "client_type"))) {
            JsonObject type = s.find("clientTypes", "id", str(req, "client_type"));
            client.addProperty("client_type", str(req, "client_type"));
            client.addProperty("companyType", type == null ? str(req, "client_type") : str(type, "type"));
        }
        if (!blank(str(req, "dist_id"))) client.addProperty("dist_id", str(req, "dist_id"));
        if (!blank(str(req, "dist_flag"))) client.addProperty("dist_flag", str(req, "dist_flag"));
        client.addProperty("visitingCard", or(str(req, "visitCardImageName"), or(str(client, "visitingCard"), "")));
    }

    private static JsonArray stageOf(FieldServer s, JsonObject req, String key) {
        JsonObject client = s.find("clients", "id", str(req, "client_id"));
        if (client == null || blank(str(client, "stage_date"))) return new JsonArray();
        String since = str(client, "stage_date");
        long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(since), LocalDate.now());
        return arr(obj(key, "Stage_Day".equals(key) ? String.valueOf(days) : since));
    }

    private static JsonObject village(JsonObject v, JsonObject req) {
        v.addProperty("companyId", str(req, "companyId"));
        v.addProperty("empId", str(req, "empId"));
        v.addProperty("village_name", str(req, "villageName"));
        v.addProperty("village_address", str(req, "villageAddress"));
        v.addProperty("locationlat", str(req, "locationlat"));
        v.addProperty("locationlng", str(req, "locationlng"));
        v.addProperty("mandal", str(req, "mandal"));
        v.addProperty("district", str(req, "district"));
        v.addProperty("state", str(req, "state"));
        return v;
    }

    private static final String[] PARTY_KEYS = {"party_type_id", "name", "village_id", "address", "contact_no", "gender", "age",
            "acres_owned", "acres_cultivated", "kharif_crops_cultivated", "rabi_crops_cultivated", "summer_crops_cultivated", "other_cultivated"};

    private static JsonObject party(JsonObject p, JsonObject req) {
        p.addProperty("companyId", str(req, "companyId"));
        if (blank(str(p, "created_by"))) p.addProperty("created_by", str(req, "empId"));
        p.addProperty("modified_by", str(req, "empId"));
        for (String k : PARTY_KEYS) p.addProperty(k, str(req, k));
        return p;
    }

    /** Parties with their type and village names, as the list shows them. */
    private static JsonArray parties(FieldServer s, JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("party_type", partyType(s, str(p, "party_type_id")));
            p.addProperty("village_name", villageName(s, str(p, "village_id")));
        }
        return rows;
    }

    /** The name of the party type with the id; "" for none. */
    static String partyType(FieldServer s, String id) {
        JsonObject type = s.find("partyTypes", "party_type_id", id);
        return type == null ? "" : str(type, "party_type");
    }

    /** The name of the village with the id; "" for none. */
    static String villageName(FieldServer s, String id) {
        JsonObject village = s.find("villages", "id", id);
        return village == null ? "" : str(village, "village_name");
    }
}
