/*
 * Declares the backend calls as a Retrofit service interface, made into a working object by
 * Retrofit.create. Every method returns an unexecuted Call of the raw ResponseBody, which the
 * caller enqueues or executes and parses itself. Most calls post a form-encoded body built from a
 * String map. The others are GETs with no arguments or with query parameters, a post carrying only
 * a query parameter, posts of an object or map handed to the Retrofit instance's converter, one
 * post of a ready RequestBody, and three multipart uploads. The URL path comes from each
 * annotation string, so renaming a method alone leaves its request unchanged.
 */
package com.fenlarix.et_iov.net;

import com.fenlarix.et_iov.lease.bean.ReleaseParams;
import com.fenlarix.et_iov.lease.bean.RentReq;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The backend's endpoints; each path is the method name, relative to R.string.base_url. */
public interface NetApi {

    /**
     * A GET with no parameters sends no body and no query; as with every method here, the returned
     * Call runs once, so a retry needs call.clone().
     */
    @GET("accountCancellation")
    Call<ResponseBody> accountCancellation();
    @FormUrlEncoded @POST("addcomment")
    Call<ResponseBody> addcomment(@FieldMap Map<String, String> map);
    /**
     * The ResponseBody each method yields must be closed by the caller; string() reads and closes
     * it in one step.
     */
    @FormUrlEncoded @POST("addHotActive")
    Call<ResponseBody> addHotActive(@FieldMap Map<String, String> map);
    /**
     * The ReleaseParams object goes to the Retrofit instance's converter rather than through form
     * encoding, and a null argument throws IllegalArgumentException instead of sending an empty
     * body.
     */
    @POST("addLease")
    Call<ResponseBody> addLease(@Body ReleaseParams param);
    @FormUrlEncoded @POST("addOrUpdate")
    Call<ResponseBody> addOrUpdate(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("addRentComment")
    Call<ResponseBody> addRentComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("addReport")
    Call<ResponseBody> addReport(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("addReportPublished")
    Call<ResponseBody> addReportPublished(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("bindCar")
    Call<ResponseBody> bindCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("buriedPoint")
    Call<ResponseBody> buriedPoint(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("cancelLikeRentItem")
    Call<ResponseBody> cancelLikeRentItem(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("cancelLikeUsedCar")
    Call<ResponseBody> cancelLikeUsedCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("carList")
    Call<ResponseBody> carList(@FieldMap Map<String, String> map);
    @GET("checkContinuitySign")
    Call<ResponseBody> checkContinuitySign();
    @FormUrlEncoded @POST("continuitySignReward")
    Call<ResponseBody> continuitySignReward(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteAddressById")
    Call<ResponseBody> deleteAddressById(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteAuthorization")
    Call<ResponseBody> deleteAuthorization(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteleaseCar")
    Call<ResponseBody> deleteleaseCar(@FieldMap Map<String, String> map);
    /**
     * A POST whose only argument is a URL query parameter, so the body is empty; a null fenceId
     * drops the parameter from the URL rather than failing.
     */
    @POST("deleteNewFence")
    Call<ResponseBody> deleteNewFence(@Query("fenceId") String fenceId);
    @FormUrlEncoded @POST("deleteNote")
    Call<ResponseBody> deleteNote(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteSuggest")
    Call<ResponseBody> deleteSuggest(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteUsedCar")
    Call<ResponseBody> deleteUsedCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("disableAuthorization")
    Call<ResponseBody> disableAuthorization(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("editAddress")
    Call<ResponseBody> editAddress(@FieldMap Map<String, String> map);
    /**
     * Mixes both encodings: fenceId goes into the URL query while the map becomes the form body,
     * so a fenceId key inside the map would be sent as a separate body field.
     */
    @FormUrlEncoded @POST("editNewFence")
    Call<ResponseBody> editNewFence(@Query("fenceId") String fenceId, @FieldMap Map<String, String> map);
    /**
     * URL paths compare case-sensitively, so this annotation must keep its capital E even though
     * its neighbours start lower-case; the same holds for the QA paths below.
     */
    @FormUrlEncoded @POST("EnableAuthorization")
    Call<ResponseBody> EnableAuthorization(@FieldMap Map<String, String> map);
    @GET("getAd")
    Call<ResponseBody> getAd();
    @FormUrlEncoded @POST("getAddress")
    Call<ResponseBody> getAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getAdvice")
    Call<ResponseBody> getAdvice(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getAllCommodity")
    Call<ResponseBody> getAllCommodity(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getAuthorzation")
    Call<ResponseBody> getAuthorzation(@FieldMap Map<String, String> map);
    @GET("getBanner")
    Call<ResponseBody> getBanner();
    @GET("getCar")
    Call<ResponseBody> getCar();
    @FormUrlEncoded @POST("getCarDetail")
    Call<ResponseBody> getCarDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getChargeRF")
    Call<ResponseBody> getChargeRF(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getCode")
    Call<ResponseBody> getCode(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getCollectPageList")
    Call<ResponseBody> getCollectPageList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getCommodityDetail")
    Call<ResponseBody> getCommodityDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getConsumeRF")
    Call<ResponseBody> getConsumeRF(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getDefaultAddress")
    Call<ResponseBody> getDefaultAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getDevices")
    Call<ResponseBody> getDevices(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getDevicesDay")
    Call<ResponseBody> getDevicesDay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getDevicesDayTime")
    Call<ResponseBody> getDevicesDayTime(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getDevicesDetail")
    Call<ResponseBody> getDevicesDetail(@FieldMap Map<String, String> map);
    /**
     * Same form-encoded signature as getDevicesDetail; only the path differs.
     */
    @FormUrlEncoded @POST("getDevicesDetail2")
    Call<ResponseBody> getDevicesDetail2(@FieldMap Map<String, String> map);
    /**
     * carId travels in the URL query; a null carId leaves the parameter out and the request still
     * goes out without it.
     */
    @GET("getEnclostreDetail")
    Call<ResponseBody> getEnclostreDetail(@Query("carId") String carId);
    /**
     * Unlike getEnclostreDetail above, this one posts its arguments as form fields rather than a
     * GET query.
     */
    @FormUrlEncoded @POST("getEnclostreDetail2")
    Call<ResponseBody> getEnclostreDetail2(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getHotActive")
    Call<ResponseBody> getHotActive(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getLoanDetail")
    Call<ResponseBody> getLoanDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getLoanList")
    Call<ResponseBody> getLoanList(@FieldMap Map<String, String> map);
    @GET("getLoanListNum")
    Call<ResponseBody> getLoanListNum();
    @FormUrlEncoded @POST("getLogin")
    Call<ResponseBody> getLogin(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getManagerAddressList")
    Call<ResponseBody> getManagerAddressList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getMemo")
    Call<ResponseBody> getMemo(@FieldMap Map<String, String> map);
    @GET("getMenuOrder")
    Call<ResponseBody> getMenuOrder();
    @FormUrlEncoded @POST("getMyCashCommodity")
    Call<ResponseBody> getMyCashCommodity(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getMyCollectionList")
    Call<ResponseBody> getMyCollectionList(@FieldMap Map<String, String> map);
    @GET("getMyGoldCoins")
    Call<ResponseBody> getMyGoldCoins();
    @FormUrlEncoded @POST("getNoteByMonth")
    Call<ResponseBody> getNoteByMonth(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getOilReport")
    Call<ResponseBody> getOilReport(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getOneLogin")
    Call<ResponseBody> getOneLogin(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getOpenId")
    Call<ResponseBody> getOpenId(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getQADetail")
    Call<ResponseBody> getQADetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getRedundHistory")
    Call<ResponseBody> getRedundHistory(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getRentMessageCount")
    Call<ResponseBody> getRentMessageCount(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getRentMessageList")
    Call<ResponseBody> getRentMessageList(@FieldMap Map<String, String> map);
    /**
     * RentReq is the converted body, so pageNo and every filter travel inside it; whether null
     * filters are written is up to the converter.
     */
    @POST("getRentOutList")
    Call<ResponseBody> getRentOutList(@Body RentReq param);
    @FormUrlEncoded @POST("getReport")
    Call<ResponseBody> getReport(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getReportList")
    Call<ResponseBody> getReportList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getScanInfo")
    Call<ResponseBody> getScanInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getSignInCalendar")
    Call<ResponseBody> getSignInCalendar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getText")
    Call<ResponseBody> getText(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getTransfer")
    Call<ResponseBody> getTransfer(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUnAuthorzation")
    Call<ResponseBody> getUnAuthorzation(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUnBindCar")
    Call<ResponseBody> getUnBindCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUsedCarDetail")
    Call<ResponseBody> getUsedCarDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUsedCarMessageListt")
    Call<ResponseBody> getUsedCarMessageListt(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUserCarList")
    Call<ResponseBody> getUserCarList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUserCarModelByProductName")
    Call<ResponseBody> getUserCarModelByProductName(@FieldMap Map<String, String> map);
    @GET("getUserInfo")
    Call<ResponseBody> getUserInfo();
    @FormUrlEncoded @POST("getVersionInfo")
    Call<ResponseBody> getVersionInfo(@FieldMap Map<String, String> map);
    @GET("getVrUrl")
    Call<ResponseBody> getVrUrl(@Query("id") String id);
    @GET("getWarningInform")
    Call<ResponseBody> getWarningInform(@Query("carId") String carId);
    @FormUrlEncoded @POST("goldGoodsOrderPageList")
    Call<ResponseBody> goldGoodsOrderPageList(@FieldMap Map<String, String> map);
    @GET("goldLogNum")
    Call<ResponseBody> goldLogNum();
    @FormUrlEncoded @POST("goldLogPageList")
    Call<ResponseBody> goldLogPageList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("googleLogin")
    Call<ResponseBody> googleLogin(@FieldMap Map<String, String> map);
    /**
     * A Map<String, Object> body is converted like an object, so its values need not be strings,
     * unlike the form maps; the converter decides how nested values are written.
     */
    @POST("hotModelPageList")
    Call<ResponseBody> hotModelPageList(@Body Map<String, Object> map);
    @FormUrlEncoded @POST("iconOrder")
    Call<ResponseBody> iconOrder(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("likeRentItem")
    Call<ResponseBody> likeRentItem(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("likeUsedCar")
    Call<ResponseBody> likeUsedCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("maintainDetail")
    Call<ResponseBody> maintainDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("maintainList")
    Call<ResponseBody> maintainList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("modelInfoByName")
    Call<ResponseBody> modelInfoByName(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("modifyGetCode")
    Call<ResponseBody> modifyGetCode(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("modifyName")
    Call<ResponseBody> modifyName(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("modifyPhone")
    Call<ResponseBody> modifyPhone(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("msgList")
    Call<ResponseBody> msgList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("nickAvaterList")
    Call<ResponseBody> nickAvaterList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("orderInfoSubmit")
    Call<ResponseBody> orderInfoSubmit(@FieldMap Map<String, String> map);
    /**
     * Sends a converted map body, while msgList above posts form fields, so the two expect
     * differently built arguments.
     */
    @POST("pushMessagePageList")
    Call<ResponseBody> pushMessagePageList(@Body Map<String, Object> map);
    @GET("pushMessageRemind")
    Call<ResponseBody> pushMessageRemind();
    /**
     * A ready RequestBody is sent as-is, bypassing the converter, and its own media type sets the
     * Content-Type header, so the caller chooses the encoding.
     */
    @POST("QAAnswer")
    Call<ResponseBody> QAAnswer(@Body RequestBody body);
    @FormUrlEncoded @POST("QAList")
    Call<ResponseBody> QAList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("qaNoLogin")
    Call<ResponseBody> qaNoLogin(@FieldMap Map<String, String> map);
    @GET("QAUndo")
    Call<ResponseBody> QAUndo();
    @FormUrlEncoded @POST("queryDetails")
    Call<ResponseBody> queryDetails(@FieldMap Map<String, String> map);
    /**
     * Converted map body, like hotModelPageList above and selectHotModelDetail below.
     */
    @POST("recHotModelStayTime")
    Call<ResponseBody> recHotModelStayTime(@Body Map<String, Object> map);
    @FormUrlEncoded @POST("replyComment")
    Call<ResponseBody> replyComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("replyRentComment")
    Call<ResponseBody> replyRentComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("saveAddress")
    Call<ResponseBody> saveAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("saveMaintain")
    Call<ResponseBody> saveMaintain(@FieldMap Map<String, String> map);
    @POST("selectHotModelDetail")
    Call<ResponseBody> selectHotModelDetail(@Body Map<String, Object> map);
    @FormUrlEncoded @POST("setCode")
    Call<ResponseBody> setCode(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setDevices")
    Call<ResponseBody> setDevices(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setFeed")
    Call<ResponseBody> setFeed(@FieldMap Map<String, String> map);
    /**
     * Multipart POST whose map goes into the URL query string, not into parts; the file is the
     * only body part, so a null file leaves a multipart body with no parts, which cannot be built,
     * and a null map throws IllegalArgumentException.
     */
    @Multipart @POST("setFeed2")
    Call<ResponseBody> setFeed2(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);
    @FormUrlEncoded @POST("setMachine")
    Call<ResponseBody> setMachine(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setMemo")
    Call<ResponseBody> setMemo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setNewFence")
    Call<ResponseBody> setNewFence(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setPsw")
    Call<ResponseBody> setPsw(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setTransfer")
    Call<ResponseBody> setTransfer(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("share")
    Call<ResponseBody> share(@FieldMap Map<String, String> map);
    @GET("signIn")
    Call<ResponseBody> signIn();
    @FormUrlEncoded @POST("thirdRegiste")
    Call<ResponseBody> thirdRegiste(@FieldMap Map<String, String> map);
    @GET("todayIsSigned")
    Call<ResponseBody> todayIsSigned();
    /**
     * Converted map body, while bindCar posts form fields; code copied from one must switch
     * between Map<String, Object> and form encoding.
     */
    @POST("unboundCar")
    Call<ResponseBody> unboundCar(@Body Map<String, Object> map);
    @FormUrlEncoded @POST("UpadateMsgStatus")
    Call<ResponseBody> UpadateMsgStatus(@FieldMap Map<String, String> map);
    /**
     * Converted map body, while UpadateMsgStatus above posts form fields.
     */
    @POST("updateMessageRead")
    Call<ResponseBody> updateMessageRead(@Body Map<String, Object> map);
    /**
     * A raw MultipartBody.Part carries its own name and filename, usually from
     * MultipartBody.Part.createFormData, since the annotation gives it no name; it must not be
     * null, being the only part.
     */
    @Multipart @POST("uploadFace")
    Call<ResponseBody> uploadFace(@Part MultipartBody.Part file);
    /**
     * Same single-part upload as uploadFace; only the path differs, and the field name the server
     * sees comes from the Part itself.
     */
    @Multipart @POST("uploadPictures")
    Call<ResponseBody> uploadPictures(@Part MultipartBody.Part file);
    @FormUrlEncoded @POST("upName")
    Call<ResponseBody> upName(@FieldMap Map<String, String> map);
}
