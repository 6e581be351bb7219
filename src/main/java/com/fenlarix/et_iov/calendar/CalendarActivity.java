/*
 * Calendar screen for one serial number taken from the launching intent. It loads memos for a
 * selected day into a list and marks which days of the shown month have memos. Each month reply
 * refills rows and rebuilds the calendar through initCalender, which also installs the page and
 * tap listeners; those listeners feed the selected date back into getDayData and getMonthData.
 * nowTime, todayDate and monthYYYY/monthMM carry the selection between these callbacks. The submit
 * button posts a memo for nowTime and then reloads that day's list.
 */
package com.fenlarix.et_iov.calendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.calendar.adapter.CalendarAdapter;
import com.fenlarix.et_iov.calendar.entity.GetEntity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.CalendarController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.CarNotListEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarActivity extends BaseActivity {


    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tt)
    TemplateTitleBar tt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Reused on every submit; the three keys are overwritten each time.
     */
    HashMap<String, String> map = new HashMap<>();
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * Rows from the latest day reply. The delete dialog indexes into this list and removes from
     * it.
     */
    List<GetEntity.RowsBean> noteRows;
    CalendarAdapter calendarAdapter;
    CalendarView calendarView;
    /**
     * The "yyyy-MM-dd" string from the most recent getDayData call, used as markDate when a memo
     * is submitted.
     */
    String nowTime;
    private String serialno;
    int nowYYYY;
    int nowMM;
    int nowDay;
    private int monthYYYY;
    private int monthMM;
    /**
     * Each day reply builds a fresh adapter. Only a non-empty list gets the click listener that
     * opens the delete dialog.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            GetEntity bean = (GetEntity) result;
            noteRows = bean.getRows();
            if(noteRows == null || noteRows.size() == 0){
                calendarAdapter = new CalendarAdapter(CalendarActivity.this, noteRows);
                recyclerView.setAdapter(calendarAdapter);
            }else {
                calendarAdapter = new CalendarAdapter(CalendarActivity.this, noteRows);
                recyclerView.setAdapter(calendarAdapter);
                calendarAdapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
                    @Override
                    public void onClickListener(int i) {
                        showDialog2(i);
                    }
                });
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show("" + errorMsg);
        }
    };
    /**
     * On code 200 this shows the success text, otherwise the server msg; the list is not reloaded,
     * because the row was already removed locally.
     */
    private UIDisplayer deleteDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            SimpleEntity bean = (SimpleEntity) result;
            if (bean.getCode() == 200) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.deletion_succeeded));
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show("" + errorMsg);
        }
    };
    /**
     * Holds the currently selected [year, month, day], not only today's date. Page changes and
     * taps replace it, and the submit callback reloads from it.
     */
    int[] todayDate;

    void showDialog2(int i) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(LWZG.getInstance().getStr(R.string.delete_tips));

        alertBuilder
                .setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map1 = new HashMap<>();
                        // The id is read before remove(i) because the removal shifts later rows
                        // down; the row is dropped and the adapter is refreshed before the delete
                        // request is sent.
                        map1.put("id", noteRows.get(i).getId());
                        noteRows.remove(i);
                        calendarAdapter.notifyDataSetChanged();
                        new CalendarController(CalendarActivity.this, deleteDisplayer, map1).deleteNote();
                    }
                })
                .setNeutralButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertBuilder.create().show();
    }


    @Override
    protected void init() {
        serialno = getIntent().getStringExtra(Constants.SERIALNO);
        number.setText("" + serialno);

        ImageView img_more2 = tt.findViewById(R.id.img_more2);
        img_more2.setImageResource(R.mipmap.icon_more);
        img_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; March becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        todayDate = new int[]{year, month, day};

        getDayData(year, month, day);
        getMonthData(year, month, day);

        calendarView = findViewById(R.id.calendar);

        nowYYYY = year;
        nowMM = month;
        nowDay = day;

        // Dates are passed without zero padding as "year.month.day", for example "2019.3.5".
        calendarView.setStartEndDate("2015.7", "2049.12")
                .setSingleDate(year + "." + month + "." + day);
        tv_year.setText(year + "-" + month);
    }

    void getDayData(int years, int months, int day) {

        HashMap<String, String> map = new HashMap<>();

        // Pads month and day to two digits: (2019, 3, 5) gives "2019-03-05" and (2019, 11, 12)
        // gives "2019-11-12".
        String times = months < 10 ? years + "-0" + months : years + "-" + months;

        String times2 = day < 10 ? times + "-0" + day : times + "-" + day;

        map.put("remarkDay", times2);
        map.put("serialNo", serialno);
        nowTime = times2;
        new CalendarController(this, uiDisplayer, map).addCalendarUrl();
    }

    /**
     * remarkMonth has no separator, e.g. (2019, 3) gives "201903" and (2019, 11) gives "201911";
     * nowYYYY and nowMM, and monthYYYY and monthMM, which the month callback reads, are updated here.
     */
    void getMonthData(int years, int months, int day) {
        nowYYYY = years;
        nowMM = months;
        monthYYYY = years;
        monthMM = months;
        HashMap map = new HashMap<>();
        if (months < 10) {
            map.put("remarkMonth", years + "0" + months);
        } else {
            map.put("remarkMonth", years + "" + months + "");
        }
        map.put("serialNo", serialno);
        new CalendarController(this, monthDisplayer, map).getCalendarByMonth();
    }


    private List<CarNotListEntity.RowsDTO> rows = new ArrayList<>();
    private UIDisplayer monthDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            CarNotListEntity bean = (CarNotListEntity) result;

            // Cleared and refilled in place, because the day-cell adapter reads this same list
            // whenever it draws a cell.
            rows.clear();
            rows.addAll(bean.getRows());
            // Reads monthYYYY and monthMM at callback time, so a later getMonthData call changes which
            // month is drawn.
            initCalender(monthYYYY, monthMM);

        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show("" + errorMsg);
        }
    };


    /**
     * Runs on every month reply. It sets the shown month and the cell adapter, replaces the page
     * and tap listeners, and then initialises the view again.
     */
    private void initCalender(int years, int months) {
        calendarView.setInitDate(years + "." + months)
                .setOnCalendarViewAdapter(R.layout.item_calender1, new CalendarViewAdapter() {
                    @Override
                    public TextView[] convertView(View convertView, DateBean date) {

                        TextView solar_day = convertView.findViewById(R.id.solar_day);
                        TextView lunar_day = convertView.findViewById(R.id.lunar_day);
                        TextView tv_red = convertView.findViewById(R.id.tv_red);

                        int[] date1 = date.getSolar();
                        if (rows.size() == 0) {
                            tv_red.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < rows.size(); i++) {
                                // Takes the "yyyy-MM-dd" prefix of markDate and strips leading
                                // zeros to match the unpadded solar ints, so "2019-03-05 10:00"
                                // becomes "2019-3-5" and matches solar [2019, 3, 5].
                                String s = rows.get(i).getMarkDate().substring(0, 10);
                                String[] split = s.split("-");
                                if(Integer.parseInt(split[1]) < 10){
                                    split[1] = split[1].substring(1,2);
                                }
                                if(Integer.parseInt(split[2]) < 10){
                                    split[2] = split[2].substring(1,2);
                                }
                                // separators keep e.g. Jan 11 and Nov 1 apart
                                s = split[0] + "-" + split[1] + "-" + split[2];

                                if (("" + date1[0] + "-" + date1[1] + "-" + date1[2]).equals(s)) {
                                    Log.e("dddd", s + "   ###");
                                    tv_red.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The lunar line is shown only when LWZG reports a Chinese locale.
                        if (LWZG.getInstance().isZh()) {
                            lunar_day.setVisibility(View.VISIBLE);
                        } else {
                            lunar_day.setVisibility(View.GONE);
                        }

                        return new TextView[]{solar_day, lunar_day};
                    }
                }).init();

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tv_year.setText(date[0] + "-" + date[1]);

                // Clamps the selected day to the new month. With todayDate[2] at 31, paging to
                // February 2019 gives a last day of 28, so 2019.2.28 is selected and todayDate
                // becomes [2019, 2, 28]. Paging on to March then selects the 28th, not the 31st.
                int lastDayOfMonth = Integer.parseInt(AppUtil.getLastDayOfMonth(date[0], date[1]));
                if (lastDayOfMonth < todayDate[2]) {

                    calendarView.setSingleDate(date[0] + "." + date[1] + "." + lastDayOfMonth);
                } else {
                    calendarView.setSingleDate(date[0] + "." + date[1] + "." + todayDate[2]);
                }
                todayDate = new int[]{date[0], date[1], Math.min(lastDayOfMonth, todayDate[2])};
                // Reloads the markers for the new page; its reply calls initCalender again. The
                // third argument is not used by getMonthData.
                getMonthData(date[0], date[1], date[2]);
                getDayData(todayDate[0], todayDate[1], todayDate[2]);

            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                Log.e("ddd", date.getLunar().toString());
                // A tap updates the now fields and todayDate to the tapped solar date, then loads
                // that day's memos; the month markers are not reloaded.
                nowYYYY = date.getSolar()[0];
                nowMM = date.getSolar()[1];
                nowDay = date.getSolar()[2];
                todayDate = date.getSolar();
                getDayData(date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
            }
        });

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_calendar;
    }

    @OnClick(R.id.login)
    public void onViewClicked(View view) {
        // A trimmed empty input only shows a toast. Otherwise the memo is posted for nowTime,
        // which is the last day requested by getDayData and not necessarily the day on screen.
        if (view.getId() == R.id.login) {
            String s = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.please_enter_a_memo));
                return;
            } else {
                map.put("markDate", nowTime);
                map.put("serialNo", serialno);
                map.put("markContent", s);
                new CalendarController(this, setuiDisplayer, map).setCalendarUrl();
            }
        }
    }

    /**
     * Clears the input and reloads the day list from todayDate; the month dots are not refreshed
     * here.
     */
    private UIDisplayer setuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            etInput.setText("");
            getDayData(todayDate[0], todayDate[1], todayDate[2]);

        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show(errorMsg);
        }
    };
}
