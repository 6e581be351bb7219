package com.fenlarix.et_iov.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers of the reports (days "yyyy-MM-dd", months "yyyy-MM"), input filters and the
 * screenshot helpers of the share features.
 */
public class AppUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static Calendar parse(String pattern, String text) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
        } catch (ParseException e) {
            Logger.e("AppUtil", "bad date " + text);
        }
        return calendar;
    }

    /**
     * Monday and Sunday of the current week, as "yyyy-MM-dd,yyyy-MM-dd".
     */
    public static String DateToWeek() {
        Calendar calendar = Calendar.getInstance();
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        String monday = format(DAY, calendar);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return monday + "," + format(DAY, calendar);
    }

    /**
     * The day offset days after the "yyyy-MM-dd" date (negative: before).
     */
    public static String getDay(String date, int offset) {
        Calendar calendar = parse(DAY, date);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(DAY, calendar);
    }

    /**
     * The month before ("yyyy-MM") the given one for flag 0, the month after it for flag 1.
     */
    public static String getLastMonth(String month, int flag) {
        Calendar calendar = parse(MONTH, month);
        calendar.add(Calendar.MONTH, flag == 0 ? -1 : 1);
        return format(MONTH, calendar);
    }

    /**
     * True while the "yyyy-MM" month is not after the current month.
     */
    public static boolean diffMonth(String month) {
        return month.compareTo(getNowMonth()) <= 0;
    }

    public static String getNowMonth() {
        return format(MONTH, Calendar.getInstance());
    }

    /**
     * Number of days of the month (1-12) of the year, e.g. "29" for 2024, 2.
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static String getTime() {
        return format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance());
    }

    /**
     * The current year plus offset.
     */
    public static int getYear(int offset) {
        return Calendar.getInstance().get(Calendar.YEAR) + offset;
    }

    /**
     * Keeps letters, digits and Chinese characters (used on the fence name).
     */
    public static String numberFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }

    /**
     * Keeps letters, digits and Chinese characters only.
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
    }

    /**
     * File system path of a file: or content: uri (null when the media store has none).
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        return path;
    }

    /**
     * Picture of the activity's whole window.
     */
    public static Bitmap activityShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        return draw(view, view.getWidth(), view.getHeight());
    }

    /**
     * Picture of the whole content of the scroll view, including the part scrolled out of sight.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        return draw(layout, layout.getWidth(), layout.getHeight());
    }

    public static Bitmap getRelativeLayoutBitmap(RelativeLayout layout) {
        return draw(layout, layout.getWidth(), layout.getHeight());
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The pictures stacked from top to bottom on white, as wide as the widest.
     */
    public static Bitmap mergeBitmap(Bitmap... bitmaps) {
        int width = 1;
        int height = 0;
        for (Bitmap b : bitmaps) {
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return result;
    }
}
