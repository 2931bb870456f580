package com.zy.gamapp.utils;

import com.zy.gamapp.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the app's CSV assets. */
public class CsvUtils {

    /**
     * The first cell of each non-empty line of the asset, in order; an empty list when the asset
     * can't be read.
     */
    public static List<String> readCsvLines(String assetName) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String cell = line.split(",", -1)[0].trim();
                if (!cell.isEmpty()) {
                    lines.add(cell);
                }
            }
        } catch (IOException e) {
            android.util.Log.w("CsvUtils", "can't read " + assetName, e);
        }
        return lines;
    }
}
