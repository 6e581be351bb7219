/*
 * Runs a service page with two buttons handled in onViewClicked. Report sends a user with no
 * stored token to LoginActivity. A logged-in user sees a loading indicator, the car count is
 * requested, and carUiDisplayer opens OneClickRepairActivity only when at least one car exists.
 * Hotline records an event, asks for confirmation in a dialog, and places a call only after the
 * CALL_PHONE runtime permission is granted.
 */
package com.fenlarix.et_iov.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.CarCountController;
import com.fenlarix.et_iov.entity.CarCountEntity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.reportForRepair.OneClickRepairActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

public class ServiceFragment extends BaseFragment {

  @Override
  public int getlayout() {
    return R.layout.fragment_serv_order;
  }

  @Override
  protected void init() {

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Callback for CarCountController; both paths call exitLoading() to close the indicator that
   * loading() opened before the request.
   */
  UIDisplayer carUiDisplayer = new UIDisplayer() {
    @Override
    public void onSuccess(Object data) {
      exitLoading();
      // The data is cast to CarCountEntity without a check; for example, a total of 2 opens the
      // repair screen, while 0 shows the no-car message.
      if (((CarCountEntity) data).getData().getTotalNum() > 0) {
        startActivity(new Intent(getActivity(), OneClickRepairActivity.class));
      } else {
        ToastUtil.show(LWZG.getInstance().getStr(R.string.no_car_detail));
      }
    }

    @Override
    public void onFailure(String error) {
      // A failed request shows the same no-car message as a zero count, so the user cannot tell
      // the two cases apart.
      exitLoading();
      ToastUtil.show(LWZG.getInstance().getStr(R.string.no_car_detail));
    }
  };

  @OnClick({R.id.report, R.id.hotline})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.hotline:
        // The event is recorded when the dialog opens, whether or not the user goes on to confirm
        // the call.
        BurriedPointUtil.burriedPoint("400\u70ed\u7ebf", null);
        showCallPhone();

        break;
      case R.id.report:
        BurriedPointUtil.burriedPoint("\u4e00\u952e\u62a5\u4fee", null);
        // TextUtils.isEmpty is true for both null and "", so either a missing or an empty token
        // counts as logged out.
        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
          startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {

          loading();
          new CarCountController(carUiDisplayer).addCarCountUrl();
        }
        break;
    }
  }

  /**
   * Confirm goes on to the permission request; the neutral cancel button has an empty handler and
   * only closes the dialog.
   */
  void showCallPhone() {
    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
    alert.setMessage(LWZG.getInstance().getStr(R.string.phone_400));
    alert.setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        requestPermission();//拨打电话
      }
    });
    alert.setNeutralButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    alert.create().show();
  }

  /**
   * ACTION_CALL dials without user input and needs CALL_PHONE, so the call starts only in
   * onGranted; a denial shows a message instead.
   */
  private void requestPermission() {
    AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.CALL_PHONE)
            .onGranted(permissions -> {
              Intent intent = new Intent(Intent.ACTION_CALL);
              //指定intent的数据
              intent.setData(Uri.parse("tel:" + "4001234567"));
              //开始打电话
              startActivity(intent);
            })
            .onDenied(permissions -> {
              MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
            })
            .start();
  }

  public void slideToUp(View view) {
    // Moves the view on Y from one full height of itself below its position up to its position,
    // with X unchanged.
    Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

    slide.setDuration(500);
    // Fill-after keeps the view at the end position once the 500 ms animation stops.
    slide.setFillAfter(true);
    slide.setFillEnabled(true);
    view.startAnimation(slide);
  }
}
