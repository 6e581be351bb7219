/*
 * Sends the rental section's network requests and reports each result to one UIDisplayer: the
 * rental listing, its message list and count, adding and replying to comments, and liking or
 * unliking an item. Every public method takes the same path. It checks the connection, enqueues a
 * Retrofit call that returns a raw ResponseBody, reads the body as text and parses it with
 * GsonUtil into a response bean. It calls onSuccess only when that bean's code is 200.
 * getRentOutList sends its RentReq argument, and every other method sends the shared map that only
 * the two-argument constructor sets.
 */
package com.fenlarix.et_iov.lease.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.bean.RentReq;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.CommentBean;
import com.fenlarix.et_iov.usedcar.bean.LikeCarBean;
import com.fenlarix.et_iov.usedcar.bean.MessageCountBean;
import com.fenlarix.et_iov.usedcar.bean.MessageListBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：租赁页面逻辑类
 */
public class LeaseController extends BaseController {
    /**
     * Receives every outcome. Each branch of each callback hands it either a parsed bean through
     * onSuccess or a message string through onFailure.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters for every method except getRentOutList. The one-argument constructor
     * leaves this null, so that form only suits getRentOutList. The map is kept by reference, so
     * entries the caller changes later are sent with the next request.
     */
    private HashMap<String,String> map;

    public LeaseController(UIDisplayer displayer, HashMap<String,String> map){
        this.uiDisplayer = displayer;
        this.map = map;
    }

    public LeaseController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * 获取租赁页面车辆列表
     */
    public void getRentOutList(RentReq param) {
        // With no connection no call is created, and network_unavailable reaches the displayer
        // synchronously, before this method returns.
        if (isNetworkConnected()) {
            // createApi is called again for each request. The call is enqueued, so this method
            // returns at once and the result arrives later through the callback.
            Call<ResponseBody> call =NetManager.getInstance().createApi().getRentOutList(param);
            call.enqueue(new Callback<ResponseBody>() {
                // Holds the body text outside the try so the catch block can parse it again. A
                // ResponseBody can be read only once, so the text is kept instead of reading
                // response.body() a second time.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit leaves body() null for non-2xx replies, so this throws. string
                        // then stays null and the catch block reports failed_get_data.
                        string = response.body().string();
                        // Logs the raw reply at error level for every response, successful ones
                        // included.
                        Logger.e("onResponse","getRentOutList: "+string);
                        // If toBean throws on text that does not fit RentListBean, control passes
                        // to the catch block with string already set, so the error-shape parse
                        // below gets the text.
                        RentListBean bean= GsonUtil.getInstance().toBean(string,RentListBean.class);
                        // A null result from toBean is reported as failed_get_data rather than
                        // passed on.
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // Reached only when the bean's own code is 200, because the HTTP
                            // status alone never decides success. The try also covers this call,
                            // so if onSuccess throws, the catch block runs and the displayer can
                            // get onFailure after onSuccess.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            // Any other code, for example 500, passes the server's msg through as
                            // is, with no fallback text in this branch.
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // This is a second chance for a body that failed to fit RentListBean but
                        // may still carry a msg in the generic error shape. An empty or unread
                        // body gets failed_get_data instead.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Parses the saved text again, this time as ErrorEntity, and reads
                            // only its msg.
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            // A server message is used only when it is non-empty. A null entity or
                            // a blank msg falls back to data_exception, which marks a body that
                            // arrived but could not be turned into either bean.
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                // Retrofit calls this for transport failures such as a lost connection or a
                // timeout. HTTP error statuses still go to onResponse.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Compares the whole toString text, so only a SocketTimeoutException whose
                    // message is exactly timeout shows access_timeout. A SocketTimeoutException
                    // with any other message, and every other exception, shows failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Fetches the rental message list with map as its parameters and reports a MessageListBean.
     * The flow and error order are the same as in getRentOutList.
     */
    public void getRentMessageList() {
        if (isNetworkConnected()) {
            // Sends whatever map the two-argument constructor stored, so a controller built with
            // the one-argument constructor sends null here.
            Call<ResponseBody> call =NetManager.getInstance().createApi().getRentMessageList(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body on a non-2xx reply throws here with string still null, so the
                        // catch block reports failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse","getRentMessageList: "+string);
                        // If toBean throws on text that does not fit MessageListBean, the catch
                        // block below reads the saved text as ErrorEntity instead.
                        MessageListBean bean= GsonUtil.getInstance().toBean(string,MessageListBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // Success again depends only on the bean's code being 200, not on the
                            // HTTP status.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Fallback order: empty text gives failed_get_data, then a non-empty
                        // ErrorEntity msg is used, and data_exception is the last resort.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only the exact text "java.net.SocketTimeoutException: timeout" maps to
                    // access_timeout. Everything else gives failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Requests the rental message count from map and reports a MessageCountBean when its code is
     * 200.
     */
    public void getRentMessageCount() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().getRentMessageCount(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body throws here before string is set, and the catch block then
                        // reports failed_get_data.
                        string = response.body().string();
                        Logger.e("onResponse","getRentMessageCount: "+string);
                        // A reply that parses but holds a code other than 200 passes its msg to
                        // onFailure, even with an HTTP 200 status.
                        MessageCountBean bean= GsonUtil.getInstance().toBean(string,MessageCountBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty or unread body gives failed_get_data. Otherwise the text is
                        // tried as ErrorEntity.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Posts a rental comment built from map and reports a CommentBean. Unlike the three fetch
     * methods above it, it does not log the reply body.
     */
    public void addcomment() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().addRentComment(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-2xx reply has a null body, so this throws with string still null,
                        // and the catch block reports failed_get_data.
                        string = response.body().string();
                        CommentBean bean= GsonUtil.getInstance().toBean(string,CommentBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // The returned CommentBean is handed on unchanged. This method keeps
                            // nothing from it.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // A body that does not fit CommentBean may still carry the server's
                            // reason in the ErrorEntity shape.
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeout detection matches the exact toString text, as in the other
                    // callbacks.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Sends a reply to a rental comment from map. It parses the reply into CommentBean and handles
     * it exactly as addcomment does.
     */
    public void replyComment() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().replyRentComment(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // As in addcomment, the body is read once into string and not logged.
                        string = response.body().string();
                        CommentBean bean= GsonUtil.getInstance().toBean(string,CommentBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // The saved text is parsed a second time only after the CommentBean
                            // path threw.
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Marks a rental item as liked using map and reports a LikeCarBean, the bean type imported
     * from the usedcar package.
     */
    public void likeRentItem() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().likeRentItem(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body on a non-2xx reply throws here before string is set, so the
                        // catch block reports failed_get_data.
                        string = response.body().string();
                        LikeCarBean bean= GsonUtil.getInstance().toBean(string,LikeCarBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // A like counts as done only when the bean's code is 200.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Sends the unlike request with map and parses the reply into LikeCarBean in the same way as
     * likeRentItem.
     */
    public void cancelLikeRentItem() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().cancelLikeRentItem(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        LikeCarBean bean= GsonUtil.getInstance().toBean(string,LikeCarBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            uiDisplayer.onSuccess(bean);
                        }else {
                            // A non-200 code passes the server's msg through unchanged.
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only a SocketTimeoutException whose message is exactly timeout maps to
                    // access_timeout.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
