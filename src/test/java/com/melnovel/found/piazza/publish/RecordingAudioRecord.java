package com.melnovel.found.piazza.publish;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test set-up for AudioRecord in place of Robolectric's ShadowAudioRecord, whose minimum buffer size for 16-bit PCM
 * leaves out the channel count (44100 Hz stereo gives 22050 bytes, not a whole number of 4-byte frames, which the
 * AudioRecord constructor refuses). This one answers a whole-frame size and a microphone that gives a quiet tone
 * at about real pace.
 */
@Implements(AudioRecord.class)
public class RecordingAudioRecord {

    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
        return 2 * channelCount * (sampleRateInHz / 4);
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        return 0;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            return 0;
        }
        for (int i = 0; i < sizeInBytes; i++) audioData[offsetInBytes + i] = (byte) (i % 2 == 0 ? 0 : (i / 100) % 16);
        return sizeInBytes;
    }
}
