/*
 * Shows one row per forecast day with the date, the daytime wind, the temperature range and an
 * icon chosen from the daytime weather text. Rows come straight from the list that was passed in,
 * in the same order.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.weather.WeatherSearchForecasts;
import com.fenlarix.et_iov.R;

import java.util.List;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    private Context context;
    List<WeatherSearchForecasts> rows;

    public WeatherAdapter(Context context, List<WeatherSearchForecasts> rows) {
        this.context = context;
        this.rows = rows;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1, tv2, tv3;
        private ImageView iv1;

        public ViewHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            iv1 = view.findViewById(R.id.iv1);
        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        WeatherSearchForecasts weatherSearchForecasts = rows.get(position);
        int airQuality = weatherSearchForecasts.getAirQualityIndex();/*空气质量指数*/
        int tempMax = weatherSearchForecasts.getHighestTemp();/* 日最高温度*/
        int tempMin = weatherSearchForecasts.getLowestTemp();/*日最低温度*/
        String weatherDay = weatherSearchForecasts.getPhenomenonDay();/*天气现象 白天*/
        String weatherNight = weatherSearchForecasts.getPhenomenonNight();/*天气现象 夜间*/
        String week = weatherSearchForecasts.getWeek();/*星期*/
        String windDirectionDay = weatherSearchForecasts.getWindDirectionDay();/*风向 白天*/
        String windDirectionNight = weatherSearchForecasts.getWindDirectionNight();/*风向 夜间*/
        String windPowerDay = weatherSearchForecasts.getWindPowerDay();/*风力 白天*/
        String windPowerNight = weatherSearchForecasts.getWindPowerNight();/*风力 夜间*/
        // Drops the first five characters, so a "yyyy-MM-dd" date shows as "MM-dd".
        holder.tv1.setText(rows.get(position).getDate().substring(5,rows.get(position).getDate().length()));
        // Wind direction and wind power are joined with no separator between them.
        holder.tv2.setText(windDirectionDay + windPowerDay);
        // Shows the low temperature before the high, so 12 and 20 give "12℃/20℃".
        holder.tv3.setText(tempMin + "℃/" + tempMax + "℃");
        Log.e("sss",weatherDay);
        // Matches the exact daytime weather text in Chinese. Moderate rain and heavy rain share
        // one icon, and cloudy weather and any text not listed both get weather5.
        switch (weatherDay){
            case "晴":
                holder.iv1.setImageResource(R.mipmap.weather2);
                break;
            case "多云":
                holder.iv1.setImageResource(R.mipmap.weather5);
                break;
            case "阴":
                holder.iv1.setImageResource(R.mipmap.yin);
                break;
            case "小雨":
                holder.iv1.setImageResource(R.mipmap.weather3);
                break;
            case "小雪":
                holder.iv1.setImageResource(R.mipmap.xiaoxue);
                break;
            case "中雨":
                holder.iv1.setImageResource(R.mipmap.weather4);
                break;
            case "大雨":
                holder.iv1.setImageResource(R.mipmap.weather4);
                break;
            case "大雪":
                holder.iv1.setImageResource(R.mipmap.daxue);
                break;
            case "雷阵雨":
                holder.iv1.setImageResource(R.mipmap.leizhenyu);
                break;
            default:
                holder.iv1.setImageResource(R.mipmap.weather5);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }
}
