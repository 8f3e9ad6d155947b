/*
 * Carries order query values as strings: employee, company, client, a from and to date, a status
 * and a member, each set through its own setter. There are no getters, so the values leave the
 * object only through serialization or through code in this package.
 */
package com.mirirex.retrofit;

public class OrderResponse {
    String employee_id;
    String company_id;
    String client_id;
    String from_date;
    String to_date;
    String status;
    String member;

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
