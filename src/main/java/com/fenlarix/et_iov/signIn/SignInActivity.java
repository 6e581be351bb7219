/*
 * Shows the current month as a calendar grid, marks which days up to today were signed in, handles
 * the daily sign-in and the five-day and one-month streak rewards, and links to the points store.
 * init builds the cell list (zeros for the weekday offset, then day numbers), binds it to the grid
 * and starts four requests through SignInController. Each request reports to its own UIDisplayer.
 * All controllers share one parameter map: init adds date, and the reward clicks set type. A
 * sign-in rechecks the reward states, and closing its dialog reloads the coin count and the
 * calendar.
 */
package com.fenlarix.et_iov.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.signIn.bean.CalendarBean;
import com.fenlarix.et_iov.signIn.bean.CheckContinuitySignBean;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.signIn.bean.ToSignInBean;
import com.fenlarix.et_iov.signIn.bean.TodayIsSignedBean;
import com.fenlarix.et_iov.store.activity.PointStoreHomeActvity;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到日历
 */
public class SignInActivity extends BaseActivity {
    @BindView(R.id.grid_calendar)
    GridView grid_calendar;
    @BindView(R.id.bt_signin)
    Button btSignin;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_gold_coins)
    TextView tvGoldCoins;
    @BindView(R.id.tv_shoppingmall)
    TextView tvShoppingmall;
    @BindView(R.id.tv_thismonth_signed)
    TextView tvThismonthSigned;
    @BindView(R.id.tv_thismonth_nosign)
    TextView tvThismonthNosign;
    @BindView(R.id.tv_receive_five)
    TextView tvReceiveFive;
    @BindView(R.id.tv_receive_thirty)
    TextView tvReceiveThirty;
    @BindView(R.id.tv_thirty)
    TextView tv_thirty;
    /**
     * Kept so the close listener can dismiss the dialog that uiSignIn created.
     */
    private Dialog signInDialog;
    /**
     * Shared by every SignInController built here, so entries put for one request (date, type)
     * stay in place for all later requests.
     */
    private HashMap<String, String> map = new HashMap<>();//全局请求
    /**
     * Grid cells in display order: weekday-offset zeros followed by the day numbers 1 through
     * dateOfMonth. Filled in init.
     */
    private List<Integer> allData;//天数
    /**
     * Length of the current month, set in init. allData.size() minus this value gives the number
     * of leading blank cells.
     */
    private int dateOfMonth;//天数


    /**
     * Handles the calendar response: maps each date string to its flag, then walks the grid cells
     * from the 1st to today, recolors them and counts signed and missed days.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            CalendarBean calendarBean = (CalendarBean) object;
            if (calendarBean == null) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.no_data));
            } else {
                // The x and y lists are paired by index, so the y list must be at least as long as
                // the x list.
                List<String> xAxisTime = calendarBean.getData().getChart().getXAxis();//哪天
                List<Integer> yAxisFlag = calendarBean.getData().getChart().getYAxis();//是否签到
                Map<String, Integer> flags = new HashMap<>();//是否签到
                for (int i = 0; i < xAxisTime.size(); i++) {
                    flags.put(xAxisTime.get(i), yAxisFlag.get(i));
                }
                // Days after today are left as plain cells, because the loop below stops at
                // today's cell.
                int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//今天是多少号
                // The yyyy-MM prefix plus a two-digit day builds keys in yyyy-MM-dd form to look
                // up in flags.
                SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");//现在时间
                String dateFormat = month.format(new Date());
                Logger.i("===nowDay===" + nowDay + "===dateFormat===" + dateFormat+"===alldate=="+allData.size()+"=datemonth=="+dateOfMonth);
                String dateKey;
                int thismonthSigned = 0;//本月签到天数
                int thismonthNosign = 0;//本月未签到天数
                // Number of leading blank cells. Example: 3 blanks and 30 days give allData.size()
                // 33, so 星期 is 3 and the 1st sits at position 4.
                int 星期 = allData.size() - dateOfMonth;//从哪天开始? i=星期+1
                // i runs over 1-based cell positions from the 1st to today. With 3 blanks and
                // today the 5th, i goes from 4 to 8 and i1 from 1 to 5.
                for (int i = 星期 + 1; i <= nowDay + 星期; i++) {
                    int i1 = i - 星期;
                    // Zero-pads single-digit days so the key can match x-axis entries in
                    // yyyy-MM-dd form.
                    if (i1 < 10) {
                        dateKey = dateFormat + "-" + "0" + i1;
                    } else {
                        dateKey = dateFormat + "-" + i1;
                    }
                    Logger.i("===dateKey===" + dateKey);
                    // A day counts as signed only when its flag is exactly 1.
                    boolean flag = flags.get(dateKey) == 1;
                    if (flag) {//签到了的日期
                        thismonthSigned++;
                        // getChildAt takes a 0-based index, hence i-1. It returns only attached
                        // child views, so this relies on every cell up to today being laid out
                        // when the response arrives.
                        View viewByPosition = grid_calendar.getChildAt(i-1);
                        TextView tvDay = viewByPosition.findViewById(R.id.tv_day);
                        tvDay.setTextColor(getColor(R.color.c323233));
                        tvDay.setBackground(getDrawable(R.drawable.shape_signined));
                    } else {//没签的日期，今天不用管
                        // An unsigned today is left out of the missed count and keeps its default
                        // look.
                        if (i1 != nowDay) {
                            thismonthNosign++;
                            View viewByPosition = grid_calendar.getChildAt(i-1);
                            TextView tvDay = viewByPosition.findViewById(R.id.tv_day);
                            tvDay.setTextColor(getColor(R.color.c323233));
                            tvDay.setBackground(getDrawable(R.drawable.shape_nosignin));
                        }
                    }
                }
                tvThismonthSigned.setText(String.format(LWZG.getInstance().getStr(R.string.sign_in_this_month), thismonthSigned));//本月签到
                tvThismonthNosign.setText(String.format(LWZG.getInstance().getStr(R.string.missing_sign_in_this_month), thismonthNosign));//本月漏签
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
        }
    };
    /**
     * Shows the member's coin total. It receives responses from init, from the dialog close and
     * from both reward claims.
     */
    private UIDisplayer uiGoldDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            MyGoldsBean myGoldsBean = (MyGoldsBean) object;
            Logger.i("======mygold==" + myGoldsBean.getData().getMemberGolds());
            if (null != myGoldsBean) {
                tvGoldCoins.setText(String.valueOf(myGoldsBean.getData().getMemberGolds()));
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);

        }
    };
    /**
     * Sets the sign-in button from today's flag: true disables it and shows the signed-today text,
     * false enables it and shows the sign-in-now text.
     */
    private UIDisplayer uiTodayIsSigned = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            TodayIsSignedBean todayIsSignedBean = (TodayIsSignedBean) object;
            Logger.i("======todayIsSignedBean==" + todayIsSignedBean.getData().isFlag());
            if (todayIsSignedBean != null) {
                if (todayIsSignedBean.getData().isFlag()) {//true = 已传过了，false=可以传
                    btSignin.setBackground(getResources().getDrawable(R.drawable.shape_signin_selected));
                    btSignin.setEnabled(false);
                    btSignin.setText(LWZG.getInstance().getStr(R.string.sign_in_today));
                } else {
                    btSignin.setBackground(getResources().getDrawable(R.drawable.shape_signin_unselected));
                    btSignin.setEnabled(true);
                    btSignin.setText(LWZG.getInstance().getStr(R.string.sign_in_immediately));
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);
        }
    };
    /**
     * After a successful sign-in, shows a dialog with the consecutive-day count, a hint of the
     * days left until five and the coins gained. It then disables the button and requests the
     * streak reward states again.
     */
    private UIDisplayer uiSignIn = new UIDisplayer() {//签到接口

        @Override
        public void onSuccess(Object object) {
            exitLoading();
            ToSignInBean toSignInBean = (ToSignInBean) object;
            Logger.i("======toSignInBean==" + toSignInBean.getData().getGoldSum());
            if (null != toSignInBean) {
                int goldSum = toSignInBean.getData().getGoldSum();//获得全部积分
                int signCountDays = toSignInBean.getData().getSignCountDays();
                String isLess5d = "";
                // Example: 3 consecutive days gives the tip text, then 2, then the day word. At 5
                // or more days the hint stays empty.
                if (signCountDays<5){
                    isLess5d = LWZG.getInstance().getStr(R.string.sign_rewards_tips)+(5-signCountDays)+LWZG.getInstance().getStr(R.string.day);
                }
                signInDialog = DialogUtils.createSignInDialog(SignInActivity.this,
                        signCountDays+LWZG.getInstance().getStr(R.string.sign_rewards_tips_two),
                        isLess5d,
                       "+" + goldSum + LWZG.getInstance().getStr(R.string.coin),
                        closeDialogListener);
                signInDialog.show();
                btSignin.setBackground(getResources().getDrawable(R.drawable.shape_signin_selected));
                btSignin.setEnabled(false);
                btSignin.setText(LWZG.getInstance().getText(R.string.sign_in_today));

                // Rechecks the streak states, because this sign-in can move a reward into its
                // claimable state.
                SignInController controller = new SignInController(uiCheckContinuitySign,map);
                controller.checkContinuitySign();
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);
        }
    };


    /**
     * Dismisses the sign-in dialog, then reloads the coin count and the calendar so the new
     * sign-in appears. The calendar reload uses the date still held in map from init.
     */
    private View.OnClickListener closeDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != signInDialog) {
                signInDialog.dismiss();
                //刷新界面
                SignInController controller = new SignInController(uiGoldDisplayer, map);
                controller.getMyGoldCoins();//金币数
                SignInController controller2 = new SignInController(uiDisplayer,map);
                controller2.getSignInCalendar();//日历
            }
        }
    };

    /**
     * Handles a five-day reward claim. On code 200 it reloads the coins and turns the five-day
     * button into a disabled received state.
     */
    private UIDisplayer uicontinuitySign5Day = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            CheckContinuitySignBean checkContinuitySignBean = (CheckContinuitySignBean) object;
            Logger.i("======checkContinuitySignBean==" + checkContinuitySignBean.getCode());
            if (null != checkContinuitySignBean) {
                if (checkContinuitySignBean.getCode()==200){
                    SignInController SignInController = new SignInController(uiGoldDisplayer, map);
                    SignInController.getMyGoldCoins();//金币数
                    tvReceiveFive.setText(LWZG.getInstance().getStr(R.string.received));//已领取
                    tvReceiveFive.setEnabled(false);
                    tvReceiveFive.setBackground(getDrawable(R.drawable.shape_reward_unreceive));
                }

            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);
        }
    };
    /**
     * Same as the five-day handler, but for the one-month reward button.
     */
    private UIDisplayer uicontinuitySign1Month = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            CheckContinuitySignBean checkContinuitySignBean = (CheckContinuitySignBean) object;
            Logger.i("======checkContinuitySignBean==" + checkContinuitySignBean.getCode());
            if (null != checkContinuitySignBean) {
                if (checkContinuitySignBean.getCode()==200){
                    SignInController SignInController = new SignInController(uiGoldDisplayer, map);
                    SignInController.getMyGoldCoins();//金币数
                    tvReceiveThirty.setText(LWZG.getInstance().getStr(R.string.received));
                    tvReceiveThirty.setEnabled(false);
                    tvReceiveThirty.setBackground(getDrawable(R.drawable.shape_reward_unreceive));
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);
        }
    };

    /**
     * Applies the two reward states independently. The one-month reward uses 3 for its received
     * state, and any value without a branch leaves that button unchanged.
     */
    private UIDisplayer uiCheckContinuitySign = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            CheckContinuitySignBean checkContinuitySignBean = (CheckContinuitySignBean) object;
            Logger.i("======checkContinuitySignBean==" + checkContinuitySignBean.getData());
            if (null != checkContinuitySignBean) {
                int sign5Day = checkContinuitySignBean.getData().getSign5Day();
                int sign1Month = checkContinuitySignBean.getData().getSign1Month();
                Logger.i("===sign5Day==" + sign5Day+"==sign1Month="+sign1Month);
                if (sign5Day == 0) {//0=连续签到未到，未领取，灰色  1=已到可领取，橙色，点击变灰色  2=已领取
                    tvReceiveFive.setText(LWZG.getInstance().getStr(R.string.receive));//领取
                    tvReceiveFive.setEnabled(false);
                    tvReceiveFive.setBackground(getDrawable(R.drawable.shape_reward_unreceive));

                } else if (sign5Day == 1) {
                    tvReceiveFive.setText(LWZG.getInstance().getStr(R.string.receive));//领取
                    tvReceiveFive.setEnabled(true);
                    tvReceiveFive.setBackground(getDrawable(R.drawable.shape_reward_received));
                } else if (sign5Day == 2) {
                    tvReceiveFive.setEnabled(false);
                    tvReceiveFive.setBackground(getDrawable(R.drawable.shape_reward_unreceive));
                    tvReceiveFive.setText(LWZG.getInstance().getStr(R.string.received));//已领取
                }
                if (sign1Month == 0) {
                    tvReceiveThirty.setText(LWZG.getInstance().getStr(R.string.receive));
                    tvReceiveThirty.setEnabled(false);
                    tvReceiveThirty.setBackground(getDrawable(R.drawable.shape_reward_unreceive));
                } else if (sign1Month == 1) {
                    tvReceiveThirty.setText(LWZG.getInstance().getStr(R.string.receive));
                    tvReceiveThirty.setEnabled(true);
                    tvReceiveThirty.setBackground(getDrawable(R.drawable.shape_reward_received));
                } else if (sign1Month == 3) {
                    tvReceiveThirty.setEnabled(false);
                    tvReceiveThirty.setBackground(getDrawable(R.drawable.shape_reward_unreceive));
                    tvReceiveThirty.setText(LWZG.getInstance().getStr(R.string.received));
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            exitLoading();
            ToastUtil.show(errMsg);
        }
    };

    /**
     * Dispatches clicks on the four bound views. Each reward click writes type into the shared map
     * before its request: 0 for five days, 1 for one month.
     */
    @OnClick({R.id.bt_signin, R.id.tv_shoppingmall, R.id.tv_receive_five, R.id.tv_receive_thirty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_signin://签到
                SignInController controller = new SignInController(uiSignIn, map);
                controller.signIn();
                break;
            case R.id.tv_receive_five://领取
                map.put("type", "0");//0--5日，1--一月
                SignInController signController = new SignInController(uicontinuitySign5Day, map);
                signController.continuitySign();
                break;
            case R.id.tv_receive_thirty://领取
                map.put("type", "1");//0--5日，1--一月
                SignInController signController2 = new SignInController(uicontinuitySign1Month, map);
                signController2.continuitySign();
                break;
            case R.id.tv_shoppingmall://积分商城
                startActivity(new Intent(SignInActivity.this,PointStoreHomeActvity.class));
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void init() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//年
        int month = calendar.get(Calendar.MONTH) + 1;//月
        // Moving to the 1st gives the weekday of the month's first day. DAY_OF_WEEK is 1 for
        // Sunday, so subtracting 1 gives 0 to 6 blank cells in a Sunday-first grid.
        calendar.set(Calendar.DAY_OF_MONTH, 1);//定位到本月第一天，求其是星期几
        int weekForOne = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Logger.i("=========weekForOne=====" + weekForOne);
        // getActualMaximum gives the real length of this month, from 28 to 31.
        dateOfMonth= calendar.getActualMaximum(Calendar.DATE);//这个月一共几天
        Logger.i("=====dateOfMonth===" + dateOfMonth);
        // Only in February is tv_thirty's text replaced, with the month length of 28 or 29.
        if (month == 2) {
            tv_thirty.setText(dateOfMonth + "");
        }
        tvYear.setText(year + LWZG.getInstance().getStr(R.string.year) + month + LWZG.getInstance().getStr(R.string.month));
        String dateFormat = Tools.getYearMonthCur();//获取当前年月
        Logger.i("==yearMonthCur==" + dateFormat);
        allData = new ArrayList<>();
        // Example: a month whose 1st is a Wednesday gives weekForOne 3, so three zeros come first
        // and the 1st lands in the fourth cell.
        for (int i = 0; i < weekForOne; i++) {//第一天之前的空格子
            allData.add(0);
        }
        for (int i = 1; i <= dateOfMonth; i++) {//本月日期
            allData.add(i);
        }
        CalendarGridViewAdapter adapter = new CalendarGridViewAdapter(this, allData);
        grid_calendar.setAdapter(adapter); //日历列表
        // One loading indicator covers four requests, and each handler calls exitLoading when its
        // response arrives.
        loading();
        SignInController todayIsSignedController = new SignInController(uiTodayIsSigned, map);
        todayIsSignedController.todayIsSigned();//今天是否签到了
        SignInController checkContinuitySignController = new SignInController(uiCheckContinuitySign, map);
        checkContinuitySignController.checkContinuitySign();//连续签到
        SignInController myGoldCoinsController = new SignInController(uiGoldDisplayer, map);
        myGoldCoinsController.getMyGoldCoins();//获取积分
        // date goes into map only after the first three requests have started, and only the
        // calendar request is made after it.
        map.put("date", dateFormat);
        SignInController controller = new SignInController(uiDisplayer, map);
        controller.getSignInCalendar();//日历数据
    }
}
