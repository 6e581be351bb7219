/*
 * Shows a monthly working-time report for the car whose id is held in TimeReportActivity.carid,
 * one month at a time. nowDate holds the month on screen; init and each arrow click build a
 * request from the shared map (type "2", startDate as yyyy-MM, carId) and pass it to
 * YearReportController along with the displayer wrapped by latestOnly. The displayer's onSuccess
 * fills the three summary texts and installs a new grid adapter built for nowDate's month. Every
 * request calls loading() first, and both callbacks call exitLoading().
 */
package com.fenlarix.et_iov.timeReport.fragment;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.bean.DateInfo;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.DateUtils;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;
import com.fenlarix.et_iov.timeReport.adapter.GvAdapter;
import com.fenlarix.et_iov.timeReport.controller.YearReportController;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MonthReportFragment extends BaseFragment {

    /**
     * Month currently displayed and requested; only its year and month matter, since it is always
     * formatted as yyyy-MM before use.
     */
    Date nowDate;
    int  nowYear,nowMonth,leadingDays;
    /**
     * Request parameters shared by every request: type and carId are set once in init, and only
     * startDate is overwritten when the month changes, so init must run before any arrow click.
     */
    HashMap<String, String> map = new HashMap<>();
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_time)
    TextView tv_time;


    @BindView(R.id.gridview)
    GridView gridview;
    private GvAdapter adapter;


    /**
     * Starts on the month returned by DateUtils.getDate() and fetches its report right away, so
     * the screen is filled without a click.
     */
    @Override
    protected void init() {


        nowDate = DateUtils.getDate();
        tv_time.setText(DateUtils.formatDate(nowDate, "yyyy-MM"));


        map.put("type", "2");
        map.put("startDate", DateUtils.formatDate(nowDate, "yyyy-MM"));
        map.put("carId", TimeReportActivity.carid);
        loading();
        YearReportController yearReportController = new YearReportController(latestOnly(uiDisplayers), map);
        yearReportController.addYearReportUrl();


    }


    /**
     * Moves nowDate by number months (the clicks pass -1 or 1), then shows and requests the new
     * month.
     */
    private void getCalendarData(int number) {
        // Moving forward is refused only when the shown month equals DateUtils.getTime(), which
        // requires that call to return the same yyyy-MM form; moving back has no lower bound.
        if (number == 1 && DateUtils.formatDate(nowDate, "yyyy-MM").equals(DateUtils.getTime())) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.latest_date));
            return;
        }
        // nowDate is changed before the map and label are updated, so all three carry the same
        // month.
        nowDate = DateUtils.getMonth(nowDate, number);
        map.put("startDate", DateUtils.formatDate(nowDate, "yyyy-MM"));
        tv_time.setText(DateUtils.formatDate(nowDate, "yyyy-MM"));
        loading();
        YearReportController yearReportController = new YearReportController(latestOnly(uiDisplayers), map);
        yearReportController.addYearReportUrl();
    }


    private void getData(int number) {
        if (number == -1) {
            if (nowMonth == 1) {
                nowMonth = 12;
                nowYear = nowYear - 1;
            } else {
                nowMonth = nowMonth - 1;
            }
        } else {
            if (nowMonth == 12) {
                nowMonth = 1;
                nowYear = nowYear + 1;
            } else {
                nowMonth = nowMonth + 1;
            }
        }
        tv_time.setText(nowYear + "-" + nowMonth);
        Log.e("dddd", nowMonth + "  0000");

        if (nowMonth < 10) {
            map.put("startDate", nowYear + "-" + "0" + nowMonth);
        } else {
            map.put("startDate", nowYear + "-" + nowMonth);
        }


        loading();
        YearReportController yearReportController = new YearReportController(uiDisplayers, map);
        yearReportController.addYearReportUrl();

        try {
            ArrayList<DateInfo> months = requestData(nowYear, nowMonth);
            adapter = (GvAdapter) gridview.getAdapter();
            adapter.dateInfos.clear();
            adapter.dateInfos.addAll(months);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ArrayList<DateInfo> requestData(int year, int month) {
        ArrayList<DateInfo> dateInfos = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DATE);
        //上个月的最后一天
        calendar.set(year, month - 1, 0);
        //上个月的最后一天是星期几
        leadingDays = calendar.get(Calendar.DAY_OF_WEEK);
        if (leadingDays < 7) {
            //上个月占位日(用来填充空格的)
            Calendar lastMonth = Calendar.getInstance();
            lastMonth.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            int lastMonthLastDay = getMonthLastDay(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 2);
            for (int i = 0; i < leadingDays; i++) {
                int value = lastMonthLastDay - leadingDays + i + 1;
                DateInfo dateInfo = new DateInfo(true, value);
                dateInfos.add(dateInfo);
            }
        }
        int monthDays = getMonthLastDay(year, month);
        for (int i = 0; i < monthDays; i++) {
            DateInfo dateInfo = new DateInfo(year, month, i + 1);
            if (nowYear == year && nowMonth == month && nowDay == (i + 1)) {
                dateInfo.setToday(true);
            }
            Random random = new Random();
            int i1 = random.nextInt(4);
            dateInfo.setState(i1);
            dateInfos.add(dateInfo);
        }
        return dateInfos;
    }

    /**
     * Finds the number of days in a 1-based month: it sets the 1st of that month, then rolls the
     * day back by one, and because roll wraps inside the month, the 1st becomes the last day (for
     * example month 2 of a leap year gives 29).
     */
    private int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * Receives the month report; onSuccess casts the result to YearReportEntity, so the controller
     * must deliver that type.
     */
    private UIDisplayer uiDisplayers = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            YearReportEntity entity = (YearReportEntity) obj;
            YearReportEntity.DataBean data = entity.getData();
            // Summary line: day count with the localized day suffix, total hours, and average
            // hours.
            tv1.setText(data.getCount() + LWZG.getInstance().getStr(R.string.day) );
            tv2.setText(data.getSum() + "h");
            tv3.setText(data.getAvg() + "h");


            YearReportEntity.DataBean.ChartBean chart = data.getChart();
            List<String> y = chart.getYAxis();

            ArrayList<Float> yData = new ArrayList<>();
            // Each y-axis value arrives as a string and is parsed to a float; Float.parseFloat
            // throws if any entry is not numeric.
            for (int i = 0; i < y.size(); i++) {
                float aFloat = Float.parseFloat(y.get(i));
                yData.add(aFloat);
            }
            // The grid is built from nowDate as it stands when the reply arrives, not from the
            // month that was requested.
            Calendar now = Calendar.getInstance();
            now.setTime(nowDate);
            List<String> dayListOfMonth = DateUtils.getDayListOfMonth(now);
            List<String> dateGrid = DateUtils.getDateGrid(dayListOfMonth);
            // A new adapter replaces the old one on each reply, pairing the grid of days with the
            // x-axis labels and parsed hours.
            GvAdapter adapter = new GvAdapter(dateGrid, chart.getXAxis(), yData);
            gridview.setAdapter(adapter);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    @Override
    public int getlayout() {
        return R.layout.fragment_monthreport;
    }

    /**
     * Both arrows go through getCalendarData: left steps back one month, right steps forward.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                getCalendarData(-1);
                break;
            case R.id.iv_right:
                getCalendarData(1);
                break;
        }
    }
}
