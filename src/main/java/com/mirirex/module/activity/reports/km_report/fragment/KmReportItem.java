package com.mirirex.module.activity.reports.km_report.fragment;

public class KmReportItem {
    int d_i_m;
    String v_date;
    int d_i_km;
    int a_r;
    String user_name;
    String employee_id;
    int e_c;
    int total_client_visited;

    public String getName() {
        return user_name;
    }

    public void setDayInMonth(int dayInMonth) {
        this.d_i_m = dayInMonth;
    }

    public String getVisitDate() {
        return v_date;
    }

    public void setVisitDate(String visitDate) {
        this.v_date = visitDate;
    }

    public int getDayKm() {
        return d_i_km;
    }

    public void setDayKm(int dayKm) {
        this.d_i_km = dayKm;
    }

    public void setActualRoute(int actualRoute) {
        this.a_r = actualRoute;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
    }

    public void setEmployeeId(String employeeId) {
        this.employee_id = employeeId;
    }

    public void setEmpCount(int empCount) {
        this.e_c = empCount;
    }

    public int getTotalClientVisited() {
        return total_client_visited;
    }

    public void setTotalClientVisited(int totalClientVisited) {
        this.total_client_visited = totalClientVisited;
    }
}
