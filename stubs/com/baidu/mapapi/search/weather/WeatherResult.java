// Stand-in for the Baidu search SDK: current weather and the forecast days of a district.
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WeatherResult extends SearchResult {
    public int status;
    WeatherSearchRealTime realTimeWeather;
    List<WeatherSearchForecasts> forecasts;

    public WeatherSearchRealTime getRealTimeWeather() { return realTimeWeather; }

    public List<WeatherSearchForecasts> getForecasts() { return forecasts; }
}
