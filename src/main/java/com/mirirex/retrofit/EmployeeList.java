/*
 * Serializable holder for one employee entry: company id, name, id, user name and an
 * unread-message count, all kept as Strings. The fields are package-private and have no
 * serialVersionUID, so Java serialization uses a computed one that changes if the fields change.
 * toString prints only the company id, name and id.
 */
package com.mirirex.retrofit;

import java.io.Serializable;

public class EmployeeList implements Serializable {
String emp_name;
String emp_id;
String user_name;
String companyId;
String new_message_count;

    public String getCompanyId() {
        return companyId;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public String getNew_message_count() {
        return new_message_count;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public void setNew_message_count(String new_message_count) {
        this.new_message_count = new_message_count;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "EmployeeList{" +
                "companyId='" + companyId + '\'' +
                ", emp_name='" + emp_name + '\'' +
                ", emp_id='" + emp_id + '\'' +
                '}';
    }
}
