// Stand-in for the Baidu search SDK: which weather parts a search asks for.
package com.baidu.mapapi.search.weather;

public enum WeatherDataType { WEATHER_DATA_TYPE_ALL }
