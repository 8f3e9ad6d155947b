package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.FieldServer.arr;
import static server.FieldServer.blank;
import static server.FieldServer.figure;
import static server.FieldServer.obj;
import static server.FieldServer.same;
import static server.FieldServer.str;
import static server.FieldServer.text;

/**
 * Products, their groups, sub-groups, units, GST rates and client-type prices; the stock of stores
 * and warehouses (tables "balances" and "stockTransactions"); the warehouses themselves. Replies the
 * app reads as plain text (ApiTask) go out as bare text.
 */
final class ProductRoutes {
    private ProductRoutes() {
    }

    static void register(FieldServer s) {
        s.on("product/getProductList", (req, parts) -> products(s, req, "client", str(req, "clientId")));
        s.on("product/getProductListNew", (req, parts) -> products(s, req, "client", str(req, "clientId")));
        s.on("warehouse/getProductList", (req, parts) -> products(s, req, "warehouse", str(req, "warehouse_id")));
        s.on("product/getProductGroup", (req, parts) -> obj("productGroupList", s.where("productGroups", "companyId", str(req, "companyId"))));
        s.on("product/getProductSubGroupForGroup", (req, parts) -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : s.rows("productSubGroups")) {
                if (same(str(g, "companyId"), str(req, "companyId")) && same(str(g, "productGroupId"), str(req, "productGroupId"))) out.add(g.deepCopy());
            }
            return obj("productSubGroupList", out);
        });
        s.on("product/createProductGroup", (req, parts) -> createGroup(s, req));
        s.on("product/createProductSubGroup", (req, parts) -> createSubGroup(s, req));
        s.on("product/getUom1", (req, parts) -> obj("measurementList", s.where("uom", "companyId", str(req, "companyId"))));
        s.on("product/getGst1", (req, parts) -> obj("gstList", s.where("gst", "companyId", str(req, "companyId"))));
        s.on("product/getPriceForCustomer", (req, parts) -> prices(s, req));
        s.on("product/createProductNew", (req, parts) -> saveProduct(s, req, null));
        s.on("product/updatePriceNew", (req, parts) -> {
            JsonObject product = productOf(s, str(req, "productId"), str(req, "companyId"));
            return product == null ? text("false") : saveProduct(s, req, product);
        });
        s.on("product/getProductReason", (req, parts) -> obj("productReason", s.where("productReasons", "companyId", str(req, "companyId"))));
        s.on("product/createTransaction", (req, parts) -> transaction(s, req, "client", "clientId"));
        s.on("warehouse/createTransaction", (req, parts) -> transaction(s, req, "warehouse", "warehouse_id"));
        s.on("product/insertCurrentBalance", (req, parts) -> currentBalance(s, req, "client", str(req, "clientId")));
        s.on("warehouse/insertCurrentBalance", (req, parts) -> currentBalance(s, req, "warehouse", str(req, "warehouse_id")));
        s.on("warehouse/getWarehouse", (req, parts) -> obj("WarehouseList", s.where("warehouses", "company_id", str(req, "company_id"))));
        s.on("warehouse/saveWarehouse", (req, parts) -> {
            if (blank(str(req, "name"))) return text("Failed");
            s.insert("warehouses", obj("name", str(req, "name"), "address", str(req, "address"), "latitude", str(req, "latitude"),
                    "longitude", str(req, "longitude"), "company_id", str(req, "company_id"), "emp_id", str(req, "emp_id")));
            return text("Warehouse Added");
        });
        s.on("warehouse/updateWarehouse", (req, parts) -> {
            JsonObject w = s.find("warehouses", "id", str(req, "id"));
            if (w == null || blank(str(req, "name"))) return text("Failed");
            for (String key : new String[]{"name", "address", "latitude", "longitude"}) w.addProperty(key, str(req, key));
            return text("Update Warehouse Success");
        });
    }

    /**
     * The company's products, each with its stock at the given store or warehouse (0 when none):
     * today's inward, sales and returns (its stockTransactions row), the closing stock and the opening one
     * (closing - inward + sales + returns).
     */
    private static JsonObject products(FieldServer s, JsonObject req, String kind, String targetId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.rows("products")) {
            if (!same(str(p, "companyId"), str(req, "companyId"))) continue;
            JsonObject row = p.deepCopy();
            JsonObject group = s.find("productGroups", "productGroupId", str(p, "productGroupId"));
            if (group != null) row.addProperty("productGroupName", str(group, "productGroupName"));
            JsonObject sub = s.find("productSubGroups", "productSubGroupId", str(p, "productSubGroupId"));
            if (sub != null) row.addProperty("productSubGroupName", str(sub, "productSubGroupName"));
            JsonObject balance = blank(targetId) ? null : balanceOf(s, kind, targetId, str(p, "productId"));
            JsonObject moved = blank(targetId) ? null : today(s, kind, targetId, str(p, "productId"));
            double closing = balance == null ? 0 : num(balance, "balance");
            double inward = num(moved, "inward"), sales = num(moved, "sales"), returns = num(moved, "returns");
            row.addProperty("openingBalance", figure(closing - inward + sales + returns));
            row.addProperty("closingBalance", figure(closing));
            if (!row.has("article_number")) row.addProperty("article_number", "");
            if (!row.has("retailer_percent")) row.addProperty("retailer_percent", "0");
            row.addProperty("inward", figure(inward));
            row.addProperty("sales", figure(sales));
            row.addProperty("returns", figure(returns));
            out.add(row);
        }
        return obj("productList", out);
    }

    private static JsonElement createGroup(FieldServer s, JsonObject req) {
        String name = str(req, "productGroupName");
        if (blank(name)) return text("Failed");
        for (JsonObject g : s.rows("productGroups")) {
            if (same(str(g, "companyId"), str(req, "companyId")) && same(str(g, "productGroupName"), name)) return text("Product group already present");
        }
        s.table("productGroups").add(obj("productGroupId", s.nextId("productGroups", "productGroupId"), "productGroupName", name,
                "companyId", str(req, "companyId"), "createdBy", str(req, "empId")));
        return text("Success");
    }

    private static JsonElement createSubGroup(FieldServer s, JsonObject req) {
        String name = str(req, "productSubGroupName");
        if (blank(name) || s.find("productGroups", "productGroupId", str(req, "productGroupId")) == null) return text("Failed");
        s.table("productSubGroups").add(obj("productSubGroupId", String.valueOf(s.nextId("productSubGroups", "productSubGroupId")),
                "productSubGroupName", name, "productGroupId", str(req, "productGroupId"), "companyId", str(req, "companyId"),
                "createdBy", str(req, "createdBy")));
        return text("Success");
    }

    /** Creates (product null) or updates a product from the form's keys, with its client-type prices. */
    private static JsonElement saveProduct(FieldServer s, JsonObject req, JsonObject product) {
        if (blank(str(req, "productName")) || s.find("productGroups", "productGroupId", str(req, "productGroupId")) == null) {
            return text(product == null ? "ProductFailed" : "false");
        }
        if (product == null) {
            product = obj("productId", s.nextId("products", "productId"), "companyId", str(req, "companyId"), "createdBy", str(req, "createdBy"));
            s.table("products").add(product);
        }
        product.addProperty("productName", str(req, "productName"));
        product.addProperty("productDesc", str(req, "productDescription"));
        product.addProperty("productGroupId", Integer.parseInt(str(req, "productGroupId")));
        product.addProperty("productSubGroupId", str(req, "productSubGroupId"));
        product.addProperty("price", str(req, "productPrice"));
        product.addProperty("uom", str(req, "measurementUnit"));
        product.addProperty("gst", str(req, "gst"));
        product.addProperty("sku", str(req, "sku"));
        product.addProperty("retailer_percent", str(req, "retail_percent"));
        product.addProperty("status", str(req, "status"));
        if (!blank(str(req, "productImage"))) product.addProperty("productImage", str(req, "productImage"));
        if (req.has("customer_price_array")) {
            String productId = str(product, "productId");
            for (JsonObject old : s.rows("customerPrices")) if (same(productId, str(old, "productId"))) s.remove("customerPrices", old);
            for (JsonElement e : req.getAsJsonArray("customer_price_array")) {
                JsonObject price = e.getAsJsonObject().deepCopy();
                price.addProperty("productId", productId);
                s.table("customerPrices").add(price);
            }
        }
        return text(req.has("productId") ? "true" : "ProductSuccess");
    }

    /** The company's client types, each with the price or discount set for the product. */
    private static JsonObject prices(FieldServer s, JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonObject type : s.rows("clientTypes")) {
            if (!same(str(type, "companyId"), str(req, "companyId"))) continue;
            JsonObject row = obj("id", str(type, "id"), "type", str(type, "type"), "client_type_id", str(type, "id"), "client_type", str(type, "type"));
            for (JsonObject price : s.rows("customerPrices")) {
                if (same(str(price, "productId"), str(req, "productId")) && same(str(price, "client_type_id"), str(type, "id"))) {
                    row.addProperty("client_price", str(price, "customer_price"));
                    row.addProperty("client_discount", str(price, "customer_discount"));
                }
            }
            out.add(row);
        }
        return obj("CustomerPriceList", out);
    }

    /**
     * Each row gives the day's inward, sales and returns of a product at the store or warehouse (the
     * stock screens send them again, changed): it takes the place of the day's earlier row, and the
     * stock moves by the difference (+ inward - sales - returns). Nothing is stored if a row names no
     * known product.
     */
    private static JsonElement transaction(FieldServer s, JsonObject req, String kind, String idKey) {
        JsonArray rows = req.has("rows") ? req.getAsJsonArray("rows") : arr(req);
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (blank(str(row, idKey)) || productOf(s, str(row, "productId"), str(row, "companyId")) == null) return text("Failed");
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject balance = balanceOf(s, kind, str(row, idKey), str(row, "productId"));
            if (balance == null) {
                balance = obj("kind", kind, "targetId", str(row, idKey), "productId", str(row, "productId"), "balance", "0");
                s.table("balances").add(balance);
            }
            JsonObject earlier = today(s, kind, str(row, idKey), str(row, "productId"));
            if (earlier != null) s.remove("stockTransactions", earlier);
            double moved = num(row, "inward") - num(row, "sales") - num(row, "returns")
                    - num(earlier, "inward") + num(earlier, "sales") + num(earlier, "returns");
            balance.addProperty("balance", String.valueOf(num(balance, "balance") + moved));
            JsonObject done = row.deepCopy();
            done.addProperty("kind", kind);
            done.addProperty("targetId", str(row, idKey));
            done.addProperty("date", LocalDate.now().toString());
            s.table("stockTransactions").add(done);
        }
        return text("Success");
    }

    /** Sets a product's stock at a store or warehouse, unless it already moved there today. */
    private static JsonElement currentBalance(FieldServer s, JsonObject req, String kind, String targetId) {
        if (blank(targetId) || productOf(s, str(req, "productId"), str(req, "companyId")) == null) return text("CBFailed");
        if (today(s, kind, targetId, str(req, "productId")) != null) return text("CBFailed");
        JsonObject balance = balanceOf(s, kind, targetId, str(req, "productId"));
        if (balance == null) {
            balance = obj("kind", kind, "targetId", targetId, "productId", str(req, "productId"));
            s.table("balances").add(balance);
        }
        balance.addProperty("balance", String.valueOf(Double.parseDouble(str(req, "openingBalance"))));
        balance.addProperty("empId", str(req, "empId"));
        return text("CBSuccess");
    }

    /** Today's stockTransactions row of the product at the store or warehouse; null when it did not move today. */
    private static JsonObject today(FieldServer s, String kind, String targetId, String productId) {
        for (JsonObject t : s.rows("stockTransactions")) {
            if (same(kind, str(t, "kind")) && same(targetId, str(t, "targetId")) && same(productId, str(t, "productId"))
                    && same(LocalDate.now().toString(), str(t, "date"))) return t;
        }
        return null;
    }

    private static JsonObject balanceOf(FieldServer s, String kind, String targetId, String productId) {
        for (JsonObject b : s.rows("balances")) {
            if (same(kind, str(b, "kind")) && same(targetId, str(b, "targetId")) && same(productId, str(b, "productId"))) return b;
        }
        return null;
    }

    private static JsonObject productOf(FieldServer s, String productId, String companyId) {
        JsonObject p = s.find("products", "productId", productId);
        return p != null && same(companyId, str(p, "companyId")) ? p : null;
    }

    private static double num(JsonObject o, String key) {
        String v = str(o, key);
        return blank(v) ? 0 : Double.parseDouble(v);
    }
}
