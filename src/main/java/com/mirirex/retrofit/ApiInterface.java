/*
 * Declares the tracker web API's endpoints as a Retrofit service interface, with one method per
 * HTTP call. Paths have no leading slash, so Retrofit resolves them under the base URL's path;
 * order/getOrderList, for example, becomes /tracker/webapi/order/getOrderList. Nearly all methods
 * are POSTs that send a JSON body and decode the reply with the Gson converter ApiClient
 * registers. Many use the same Response type for both request and reply. Every method returns a
 * plain Call, which runs once when executed or enqueued; clone it to send the request again.
 */
package com.mirirex.retrofit;

import com.mirirex.module.activity.Chat.ChatMessage;
import com.mirirex.module.activity.collections.PaymentRequest;
import com.mirirex.module.activity.createcompany.CreateCompanyRequest;
import com.mirirex.module.activity.visit.VisitHistory;
import com.mirirex.module.adapter.HolidayCalenederDates;
import com.mirirex.module.adapter.datamodel.AllNotification;
import com.mirirex.module.adapter.datamodel.JobType;
import com.mirirex.module.adapter.datamodel.Product;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * An interface field, so it is implicitly public static final; the annotations below repeat
     * the literal rather than referring to it.
     */
    String headersValue = "Content-Type: application/json";

    /**
     * The explicit Content-Type header sets the request body's media type to application/json for
     * this call.
     */
    @Headers("Content-Type: application/json")
    @POST("order/getOrderCountValue")
    public Call<Response> getOrderCountValue(@Body Response jsonObject);

    @Headers("Content-Type: application/json")
    @POST("chat/getChatList")
    public Call<Response> getChatList(@Body ChatMessage chatMessage);

    @Headers("Content-Type: application/json")
    @POST("chat/getChatMessages")
    public Call<Response> getChat(@Body ChatMessage chatMessage);

    @Headers("Content-Type: application/json")
    @POST("party/getPartyList")
    public Call<Response> getPartyList(@Body Response jsonObject);

    @Headers("Content-Type: application/json")
    @POST("party/getPartyType")
    public Call<Response> getPartyType(@Body Response jsonObject);

    /**
     * Unlike most order calls, the two order-list endpoints take an OrderResponse body rather than
     * Response.
     */
    @Headers("Content-Type: application/json")
    @POST("order/getOrderListWithoutDate")
    public Call<Response> getOrderListWithoutDate(@Body OrderResponse jsonObject);

    @Headers("Content-Type: application/json")
    @POST("order/getOrderList")
    public Call<Response> getOrderList(@Body OrderResponse jsonObject);

    @Headers("Content-Type: application/json")
    @POST("order/getOrderDetails")
    public Call<Response> getOrderDetails(@Body Response jsonObject);

    @Headers("Content-Type: application/json")
    @POST("warehouse/getWarehouse")
    public Call<Response> getWareHouseList(@Body Response companyId);

    /**
     * Same path, body type and result type as getClientList, so the two methods send identical
     * requests.
     */
    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsInTeam")
    public Call<User> getClientList_1(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsInTeamNew")
    public Call<User> getClientListNew(@Body Response Object);


    /**
     * The paged variant of the client-list call; any page parameters travel inside the Response
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsInTeamPage")
    public Call<User> getClientsInTeamPage(@Body Response companyId);

    /**
     * Hits the same path as getProductListNew but decodes the reply as Response instead of
     * Product.
     */
    @Headers("Content-Type: application/json")
    @POST("product/getProductListNew")
    public Call<Response> getProductListNew_(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("beatPlan/getFullDetail")
    Call<Response> getVisitFullDetails(@Body Response jsonObject);


    @Headers("Content-Type: application/json")
    @POST("employee/getEmployeeListNew")
    public Call<Response> getEmployeeList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("employee/getEmployeeNew")
    public Call<Response> getEmployeeNew(@Body Response companyId);

    /**
     * The bare "employee" path resolves directly under the base URL, with no action segment.
     */
    @Headers("Content-Type: application/json")
    @POST("employee")
    public Call<Response> getMemberList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("saveLocation/getDistForCompany")
    public Call<Response> getDistributorList(@Body Response companyId);

    //getShipmentList
    @Headers("Content-Type: application/json")
    @POST("shipment/getProductShipmentDetails")
    public Call<ResponsePojo> getShipmentList(@Body UserInput users);

    /**
     * With only the Gson converter registered, a String reply is read through the lenient Gson
     * instance rather than as raw text.
     */
    @Headers("Content-Type: application/json")
    @POST("shipment/acceptShipment")
    public Call<String> acceptShipment(@Body Shipment shipment);

    /**
     * The same User type serves as both request body and decoded reply.
     */
    @Headers("Content-Type: application/json")
    @POST("alerts/getNewAlertCount")
    Call<User> getNotificationCount(@Body User data);

    @Headers("Content-Type: application/json")
    @POST("payment/updatePayment")
    public Call<String> updatePayment(@Body PaymentRequest request);

    @Headers("Content-Type: application/json")
    @POST("payment/createPayment")
    public Call<String> createPayment(@Body PaymentRequest request);

    @POST("beatPlan/removeAllPendingTask")
    public Call<String> removeAllPendingTask(@Body Response request);

    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsInTeam")
    public Call<User> getClientList(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsBySearch")
    public Call<User> getClientsBySearch(@Body Response comIdAndEmpId);

    @Headers("Content-Type: application/json")
    @POST("saveLocation/getClientsInLeadOpportunity")
    public Call<User> getClientsInLeadOpportunity(@Body Response comIdAndEmpId);


    /**
     * Shares the postcompany path with postCompany, but sends and decodes the typed
     * CreateCompanyRequest instead of Response.
     */
    @Headers("Content-Type: application/json")
    @POST("postcompany")
    public Call<CreateCompanyRequest> addNewCompany(@Body CreateCompanyRequest object);

    @Headers("Content-Type: application/json")
    @POST("postcompany/getPaymentModes")
    public Call<Response> getPaymentModes(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("holiday/getHolidayCalendarDates")
    public Call<Response> getHolidayCalendarDates(@Body HolidayCalenederDates holidayCalenederDates);

    @Headers("Content-Type: application/json")
    @POST("beatPlan/getdailyAttendanceDashboard")
    public Call<Response> getDailyAttendanceDashboard(@Body Response Object);

    //getVisitMap
    @Headers("Content-Type: application/json")
    @POST("beatPlan/getVisitMap")
    public Call<Response> getVisitMap(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("meeting/getMeetingList")
    public Call<Response> getMeetingList(@Body Response Object);


    @Headers("Content-Type: application/json")
    @POST("leave/getWorkingDays")
    public Call<Response> getWorkingDays(@Body Response Object);


    @Headers("Content-Type: application/json")
    @POST("leave/getLeaveType")
    public Call<Response> getLeaveType(@Body Response Object);


    /**
     * Retrofit URL-encodes the companyId into the path; a null value makes it throw
     * IllegalArgumentException when building the request.
     */
    @GET("postcompany/getJob/{companyId}")
    public Call<ArrayList<JobType>> getJobType(@Path("companyId") String companyId);

    @GET("employee/getClientType/{companyId}")
    public Call<User> getClientTypeList(@Path("companyId") String companyId);

    /**
     * Both path values are substituted in order into the URL segments, as in
     * getStoreListByEmployee/{companyId}/{userId}.
     */
    @GET("saveLocation/getStoreListByEmployee/{companyId}/{userId}")
    @Headers("Content-Type: application/json")
    public Call<User> getStoreListByEmployee(@Path("companyId") String companyId, @Path("userId") String userId);

    @Headers("Content-Type: application/json")
    @POST("leadsource/getleadsource")
    public Call<Response> getLeadSource(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("meeting/getMeetingDetails")
    public Call<Response> getMeetingDetails(@Body Response Object);

    //getPriceForCustomer
    @POST("product/getPriceForCustomer")
    public Call<User> getPriceForCustomer(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("holiday/getHolidayCalendar")
    public Call<Response> getCalenderList(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("leadstage/getleadstage")
    public Call<Response> getLeadStage(@Body Response object);

    /**
     * The only PUT here; it targets the same beatPlan resource that getTaskList reads with GET.
     */
    @Headers("Content-Type: application/json")
    @PUT("beatPlan")
    public Call<Response> taskCheckIn(@Body Response Object);

    @Headers("Content-Type: application/json")
    @POST("expense/getExpenseReport")
    Call<Response> getExpenseReport(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("expense/getExpenseByStatus")
    Call<Response> getExpenseListByStatus(@Body Response companyId);

    /**
     * A GET that carries its two identifiers in the path instead of a body.
     */
    @GET("beatPlan/{companyId}/{id}")
    public Call<ResponsePojo> getTaskList(@Path("companyId") String companyId, @Path("id") String id);

    /**
     * The login body and reply both use Response; any token from the reply is not applied by this
     * interface.
     */
    @Headers("Content-Type: application/json")
    @POST("login")
    Call<Response> userLogin(@Body Response companyId);

    /**
     * The location payload type is also the decoded reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("tracking/addTrackingDetails")
    public Call<SendingLocation> sendLocationToServer(@Body SendingLocation locationDetails);

    @Headers("Content-Type: application/json")
    @POST("postteam/getTeamMemberList")
    public Call<Response> getTeamMemberList(@Body Response teamId);

    @Headers("Content-Type: application/json")
    @POST("postteam/getTeamList")
    public Call<Response> getTeamList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("tracking/getCurrentLocation")
    public Call<Response> getTeamTrackList(@Body Response companyId);


    /**
     * The reply is decoded into RouteResponse rather than the generic Response.
     */
    @Headers("Content-Type: application/json")
    @POST("route/getRouteList")
    public Call<RouteResponse> getRouteList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("livestatus/getDailyRoute")
    public Call<Response> getRouteMap(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("route/getEmployeeRouteList")
    public Call<Response> getMyRouteList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("route/getSubEmployeeRouteList")
    public Call<ResponsePojo> getEmpRoutes(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("route/getRouteVisits")
    public Call<ResponsePojo> getManagerRouteList(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("route/getRouteOrderSummary")
    public Call<ResponsePojo> getRouteOrderSummary(@Body Response companyId);


    @Headers("Content-Type: application/json")
    @POST("beatPlan/getdailyAttendance")
    public Call<Response> getAttendanceList(@Body Response companyID);

    @Headers("Content-Type: application/json")
    @POST("beatPlan/getClientDetails")
    public Call<Response> getVisitData(@Body Response companyID);

    @Headers("Content-Type: application/json")
    @POST("beatPlan/getClientDetailsNew")
    public Call<Response> getVisitDataNew(@Body Response companyID);

    //getAllPendingVisitDetail
    @Headers("Content-Type: application/json")
    @POST("beatPlan/getAllPendingVisitDetail")
    public Call<ResponsePojo> getTeamTaskList(@Body Response companyID);

    //getAllPendingVisitDetailPage
    @Headers("Content-Type: application/json")
    @POST("beatPlan/getAllPendingVisitDetailPage")
    public Call<ResponsePojo> getAllPendingVisitDetailPage(@Body Response companyID);

    /**
     * Same path and body as getTodayVisitList; only the decoded type differs, with VisitHistory
     * here and Response there.
     */
    @Headers("Content-Type: application/json")
    @POST("beatPlan/getAllVisitDetail")
    public Call<VisitHistory> getTodayVisitHistory(@Body Response companyID);

    @Headers("Content-Type: application/json")
    @POST("beatPlan/getAllVisitDetail")
    public Call<Response> getTodayVisitList(@Body Response companyID);

    /**
     * The ProductCatalog body is paired with a Product reply for the product, new-product and
     * warehouse product lists.
     */
    @Headers("Content-Type: application/json")
    @POST("product/getProductList")
    public Call<Product> getProductList(@Body ProductCatalog companyID);

    @Headers("Content-Type: application/json")
    @POST("product/getProductListNew")
    public Call<Product> getProductListNew(@Body ProductCatalog companyID);

    @Headers("Content-Type: application/json")
    @POST("warehouse/getProductList")
    public Call<Product> getWareHouseProductList(@Body ProductCatalog companyID);

    @Headers("Content-Type: application/json")
    @POST("product/getProductSubGroupForGroup")
    public Call<Response> getProductSubGroupForGroup(@Body Response Object);

    /**
     * Same path as addNewCompany, sent with the untyped Response body.
     */
    @Headers("Content-Type: application/json")
    @POST("postcompany")
    public Call<Response> postCompany(@Body Response Object);

    /**
     * Offline daily-plan data is uploaded in one request body.
     */
    @Headers("Content-Type: application/json")
    @POST("beatPlan/syncOfflineDailyPlan")
    public Call<Response> syncOfflineData(@Body Response companyId);

    @Headers("Content-Type: application/json")
    @POST("saveVillage/getVillageList")
    Call<Response> getVillageList(@Body Response object);

    @Headers("Content-Type: application/json")
    @POST("saveVillage/getVillagePartyList")
    Call<Response> getVillagePartyList(@Body Response object);

    @Headers("Content-Type: application/json")
    @POST("leave/getLeaveRequestList")
    Call<Response> getLeaveRequestList(@Body Response object);

    @Headers("Content-Type: application/json")
    @POST("leave/getLeaveBalanceList")
    Call<Response> getLeaveBalanceList(@Body Response object);

    @Headers("Content-Type: application/json")
    @POST("leadstage/getStageHistory")
    Call<Response> getStageHistory(@Body Response object);


    @Headers("Content-Type: application/json")
    @POST("leadstage/getStageArtifactHistory")
    Call<Response> getStageArtifactHistory(@Body Response object);

    @Headers("Content-Type: application/json")
    @POST("postcompany/getStates")
    Call<Response> getStates(@Body Response companyId);

    /**
     * The User body carries the company and employee identifiers, and the reply is an
     * AllNotification.
     */
    @Headers("Content-Type: application/json")
    @POST("alerts/getAlertsForEmployee")
    public Call<AllNotification> getNotificationList(@Body User comIdAndEmpId);

    /**
     * Sends the same User body shape as getNotificationList and expects a String reply.
     */
    @Headers("Content-Type: application/json")
    @POST("alerts/deleteAlertsForEmployee")
    public Call<String> deleteNotification(@Body User comIdAndEmpId);

    @Headers("Content-Type: application/json")
    @POST("party/getPartyDetails")
    Call<Response> getPartyDetails(@Body Response userId);

    @Headers("Content-Type: application/json")
    @POST("payment/getPayment")
    Call<Response> getPaymentList(@Body Response id);

    @Headers("Content-Type: application/json")
    @POST("artifact/getArtifacts")
    Call<Response> getArtifacts(@Body Response id);

    @Headers("Content-Type: application/json")
    @POST("userregisterresources/checkVersion")
    Call<Response> getCheckVersion(@Body Response id);

    @Headers("Content-Type: application/json")
    @POST("artifact/getStageDay")
    Call<Response> getStageDay(@Body Response id);


    @Headers("Content-Type: application/json")
    @POST("artifact/getStageDate")
    Call<Response> getStageDate(@Body Response id);

    /**
     * Like "employee", the bare livestatus path hits the resource root under the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("livestatus")
    Call<Response> getDashboardLiveData(@Body Response id);


}
