/*
 * Runs one transcode per call to compressVideo; the shared instance from getInstance holds no
 * state between calls. Inside, a single loop moves data through three stages in turn: extractor
 * samples go into the decoder, decoded frames are rendered onto the encoder's surface, and encoded
 * buffers go into the muxer, with each dequeue waiting at most TIMEOUT_US. The muxer starts only
 * once the encoder reports its output format, after the audio track has been added; audio samples
 * are then copied in a second pass. The finally block releases the extractor, codecs, surface and
 * muxer whether the call succeeds, fails or returns early.
 */
package com.melnovel.common.utils.videocompressor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * The transcoder behind VideoCompressor. The first video track is decoded straight onto the input
 * surface of an H.264 encoder at the same size and written at a bit rate set by the quality (1 high,
 * 2 medium, 3 low); the first audio track is copied as it is. Progress is reported in percent of the
 * source's duration.
 */
public class VideoController {

    private static final String TAG = "VideoController";
    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10_000;

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile VideoController instance;

    public interface ProgressListener {
        void onProgress(float percent);
    }

    public static VideoController getInstance() {
        if (instance == null) {
            synchronized (VideoController.class) {
                if (instance == null) {
                    instance = new VideoController();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the compressed copy of sourcePath to destinationPath. Returns false when the source has
     * no video track or any step fails; a partial output is then removed.
     */
    public boolean compressVideo(String sourcePath, String destinationPath, int quality, ProgressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface surface = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        boolean success = false;
        try {
            extractor.setDataSource(sourcePath);
            // Even this early return runs the finally block, which deletes destinationPath because
            // success is still false.
            int videoTrack = findTrack(extractor, "video/");
            if (videoTrack < 0) {
                return false;
            }
            int audioTrack = findTrack(extractor, "audio/");
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // A missing duration gives 0, which turns off the percent updates in the loop but not
            // the final 100.
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            // The rotation is passed on as the output's orientation hint; the pixels keep the
            // source size and orientation.
            int rotation = inputFormat.containsKey("rotation-degrees") ? inputFormat.getInteger("rotation-degrees") : 0;
            int frameRate = inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 25;

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            // The surface colour format lets createInputSurface below feed the encoder from a
            // Surface instead of byte buffers.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // For 1280x720 at quality 2 this is 921600 x 2 = 1843200 bits a second.
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate(quality, width, height));
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be made between configure and start.
            surface = encoder.createInputSurface();
            encoder.start();

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, surface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);
            // The muxer accepts new tracks only before start, and start waits for the encoder's
            // format, so the audio track is added now.
            int muxerAudio = audioTrack >= 0 ? muxer.addTrack(extractor.getTrackFormat(audioTrack)) : -1;
            int muxerVideo = -1;

            // Only the video track is selected during the loop, so readSampleData returns video
            // samples alone.
            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo decodeInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo encodeInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            while (!encoderDone) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int outIndex = decoder.dequeueOutputBuffer(decodeInfo, TIMEOUT_US);
                    if (outIndex >= 0) {
                        // An empty buffer, such as a bare end-of-stream one, is released without
                        // drawing a frame.
                        boolean render = decodeInfo.size > 0;
                        // Rendering hands the frame to the encoder's input surface.
                        decoder.releaseOutputBuffer(outIndex, render);
                        if (render && durationUs > 0 && listener != null) {
                            // A frame at 5,000,000 us of a 20,000,000 us source reports 25. The
                            // cap holds the value at 100 if a time runs past the stated duration.
                            listener.onProgress(Math.min(100f, decodeInfo.presentationTimeUs * 100f / durationUs));
                        }
                        if ((decodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // With surface input, the end of stream is signalled on the encoder
                            // itself; no input buffer carries the flag.
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int encIndex = encoder.dequeueOutputBuffer(encodeInfo, TIMEOUT_US);
                // The encoder's actual output format arrives here; only now can the video track be
                // added and the muxer started.
                if (encIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideo = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (encIndex >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(encIndex);
                    if ((encodeInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // The codec data already went to the muxer with the output format.
                        encodeInfo.size = 0;
                    }
                    // Buffers that come before the muxer has started are dropped rather than
                    // written.
                    if (encodeInfo.size > 0 && muxerStarted) {
                        muxer.writeSampleData(muxerVideo, encoded, encodeInfo);
                    }
                    encoder.releaseOutputBuffer(encIndex, false);
                    if ((encodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoderDone = true;
                    }
                }
            }

            // Audio is copied after all the video is written, starting again from the first
            // sample. Without a started muxer there is nothing to write into.
            if (muxerAudio >= 0 && muxerStarted) {
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                MediaFormat audioFormat = extractor.getTrackFormat(audioTrack);
                // Without a stated maximum sample size, the copy buffer is 256 KiB.
                int maxSize = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
                ByteBuffer buffer = ByteBuffer.allocate(maxSize);
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    // The extractor's sync flag becomes the muxer's key-frame flag.
                    int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    audioInfo.set(0, size, extractor.getSampleTime(), flags);
                    muxer.writeSampleData(muxerAudio, buffer, audioInfo);
                    extractor.advance();
                }
            }
            if (muxerStarted) {
                muxer.stop();
                // Cleared so the finally block does not stop the muxer a second time.
                muxerStarted = false;
                success = true;
            }
            if (success && listener != null) {
                listener.onProgress(100f);
            }
            return success;
        } catch (Exception e) {
            Log.e(TAG, "compressVideo failed: " + e);
            return false;
        } finally {
            extractor.release();
            if (decoder != null) {
                try { decoder.stop(); } catch (Exception ignored) { }
                decoder.release();
            }
            if (encoder != null) {
                try { encoder.stop(); } catch (Exception ignored) { }
                encoder.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                try {
                    // Stops a muxer that is still running after a failure part way through.
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (Exception ignored) {
                }
                muxer.release();
            }
            if (!success) {
                new File(destinationPath).delete();
            }
        }
    }

    /**
     * Returns the index of the first track whose mime type starts with the prefix, or -1 if none
     * does.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Bits per second for the quality: 4, 2 or 1 bit a pixel (1 high, 2 medium, anything else low). */
    private static int bitRate(int quality, int width, int height) {
        // At 1920x1080 and quality 1: 2073600 x 4 = 8294400 bits a second.
        int bitsPerPixel = quality == 1 ? 4 : quality == 2 ? 2 : 1;
        return width * height * bitsPerPixel;
    }
}
