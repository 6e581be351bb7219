/*
 * Maps a weather type code, given as a decimal string, to a mipmap icon resource id, one icon per
 * listed code.
 */
package com.fenlarix.et_iov.util;

import com.fenlarix.et_iov.R;

public class WeatherDrawable {
    public static int getWeatherDrawable(String type) {
        // Turning null into an empty string sends it to the default branch, because a switch on a
        // null String would throw NullPointerException.
        if (type == null)
            type = "";
        switch (type) {
            case "0":
                return R.mipmap.w0;
            case "1":
                return R.mipmap.w1;
            case "2":
                return R.mipmap.w2;
            case "3":
                return R.mipmap.w3;
            case "4":
                return R.mipmap.w4;
            case "5":
                return R.mipmap.w5;
            case "6":
                return R.mipmap.w6;
            case "7":
                return R.mipmap.w7;
            case "8":
                return R.mipmap.w8;
            case "9":
                return R.mipmap.w9;
            case "10":
                return R.mipmap.w10;
            case "13":
                return R.mipmap.w13;
            case "14":
                return R.mipmap.w14;
            case "15":
                return R.mipmap.w15;
            case "16":
                return R.mipmap.w16;
            case "17":
                return R.mipmap.w17;
            case "18":
                return R.mipmap.w18;
            case "19":
                return R.mipmap.w19;
            case "20":
                return R.mipmap.w20;
            case "29":
                return R.mipmap.w29;
            case "30":
                return R.mipmap.w30;
            case "31":
                return R.mipmap.w31;
            case "32":
                return R.mipmap.w32;
            case "33":
                return R.mipmap.w33;
            case "34":
                return R.mipmap.w34;
            case "35":
                return R.mipmap.w35;
            case "36":
                return R.mipmap.w36;
            case "44":
                return R.mipmap.w44;
            case "45":
                return R.mipmap.w45;
            case "46":
                return R.mipmap.w46;
            // Matching is exact text, so codes not listed (such as "11", "21" or "47") and other
            // spellings (such as "05" or " 5") all get the same icon as "0".
            default:
                return R.mipmap.w0;
        }
    }
}
