/*
 * Shows current weather and a forecast list for one district, whose code and display address
 * arrive as intent extras. init builds a request for all weather data types in the app's language
 * and registers a result listener before sending it. The listener fills the text views, picks an
 * icon from the phenomenon text, derives a date and weekday from the update time, and hands the
 * forecasts to an adapter on the recycler view. getViewId supplies the layout these bound fields
 * come from.
 */
package com.fenlarix.et_iov.devices.weather;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.weather.LanguageType;
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchForecasts;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.blankj.utilcode.util.LogUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.WeatherAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.util.ToastUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeatherActivity extends BaseActivity {
    @BindView(R.id.tt)
    TemplateTitleBar tt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_fengxiang)
    TextView tv_fengxiang;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected void init() {
        Intent intent = getIntent();
        // The adcode extra goes straight into districtID with no check, so the launching screen
        // must put it in the intent; the address is used only as display text.
        String adcode = intent.getStringExtra("adcode");
        String adds = intent.getStringExtra("address");
        WeatherSearchOption option = new WeatherSearchOption()
                .weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                .districtID(adcode);
        // The language chosen here sets the language of the phenomenon text, which is why the icon
        // keywords below test both Chinese and English.
        if(LWZG.getInstance().isZh()) {
            option.languageType(LanguageType.LanguageTypeChinese);
        }else{
            option.languageType(LanguageType.LanguageTypeEnglish);
        }
        WeatherSearch weatherSearch = WeatherSearch.newInstance();
        weatherSearch.setWeatherSearchResultListener(new OnGetWeatherResultListener() {
            @Override
            public void onGetWeatherResultListener(WeatherResult weatherResult) {
                WeatherSearchRealTime realTimeWeather = weatherResult.getRealTimeWeather();
                // When there is no real-time part, only a toast is shown; the views, the icon and
                // the forecast list all keep their previous content.
                if(realTimeWeather!=null){
                    int temperature = realTimeWeather.getTemperature();
                    String windPower = realTimeWeather.getWindPower();
                    String windDirection = realTimeWeather.getWindDirection();
                    String phenomenon = realTimeWeather.getPhenomenon();
                    List<WeatherSearchForecasts> forecasts = weatherResult.getForecasts();
                    LogUtils.e(phenomenon);
                    tv1.setText(phenomenon);
                    // These checks are not exclusive and later matches overwrite earlier ones.
                    // Text with both rain and thunder ends on the thunder icon, so reordering
                    // changes the result. The keywords cover Chinese and English text.
                    // With no match, the layout's own image stays.
                    String lower = phenomenon.toLowerCase(Locale.ROOT);
                    if (phenomenon.contains("晴") || lower.contains("sun") || lower.contains("clear")) {
                        img.setImageResource(R.mipmap.weather_qt);
                    }
                    if (phenomenon.contains("雨") || lower.contains("rain") || lower.contains("shower")) {
                        img.setImageResource(R.mipmap.weather_xy);
                    }
                    if (phenomenon.contains("雪") || lower.contains("snow")) {
                        img.setImageResource(R.mipmap.weather_xx);
                    }
                    if (phenomenon.contains("阴") || phenomenon.contains("多云") || lower.contains("cloud") || lower.contains("overcast")) {
                        img.setImageResource(R.mipmap.weather_dyun);
                    }
                    if (phenomenon.contains("风") || lower.contains("wind")) {
                        img.setImageResource(R.mipmap.weather_f);
                    }
                    if (phenomenon.contains("雷") || lower.contains("thunder")) {
                        img.setImageResource(R.mipmap.weather_l);
                    }

                    // The update time must start with at least eight digits in year, month, day
                    // order; they are cut 4/2/2 and rejoined as yyyy-MM-dd so the first format can
                    // parse them.
                    if(!TextUtils.isEmpty(realTimeWeather.getUpdateTime())){
                        String updateTime = realTimeWeather.getUpdateTime();
                        String y=updateTime.substring(0,4);
                        String m=updateTime.substring(4,6);
                        String d=updateTime.substring(6,8);
                        String da=y+"-"+m+"-"+d;

                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                        // Parsing with a ParsePosition returns null on a mismatch instead of
                        // throwing.
                        Date date=simpleDateFormat.parse(da, new ParsePosition(0));
                        // EEEE yields the full weekday name in the device's default locale, which
                        // can differ from the language requested for the weather data.
                        SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("EEEE");
                        String str=simpleDateFormat2.format(date);
                        System.out.println(str);
                        week.setText(str);
                        time.setText(y+"/"+m+"/"+d);
                    }
                    // The integer temperature gets the Celsius sign; humidity below is shown with
                    // a percent sign.
                    tv2.setText(temperature+"℃");
                    tv3.setText(adds);
                    tv4.setText(windPower);
                    tv_fengxiang.setText(windDirection);
                    tv5.setText(realTimeWeather.getRelativeHumidity()+"%");

                    // A new adapter is created for each result, holding the forecast list exactly
                    // as the search returned it.
                    WeatherAdapter weatherAdapter = new WeatherAdapter(WeatherActivity.this, forecasts);
                    recyclerView.setAdapter(weatherAdapter);

                }else{
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.weather_forecast_failed));
                }
            }
        });
        weatherSearch.request(option);
    }

    @Override
    protected int getViewId() {
        // Layout resource the base class uses for this screen; it must contain every id bound in
        // the view binding.
        return R.layout.activity_weather;
    }
}
