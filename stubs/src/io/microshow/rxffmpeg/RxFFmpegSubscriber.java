/*
 * Stand-in for RxFFmpeg's subscriber (io.microshow.rxffmpeg, which no registry serves): told, on the main
 * thread, the progress of an ffmpeg run and how it ended. Nothing in this app cancels a run, so onCancel
 * is never called here.
 */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    public abstract void onFinish();

    /** progress: percent of the input's duration done; progressTime: media time done, in microseconds. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
