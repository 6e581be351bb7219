/*
 * Reads a text asset, such as a JSON file, into one string by joining its lines.
 */
package com.fenlarix.et_iov.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader, and the asset stream it wraps, even when a
            // read fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are appended without separators, so line breaks are dropped. JSON
                    // still parses, because newlines between its tokens are only whitespace.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the trace is printed and whatever was
            // read so far is returned. That is an empty string if open failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
