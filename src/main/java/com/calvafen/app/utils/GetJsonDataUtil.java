/*
 * Reads a text file from the app's assets into one string, joining its lines with no separator.
 */
package com.calvafen.app.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader( new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line breaks, so a file with "a" and "b" on two lines comes back as
            // "ab".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only printed; the method then returns
            // whatever was read so far, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
