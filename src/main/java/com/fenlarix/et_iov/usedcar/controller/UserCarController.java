/*
 * Wraps the used-car HTTP endpoints for one screen: each public method checks connectivity, sends
 * the parameters held in map through the API from NetManager without waiting, and reports the
 * outcome to the one UIDisplayer. Each callback reads the raw body as text, parses it with
 * GsonUtil into a bean for that endpoint, and treats code 200 as success. Other codes send the
 * bean's message; bodies that cannot be handled fall back to an ErrorEntity message or a localized
 * string. The map is shared state: getUserCarList rebuilds it from a UsedCarReq, while the other
 * methods send it as it stands, so it must already hold their parameters from the constructor or
 * an earlier list request.
 */
package com.fenlarix.et_iov.usedcar.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.BeanUtils;
import com.fenlarix.et_iov.usedcar.bean.CommentBean;
import com.fenlarix.et_iov.usedcar.bean.LikeCarBean;
import com.fenlarix.et_iov.usedcar.bean.MessageListBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarDetail;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarModelBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarReq;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 二手车
 */

public class UserCarController extends BaseController {
    /**
     * Stores the caller's map object itself, so entries the caller changes before a later request
     * are sent with it, until getUserCarList replaces the field with a map of its own.
     */
    public UserCarController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * With this constructor map starts out null, so only getUserCarList fills it; the other
     * methods pass whatever map holds at the time they are called.
     */
    public UserCarController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * Receives exactly one onSuccess or onFailure per call.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Parameters for every request; after a getUserCarList call it holds the list request's
     * fields, and a later detail, like or comment request sends those same fields because no other
     * method here assigns it.
     */
    private HashMap<String, String> map;

    /**
     * 获取二手车列表
     *
     * @param usedCarReq
     */
    public void getUserCarList(UsedCarReq usedCarReq) {
        // When isNetworkConnected reports no connection, nothing is sent and network_unavailable
        // goes straight to the displayer.
        if (isNetworkConnected()) {
            try {
                // beanToMap turns the request object's fields into the parameter map; if that
                // throws IllegalAccessException the error is only printed and the previous map,
                // which may be null, is sent instead.
                map = BeanUtils.beanToMap(usedCarReq);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // enqueue returns at once and the method ends here; the result arrives later through
            // onResponse or onFailure below.
            NetManager.getInstance().createApi().getUserCarList(map).enqueue(new Callback<ResponseBody>() {
                // Holds the raw body once read; it stays null if body() or string() throws, and
                // the catch block uses that to tell an unread body from one that was read but
                // could not be handled.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() reads and closes the body in one go, so the text is kept in the
                        // field for the error path rather than read a second time.
                        string = response.body().string();
                        // The raw text is logged under the tag onResponse before any parsing, so a
                        // body that later fails to parse is still visible in the log.
                        Logger.e("onResponse", "getUserCarList: " + string);
                        UsedCarListBean usedCarListBean = GsonUtil.getInstance().toBean(string, UsedCarListBean.class);
                        // A null bean means parsing produced nothing from the text; that is
                        // reported with the generic failed_get_data message.
                        if (usedCarListBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == usedCarListBean.getCode()) {
                            // Only the rows of the list bean reach the displayer, so the success
                            // payload for this request is the row collection, not the wrapper
                            // bean.
                            uiDisplayer.onSuccess(usedCarListBean.getRows());
                        } else {
                            uiDisplayer.onFailure(usedCarListBean.getMsg());
                        }
                    } catch (Exception e) {
                        // If the body was never read into string, failed_get_data is reported.
                        // This happens, for example, when response.body() was null and threw.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        // Reached when the body was read but handling it threw, for example JSON
                        // whose shape does not match UsedCarListBean; the same text is parsed
                        // again as a generic ErrorEntity to recover a server message.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            // A missing or empty msg falls through to data_exception, so the user
                            // sees server text when there is some and a fixed string otherwise.
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Throwable.toString() joins the class name, a colon and the message, so only
                    // a SocketTimeoutException whose message is exactly timeout matches; one with
                    // the message connect timed out gives a different string and is reported as
                    // failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 获取二手车详情
     */
    public void getUsedCarDetail() {
        // Same connectivity guard as the list request; the detail request relies entirely on the
        // current contents of map.
        if (isNetworkConnected()) {
            // Unlike getUserCarList, map is not rebuilt here, so the car to fetch must already be
            // described by the constructor map or is taken from the last list parameters.
            NetManager.getInstance().createApi().getUsedCarDetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getUsedCarDetail: " + string);
                        // The detail body is parsed into UsedCarDetail, whose code and msg drive
                        // the same three-way branch as the list request.
                        UsedCarDetail usedCarDetail = GsonUtil.getInstance().toBean(string, UsedCarDetail.class);
                        if (usedCarDetail == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == usedCarDetail.getCode()) {
                            // Only getData() of the detail bean is passed on, so the displayer
                            // receives a different object type here than for the list request.
                            uiDisplayer.onSuccess(usedCarDetail.getData());
                        } else {
                            uiDisplayer.onFailure(usedCarDetail.getMsg());
                        }
                    } catch (Exception e) {
                        // As in getUserCarList, an unread body is reported as failed_get_data.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        // Same recovery as the list request: a read body that failed to parse is
                        // tried as an ErrorEntity before falling back to data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are matched by the exact exception text, as in getUserCarList;
                    // every other transport failure gives failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 喜欢
     */
    public void likeUsedCar() {
        // Like request; with no connection no request is sent and the state the screen shows is
        // not changed by this controller.
        if (isNetworkConnected()) {
            // Sends map unchanged; the liked car must be identified by entries already in it.
            NetManager.getInstance().createApi().likeUsedCar(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Unlike the list, detail, model and message requests, the like and cancel
                        // responses are not logged.
                        string = response.body().string();
                        LikeCarBean bean = GsonUtil.getInstance().toBean(string, LikeCarBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            // The whole LikeCarBean goes to onSuccess, the same type
                            // cancelLikeUsedCar sends, so a shared displayer cannot tell the two
                            // actions apart by payload type alone.
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty or unread body gets failed_get_data; the block below runs only
                        // when text was read.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 取消喜欢
     */
    public void cancelLikeUsedCar() {
        // Cancel mirrors likeUsedCar against its own endpoint with the same map, so one map can
        // serve both toggles.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().cancelLikeUsedCar(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // The response is parsed with the same LikeCarBean as the like request.
                        LikeCarBean bean = GsonUtil.getInstance().toBean(string, LikeCarBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            // A code of 200 hands the displayer the whole bean, exactly as
                            // likeUsedCar does.
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Same error split as the like request: unread body first, then an attempt
                        // at an ErrorEntity message.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 添加评论
     */
    public void addcomment() {
        // Comment request; whatever fields the comment endpoint needs must already be in map.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().addcomment(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // CommentBean is the response type shared by addcomment, replyComment and
                        // addReportPublished.
                        CommentBean bean = GsonUtil.getInstance().toBean(string, CommentBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            // The whole bean is passed on, the same type the reply and report
                            // requests send.
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // A body that was never read gives failed_get_data; a read one goes on to
                        // the ErrorEntity attempt below.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 回复评论
     */
    public void replyComment() {
        // Reply request, built like addcomment but sent to the reply endpoint with the same map.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().replyComment(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // The reply response is parsed as CommentBean, so a displayer shared with
                        // addcomment receives the same type for both.
                        CommentBean bean = GsonUtil.getInstance().toBean(string, CommentBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Same split between an unread body and a read body that failed to parse.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 举报发布
     */
    public void addReportPublished() {
        // Report request; like the other non-list methods it sends map as it stands.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().addReportPublished(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // The report response is also parsed as CommentBean, so code and msg are
                        // read from the same fields as for comments.
                        CommentBean bean = GsonUtil.getInstance().toBean(string, CommentBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // As in the other requests, failed_get_data is reported only when no body
                        // text was captured.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }


    /**
     * 查询车型列表
     */
    public void getUserCarModelByProductName() {
        // Car model query; the model filter must already be in map, since this method does not
        // build it.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getUserCarModelByProductName(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // The raw body is logged before parsing, as in the list and detail
                        // requests.
                        Logger.e("onResponse", "getUserCarModelByProductName: " + string);
                        UsedCarModelBean usedCarModelBean = GsonUtil.getInstance().toBean(string, UsedCarModelBean.class);
                        if (usedCarModelBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == usedCarModelBean.getCode()) {
                            // The whole UsedCarModelBean is passed on, unlike getUserCarList,
                            // which passes only its rows.
                            uiDisplayer.onSuccess(usedCarModelBean);
                        } else {
                            uiDisplayer.onFailure(usedCarModelBean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty or unread body gives failed_get_data; text that was read but
                        // failed to parse is tried as an ErrorEntity below.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }


    /**
     * 获取消息中心信息
     */
    public void getUsedCarMessageListt() {
        // Message-centre request, sent with the current map like the other methods that do not
        // rebuild it.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getUsedCarMessageListt(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // Logged like the other fetch requests before parsing.
                        Logger.e("onResponse", "getUsedCarMessageListt: " + string);
                        MessageListBean bean = GsonUtil.getInstance().toBean(string, MessageListBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            // The whole MessageListBean reaches the displayer, not a list taken
                            // out of it.
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Same fallback as every request here: failed_get_data without body text,
                        // otherwise the ErrorEntity message or data_exception.
                        if (TextUtils.isEmpty(string))
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // As everywhere in this class, only the exact text
                    // java.net.SocketTimeoutException: timeout maps to access_timeout; any other
                    // failure is shown as failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }


}
