/*
 * Holds one km report row, filled in through its setters. Only the name, visit date, day km and
 * clients visited have getters, and these are the four values KmReportAdapter shows; the other
 * fields are only written here. Unset ints read as 0 and unset strings read as null.
 */
package com.mirirex.module.activity.reports.km_report.fragment;

public class KmReportItem {
    int dayInMonth;
    String visitDate;
    int dayKm;
    int actualRoute;
    String user_name;
    String employee_id;
    int empCount;
    int total_client_visited;

    /**
     * Returns the value stored by setUserName.
     */
    public String getName() {
        return user_name;
    }

    public void setDayInMonth(int dayInMonth) {
        this.dayInMonth = dayInMonth;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public int getDayKm() {
        return dayKm;
    }

    public void setDayKm(int dayKm) {
        this.dayKm = dayKm;
    }

    public void setActualRoute(int actualRoute) {
        this.actualRoute = actualRoute;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
    }

    public void setEmployeeId(String employeeId) {
        this.employee_id = employeeId;
    }

    public void setEmpCount(int empCount) {
        this.empCount = empCount;
    }

    public int getTotalClientVisited() {
        return total_client_visited;
    }

    public void setTotalClientVisited(int totalClientVisited) {
        this.total_client_visited = totalClientVisited;
    }
}
