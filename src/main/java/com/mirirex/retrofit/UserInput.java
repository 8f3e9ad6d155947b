/*
 * Carries a request filter as strings: employee, company, location, a from and to date, and a
 * status, each with its own setter. There are no getters, so the values leave the object only
 * through serialization or through code in this package.
 */
package com.mirirex.retrofit;

public class UserInput {
    String emp_id;
    String company_id;
    String location_id;
    String from_date;
    String to_date;
    String status;

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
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
}
