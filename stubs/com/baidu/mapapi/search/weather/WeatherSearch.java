// Stand-in for the Baidu weather service: no weather feed on this host; values are derived from the district code and the date, the same for the same inputs.
package com.baidu.mapapi.search.weather;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class WeatherSearch {
    private static final String[][] SKY = {{"晴", "多云", "阴", "小雨", "中雨", "大雨", "雷阵雨", "小雪"},
            {"Sunny", "Cloudy", "Overcast", "Light rain", "Moderate rain", "Heavy rain", "Thunderstorm", "Light snow"}};
    private static final String[][] WIND = {{"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"},
            {"North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest"}};
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetWeatherResultListener listener;

    private WeatherSearch() {
    }

    public static WeatherSearch newInstance() { return new WeatherSearch(); }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) { this.listener = listener; }

    public boolean request(WeatherSearchOption option) {
        if (option == null) return false;
        final WeatherResult result = new WeatherResult();
        if (TextUtils.isEmpty(option.districtID)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int lang = option.languageType == LanguageType.LanguageTypeEnglish ? 1 : 0;
            Locale locale = lang == 1 ? Locale.ENGLISH : Locale.CHINA;
            Calendar day = Calendar.getInstance();
            result.forecasts = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
                // Seeding with the district hash and the date makes a district's figures for one
                // day repeat on every call, instead of the SDK's reported forecast.
                Random r = new Random(((long) option.districtID.hashCode() << 32) ^ date.hashCode());
                WeatherSearchForecasts f = new WeatherSearchForecasts();
                f.date = date;
                f.week = new SimpleDateFormat("EEEE", locale).format(day.getTime());
                // Ranges here: lowest -5 to 24, highest 3 to 12 above it, air quality 20 to 199.
                f.lowestTemp = r.nextInt(30) - 5;
                f.highestTemp = f.lowestTemp + 3 + r.nextInt(10);
                f.airQualityIndex = 20 + r.nextInt(180);
                f.phenomenonDay = SKY[lang][r.nextInt(8)];
                f.phenomenonNight = SKY[lang][r.nextInt(8)];
                f.windDirectionDay = WIND[lang][r.nextInt(8)];
                f.windDirectionNight = WIND[lang][r.nextInt(8)];
                f.windPowerDay = power(lang, 1 + r.nextInt(5));
                f.windPowerNight = power(lang, 1 + r.nextInt(5));
                result.forecasts.add(f);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            WeatherSearchForecasts today = result.forecasts.get(0);
            WeatherSearchRealTime now = new WeatherSearchRealTime();
            // Current weather is today's forecast midpoint, not a measurement; a low of 10 and a
            // high of 17 give 13.
            now.temperature = (today.lowestTemp + today.highestTemp) / 2;
            now.relativeHumidity = 30 + Math.floorMod(option.districtID.hashCode() + today.date.hashCode(), 60);
            now.phenomenon = today.phenomenonDay;
            now.windDirection = today.windDirectionDay;
            now.windPower = today.windPowerDay;
            now.updateTime = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(Calendar.getInstance().getTime());
            result.realTimeWeather = now;
        }
        final OnGetWeatherResultListener l = listener;
        if (l != null) main.post(() -> l.onGetWeatherResultListener(result));
        return true;
    }

    private static String power(int lang, int level) {
        return lang == 1 ? "Level " + level : level + "级";
    }
}
