/*
 * Sends three message requests (a paged list, a mark-read update and an unread check) and reports
 * each outcome to the UIDisplayer given at construction. Each method checks connectivity first,
 * queues a Retrofit call and parses the raw body text with Gson into its own bean type. It calls
 * onSuccess only when that bean's code is 200, and every other path calls onFailure with a
 * message. The list and mark-read calls both send the same parameter map, while the unread check
 * sends none.
 */
package com.fenlarix.et_iov.newMine.pushMsg.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.OperaTipBean;
import com.fenlarix.et_iov.newMine.pushMsg.bean.MsgNotificationBean;
import com.fenlarix.et_iov.newMine.pushMsg.bean.MsgReadBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息界面的业务逻辑
 */
public class PushMsgController extends BaseController {

    /**
     * Receives the parsed bean on success, or a message string on failure, for each request.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters, held by reference, so whatever the caller puts in the map before a call
     * is what gets sent.
     */
    private HashMap<String, Object> map;


    public PushMsgController(UIDisplayer uiDisplayer, HashMap<String, Object> map) {
        this.map = map;
        this.uiDisplayer = uiDisplayer;
    }

    /**
     *分页查询消息通知列表
     */
    public void pushMessagePageList() {
        // With no connection nothing is sent, and the displayer gets the network-unavailable
        // message straight away.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().pushMessagePageList(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String responseString;
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // For an HTTP error status body() is null, so this line throws and
                                // the catch below reports the generic failure text. string()
                                // consumes the body, so it can be read only once.
                                responseString = response.body().string();
                                MsgNotificationBean bean = GsonUtil.getInstance().toBean(responseString, MsgNotificationBean.class);
                                // Success needs both a parsed bean and a code of 200 in the JSON.
                                // A bean with another code passes its own msg to onFailure, and a
                                // null parse falls back to the generic text.
                                if (bean != null && 200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);

                                } else {
                                    uiDisplayer.onFailure(bean != null ? bean.getMsg() :
                                            LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            } catch (Exception e) {
                                // This also catches exceptions thrown by onSuccess itself, which
                                // then leads to an onFailure call as well.
                                e.printStackTrace();
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Timeouts are recognised by comparing the throwable's whole toString
                            // text with "java.net.SocketTimeoutException: timeout". A timeout with
                            // any other message or exception class name gets the generic failure
                            // text.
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
     * 修改销息的已读状态
     */
    public void updateMessageRead() {
        // Follows the same flow as the list request, with the same map, but parses the reply as an
        // OperaTipBean.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().updateMessageRead(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String responseString;
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                responseString = response.body().string();
                                OperaTipBean bean = GsonUtil.getInstance().toBean(responseString, OperaTipBean.class);
                                if (bean != null && 200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);

                                } else {
                                    uiDisplayer.onFailure(bean != null ? bean.getMsg() :
                                            LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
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
     * 消息是否有未读
     */
    public void pushMessageRemind() {
        if (isNetworkConnected()) {
            // The unread check sends no parameters, so the shared map is not used here.
            NetManager.getInstance().createApi().pushMessageRemind()
                    .enqueue(new Callback<ResponseBody>() {
                        private String responseString;
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                responseString = response.body().string();
                                // Parses into a MsgReadBean; the success and failure rules are the
                                // same as in the other two requests.
                                MsgReadBean bean = GsonUtil.getInstance().toBean(responseString, MsgReadBean.class);
                                if (bean != null && 200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);

                                } else {
                                    uiDisplayer.onFailure(bean != null ? bean.getMsg() :
                                            LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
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


}
