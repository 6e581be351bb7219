/*
 * Wraps a set of store and address back-end calls, each of which sends the shared parameter map
 * through the API from NetManager and turns the reply into a uiDisplayer callback. Every public
 * method follows the same path: check connectivity, enqueue the call, read the body as a string,
 * parse it with GsonUtil into a response bean, and report onSuccess when its code is 200 or
 * onFailure with a message otherwise. Transport failures, unreadable bodies and parse errors map
 * to localized strings fetched through LWZG. The controller keeps no state beyond the displayer
 * and the map, so the methods can be called in any order.
 */
package com.fenlarix.et_iov.store.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.store.bean.CommodityBean;
import com.fenlarix.et_iov.store.bean.CommodityDetailBean;
import com.fenlarix.et_iov.store.bean.DefaultAddressBean;
import com.fenlarix.et_iov.store.bean.LoctionResp;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one displayer and one parameter map. Every method below reports into that
 * same displayer, so a screen that issues several calls on one instance receives all their results
 * through the same onSuccess/onFailure pair and can only tell them apart by the object handed to
 * onSuccess. isNetworkConnected() comes from BaseController.
 */
public class PointStoreController extends BaseController {
    /**
     * Receives every outcome. onSuccess gets a parsed bean, or the rows for getManagerAddressList.
     * onFailure gets a display string.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters sent with every call this controller makes. The same map goes to all
     * endpoints, so it must already hold what the chosen endpoint expects before the method is
     * called.
     */
    private HashMap<String, String> map;

    /**
     * Neither argument is checked. The map is stored by reference, so edits the caller makes to it
     * after construction are seen by requests issued afterwards.
     */
    public PointStoreController(UIDisplayer uiDisplayer, HashMap<String, String> map){
        this.map=map;
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * Requests the commodity list and reports a CommodityBean. The response handling here is
     * repeated by every other method; only the API call, the bean type and what is handed to
     * onSuccess change.
     */
    public void getCommodity(){
        // When offline the request is never sent, and the else branch at the end reports
        // network_unavailable before this method returns. Every other outcome arrives later, from
        // the callback.
        if (isNetworkConnected()) {
            // enqueue runs the call asynchronously, so this method returns before any result. A
            // new anonymous Callback is built on each call, so each call gets its own body string
            // field.
            NetManager.getInstance().createApi().getAllCommodity(map).enqueue(new Callback<ResponseBody>() {
                // Kept as a field of the callback rather than a local inside try so that the catch
                // block can see how far reading got. Null means the body was never read. Non-empty
                // means reading worked and the failure came later, in parsing or in reporting.
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit leaves body() null for a non-2xx HTTP response, so such a reply
                        // throws here and reaches the catch with string still null. string() reads
                        // the whole body in one go and closes it, so the text is kept in the field
                        // for reuse.
                        string = response.body().string();
                        // The raw body is logged before parsing, so it shows up in the log even
                        // when parsing then fails.
                        Logger.e("onResponse", "getAllCommodity: " + string);
                        // A 200 HTTP reply is not enough for success. The code field inside the
                        // parsed body decides, checked below.
                        CommodityBean commodityBean = GsonUtil.getInstance().toBean(
                                string, CommodityBean.class);
                        // A null parse result is reported with failed_get_data, the same text used
                        // for a transport failure, so the user sees no difference between the two.
                        if (commodityBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (commodityBean != null
                                && 200==commodityBean.getCode()) {
                            // Only a body code of exactly 200 counts as success. For example, a
                            // body parsed with code 500 and msg "x" takes the else branch and
                            // calls onFailure("x").
                            uiDisplayer.onSuccess(commodityBean);
                        } else {  // 请求失败
                            // The server's msg is passed on as it is. Unlike the catch path, this
                            // branch does not substitute data_exception when msg is null or empty.
                            uiDisplayer.onFailure(
                                    commodityBean.getMsg());
                        }
                    } catch (Exception e) {
                        // The catch covers more than bad JSON. A null body, a failed read, a parse
                        // error and an exception thrown by uiDisplayer itself all land here. When
                        // string is still null or empty (the body was never read), failed_get_data
                        // is reported.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                        // This check and the one above test the same unchanged string and are
                        // exact opposites, so the catch reports a single failure. A body that
                        // could not be handled as a CommodityBean is parsed again as the generic
                        // ErrorEntity, to pull out a server message.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            // Falls back to data_exception when toBean yields null or the
                            // ErrorEntity has an empty msg.
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        }
                    }
                }

                // Retrofit calls this for transport-level failures, such as no connection, a
                // timeout or a cancelled call. HTTP error codes do not come here; they arrive in
                // onResponse.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        // The match uses the exact text of toString(), which is the class name, ":
                        // " and the message. So only a SocketTimeoutException whose message is
                        // exactly "timeout" lands here. The same exception with another message,
                        // or a subclass, whose toString starts with a different name, gets
                        // failed_get_data instead.
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }

    /**
     * Same flow as getCommodity against the cash-commodity endpoint. It also reports a
     * CommodityBean, so a displayer used for both cannot tell the two results apart by type.
     */
    public void getMyCashCommodity(){
        // Offline again means an immediate network_unavailable and no request.
        if (isNetworkConnected()) {
            // Sends the same shared map as getCommodity.
            NetManager.getInstance().createApi().getMyCashCommodity(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // If the read throws, string stays null, and the catch below turns that
                        // into failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCashCommodity: " + string);
                        CommodityBean commodityBean = GsonUtil.getInstance().toBean(
                                string, CommodityBean.class);
                        // A null parse result goes to failed_get_data, not data_exception.
                        if (commodityBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (commodityBean != null
                                && 200==commodityBean.getCode()) {
                            // The whole bean is handed over, code and msg included.
                            uiDisplayer.onSuccess(commodityBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    commodityBean.getMsg());
                        }
                    } catch (Exception e) {
                        // onSuccess runs inside the try. If the displayer throws after a good 200
                        // reply, control also ends up here with string set, and a further
                        // onFailure call follows, carrying the body's msg or data_exception. The
                        // single if/else here behaves the same as the paired checks in
                        // getCommodity.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            // Both a null ErrorEntity and an empty msg lead to data_exception.
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            // Reached when the body was never read, for example after the null
                            // body of a non-2xx reply.
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // Same classification of transport failures as every other method: access_timeout
                // for the exact timeout text, failed_get_data for everything else.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Fetches the default address and reports a DefaultAddressBean. editAddress parses its reply
     * into the same type, so a displayer receiving both gets the same class from each.
     */
    public void getDefaultAddress (){
        // The offline check happens once, when the call is made. A connection lost after enqueue
        // surfaces through onFailure instead.
        if (isNetworkConnected()) {
            // The parameters for this endpoint must already be in the shared map, since nothing is
            // added here.
            NetManager.getInstance().createApi().getDefaultAddress(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body is read and closed in one step. It cannot be read a second
                        // time, which is why the text is kept in string.
                        string = response.body().string();
                        Logger.e("onResponse", "getDefaultAddress: " + string);
                        DefaultAddressBean defaultAddressBean = GsonUtil.getInstance().toBean(
                                string, DefaultAddressBean.class);
                        // A null DefaultAddressBean means the body gave no object at all. That is
                        // reported like a missing reply, not like a server error.
                        if (defaultAddressBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (defaultAddressBean != null
                                && 200==defaultAddressBean.getCode()) {
                            // Success needs body code 200. Any other code, including a missing one
                            // parsed as a non-200 value, goes to the msg branch.
                            uiDisplayer.onSuccess(defaultAddressBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    defaultAddressBean.getMsg());
                        }
                    } catch (Exception e) {
                        // The error-body retry only makes sense when text was read. An empty
                        // string would give no message, so that case goes to the else branch.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            // Used when the body was never read or was empty.
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // Reached without any body. Only the throwable's text decides between the two
                // messages.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Fetches a single commodity's detail as a CommodityDetailBean. Which item is returned depends
     * only on what the shared map carries.
     */
    public void getCommodityDetail(){
        // Offline skips the request and reports network_unavailable at once.
        if (isNetworkConnected()){
            NetManager.getInstance().createApi().getCommodityDetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // The raw body is logged under this method's label before parsing.
                        Logger.e("onResponse", "getCommodityDetail: " + string);
                        CommodityDetailBean commodityDetailBean = GsonUtil.getInstance().toBean(
                                string, CommodityDetailBean.class);
                        // A null parse result gives failed_get_data.
                        if (commodityDetailBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (commodityDetailBean != null
                                && 200==commodityDetailBean.getCode()) {
                            // The whole detail bean reaches onSuccess, code and msg included.
                            uiDisplayer.onSuccess(commodityDetailBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    commodityDetailBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Only this method also logs the caught exception, via android.util.Log
                        // with tag "TAG", before sorting the failure. The others log only the raw
                        // body.
                        Log.e("TAG", "onResponse: "+e);
                        // With text available, the body is parsed again as ErrorEntity to recover
                        // a server message.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            // No text was read, for example when body() was null on a non-2xx
                            // reply.
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // As elsewhere, only the exact timeout text maps to access_timeout.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        }else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Submits the map as order data and reads the reply as a CommodityDetailBean. Success means
     * code 200 in that reply, and the bean goes to onSuccess.
     */
    public void SubmitOrder(){
        if (isNetworkConnected()){
            // Each call enqueues its own request. Calls are not merged or de-duplicated here, so
            // two calls send the map twice.
            NetManager.getInstance().createApi().orderInfoSubmit(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A failed read leaves string null, and the catch then reports
                        // failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCashCommodity: " + string);
                        // The reply is parsed with the same bean type that getCommodityDetail
                        // uses.
                        CommodityDetailBean commodityDetailBean = GsonUtil.getInstance().toBean(
                                string, CommodityDetailBean.class);
                        if (commodityDetailBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (commodityDetailBean != null
                                && 200==commodityDetailBean.getCode()) {
                            // A displayer shared with getCommodityDetail receives the same class
                            // from both, so it cannot tell a submit result from a detail result by
                            // type.
                            uiDisplayer.onSuccess(commodityDetailBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    commodityDetailBean.getMsg());
                        }
                    } catch (Exception e) {
                        // These two checks test the same unchanged string, so exactly one of them
                        // runs.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                        if (!TextUtils.isEmpty(string)) {
                            // The error-body retry recovers a server msg when the reply was not a
                            // usable CommodityDetailBean, or when onSuccess threw.
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        }
                    }
                }

                // Transport failures never reach the parsing code above. The order outcome is
                // unknown to the displayer in this case; it gets only access_timeout or
                // failed_get_data.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Fetches data that is parsed as a CityBean and reported whole when the body code is 200.
     */
    public void getAddress(){
        if (isNetworkConnected()){
            // Sends the same shared map, so any parameters this endpoint needs must be in it
            // already.
            NetManager.getInstance().createApi().getAddress(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Read once and kept, so the catch can tell a failed read from a failed
                        // parse.
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCashCommodity: " + string);
                        CityBean cityBean = GsonUtil.getInstance().toBean(
                                string, CityBean.class);
                        // A null CityBean gives failed_get_data.
                        if (cityBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (cityBean != null
                                && 200==cityBean.getCode()) {
                            // The displayer gets the full CityBean, including code and msg.
                            uiDisplayer.onSuccess(cityBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    cityBean.getMsg());
                        }
                    } catch (Exception e) {
                        // With text available, a second parse as ErrorEntity supplies the message
                        // shown. Otherwise the else branch reports failed_get_data.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            // An empty msg falls back to data_exception.
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // Same timeout test by exact toString() text as the other methods.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Sends the map to the save endpoint and also reads the reply as a CityBean. A displayer that
     * receives both getAddress and saveAddress results gets the same type from each.
     */
    public void saveAddress(){
        if (isNetworkConnected()){
            // Each call sends the map as it stands when the call is made.
            NetManager.getInstance().createApi().saveAddress(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body, for example from a non-2xx reply, throws here and ends in
                        // failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCashCommodity: " + string);
                        // The reply to a save is parsed into the same type that getAddress
                        // returns.
                        CityBean cityBean = GsonUtil.getInstance().toBean(
                                string, CityBean.class);
                        if (cityBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (cityBean != null
                                && 200==cityBean.getCode()) {
                            // Success is decided by body code 200 alone. The bean is handed over
                            // whole.
                            uiDisplayer.onSuccess(cityBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    cityBean.getMsg());
                        }
                    } catch (Exception e) {
                        // These two checks are exact opposites on the same unchanged string, so
                        // one failure is reported.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            // Both a null ErrorEntity and an empty msg lead to data_exception.
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        }
                    }
                }

                // Transport failures give access_timeout only for the exact timeout text,
                // otherwise failed_get_data.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * The only method that unwraps its response: on code 200, onSuccess receives
     * loctionResp.getRows() rather than the LoctionResp itself.
     */
    public void getManagerAddressList (){
        if (isNetworkConnected()) {
            // The list request uses the same shared map as every other call.
            NetManager.getInstance().createApi().getManagerAddressList(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A failed read leaves string null, which ends in failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCashCommodity: " + string);
                        LoctionResp loctionResp = GsonUtil.getInstance().toBean(
                                string, LoctionResp.class);
                        // A null LoctionResp gives failed_get_data, before getRows() is ever
                        // called.
                        if (loctionResp == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (loctionResp != null
                                && 200==loctionResp.getCode()) {
                            // Code and msg are dropped at this point. The displayer sees only the
                            // value that getRows() returns, passed on unchecked.
                            uiDisplayer.onSuccess(loctionResp.getRows());
                        } else {  // 请求失败
                            // On a non-200 code, the server msg is passed on without a fallback.
                            uiDisplayer.onFailure(
                                    loctionResp.getMsg());
                        }
                    } catch (Exception e) {
                        // Same recovery as elsewhere: the body is parsed again as ErrorEntity for
                        // a message, or data_exception is used.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // Transport failures are sorted by exact toString() text, as in every other
                // method.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Sends the map to the delete endpoint and reads the reply with the same LoctionResp type as
     * getManagerAddressList. Unlike that method, it hands the whole response to onSuccess, not its
     * rows.
     */
    public void deleteAddressById (){
        if (isNetworkConnected()){
            // Each call sends one request built from the map as it stands.
            NetManager.getInstance().createApi().deleteAddressById(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The text is kept in the field so the catch below can use it.
                        string = response.body().string();
                        Logger.e("onResponse", "deleteAddressById: " + string);
                        LoctionResp loctionResp = GsonUtil.getInstance().toBean(
                                string, LoctionResp.class);
                        // A null LoctionResp gives failed_get_data.
                        if (loctionResp == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (loctionResp != null
                                && 200==loctionResp.getCode()) {
                            // The full LoctionResp reaches the displayer, so callers can read code
                            // and msg from it.
                            uiDisplayer.onSuccess(loctionResp);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    loctionResp.getMsg());
                        }
                    } catch (Exception e) {
                        // These two checks test the same unchanged string, so exactly one
                        // onFailure comes from the catch.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                        if (!TextUtils.isEmpty(string)) {
                            // The reply is parsed again as ErrorEntity to recover a server
                            // message, with data_exception as the fallback.
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        }
                    }
                }

                // The delete outcome is unknown to the displayer on a transport failure; it gets
                // only access_timeout or failed_get_data.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
    /**
     * Sends the map to the edit endpoint and reports a DefaultAddressBean, the same type that
     * getDefaultAddress reports.
     */
    public void editAddress(){
        if (isNetworkConnected()){
            // Sends the shared map; any fields being edited must be in it before this call.
            NetManager.getInstance().createApi().editAddress(map).enqueue(new Callback<ResponseBody>() {
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body from a non-2xx reply throws here and ends in
                        // failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse", "editAddress: " + string);
                        DefaultAddressBean defaultAddressBean = GsonUtil.getInstance().toBean(
                                string, DefaultAddressBean.class);
                        // A null parse result gives failed_get_data.
                        if (defaultAddressBean == null) { // 数据为空
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else if (defaultAddressBean != null
                                && 200==defaultAddressBean.getCode()) {
                            // Success needs body code 200. The bean is handed over whole.
                            uiDisplayer.onSuccess(defaultAddressBean);
                        } else {  // 请求失败
                            uiDisplayer.onFailure(
                                    defaultAddressBean.getMsg());
                        }
                    } catch (Exception e) {
                        // With text available, the ErrorEntity retry supplies the message.
                        // Otherwise the else branch reports failed_get_data.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity error = GsonUtil.getInstance().toBean(
                                    string, ErrorEntity.class);
                            if (error != null && !TextUtils.isEmpty(error.getMsg())) {
                                uiDisplayer.onFailure(error.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(
                                        LWZG.getInstance().getStr(
                                                R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        }
                    }
                }

                // Same transport-failure handling as the other methods: the exact timeout text
                // gives access_timeout, anything else gives failed_get_data.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 数据访问超时
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        uiDisplayer.onFailure(
                                LWZG.getInstance().getStr(
                                        R.string.access_timeout));
                    } else {
                        // 数据获取失败
                        uiDisplayer
                                .onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                    }
                }
            });
        } else {
            // 网络不可用
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }


}
