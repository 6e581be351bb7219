/*
 * Binds a list of device records into RecyclerView rows that show the nickname, the serial suffix,
 * the model and its image, the running state, the fault count, the maintenance status, the last
 * location and time, and the real-time weather. Weather comes from the Baidu weather search by the
 * item's adcode only when no description is stored on the item yet, and each reply is written back
 * to it. Taps on a row open the detail, weather and fence screens, and taps on the fence, warning
 * and location areas are also passed to listeners the host registers. Nickname editing is toggled
 * per position through the static flag list and sent through DevicesNameController, whose
 * callbacks update the row.
 */
package com.fenlarix.et_iov.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.google.android.material.internal.ContextUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.DevicesNameController;
import com.fenlarix.et_iov.devices.DetailCarActivity;
import com.fenlarix.et_iov.devices.weather.WeatherActivity;
import com.fenlarix.et_iov.enclosure.DetailEnclosureActivity;
import com.fenlarix.et_iov.enclosure.NewFenceActivity;
import com.fenlarix.et_iov.entity.DevicesEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newVehicle.activity.ElectricVehicleDetailsActivity;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {

    private Context context;
    private List<DevicesEntity.DataBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Edit state per position: 0 means the nickname field is locked and 1 means it is being
     * edited. Being static, one list is shared by every adapter instance, and any constructor call
     * resets it for all of them. Entries are only added in the constructor, so its size matches
     * the list given there.
     */
    public static List<Integer> flag = new ArrayList<>();
    /**
     * Receives taps on the fault badge; it is set through the setOnItemClickListener overload that
     * takes OnWarnItemClickListener.
     */
    private OnWarnItemClickListener listener;
    private OnNavigationItemClickListener onNavigationItemClickListener;

    /**
     * Fills flag with one 0 per item, so every row starts with its nickname locked; an empty list
     * leaves flag empty.
     */
    public DevicesAdapter(Context context, List<DevicesEntity.DataBean> data) {
        this.context = context;
        this.data = data;
        flag.clear();
        for (int i = 0; i < data.size(); i++) {
            flag.add(0);
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        //加载布局
        View v = LayoutInflater.from(context).inflate(R.layout.item_devices, p, false);

        //实例化viewholder
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    /**
     * Rebinds every view and listener on each call, because holders are recycled and would
     * otherwise keep the values and handlers of the row they showed before. The listeners capture
     * the position given here and read data.get(position) when they fire.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        holder.enclosure.setVisibility(View.VISIBLE);

        // Clearing the text and the tag first means a weather reply still pending from this
        // holder's earlier binding fails the tag check below and cannot write into this row.
        holder.tv1.setText("");
        holder.tv1.setTag(null);
        // With no adcode no lookup is made, so the text stays empty and a tap on the weather area
        // shows the no-information toast.
        if (!TextUtils.isEmpty(data.get(position).getAdcode())) {
            // Once a reply has been stored on the item, rebinding the row reuses it and makes no
            // new request.
            if (!TextUtils.isEmpty(data.get(position).getWeatherDesc())) {
                holder.tv1.setText(data.get(position).getWeatherDesc());
            } else {

                WeatherSearchOption weatherSearchOption = new WeatherSearchOption()
                        .weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                        .districtID(data.get(position).getAdcode());

                if (weatherSearchOption != null) {
                    //创建天气检索实例
                    WeatherSearch weatherSearch = WeatherSearch.newInstance();
                    // The tag records which position this request belongs to, and the callback
                    // compares it before writing.
                    holder.tv1.setTag(position);
                    weatherSearch.setWeatherSearchResultListener(new OnGetWeatherResultListener() {
                        @Override
                        public void onGetWeatherResultListener(WeatherResult weatherResult) {

                            String desc = "";
                            WeatherSearchRealTime realTimeWeather = weatherResult.getRealTimeWeather();
                            if (realTimeWeather != null) {
                                int temp = realTimeWeather.getTemperature();
                                String wind = realTimeWeather.getWindPower();
                                String windd = realTimeWeather.getWindDirection();
                                String weather = realTimeWeather.getPhenomenon();

                                // For example, temperature 25 with phenomenon, direction and power
                                // strings P, D and W gives "25℃ P D W".
                                desc = temp + "℃ " + weather + " " + windd + " " + wind;
                                // 视图可能已被复用，只在位置未变时更新
                                if (holder.tv1.getTag() != null && (int) holder.tv1.getTag() == position) {
                                    holder.tv1.setText(desc);
                                    // The description is stored on the item only when the row
                                    // still matches, so a reply for a row that has scrolled away
                                    // is dropped and fetched again on the next bind.
                                    data.get(position).setWeatherDesc(desc);
                                }
                            } else {
                                // A reply without a real-time part leaves the row blank and only
                                // logs the error and the status.
                                Log.e("weatherResult", weatherResult.error + "  " + weatherResult.status);

                            }
                        }
                    });

                    weatherSearch.request(weatherSearchOption);
                }
            }
        }
        // The choice goes by the text currently shown, so a blank row (no adcode, or a request
        // pending or failed) gives a toast instead of opening the weather screen.
        holder.ll_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(holder.tv1.getText().toString())) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.no_weather_information));
                } else{
                    Intent in = new Intent(context, WeatherActivity.class);
                    in.putExtra("address", data.get(position).getLastLocation());
                    in.putExtra("adcode", data.get(position).getAdcode());
                    context.startActivity(in);
                }
            }
        });
        if (TextUtils.isEmpty(data.get(position).getNickname())) {
            holder.userid.setVisibility(View.GONE);
        } else {
            holder.userid.setVisibility(View.VISIBLE);
            // A name longer than ten characters is cut to ten plus "...", so a 12-character name
            // shows its first 10 characters followed by the ellipsis.
            holder.userid.setText(data.get(position).getNickname().length() > 10 ? (data.get(position).getNickname().substring(0, 10) + "...") : data.get(position).getNickname());
        }
        // Only the values 1 and 3 show a label; any other value hides it.
        if (data.get(position).getNeedMaintain() == 1) {
            holder.maintain.setVisibility(View.VISIBLE);
            holder.maintain.setText(LWZG.getInstance().getStr(R.string.maintain));
        } else if(data.get(position).getNeedMaintain() == 3) {
            holder.maintain.setVisibility(View.VISIBLE);
            holder.maintain.setText(LWZG.getInstance().getStr(R.string.maintain_timeout));
        } else {
            holder.maintain.setVisibility(View.GONE);
        }
        int faults = data.get(position).getFaults();

        Logger.i("====faults==" + faults);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // between devices with and without faults.
        if (faults != 0) {
            holder.rl_warning.setVisibility(View.VISIBLE);
            holder.img_tv.setText(faults + "");
        } else {
            holder.rl_warning.setVisibility(View.INVISIBLE);
        }

        // Shows the last six characters in parentheses; for example, serial number ABCD123456
        // shows "(123456)". The serial number must have at least six characters, or substring
        // throws.
        holder.userid6.setText("(" + data.get(position).getSerialNo().substring(data.get(position).getSerialNo().length() - 6, data.get(position).getSerialNo().length()) + ")");

        // An empty location time shows "--" after the label.
        if (TextUtils.isEmpty(data.get(position).getLastLocationTime())) {
            holder.timenew.setText(LWZG.getInstance().getStr(R.string.update_time) + "：--");
        } else {
            holder.timenew.setText(LWZG.getInstance().getStr(R.string.update_time) + "：" + data.get(position).getLastLocationTime());
        }

        holder.time.setText(LWZG.getInstance().getStr(R.string.working_hours) + ": " + data.get(position).getTotalWorkTime());
        holder.number.setText(LWZG.getInstance().getStr(R.string.device_number) + ": " + data.get(position).getDeviceNo());

        // The ZE prefix is tested before productLineId, so a ZE device is labelled a loader with
        // pic_dz whatever its product line. A non-ZE item whose productLineId is not 1, 2 or 3
        // shows only the model code and no image.
        if (data.get(position).getDeviceNo().startsWith("ZE")){
            holder.type.setText(LWZG.getInstance().getStr(R.string.model) + ": " + LWZG.getInstance().getStr(R.string.loader) + " " + data.get(position).getModelCode());
            holder.img.setImageResource(R.mipmap.pic_dz);
        }else if (data.get(position).getProductLineId() == 1) {
            holder.type.setText(LWZG.getInstance().getStr(R.string.model) + ": " + LWZG.getInstance().getStr(R.string.excavator) + " " + data.get(position).getModelCode());
            holder.img.setImageResource(R.mipmap.machine);
        } else if (data.get(position).getProductLineId() == 2) {
            holder.type.setText(LWZG.getInstance().getStr(R.string.model) + ": " + LWZG.getInstance().getStr(R.string.loader) + " " + data.get(position).getModelCode());
            holder.img.setImageResource(R.mipmap.loader);
        }else if (data.get(position).getProductLineId() == 3) {
        holder.type.setText(LWZG.getInstance().getStr(R.string.model) + ": " + LWZG.getInstance().getStr(R.string.special_car) + " " + data.get(position).getModelCode());
        holder.img.setImageResource(R.mipmap.special_car);
        } else {
            holder.type.setText(LWZG.getInstance().getStr(R.string.model) + ": " + data.get(position).getModelCode());
            // Clearing the drawable removes an image left over from the row this holder showed
            // before.
            holder.img.setImageDrawable(null);
        }

        // State 1 shows working in green, 2 shows powered on in yellow, and any other value shows
        // offline in grey.
        if (data.get(position).getRunningState() == 1) {
            holder.working.setText(LWZG.getInstance().getStr(R.string.working));
            holder.working.setTextColor(context.getResources().getColor(R.color.c1DA44B));
            holder.working.setBackground(context.getDrawable(R.drawable.bg_device_green));
        } else if (data.get(position).getRunningState() == 2) {
            holder.working.setText(LWZG.getInstance().getStr(R.string.power_on));
            holder.working.setTextColor(context.getResources().getColor(R.color.FAC315));
            holder.working.setBackground(context.getDrawable(R.drawable.bg_device_yeallow));
        } else {
            holder.working.setText(LWZG.getInstance().getStr(R.string.off_line));
            holder.working.setTextColor(context.getResources().getColor(R.color.c68696A));
            holder.working.setBackground(context.getDrawable(R.drawable.bg_device_grey));
        }
        holder.identification.setText(data.get(position).getLastLocation());
        // Any value other than 1 gets the card_s image.
        if (data.get(position).getIsOwner() == 1) {
            //1 主
            holder.card.setImageResource(R.mipmap.card_z);
        } else {
            holder.card.setImageResource(R.mipmap.card_s);
        }

        // The pencil icon toggles editing for this position. The name field and the uiDisplayer
        // field below belong to this one listener object, so onSuccess writes back the same name
        // that the click or the Done key read.
        holder.et_userid.setOnClickListener(new View.OnClickListener() {
            private String name;

            @Override
            public void onClick(View view) {
                // Registered again on every click, replacing the previous listener; Done commits
                // the name the same way the second click below does. Returning false lets the
                // EditText also run its default Done handling.
                holder.userid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Resetting the flag makes the next pencil click start a new edit
                            // instead of submitting again.
                            flag.set(position, 0);
                            name = holder.userid.getText().toString();

                            holder.userid.setVisibility(View.VISIBLE);
                            holder.userid.setFocusableInTouchMode(false);
                            holder.userid.clearFocus();
                            holder.userid.setCursorVisible(false);
                            holder.userid.setEnabled(false);
                            HashMap<String, String> map2 = new HashMap<>();
                            map2.put("nickname", name);
                            map2.put("carId", data.get(position).getCarId());
                            DevicesNameController controller2 = new DevicesNameController(uiDisplayer, map2);
                            controller2.addDevicesNameUrl();
                        }
                        return false;
                    }
                });

                // With flag 0 the field enters edit mode: it is made editable, focused and filled
                // with the stored name cut to ten characters without an ellipsis, and the keyboard
                // is shown.
                if (flag.get(position) == 0) {
                    flag.set(position, 1);
                    holder.userid.setVisibility(View.VISIBLE);
                    holder.userid.setFocusable(true); // 设置输入框可聚集
                    holder.userid.setFocusableInTouchMode(true); // 设置触摸聚焦
                    holder.userid.setEnabled(true);
                    holder.userid.setCursorVisible(true);// 显示光标
                    holder.userid.setText(TextUtils.isEmpty(data.get(position).getNickname()) ? "" : (data.get(position).getNickname().length() > 10 ? data.get(position).getNickname().substring(0, 10) : data.get(position).getNickname()));
                    holder.userid.requestFocus();//获取焦点
                    // An empty field puts the cursor at 0; otherwise the cursor goes after the
                    // last character.
                    if (TextUtils.isEmpty(holder.userid.getText().toString())) {
                        holder.userid.setSelection(0);
                    } else {
                        holder.userid.setSelection(holder.userid.getText().toString().length());//将光标移至文字末尾
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(holder.userid, 0);
                } else {
                    // With flag 1 the field leaves edit mode and submits whatever text it holds,
                    // even when that text is unchanged.
                    flag.set(position, 0);
                    holder.userid.setVisibility(View.VISIBLE);
                    holder.userid.setFocusableInTouchMode(false);
                    holder.userid.clearFocus();
                    holder.userid.setCursorVisible(false);
                    holder.userid.setEnabled(false);

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the window token of the activity behind
                    // context, which ContextUtils.getActivity finds.
                    imm.hideSoftInputFromWindow(ContextUtils.getActivity(context).getWindow().getDecorView().getWindowToken(), 0);
                    name = holder.userid.getText().toString();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("nickname", name);
                    map.put("carId", data.get(position).getCarId());
                    DevicesNameController controller = new DevicesNameController(uiDisplayer, map);
                    controller.addDevicesNameUrl();

                }
            }

            // Runs after DevicesNameController's request. Success shows a toast and writes the
            // full new name to both the field and the item, so a later bind shortens it again;
            // failure puts the stored nickname back into the field, which stays locked.
            UIDisplayer uiDisplayer = new UIDisplayer() {
                @Override
                public void onSuccess(Object object) {
                    holder.userid.clearFocus();
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.modification_succeeded));
                    holder.userid.setText(name);
                    data.get(position).setNickname(name);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.modification_failed));
                    holder.userid.setText(data.get(position).getNickname());
                }
            };
        });
        // A device number starting with ZE opens the electric vehicle details screen and any other
        // opens the general one; both get the device number, the car id and the serial number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                if (data.get(position).getDeviceNo().startsWith("ZE")){
                     i = new Intent(context, ElectricVehicleDetailsActivity.class);
                }else {
                     i = new Intent(context, DetailCarActivity.class);
                }

                i.putExtra(Constants.USERID, data.get(position).getDeviceNo());
                i.putExtra(Constants.CARID, data.get(position).getCarId());
                i.putExtra(Constants.SERIALNO, data.get(position).getSerialNo());

                context.startActivity(i);
            }
        });


        // The fence icon has a Chinese and an English image, chosen by LWZG's language check.
        if (LWZG.getInstance().isZh())
            holder.enclosure.setImageResource(R.mipmap.enclosure);
        else
            holder.enclosure.setImageResource(R.mipmap.enclosure_en);
        // The host listener is told first; the screen that opens then depends on whether the item
        // already has a fence id.
        holder.enclosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BurriedPointUtil.burriedPoint("电子围栏", null);

                onItemClickListener.onClickListener(position);

                // Without a fence, location permissions are asked for and the new-fence screen
                // gets the last location text and coordinates; a denial only shows a toast.
                // Request code 300, against 400 below, lets the host activity tell the two results
                // apart in onActivityResult.
                if(TextUtils.isEmpty(data.get(position).getFenceId())){
                    AndPermission.with(context)
                            .runtime()
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .onGranted(permissions -> {
                                Intent i = new Intent(context, NewFenceActivity.class);
                                i.putExtra("location", data.get(position).getLastLocation());
                                i.putExtra("serino", data.get(position).getSerialNo());
                                i.putExtra("logitude", data.get(position).getLastLocationLng());
                                i.putExtra("latitude", data.get(position).getLastLocationLat());

                                i.putExtra(Constants.CARID, data.get(position).getCarId());
                                ((Activity) context).startActivityForResult(i, 300);
                            })
                            .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                            .start();
                }else{
                    // Both branches cast context to Activity, so the adapter must be built with an
                    // Activity context for the fence screens to start.
                    Intent i = new Intent(context, DetailEnclosureActivity.class);
                    i.putExtra(Constants.CARID, data.get(position).getCarId());
                    i.putExtra("serrino", data.get(position).getSerialNo());
                    i.putExtra(Constants.FENCEID, data.get(position).getFenceId());
                    ((Activity) context).startActivityForResult(i, 400);
                }
            }
        });

        // Badge taps are only passed on; nothing happens when no warning listener is set.
        holder.rl_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("点击了报警记录");
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // Taps on the location area go to the navigation listener, if one is set.
        holder.llLocation.setOnClickListener(v -> {
            if (onNavigationItemClickListener != null) {
                onNavigationItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //刷新数据
    public void fresh(List<DevicesEntity.DataBean> datas) {
        // Swaps in the new list reference and redraws every row; weather descriptions cached on
        // the old items carry over only if the new items hold them too.
        data = datas;
        notifyDataSetChanged();
    }

    /**
     * Called with the row position when the fence icon is tapped, before the fence screen opens.
     */
    public interface OnItemClickListener {
        void onClickListener(int position);
    }

    /**
     * Called with the row position when the fault badge is tapped.
     */
    public interface OnWarnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Overloads setOnItemClickListener by parameter type. Both listener interfaces take one int
     * and return nothing, so a lambda argument matches both overloads and needs a cast or an
     * anonymous class to compile.
     */
    public void setOnItemClickListener(OnWarnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnNavigationItemClickListener(OnNavigationItemClickListener onNavigationItemClickListener) {
        this.onNavigationItemClickListener = onNavigationItemClickListener;
    }

    /**
     * Called with the row position when the location area is tapped.
     */
    public interface OnNavigationItemClickListener {
        void onItemClick(int position);
    }

    //实例化控件
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img, card, et_userid, enclosure;
        private LinearLayout ll_weather;
        private TextView time, type, maintain, working, number, identification, timenew, userid6;
        private EditText userid;
        private RelativeLayout rl_warning;
        private TextView tv1, img_tv;
        private ImageView iv_warning;
        private LinearLayout llLocation;

        /**
         * Looks each view up once per holder so binding does no searches; the device number and
         * location fields come from the ids number1 and ll, which differ from the field names.
         */
        public ViewHolder(View v) {
            super(v);
            //在这里实例化

            ll_weather = (LinearLayout) v.findViewById(R.id.ll_weather);
            img = (ImageView) v.findViewById(R.id.img);
            card = (ImageView) v.findViewById(R.id.card);
            iv_warning = v.findViewById(R.id.iv_warning);
            img_tv = v.findViewById(R.id.img_tv);
            userid = (EditText) v.findViewById(R.id.userid);
            et_userid = (ImageView) v.findViewById(R.id.et_userid);
            userid6 = (TextView) v.findViewById(R.id.userid6);
            working = (TextView) v.findViewById(R.id.working);
            maintain = (TextView) v.findViewById(R.id.maintain);
            timenew = (TextView) v.findViewById(R.id.timenew);
            time = (TextView) v.findViewById(R.id.time);
            number = v.findViewById(R.id.number1);
            type = (TextView) v.findViewById(R.id.type);
            tv1 = v.findViewById(R.id.tv1);
            identification = v.findViewById(R.id.identification);
            enclosure = (ImageView) v.findViewById(R.id.enclosure);
            rl_warning = (RelativeLayout) v.findViewById(R.id.rl_warning);
            llLocation = (LinearLayout) v.findViewById(R.id.ll);
        }
    }
}
