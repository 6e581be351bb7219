// Stand-in for the Baidu search SDK: a weather search for one district code.
package com.baidu.mapapi.search.weather;

public class WeatherSearchOption {
    String districtID;
    /**
     * Never read by WeatherSearch; the SDK uses it to choose which parts are returned.
     */
    WeatherDataType dataType = WeatherDataType.WEATHER_DATA_TYPE_ALL;
    LanguageType languageType = LanguageType.LanguageTypeChinese;

    public WeatherSearchOption districtID(String districtID) {
        this.districtID = districtID;
        return this;
    }

    public WeatherSearchOption weatherDataType(WeatherDataType dataType) {
        this.dataType = dataType;
        return this;
    }

    public WeatherSearchOption languageType(LanguageType languageType) {
        this.languageType = languageType;
        return this;
    }
}
