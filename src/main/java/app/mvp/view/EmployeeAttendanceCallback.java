/*
 * View contract whose one method receives a list of EmployeeAttendance records.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.EmployeeAttendance;

import java.util.ArrayList;

public interface EmployeeAttendanceCallback {
    void setAttendance(ArrayList<EmployeeAttendance> arrayList);
}
