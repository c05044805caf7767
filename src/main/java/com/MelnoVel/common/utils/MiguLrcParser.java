/*
 * Parses the lyric file in one forward pass of a pull parser and keeps two pieces of state: the
 * tone list of the open sentence and the tone being read. A start tag opens each one. An end tag
 * hands the tone to the list, or the list to a new entry, and then resets it to null, so tags that
 * appear outside their parent are skipped. Any parse or read error gives null rather than a
 * partial result.
 */
package com.melnovel.common.utils;

import android.util.Xml;

import com.melnovel.common.entity.LrcData;
import com.melnovel.common.entity.LrcEntryData;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads XML lyrics (a song of sentences, each holding tones with begin and end in seconds and one
 * word each) into an LrcData of type Migu, one entry per sentence, times in ms.
 */
public class MiguLrcParser {

    /** Returns null for a null or missing file, or one that is not such XML. */
    public static LrcData parseFile(File lrcFile) {
        if (lrcFile == null || !lrcFile.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(lrcFile)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            LrcData result = new LrcData(LrcData.Type.Migu);
            result.entrys = new ArrayList<>();
            List<LrcEntryData.Tone> tones = null;
            LrcEntryData.Tone tone = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("sentence".equals(name)) {
                        tones = new ArrayList<>();
                    } else if ("tone".equals(name) && tones != null) {
                        tone = new LrcEntryData.Tone();
                        // Times are read in seconds and stored in ms: begin="2.5" gives 2500.
                        tone.begin = seconds(parser.getAttributeValue(null, "begin"));
                        tone.end = seconds(parser.getAttributeValue(null, "end"));
                        tone.lang = LrcEntryData.Lang.Chinese;
                    } else if ("word".equals(name) && tone != null) {
                        // nextText leaves the parser on the word's end tag, so the next() at the
                        // loop's foot moves on past it.
                        tone.word = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("tone".equals(name) && tone != null) {
                        tones.add(tone);
                        tone = null;
                    } else if ("sentence".equals(name) && tones != null) {
                        // A sentence with no tones still adds an entry with an empty list. A
                        // sentence still open at the end of the document is dropped.
                        result.entrys.add(new LrcEntryData(tones));
                        tones = null;
                    }
                }
                event = parser.next();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static long seconds(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        // The cast truncates: "0.0019" gives 1.9, then 1.
        return (long) (Double.parseDouble(value) * 1000);
    }
}
