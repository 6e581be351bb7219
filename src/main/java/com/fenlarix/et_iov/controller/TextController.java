/*
 * Requests agreement text from the server with the query map given to the constructor and reports
 * the outcome to the UIDisplayer. addTextUrl checks connectivity, enqueues the NetManager2 call
 * asynchronously and parses the body as AgreementEntity. A reply with code 200 goes to onSuccess;
 * each other path ends in an onFailure message.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AgreementEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextController extends BaseController {
	
	private UIDisplayer uiDisplayer;

	private Map<String, String> map;

	public TextController(UIDisplayer uiDisplayer, Map<String, String> map) {
		this.uiDisplayer = uiDisplayer;
		this.map = map;
	}

	/**
	 * 获取协议文本
	 */
	public void addTextUrl() {
		if (isNetworkConnected()) {
			Call<ResponseBody> call = NetManager2.getInstance().createApi()
					.getText(map);

			call.enqueue(new Callback<ResponseBody>() {

				// Kept outside the try block so the catch block can still read the raw text; it
				// stays null if reading the body throws.
				private String string;

				@Override
				public void onResponse(Call<ResponseBody> call,
						Response<ResponseBody> response) {
					try {
						string = response.body().string();
						Log.e("onResponse", "onResponse: " + string);
						AgreementEntity agreementEntity = GsonUtil
								.getInstance().toBean(string,
										AgreementEntity.class);
						// A null parse result is reported as a failed fetch, not as a data
						// exception.
						if (agreementEntity == null) {
							// 获取数据失败
							uiDisplayer.onFailure(LWZG.getInstance()
									.getStr(R.string.failed_get_data));
						} else {
							if (200 == agreementEntity.getCode()) {
								uiDisplayer.onSuccess(agreementEntity);
							} else {
								uiDisplayer.onFailure(agreementEntity.getMsg());
							}
						}
					} catch (Exception e) {
						// After a parse or callback exception the same text is tried as
						// ErrorEntity, so a server msg can still reach the user; an empty or
						// missing body gives the data-exception text.
						if (!TextUtils.isEmpty(string)) {
							ErrorEntity errorEntity = GsonUtil
									.getInstance().toBean(string,
											ErrorEntity.class);
							if (errorEntity != null
									&& !TextUtils.isEmpty(errorEntity.getMsg())) {
								uiDisplayer.onFailure(errorEntity.getMsg());
							} else {
								// 数据异常
								uiDisplayer.onFailure(LWZG.getInstance()
										.getStr(R.string.data_exception));
							}
						} else {
							uiDisplayer.onFailure(LWZG.getInstance()
									.getStr(R.string.data_exception));
						}
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// A timeout is recognised only when the throwable's toString is exactly this
					// text; any other failure gets the generic failed-data message.
					if ("java.net.SocketTimeoutException: timeout".equals(t
							.toString())) {
						// 访问超时
						uiDisplayer.onFailure(LWZG.getInstance().getStr(
								R.string.access_timeout));
					} else {
						// 获取数据失败
						uiDisplayer.onFailure(LWZG.getInstance().getStr(
								R.string.failed_get_data));
					}
				}
			});

		} else {
			// 没有可用网络
			uiDisplayer.onFailure(LWZG.getInstance().getStr(
					R.string.network_unavailable));
		}
	}

}
