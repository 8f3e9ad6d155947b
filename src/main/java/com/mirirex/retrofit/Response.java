/*
 * Holds in one mutable object a flat set of String values and a set of typed lists, and ties each
 * list to a JSON key through Gson's SerializedName annotation. No method computes anything: each
 * accessor reads or writes exactly one field, so calls may come in any order, and the fields are
 * the only shared state. Fields declared without private are package-private, so classes in
 * com.mirirex.retrofit can read and write them directly without going through the accessors.
 * Nothing here synchronizes access, so an instance passed between threads relies on the callers to
 * coordinate.
 */
package com.mirirex.retrofit;

import com.mirirex.module.activity.Chat.ChatMessage;
import com.mirirex.module.activity.collections.PaymentMode;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.adapter.HolidayCalenederDates;
import com.mirirex.module.adapter.datamodel.Artifact;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.module.adapter.datamodel.CalenderMaster;
import com.mirirex.module.adapter.datamodel.ClientVisit;
import com.mirirex.module.adapter.datamodel.DashboardReport;
import com.mirirex.module.adapter.datamodel.EmployeeAttendance;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.module.adapter.datamodel.LeadSourceName;
import com.mirirex.module.adapter.datamodel.LeadStageName;
import com.mirirex.module.adapter.datamodel.LeaveBalanceList;
import com.mirirex.module.adapter.datamodel.LeaveList;
import com.mirirex.module.adapter.datamodel.LeaveTypeList;
import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.MyRoutes;
import com.mirirex.module.adapter.datamodel.OrderDetails;
import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;
import com.mirirex.module.adapter.datamodel.PaymentList;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.ProductSubCatalog;
import com.mirirex.module.adapter.datamodel.RouteMapModel;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.TrackingTeam;
import com.mirirex.module.adapter.datamodel.VersionModel;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;
import com.mirirex.module.adapter.datamodel.VisitMap;
import com.mirirex.module.adapter.datamodel.VisitedDetails;
import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.module.adapter.datamodel.WorkingDays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps two kinds of data. The plain String fields have no SerializedName key. The lists each
 * carry one SerializedName key, and so does postCompanyResponse. Every field is null until something assigns
 * it, except productId, which starts at 0. Getters return the stored reference and setters keep
 * the argument as given, with no copying. A list taken from a getter and then changed by the
 * caller is therefore the same list this object holds. Many values exist under more than one
 * spelling, and each spelling is its own field with its own accessors. Setting one never updates
 * the others, so a value must be written and read under the same spelling.
 */
public class Response {

    /**
     * status and id are private, so other classes, even in the same package, can reach them only
     * through getStatus/setStatus and getId/setId, unlike most String fields here.
     */
    private String status;
    private String id;

    /**
     * image, like the other package-private Strings, can be assigned directly by any class in
     * com.mirirex.retrofit without calling setImage, so a search for setter calls will not find
     * every write.
     */
    String image;


    /**
     * in_image and out_image are separate from in_imageName and out_imageName further down, so
     * writing into one pair leaves the other pair as it was.
     */
    String in_image;

    String out_image;

    /**
     * fromdate and todate, with a lower-case d, are one of three date-range spellings, the others
     * being the private fromDate/toDate and the package-private from_date/to_date. For example,
     * setFromdate("a") followed by getFromDate() returns null, not "a".
     */
    String fromdate;

    /**
     * client_status is free text: nothing checks its content, so an empty string or null set here
     * comes back unchanged from getClient_status.
     */
    String client_status;

    String todate;

    String remark;

    String search;

    String message;
    //geoTagging
    private String companyId;

    /**
     * The four check-in and check-out coordinates are Strings, not numbers, so no range or format
     * check happens here. A value such as "12.97" must be parsed by whoever reads it, and
     * non-numeric text is stored just as readily. No code links these fields to latitude and
     * longitude.
     */
    String ci_lat;

    String co_lat;

    String ci_long;

    String co_long;

    /**
     * partyId and partyFlag are independent, so a flag can be set without any party id, and
     * neither setter checks the other field.
     */
    String partyId;

    String partyFlag;

    /**
     * deviceId is package-private and stored exactly as given, with no check for empty or null.
     */
    String deviceId;

    private String sid;

    /**
     * companyid is one of four company fields: companyId, companyid, company_id and company. Each
     * has its own accessors, so setCompanyId("7") followed by getCompanyid() returns null.
     */
    private String companyid;

    private String name;

    /**
     * pagenum and pageNum differ only in the case of N. A page number stored as "2" under one
     * spelling is not visible under the other, and because both are Strings they also accept
     * non-numeric text.
     */
    String pagenum;


    /**
     * The list under the "DistForCompany" key is read through getDistributorList.
     */
    @SerializedName("DistForCompany")
    ArrayList<DistForCompany> distributorList;

    /**
     * villagesArrayList binds to "villageList" and villagePartyLists binds to "villagePartyList".
     * When Gson reads a reply that has only one of these keys, the other field stays null rather
     * than becoming an empty list.
     */
    @SerializedName("villageList")
    ArrayList<Villages> villagesArrayList;

    /**
     * partyTypeArrayList and party_type_id are unrelated fields: nothing here copies an id from an
     * entry of this list into party_type_id.
     */
    @SerializedName("partyType")
    ArrayList<PartyType> partyTypeArrayList;

    /**
     * The key "StateList" begins with an upper-case S. Gson matches keys by exact spelling, so a
     * reply that uses "stateList" leaves this field null.
     */
    @SerializedName("StateList")
    ArrayList<StateList> stateListArrayList;

    /**
     * These two keys use snake_case, unlike most keys in this class, so any new or changed key
     * must be copied exactly and not inferred from the field name.
     */
    @SerializedName("lead_source_name")
    ArrayList<LeadSourceName> leadSourceNames;
    @SerializedName("lead_stage_name")
    ArrayList<LeadStageName> leadStageNames;


    @SerializedName("villagePartyList")
    ArrayList<VillagePartyList> villagePartyLists;

    /**
     * The "success" key fills a list of UserResponse entries, not a flag. It is independent of the
     * status String, which has no SerializedName key, so a non-null status says nothing about whether this
     * list was filled.
     */
    @SerializedName("success")
    ArrayList<UserResponse> userResponseArrayList;

    /**
     * teamMembersArrayList ("member"), membersArrayList ("Employee"), teamArrayList ("team") and
     * teamTrackArrayList ("employeeCurrentLocation") hold different element types under different
     * keys. None of them is derived from another.
     */
    @SerializedName("member")
    ArrayList<TeamMembers> teamMembersArrayList;

    @SerializedName("WarehouseList")
    ArrayList<WareHouses> wareHousesArrayList;

    /**
     * The key "OrderDetail" is singular while the key "OrderList" is not. Order is imported from
     * an order-list package and OrderDetails from the adapter data-model package, so the two
     * element types are distinct classes.
     */
    @SerializedName("OrderDetail")
    ArrayList<OrderDetails> orderDetailsArrayList;

    @SerializedName("OrderList")
    ArrayList<Order> orderArrayList;

    /**
     * productSubCatalogs and productCatalog_1ArrayList map "productSubGroupList" and
     * "productList". The productGroupId String below sits beside them but is never set from either
     * list.
     */
    @SerializedName("productSubGroupList")
    ArrayList<ProductSubCatalog> productSubCatalogs;

    @SerializedName("productList")
    ArrayList<ProductCatalog> productCatalog_1ArrayList;

    /**
     * productGroupId is a String while productId is an int, so the first keeps text as given and
     * the second defaults to 0.
     */
    String productGroupId;



    /**
     * paymentModeList, upgrade_flag and leaveBalanceLists are the only fields that carry Expose in
     * addition to SerializedName. Every other list carries SerializedName alone. Moving or renaming one of these three
     * without its Expose leaves it marked like the rest.
     */
    @Expose
    @SerializedName("PaymentModeList")
    ArrayList<PaymentMode> paymentModeList;

    /**
     * paymentListArrayList and paymentModeList are separate lists under "PaymentList" and
     * "PaymentModeList". The element type PaymentList has the same simple name as its key.
     */
    @SerializedName("PaymentList")
    ArrayList<PaymentList> paymentListArrayList;

    /**
     * calenderMasters ("holidayCalenderList") and holidayCalenederDates ("holidayCalenederDates")
     * are separate lists. Gson needs the second key with exactly the spelling written in its
     * annotation.
     */
    @SerializedName("holidayCalenderList")
    ArrayList<CalenderMaster> calenderMasters;

    /**
     * Three fields hold DashboardReport elements under the keys "getdailyAttendanceDashboard",
     * "order_count" and "daily_task". Sharing one element type does not merge them: each getter
     * returns only the list under its own key.
     */
    @SerializedName("getdailyAttendanceDashboard")
    ArrayList<DashboardReport> attendanceDashboardList;

    @SerializedName("order_count")
    ArrayList<DashboardReport> dashboardReports;

    @SerializedName("daily_task")
    ArrayList<DashboardReport> reportArrayList;

    /**
     * This key, "getDailyAttendance", has a capital D, while the dashboard key above,
     * "getdailyAttendanceDashboard", has a lower-case d. Each key must keep its own case.
     */
    @SerializedName("getDailyAttendance")
    ArrayList<EmployeeAttendance> attendanceArrayList;


    /**
     * upgrade_flag is a list of VersionModel under "VersionInfo", not a boolean. The String field
     * version is separate and is never set from this list.
     */
    @SerializedName("VersionInfo")
    @Expose
    ArrayList<VersionModel> upgrade_flag;


    /**
     * myRoutesArrayList ("EmployeeRouteList") and routeMapModels ("dailyRoute") have different
     * keys and element types. routeId is a plain String that is linked to neither of them.
     */
    @SerializedName("EmployeeRouteList")
    ArrayList<MyRoutes> myRoutesArrayList;


    @SerializedName("holidayCalenederDates")
    ArrayList<HolidayCalenederDates> holidayCalenederDates;

    /**
     * level is a package-private String, so any text is accepted and nothing limits it to a set of
     * values.
     */
    String level;

    private String fromDate;

    private String toDate;

    @SerializedName("dailyRoute")
    ArrayList<RouteMapModel> routeMapModels;

    /**
     * attendanceInDate and attendanceOutDate are plain Strings with no SerializedName key. No check ties them
     * to each other or to the in_image and out_image fields.
     */
    private String attendanceInDate;

    private String attendanceOutDate;


    /**
     * The key "Employee" begins with a capital E. If a reply spells it another way,
     * membersArrayList stays null.
     */
    @SerializedName("Employee")
    ArrayList<Members> membersArrayList;

    /**
     * calender_year keeps a year as text, and nothing parses or validates it.
     */
    private String calender_year;

    /**
     * clientVisitArrayList ("visitPlan"), beatPlanArrayList ("AllVisitPlan") and betaPlanInfos
     * ("betaPlanInfo") are three separate lists. BeatPlan and BetaPlanInfo are distinct types, and
     * BetaPlanInfo has no import, so it comes from this class's own package.
     */
    @SerializedName("visitPlan")
    ArrayList<ClientVisit> clientVisitArrayList;

    @SerializedName("visitMap")
    ArrayList<VisitMap> visitMapArrayList;
    /**
     * The key "expense" is singular even though it fills a list. A reply that uses "expenses"
     * would leave this field null.
     */
    @SerializedName("expense")
    ArrayList<Expense> expenseArrayList;
    @SerializedName("AllVisitPlan")
    ArrayList<BeatPlan> beatPlanArrayList;

   /**
    * employeeArrayList is declared as List, not ArrayList, so setEmployeeArrayList accepts any
    * List implementation. Whether a caller can then add to the list returned by
    * getEmployeeArrayList depends on which implementation was stored.
    */
   @SerializedName("employeeList")
   List<EmployeeList> employeeArrayList;


    /**
     * leaveLists, leaveTypeLists and leaveBalanceLists are filled from three separate keys. None
     * of them is checked against leave_type_id.
     */
    @SerializedName("leaveList")
    ArrayList<LeaveList> leaveLists;

    /**
     * client_id and clientId are different fields with their own accessors, so getClientId never
     * returns a value stored through setClient_id.
     */
    String client_id;

    String villageId;

    String party_type_id;

    @SerializedName("leaveTypeList")
    ArrayList<LeaveTypeList> leaveTypeLists;

    @SerializedName("leaveBalanceList")
    @Expose
    ArrayList<LeaveBalanceList> leaveBalanceLists;

    /**
     * These four are package-private Strings. people_in_visit holds a count as text, so "3" and
     * "three" are stored alike and nothing checks that the value is a number.
     */
    String leave_type_id;
    String from_date;
    String to_date;
    String people_in_visit;


    /**
     * meetingLists ("meetingList") and meetingDetails ("meetingDetails") are filled independently,
     * so a filled list does not mean the details are present.
     */
    @SerializedName("meetingList")
    ArrayList<MeetingList> meetingLists;

    @SerializedName("meetingDetails")
    ArrayList<MeetingDetails> meetingDetails;

    @SerializedName("partyDetails")
    ArrayList<PartyDetails> partyDetailsArrayList;

    @SerializedName("betaPlanInfo")
    ArrayList<BetaPlanInfo> betaPlanInfos;

    /**
     * date is a single private String that is separate from every other date field here. setDate
     * changes none of them.
     */
    private String date;

    /**
     * Four fields hold Artifact elements, under "artifactimageList", "Current_Stage_Date",
     * "Stage_Day" and "artifactHistroy". Each key must keep its exact case and spelling for Gson
     * to match it.
     */
    @SerializedName("artifactimageList")
    ArrayList<Artifact> artifacts;

    String in_imageName;

    /**
     * email and mobile are private Strings with no format check, so they return exactly what was
     * set.
     */
    private String email;

    private String mobile;

    private String company_id;

    /**
     * postCompanyResponse is the only String field with a SerializedName key, "Message" with a capital M.
     * Other Strings such as message have no key. Renaming this field does not change the key it is
     * bound to.
     */
    @SerializedName("Message")
    private String postCompanyResponse;

    /**
     * memberId is private and member_id is package-private, so only member_id can be written
     * directly from other classes in this package.
     */
    private String memberId;

    String member_id;

    /**
     * The key "workingDays" fills a list of WorkingDays. The list holds as many entries as the
     * reply sends, and nothing here limits that count.
     */
    @SerializedName("workingDays")
    ArrayList<WorkingDays> workingDays;

    String out_imageName;

    private String company;

    @SerializedName("Current_Stage_Date")
    ArrayList<Artifact> stageDateList;

    @SerializedName("Stage_Day")
    ArrayList<Artifact> stageDayList;

    String pageNum;

    private String password;

    @SerializedName("team")
    ArrayList<Team> teamArrayList;
    String letter;

    /**
     * empId, emp_id, employee_id, superEmpId and managerid are five independent id fields. For
     * example, setEmpId("5") leaves getEmp_id() and getEmployee_id() returning whatever they held
     * before.
     */
    private String empId;

    String emp_id;

    private String superEmpId;

    private String managerid;

    /**
     * teamId and teamid differ only in the case of I, so getTeamId and getTeamid read different
     * fields.
     */
    private String teamId;

    private String teamid;

    /**
     * version is a plain String and is independent of the upgrade_flag list.
     */
    String version;

    /**
     * chatUserList reuses the EmployeeList element type under the key "chatList". It is an
     * ArrayList, while employeeArrayList is declared as List.
     */
    @SerializedName("chatList")
    ArrayList<EmployeeList> chatUserList;

    @SerializedName("chatMessages")
    ArrayList<ChatMessage> chatArrayList;

    private String employee_id;

    @SerializedName("artifactHistroy")
    ArrayList<Artifact> artifactsHistoryList;

    @SerializedName("employeeCurrentLocation")
    ArrayList<TrackingTeam> teamTrackArrayList;

    String stage_id;
    /**
     * productId is an int, so getProductId returns 0 both when the field was never set and when 0
     * was set on purpose. Negative values are accepted as they are.
     */
    int productId;
    String clientId;

    /**
     * approved is a String and not a boolean, so any text can be stored in it.
     */
    private String approved;

    String taskId;

    /**
     * latitude and longitude are private Strings. setLatitude and getLatitude are far apart in the
     * class but act on this same field.
     */
    private String latitude;
    private String longitude;

    String routeId;

    private String locationId;

    private String address;

    /**
     * The key "getFullDetail" fills visitedDetailsArrayList. This list and visitMapArrayList are
     * filled independently of each other.
     */
    @SerializedName("getFullDetail")
    ArrayList<VisitedDetails> visitedDetailsArrayList;

    /**
     * getPageNum reads pageNum with a capital N. getPagenum, further down, reads the separate
     * pagenum field.
     */
    public String getPageNum() {
        return pageNum;
    }

    public ArrayList<CalenderMaster> getCalenderMasters() {
        return calenderMasters;
    }

    public ArrayList<PaymentList> getPaymentListArrayList() {
        return paymentListArrayList;
    }

    public void setPaymentListArrayList(ArrayList<PaymentList> paymentListArrayList) {
        this.paymentListArrayList = paymentListArrayList;
    }

    public ArrayList<ProductCatalog> getProductCatalog_1ArrayList() {
        return productCatalog_1ArrayList;
    }

    public void setProductCatalog_1ArrayList(ArrayList<ProductCatalog> productCatalog_1ArrayList) {
        this.productCatalog_1ArrayList = productCatalog_1ArrayList;
    }

    /**
     * setMeetingDetails replaces the stored reference. A list fetched earlier through
     * getMeetingDetails stays with whoever holds it but is no longer the one this object returns.
     */
    public void setMeetingDetails(ArrayList<MeetingDetails> meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public ArrayList<MeetingDetails> getMeetingDetails() {
        return meetingDetails;
    }

    public ArrayList<MeetingList> getMeetingLists() {
        return meetingLists;
    }

    public void setMeetingLists(ArrayList<MeetingList> meetingLists) {
        this.meetingLists = meetingLists;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public ArrayList<Artifact> getArtifacts() {
        return artifacts;
    }

    /**
     * The return type is List, so a caller that needs ArrayList-only methods must copy the result
     * into an ArrayList first.
     */
    public List<EmployeeList> getEmployeeArrayList() {
        return employeeArrayList;
    }

    public void setEmployeeArrayList(List<EmployeeList> employeeArrayList) {
        this.employeeArrayList = employeeArrayList;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * getDashboardReports returns the "order_count" list only. The "daily_task" list comes from
     * getReportArrayList and the attendance dashboard list from getAttendanceDashboardList.
     */
    public ArrayList<DashboardReport> getDashboardReports() {
        return dashboardReports;
    }

    public void setDashboardReports(ArrayList<DashboardReport> dashboardReports) {
        this.dashboardReports = dashboardReports;
    }

    public ArrayList<DashboardReport> getReportArrayList() {
        return reportArrayList;
    }

    public void setReportArrayList(ArrayList<DashboardReport> reportArrayList) {
        this.reportArrayList = reportArrayList;
    }

    public ArrayList<Villages> getVillagesArrayList() {
        return villagesArrayList;
    }

    public void setVillagesArrayList(ArrayList<Villages> villagesArrayList) {
        this.villagesArrayList = villagesArrayList;
    }

    public ArrayList<PartyType> getPartyTypeArrayList() {
        return partyTypeArrayList;
    }

    public void setPartyTypeArrayList(ArrayList<PartyType> partyTypeArrayList) {
        this.partyTypeArrayList = partyTypeArrayList;
    }

    public void setArtifacts(ArrayList<Artifact> artifacts) {
        this.artifacts = artifacts;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<TeamMembers> getTeamMembersArrayList() {
        return teamMembersArrayList;
    }

    /**
     * The parameter is named members, but this setter writes teamMembersArrayList and leaves
     * membersArrayList unchanged.
     */
    public void setTeamMembersArrayList(ArrayList<TeamMembers> members) {
        this.teamMembersArrayList = members;
    }


    public ArrayList<VisitMap> getVisitMapArrayList() {
        return visitMapArrayList;
    }

    public void setVisitMapArrayList(ArrayList<VisitMap> visitMapArrayList) {
        this.visitMapArrayList = visitMapArrayList;
    }

    public String getCi_lat() {
        return ci_lat;
    }

    public void setCi_lat(String ci_lat) {
        this.ci_lat = ci_lat;
    }

    public String getCi_long() {
        return ci_long;
    }

    public void setCi_long(String ci_long) {
        this.ci_long = ci_long;
    }

    public String getCo_lat() {
        return co_lat;
    }

    public void setCo_lat(String co_lat) {
        this.co_lat = co_lat;
    }

    public String getCo_long() {
        return co_long;
    }

    public void setCo_long(String co_long) {
        this.co_long = co_long;
    }

    /**
     * DistForCompany has no import, so the compiler finds it in this class's own package.
     */
    public ArrayList<DistForCompany> getDistributorList() {
        return distributorList;
    }

    public void setDistributorList(ArrayList<DistForCompany> distributorList) {
        this.distributorList = distributorList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIn_image() {
        return in_image;
    }

    public void setIn_image(String in_image) {
        this.in_image = in_image;
    }

    public String getOut_image() {
        return out_image;
    }

    public void setOut_image(String out_image) {
        this.out_image = out_image;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * getMessage reads the keyless message field. It never returns the value held under the
     * "Message" key, which getPostCompanyResponse reads.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * getCompanyid, with a lower-case i, and getCompanyId further down read two different fields.
     */
    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPagenum() {
        return pagenum;
    }

    public void setPagenum(String pagenum) {
        this.pagenum = pagenum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public ArrayList<ClientVisit> getClientVisitArrayList() {
        return clientVisitArrayList;
    }

    public void setClientVisitArrayList(ArrayList<ClientVisit> clientVisitArrayList) {
        this.clientVisitArrayList = clientVisitArrayList;
    }

    public ArrayList<Expense> getExpenseArrayList() {
        return expenseArrayList;
    }

    public void setExpenseArrayList(ArrayList<Expense> expenseArrayList) {
        this.expenseArrayList = expenseArrayList;
    }

    public ArrayList<BetaPlanInfo> getBetaPlanInfos() {
        return betaPlanInfos;
    }

    public void setBetaPlanInfos(ArrayList<BetaPlanInfo> betaPlanInfos) {
        this.betaPlanInfos = betaPlanInfos;
    }

    public ArrayList<BeatPlan> getBeatPlanArrayList() {
        return beatPlanArrayList;
    }

    public void setBeatPlanArrayList(ArrayList<BeatPlan> beatPlanArrayList) {
        this.beatPlanArrayList = beatPlanArrayList;
    }

    public String getCalender_year() {
        return calender_year;
    }

    public void setCalender_year(String calender_year) {
        this.calender_year = calender_year;
    }

    public ArrayList<WareHouses> getWareHousesArrayList() {
        return wareHousesArrayList;
    }

    public void setWareHousesArrayList(ArrayList<WareHouses> wareHousesArrayList) {
        this.wareHousesArrayList = wareHousesArrayList;
    }

    /**
     * getUserResponseArrayList returns the list filled from the "success" key, or null when that
     * key was absent.
     */
    public ArrayList<UserResponse> getUserResponseArrayList() {
        return userResponseArrayList;
    }

    public void setUserResponseArrayList(ArrayList<UserResponse> userResponseArrayList) {
        this.userResponseArrayList = userResponseArrayList;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public ArrayList<HolidayCalenederDates> getHolidayCalenederDates() {
        return holidayCalenederDates;
    }

    public void setHolidayCalenederDates(ArrayList<HolidayCalenederDates> holidayCalenederDates) {
        this.holidayCalenederDates = holidayCalenederDates;
    }

    public ArrayList<VisitedDetails> getVisitedDetailsArrayList() {
        return visitedDetailsArrayList;
    }

    public void setVisitedDetailsArrayList(ArrayList<VisitedDetails> visitedDetailsArrayList) {
        this.visitedDetailsArrayList = visitedDetailsArrayList;
    }

    public ArrayList<VillagePartyList> getVillagePartyLists() {
        return villagePartyLists;
    }

    public void setVillagePartyLists(ArrayList<VillagePartyList> villagePartyLists) {
        this.villagePartyLists = villagePartyLists;
    }

    public ArrayList<MyRoutes> getMyRoutesArrayList() {
        return myRoutesArrayList;
    }

    public void setMyRoutesArrayList(ArrayList<MyRoutes> myRoutesArrayList) {
        this.myRoutesArrayList = myRoutesArrayList;
    }

    public ArrayList<Members> getMembersArrayList() {
        return membersArrayList;
    }

    public void setMembersArrayList(ArrayList<Members> membersArrayList) {
        this.membersArrayList = membersArrayList;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * getFromDate reads the private fromDate. getFromdate and getFrom_date read their own separate
     * fields.
     */
    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public ArrayList<RouteMapModel> getRouteMapModels() {
        return routeMapModels;
    }

    public void setRouteMapModels(ArrayList<RouteMapModel> routeMapModels) {
        this.routeMapModels = routeMapModels;
    }

    public ArrayList<DashboardReport> getAttendanceDashboardList() {
        return attendanceDashboardList;
    }

    public void setAttendanceDashboardList(ArrayList<DashboardReport> attendanceDashboardList) {
        this.attendanceDashboardList = attendanceDashboardList;
    }

    public String getAttendanceInDate() {
        return attendanceInDate;
    }

    public void setAttendanceInDate(String attendanceInDate) {
        this.attendanceInDate = attendanceInDate;
    }

    public String getAttendanceOutDate() {
        return attendanceOutDate;
    }

    public void setAttendanceOutDate(String attendanceOutDate) {
        this.attendanceOutDate = attendanceOutDate;
    }

    public String getClient_status() {
        return client_status;
    }

    public void setClient_status(String client_status) {
        this.client_status = client_status;
    }

    /**
     * setLatitude's matching getter, getLatitude, sits near the end of the class.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ArrayList<StateList> getStateListArrayList() {
        return stateListArrayList;
    }

    public void setStateListArrayList(ArrayList<StateList> stateListArrayList) {
        this.stateListArrayList = stateListArrayList;
    }

    public ArrayList<LeadSourceName> getLeadSourceNames() {
        return leadSourceNames;
    }

    public void setLeadSourceNames(ArrayList<LeadSourceName> leadSourceNames) {
        this.leadSourceNames = leadSourceNames;
    }

    public ArrayList<LeadStageName> getLeadStageNames() {
        return leadStageNames;
    }

    public void setLeadStageNames(ArrayList<LeadStageName> leadStageNames) {
        this.leadStageNames = leadStageNames;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getPartyFlag() {
        return partyFlag;
    }

    public void setPartyFlag(String partyFlag) {
        this.partyFlag = partyFlag;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public void setParty_type_id(String party_type_id) {
        this.party_type_id = party_type_id;
    }

    public ArrayList<LeaveList> getLeaveLists() {
        return leaveLists;
    }

    public void setLeaveLists(ArrayList<LeaveList> leaveLists) {
        this.leaveLists = leaveLists;
    }

    public ArrayList<LeaveTypeList> getLeaveTypeLists() {
        return leaveTypeLists;
    }

    public void setLeaveTypeLists(ArrayList<LeaveTypeList> leaveTypeLists) {
        this.leaveTypeLists = leaveTypeLists;
    }

    public String getLeave_type_id() {
        return leave_type_id;
    }

    public void setLeave_type_id(String leave_type_id) {
        this.leave_type_id = leave_type_id;
    }

    public String getPeople_in_visit() {
        return people_in_visit;
    }

    public void setPeople_in_visit(String people_in_visit) {
        this.people_in_visit = people_in_visit;
    }

    public ArrayList<PartyDetails> getPartyDetailsArrayList() {
        return partyDetailsArrayList;
    }

    public void setPartyDetailsArrayList(ArrayList<PartyDetails> partyDetailsArrayList) {
        this.partyDetailsArrayList = partyDetailsArrayList;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * The parameter is named mainCalender, but the value is stored in calenderMasters, the
     * "holidayCalenderList" field.
     */
    public void setCalenderMasters(ArrayList<CalenderMaster> mainCalender) {
        this.calenderMasters = mainCalender;
    }

    public ArrayList<LeaveBalanceList> getLeaveBalanceLists() {
        return leaveBalanceLists;
    }

    public void setLeaveBalanceLists(ArrayList<LeaveBalanceList> leaveBalanceLists) {
        this.leaveBalanceLists = leaveBalanceLists;
    }

    public ArrayList<Artifact> getStageDateList() {
        return stageDateList;
    }

    public void setStageDateList(ArrayList<Artifact> stageDateList) {
        this.stageDateList = stageDateList;
    }

    public ArrayList<Artifact> getStageDayList() {
        return stageDayList;
    }

    public void setStageDayList(ArrayList<Artifact> stageDayList) {
        this.stageDayList = stageDayList;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ArrayList<WorkingDays> getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(ArrayList<WorkingDays> workingDays) {
        this.workingDays = workingDays;
    }

    public String getOut_imageName() {
        return out_imageName;
    }


    public void setOut_imageName(String out_imageName) {
        this.out_imageName = out_imageName;
    }

    public String getIn_imageName() {
        return in_imageName;
    }

    public void setIn_imageName(String in_imageName) {
        this.in_imageName = in_imageName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostCompanyResponse() {
        return postCompanyResponse;
    }

    public void setPostCompanyResponse(String postCompanyResponse) {
        this.postCompanyResponse = postCompanyResponse;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    /**
     * A result of 0 cannot tell a product id that was never set from one that was set to 0.
     */
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSuperEmpId() {
        return superEmpId;
    }

    public void setSuperEmpId(String superEmpId) {
        this.superEmpId = superEmpId;
    }


    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * getUpgrade_flag returns null when the "VersionInfo" key was missing, and an empty list when
     * the key was present with no entries. Callers that treat these two cases differently must
     * check for null first.
     */
    public ArrayList<VersionModel> getUpgrade_flag() {
        return upgrade_flag;
    }

    public void setUpgrade_flag(ArrayList<VersionModel> upgrade_flag) {
        this.upgrade_flag = upgrade_flag;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public ArrayList<OrderDetails> getOrderDetailsArrayList() {
        return orderDetailsArrayList;
    }

    public void setOrderDetailsArrayList(ArrayList<OrderDetails> orderDetailsArrayList) {
        this.orderDetailsArrayList = orderDetailsArrayList;
    }

    public ArrayList<Order> getOrderArrayList() {
        return orderArrayList;
    }

    public void setOrderArrayList(ArrayList<Order> orderArrayList) {
        this.orderArrayList = orderArrayList;
    }

    public ArrayList<ProductSubCatalog> getProductSubCatalogs() {
        return productSubCatalogs;
    }

    public void setProductSubCatalogs(ArrayList<ProductSubCatalog> productSubCatalogs) {
        this.productSubCatalogs = productSubCatalogs;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public ArrayList<PaymentMode> getPaymentModeList() {
        return paymentModeList;
    }

    public void setPaymentModeList(ArrayList<PaymentMode> paymentModeList) {
        this.paymentModeList = paymentModeList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<Artifact> getArtifactsHistoryList() {
        return artifactsHistoryList;
    }

    public void setArtifactsHistoryList(ArrayList<Artifact> artifactsHistoryList) {
        this.artifactsHistoryList = artifactsHistoryList;
    }

    /**
     * getChatUserList shares its element type with getEmployeeArrayList, but it reads a different
     * key and a different field.
     */
    public ArrayList<EmployeeList> getChatUserList() {
        return chatUserList;
    }

    public void setChatUserList(ArrayList<EmployeeList> chatUserList) {
        this.chatUserList = chatUserList;
    }

    public ArrayList<ChatMessage> getChatArrayList() {
        return chatArrayList;
    }

    public void setChatArrayList(ArrayList<ChatMessage> chatArrayList) {
        this.chatArrayList = chatArrayList;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * getLatitude reads the field written by setLatitude further up. No other setter changes it.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * getEmp_id reads emp_id, which is separate from the private empId returned by getEmpId.
     */
    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public ArrayList<TrackingTeam> getTeamTrackArrayList() {
        return teamTrackArrayList;
    }

    public void setTeamTrackArrayList(ArrayList<TrackingTeam> teamTrackArrayList) {
        this.teamTrackArrayList = teamTrackArrayList;
    }

    public ArrayList<Team> getTeamArrayList() {
        return teamArrayList;
    }

    public void setTeamArrayList(ArrayList<Team> teamArrayList) {
        this.teamArrayList = teamArrayList;
    }

    public String getManagerid() {
        return managerid;
    }

    public void setManagerid(String managerid) {
        this.managerid = managerid;
    }

    /**
     * getTeamId reads teamId, not the teamid field that getTeamid returns further up.
     */
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * getAttendanceArrayList returns only the "getDailyAttendance" list and not the attendance
     * dashboard list.
     */
    public ArrayList<EmployeeAttendance> getAttendanceArrayList() {
        return attendanceArrayList;
    }

    public void setAttendanceArrayList(ArrayList<EmployeeAttendance> attendanceArrayList) {
        this.attendanceArrayList = attendanceArrayList;
    }
}
