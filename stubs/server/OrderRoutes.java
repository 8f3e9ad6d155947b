package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import static server.FieldServer.blank;
import static server.FieldServer.day;
import static server.FieldServer.figure;
import static server.FieldServer.obj;
import static server.FieldServer.or;
import static server.FieldServer.same;
import static server.FieldServer.str;
import static server.FieldServer.text;

/**
 * Orders and their lines (tables "orders", "orderDetails"), shipments of order lines ("shipments"),
 * payment collections ("payments") and payment modes ("paymentModes"); the team's employees, the
 * company's products and the team's clients for the order and payment screens. An order's status
 * is "0" while open and "1" once completed (the seed's "Open" / "Completed" read the same). Replies
 * the app reads as plain text (ApiTask) go out as bare text.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(FieldServer s) {
        s.on("order/create", (req, parts) -> createOrder(s, req));
        s.on("order/getOrderList", (req, parts) -> orders(s, req, true));
        s.on("order/getOrderListWithoutDate", (req, parts) -> orders(s, req, false));
        s.on("order/getOrderDetails", (req, parts) -> obj("OrderDetail", s.where("orderDetails", "order_id", str(req, "id"))));
        s.on("order/updateOrderDetails", (req, parts) -> updateOrderDetails(s, req));
        s.on("order/completeOrder", (req, parts) -> {
            JsonObject order = orderOf(s, str(req, "id"), str(req, "company_id"));
            if (order == null) return text("Fail");
            order.addProperty("status", "1");
            return text("Success");
        });
        s.on("shipment/createShipment", (req, parts) -> createShipment(s, req));
        s.on("shipment/getProductShipmentDetails", (req, parts) -> shipments(s, req));
        s.on("shipment/acceptShipment", (req, parts) -> {
            JsonObject shipment = s.find("shipments", "id", str(req, "id"));
            if (shipment == null || !same(str(shipment, "company_id"), str(req, "company_id"))) return text("Fail");
            shipment.addProperty("status", "Accepted");
            JsonObject line = lineOf(s, str(shipment, "order_id"), str(shipment, "product_id"));
            if (line != null) line.addProperty("accepted_qty", add(str(line, "accepted_qty"), str(shipment, "ship_qty")));
            return text("Success");
        });
        s.on("payment/createPayment", (req, parts) -> {
            if (blank(str(req, "recived_payment", "amount"))) return text("Fail");
            JsonObject payment = s.insert("payments", obj("company_id", str(req, "company_id", "companyId")));
            savePayment(s, payment, req);
            payment.addProperty("payment_id", str(payment, "id"));
            return text("Payment Success");
        });
        s.on("payment/updatePayment", (req, parts) -> {
            JsonObject payment = s.find("payments", "id", str(req, "paymentId", "payment_id"));
            if (payment == null || blank(str(req, "client_id", "clientId"))
                    || !same(str(payment, "company_id"), str(req, "company_id", "companyId"))) return text("Fail");
            savePayment(s, payment, req);
            return text("Payment Success");
        });
        s.on("payment/getPayment", (req, parts) -> payments(s, req));
        s.on("postcompany/getPaymentModes", (req, parts) ->
                obj("PaymentModeList", s.where("paymentModes", "company_id", str(req, "company_id", "companyId"))));
        s.on("employee/getEmployeeNew", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (String emp : s.team(str(req, "company", "company_id", "companyId"), str(req, "empId"))) {
                JsonObject user = s.find("users", "id", emp);
                out.add(obj("emp_id", emp, "emp_name", s.name(emp),
                        "user_name", str(user, "userName"), "companyId", str(user, "companyId")));
            }
            return obj("employeeList", out);
        });
    }

    /** Request: employee_id, company_id, client_id, ready_stock_flag, order_details_arr (product_id, order_qty, prices). */
    private static JsonElement createOrder(FieldServer s, JsonObject req) {
        JsonElement lines = req.get("order_details_arr");
        String company = str(req, "company_id");
        if (blank(company) || blank(str(req, "client_id")) || lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
            return text("Fail");
        }
        double itemTotal = 0, discount = 0, tax = 0, total = 0;
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            itemTotal += number(str(line, "item_total"));
            discount += number(str(line, "discount_total"));
            tax += number(str(line, "tax_total"));
            total += number(str(line, "sale_price_total"));
        }
        JsonObject order = s.insert("orders", obj("company_id", company, "employee_id", str(req, "employee_id"),
                "client_id", str(req, "client_id"), "order_date", LocalDate.now().toString(), "status", "0",
                "ready_stock_flag", str(req, "ready_stock_flag"), "item_price_total", String.valueOf(itemTotal),
                "discount_total", String.valueOf(discount), "tax_total", String.valueOf(tax),
                "order_price_total", String.valueOf(total)));
        order.addProperty("order_ref", "ORD-" + str(order, "id"));
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject product = s.find("products", "productId", str(line, "product_id"));
            line.addProperty("order_id", str(order, "id"));
            line.addProperty("product_name", str(product, "productName"));
            line.addProperty("deliver_qty", "0");
            line.addProperty("shipped_qty", "0");
            line.addProperty("accepted_qty", "0");
            s.insert("orderDetails", line);
        }
        return text("Success");
    }

    /** Request: employee_id (with the team), company_id, client_id, from_date, to_date, status; all optional but the company. */
    private static JsonElement orders(FieldServer s, JsonObject req, boolean dated) {
        String company = str(req, "company_id");
        Set<String> team = s.team(company, str(req, "employee_id"));
        String from = day(str(req, "from_date")), to = day(str(req, "to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject o : s.rows("orders")) {
            JsonObject row = listed(s, o);
            if (!same(company, str(o, "company_id")) || !team.contains(str(o, "employee_id"))) continue;
            if (!blank(str(req, "client_id")) && !same(str(req, "client_id"), str(o, "client_id"))) continue;
            if (!blank(str(req, "status")) && !same(str(req, "status"), str(row, "status"))) continue;
            String on = day(str(o, "order_date"));
            if (dated && (!blank(from) && on.compareTo(from) < 0 || !blank(to) && on.compareTo(to) > 0)) continue;
            out.add(row);
        }
        return obj("OrderList", out);
    }

    /** An order as the list shows it: status "0"/"1", the client's and the employee's names, what was paid. */
    private static JsonObject listed(FieldServer s, JsonObject o) {
        JsonObject row = o.deepCopy();
        boolean done = same(str(o, "status"), "1") || same(str(o, "status"), "Completed");
        row.addProperty("status", done ? "1" : "0");
        row.addProperty("ship_flag", done ? "0" : "1");
        row.addProperty("location_name", str(s.find("clients", "id", str(o, "client_id")), "name"));
        row.addProperty("user_name", s.name(str(o, "employee_id")));
        double paid = 0;
        for (JsonObject p : s.rows("payments")) {
            if (same(str(p, "order_id"), str(o, "id"))) paid += number(str(p, "recived_payment"));
        }
        row.addProperty("total_payment_recived", String.valueOf(paid));
        row.addProperty("total_payment_outstandings", String.valueOf(number(str(o, "order_price_total")) - paid));
        return row;
    }

    /** Request: company_id, id (of the order), order_details_arr (id, deliver_qty). */
    private static JsonElement updateOrderDetails(FieldServer s, JsonObject req) {
        JsonObject order = orderOf(s, str(req, "id"), str(req, "company_id"));
        JsonElement lines = req.get("order_details_arr");
        if (order == null || lines == null || !lines.isJsonArray()) return text("Fail");
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = s.find("orderDetails", "id", str(e.getAsJsonObject(), "id"));
            if (line == null || !same(str(line, "order_id"), str(order, "id"))) return text("Fail");
            line.addProperty("deliver_qty", str(e.getAsJsonObject(), "deliver_qty"));
            line.addProperty("deliver_date", LocalDate.now().toString());
        }
        return text("Success");
    }

    /** Request: company_id, emp_id, order_id and client_id (none for a shipment of no order), shipment_details_arr (product_id, product_name, ship_qty). */
    private static JsonElement createShipment(FieldServer s, JsonObject req) {
        JsonElement lines = req.get("shipment_details_arr");
        if (blank(str(req, "company_id")) || lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) return text("Fail");
        JsonObject order = s.find("orders", "id", str(req, "order_id"));
        String client = order == null ? str(req, "client_id") : str(order, "client_id");
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            s.insert("shipments", obj("company_id", str(req, "company_id"), "emp_id", str(req, "emp_id"),
                    "order_id", str(req, "order_id"), "order_ref", str(order, "order_ref"), "client_id", client,
                    "product_id", str(line, "product_id"), "product_name", str(line, "product_name"),
                    "ship_qty", str(line, "ship_qty"), "status", "Pending", "shipment_date", LocalDate.now().toString()));
            JsonObject ordered = lineOf(s, str(req, "order_id"), str(line, "product_id"));
            if (ordered != null) ordered.addProperty("shipped_qty", add(str(ordered, "shipped_qty"), str(line, "ship_qty")));
        }
        return text("Success");
    }

    /** Request: emp_id (with the team), company_id, location_id, from_date, to_date, status ("0" not accepted, "1" accepted). */
    private static JsonElement shipments(FieldServer s, JsonObject req) {
        Set<String> team = s.team(str(req, "company_id"), str(req, "emp_id"));
        String from = day(str(req, "from_date")), to = day(str(req, "to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject sh : s.rows("shipments")) {
            if (!same(str(sh, "company_id"), str(req, "company_id")) || !team.contains(str(sh, "emp_id"))) continue;
            if (!blank(str(req, "location_id")) && !same(str(req, "location_id"), str(sh, "client_id"))) continue;
            boolean accepted = same(str(sh, "status"), "Accepted");
            if (same(str(req, "status"), "0") && accepted || same(str(req, "status"), "1") && !accepted) continue;
            String on = day(str(sh, "shipment_date"));
            if (!blank(from) && on.compareTo(from) < 0 || !blank(to) && on.compareTo(to) > 0) continue;
            JsonObject row = sh.deepCopy();
            row.addProperty("location_name", str(s.find("clients", "id", str(sh, "client_id")), "name"));
            out.add(row);
        }
        return obj("ShipmentList", out);
    }

    /** Both request forms: the order list's (client_id, emp_id, recived_payment, ...) and PaymentRequest's (clientId, userId, amount, ...). */
    private static void savePayment(FieldServer s, JsonObject payment, JsonObject req) {
        String[][] keys = {{"client_id", "client_id", "clientId"}, {"emp_id", "emp_id", "userId"}, {"order_id", "order_id", "orderId"},
                {"recived_payment", "recived_payment", "amount"}, {"mode_of_payment", "mode_of_payment", "paymentMode"},
                {"date_of_payment", "date_of_payment", "paymentDate"}, {"teller_no", "teller_no", "tellerNo"},
                {"cheque_no", "cheque_no", "chequeNo"}, {"remarks", "remarks", "remarks"}};
        for (String[] k : keys) {
            String value = str(req, k[1], k[2]);
            if (value != null) payment.addProperty(k[0], k[0].equals("date_of_payment") ? day(value) : value);
        }
        if (blank(str(payment, "date_of_payment"))) payment.addProperty("date_of_payment", LocalDate.now().toString());
    }

    /** Request: company_id, client_id, from_date, to_date (client and dates optional). */
    private static JsonElement payments(FieldServer s, JsonObject req) {
        String from = day(str(req, "from_date")), to = day(str(req, "to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject p : s.rows("payments")) {
            if (!same(str(p, "company_id"), str(req, "company_id"))) continue;
            if (!blank(str(req, "client_id")) && !same(str(req, "client_id"), str(p, "client_id"))) continue;
            String on = day(str(p, "date_of_payment"));
            if (!blank(from) && on.compareTo(from) < 0 || !blank(to) && on.compareTo(to) > 0) continue;
            JsonObject row = p.deepCopy();
            row.addProperty("location_name", str(s.find("clients", "id", str(p, "client_id")), "name"));
            row.addProperty("user_name", s.name(str(p, "emp_id")));
            row.addProperty("order_reference", str(s.find("orders", "id", str(p, "order_id")), "order_ref"));
            out.add(row);
        }
        return obj("PaymentList", out);
    }

    private static JsonObject orderOf(FieldServer s, String id, String company) {
        JsonObject order = s.find("orders", "id", id);
        return order != null && same(str(order, "company_id"), company) ? order : null;
    }

    private static JsonObject lineOf(FieldServer s, String orderId, String productId) {
        if (blank(orderId)) return null;
        List<JsonObject> lines = s.rows("orderDetails");
        for (JsonObject line : lines) {
            if (same(str(line, "order_id"), orderId) && same(str(line, "product_id"), productId)) return line;
        }
        return null;
    }

    private static double number(String value) {
        try {
            return blank(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String add(String a, String b) {
        return figure(number(a) + number(b));
    }
}
