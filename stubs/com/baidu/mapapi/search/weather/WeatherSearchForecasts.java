// Stand-in for the Baidu search SDK: one forecast day of a district.
package com.baidu.mapapi.search.weather;

public class WeatherSearchForecasts {
    String date;
    String week;
    int highestTemp;
    int lowestTemp;
    int airQualityIndex;
    String phenomenonDay;
    String phenomenonNight;
    String windDirectionDay;
    String windDirectionNight;
    String windPowerDay;
    String windPowerNight;

    public String getDate() { return date; }

    public String getWeek() { return week; }

    public int getHighestTemp() { return highestTemp; }

    public int getLowestTemp() { return lowestTemp; }

    public int getAirQualityIndex() { return airQualityIndex; }

    public String getPhenomenonDay() { return phenomenonDay; }

    public String getPhenomenonNight() { return phenomenonNight; }

    public String getWindDirectionDay() { return windDirectionDay; }

    public String getWindDirectionNight() { return windDirectionNight; }

    public String getWindPowerDay() { return windPowerDay; }

    public String getWindPowerNight() { return windPowerNight; }
}
