/*
 * Reads an LRC lyrics file as UTF-8 into an LrcData of Default type. A line with one or more
 * [mm:ss.xx] or [mm:ss.xxx] stamps followed by text gives one LrcEntryData per stamp. Each entry
 * has a single Tone holding the start time in ms, the text and Chinese as its language. After
 * reading, each entry's first tone gets the next entry's start time as its end time. Entries keep
 * file order and are not sorted.
 */
package com.melnovel.common.utils;

import android.text.TextUtils;

import com.melnovel.common.entity.LrcData;
import com.melnovel.common.entity.LrcEntryData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LrcParser {

    /**
     * Group 1 is the run of stamps and group 3 is the text after them; a line with stamps but no
     * text does not match.
     */
    private static final Pattern linePattern = Pattern.compile("((\\[\\d{2}:\\d{2}\\.\\d{2,3}\\])+)(.+)");
    private static final Pattern timePattern = Pattern.compile("\\[(\\d{2}):(\\d{2})\\.(\\d{2,3})\\]");;


    private static List<LrcEntryData> parseLine(String line) {

        if (TextUtils.isEmpty(line)) {
            return null;
        }

        // Trimming comes first because matches() needs the whole line to fit the pattern, so
        // leading spaces would block a match.
        line = line.trim();

        Matcher lineMatcher = linePattern.matcher(line);
        if (!lineMatcher.matches()) {
            return null;
        }

        String timesStr = lineMatcher.group(1);
        if (timesStr == null) {
            return null;
        }
        String sencont = lineMatcher.group(3);

        List<LrcEntryData> entrys = new ArrayList<>();

        Matcher timeMatcher = timePattern.matcher(timesStr);
        // "[00:01.00][00:30.00]Hi" yields two entries that share the text "Hi".
        while (timeMatcher.find()) {
            long min = Long.parseLong(timeMatcher.group(1));
            long sec = Long.parseLong(timeMatcher.group(2));
            String milStr = timeMatcher.group(3);
            long mil = Long.parseLong(milStr);

            // 如果是2位，*10
            if (milStr.length() == 2) {
                // Two digits mean hundredths: "[01:02.50]" gives 50*10=500, so
                // 60000+2000+500=62500 ms. Three digits are already milliseconds.
                mil = mil * 10;
            }

            long startTime = min * 60 * 1000 + sec * 1000 + mil;

            LrcEntryData.Tone tone = new LrcEntryData.Tone();
            tone.begin  = startTime;
            tone.word = sencont;
            tone.lang   = LrcEntryData.Lang.Chinese;

            LrcEntryData entry = new LrcEntryData(tone);
            entrys.add(entry);
        }

        return entrys;
    }

    public static LrcData parseFile(File lrcFile) {

        if (lrcFile == null || !lrcFile.exists()) {
            return null;
        }

        // The result is returned even if reading fails partway, and keeps the entries read before
        // the IOException. A missing or unreadable file leaves the list empty.
        LrcData result = new LrcData(LrcData.Type.Default);
        List<LrcEntryData> entrys = new ArrayList<>();
        result.entrys = entrys;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(lrcFile), "utf-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                List<LrcEntryData> lines = parseLine(line);
                if (lines != null && !lines.isEmpty()) {
                    entrys.addAll(lines);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 补全结束时间
        for (int i=0; i<entrys.size()-1; i++) {
            LrcEntryData entry = entrys.get(i);
            LrcEntryData next = entrys.get(i+1);
            if (entry.tones != null && entry.tones.size()>0) {
                entry.tones.get(0).end = next.getStartTime();
            }
        }

        return result;
    }
}
