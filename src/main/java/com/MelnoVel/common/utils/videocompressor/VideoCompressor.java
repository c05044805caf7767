/*
 * Compresses a video file into a destination path on an AsyncTask, using VideoController at a
 * fixed quality of 2. The listener hears onStart before the background work, onProgress during it,
 * and then either onSuccess or onFail. The callbacks are delivered on the main thread. The task is
 * returned so the caller keeps a handle to it.
 */
package com.melnovel.common.utils.videocompressor;

import android.os.AsyncTask;

public class VideoCompressor {

    public static CompressTask compress(String path, String desPath, CompressListener listener) {
        final CompressTask compressTask = new CompressTask(listener, 2);
        compressTask.execute(path, desPath);
        return compressTask;
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static class CompressTask extends AsyncTask<String, Float, Boolean> {

        private CompressListener listener;
        private int quality;

        public CompressTask(CompressListener listener, int quality) {
            this.listener = listener;
            this.quality = quality;
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            // paths[0] is the source and paths[1] the destination, matching the order passed to
            // execute. publishProgress moves each progress value to the main thread.
            return VideoController.getInstance().compressVideo(paths[0], paths[1], quality, new VideoController.ProgressListener() {
                @Override
                public void onProgress(float percent) {
                    publishProgress(percent);
                }
            });
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // The listener may be null, in which case compression still runs with no callbacks.
            if (listener != null) {
                if (bool) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Float... progress) {
            super.onProgressUpdate(progress);
            if (listener != null) {
                listener.onProgress(progress[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onStart();
            }
        }
    }
}
