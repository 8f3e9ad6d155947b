package com.mirirex.module.activity.order.orderList;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {
    String id;
    String company_id;
    String client_id;
    String employee_id;
    String user_name;
    String location_name;
    String order_ref;
    String order_date;
    String status;
    String ship_flag;
    String item_price_total;
    String discount_total;
    String tax_total;
    String order_price_total;
    String total_payment_recived;
    String total_payment_outstandings;

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public Order() {
    }

    protected Order(Parcel in) {
        id = in.readString();
        company_id = in.readString();
        client_id = in.readString();
        employee_id = in.readString();
        user_name = in.readString();
        location_name = in.readString();
        order_ref = in.readString();
        order_date = in.readString();
        status = in.readString();
        ship_flag = in.readString();
        item_price_total = in.readString();
        discount_total = in.readString();
        tax_total = in.readString();
        order_price_total = in.readString();
        total_payment_recived = in.readString();
        total_payment_outstandings = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(company_id);
        dest.writeString(client_id);
        dest.writeString(employee_id);
        dest.writeString(user_name);
        dest.writeString(location_name);
        dest.writeString(order_ref);
        dest.writeString(order_date);
        dest.writeString(status);
        dest.writeString(ship_flag);
        dest.writeString(item_price_total);
        dest.writeString(discount_total);
        dest.writeString(tax_total);
        dest.writeString(order_price_total);
        dest.writeString(total_payment_recived);
        dest.writeString(total_payment_outstandings);
    }

    public String getId() {
        return id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getOrder_ref() {
        return order_ref;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getStatus() {
        return status;
    }

    public String getShip_flag() {
        return ship_flag;
    }

    public String getItem_price_total() {
        return item_price_total;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public String getTax_total() {
        return tax_total;
    }

    public String getOrder_price_total() {
        return order_price_total;
    }

    public String getTotal_payment_recived() {
        return total_payment_recived;
    }

    public String getTotal_payment_outstandings() {
        return total_payment_outstandings;
    }
}
