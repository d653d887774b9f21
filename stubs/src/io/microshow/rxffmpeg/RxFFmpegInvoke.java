/*
 * Stand-in for RxFFmpeg (io.microshow.rxffmpeg, which no registry serves; it bundles ffmpeg for Android):
 * runs this machine's ffmpeg program (Debian's, found on the PATH as the command's first word "ffmpeg")
 * with the same arguments, in a background thread. From ffmpeg's log (stderr) it reads the input's
 * "Duration:" and each "time=" to report progress, then onFinish() when ffmpeg exits with 0, or onError()
 * with ffmpeg's last log line otherwise. Every call reaches the subscriber on the main thread.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Gives a Command that starts its run once subscribed, where RxFFmpeg returns an RxJava
     * Flowable of progress, so no RxJava operators can be chained onto it.
     */
    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    /** One ffmpeg run; it starts when subscribed. */
    public static class Command {
        private final String[] command;
        private final Handler main = new Handler(Looper.getMainLooper());

        Command(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    execute(subscriber);
                }
            }, "RxFFmpeg");
            thread.setDaemon(true);
            thread.start();
        }

        private void execute(final RxFFmpegSubscriber subscriber) {
            String last = "";
            int exit;
            try {
                Process process = new ProcessBuilder(command)
                        .redirectInput(new File("/dev/null"))
                        .redirectOutput(new File("/dev/null"))
                        .start();
                InputStream log = process.getErrorStream();
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                long duration = 0;
                for (int b = log.read(); b != -1; b = log.read()) {
                    if (b != '\r' && b != '\n') {
                        line.write(b);
                        continue;
                    }
                    String text = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
                    line.reset();
                    if (text.isEmpty()) {
                        continue;
                    }
                    last = text;
                    Matcher d = DURATION.matcher(text);
                    if (duration == 0 && d.find()) {
                        duration = micros(d);
                    }
                    Matcher t = TIME.matcher(text);
                    if (t.find()) {
                        final long time = micros(t);
                        final int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : 0;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onProgress(percent, time);
                            }
                        });
                    }
                }
                if (line.size() > 0) {
                    last = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
                }
                exit = process.waitFor();
            } catch (Exception e) {
                last = String.valueOf(e.getMessage());
                exit = -1;
            }
            final String message = last;
            final boolean ok = exit == 0;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        subscriber.onFinish();
                    } else {
                        subscriber.onError(message);
                    }
                }
            });
        }

        private static long micros(Matcher m) {
            double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3));
            return (long) (seconds * 1000000);
        }
    }
}
