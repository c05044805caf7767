package com.melnovel.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One lyric line: its tones (timed words) in order. The line starts where its first tone begins.
 */
public class LrcEntryData {
    public List<Tone> tones;

    public enum Lang {
        Chinese,
    }

    public static class Tone {
        public long begin;
        public long end;
        public String word;
        public Lang lang;
    }

    public LrcEntryData(Tone tone) {
        this.tones = new ArrayList<>();
        this.tones.add(tone);
    }

    public LrcEntryData(List<Tone> tones) {
        this.tones = tones;
    }

    /** The begin time of the first tone in ms, or 0 for a line without tones. */
    public long getStartTime() {
        if (tones == null || tones.isEmpty()) {
            return 0;
        }
        return tones.get(0).begin;
    }
}
