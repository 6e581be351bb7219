// Stand-in for the Baidu search SDK: the language of weather texts.
package com.baidu.mapapi.search.weather;

public enum LanguageType { LanguageTypeChinese, LanguageTypeEnglish }
