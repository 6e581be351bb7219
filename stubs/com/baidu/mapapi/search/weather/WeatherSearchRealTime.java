// Stand-in for the Baidu search SDK: the current weather of a district.
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {
    int temperature;
    int relativeHumidity;
    String phenomenon;
    String windDirection;
    String windPower;
    String updateTime;

    public int getTemperature() { return temperature; }

    public int getRelativeHumidity() { return relativeHumidity; }

    public String getPhenomenon() { return phenomenon; }

    public String getWindDirection() { return windDirection; }

    public String getWindPower() { return windPower; }

    public String getUpdateTime() { return updateTime; }
}
