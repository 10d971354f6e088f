/*
 * Records microphone audio to a file under the app's media folder on external storage and plays
 * audio files back, with one MediaRecorder and one MediaPlayer held per instance. Most public
 * calls submit their work to a single-thread executor. Recording and playback steps therefore run
 * one after another in submission order, off the caller's thread, and the OnRecordListener
 * callbacks fire on that worker thread. A recording must be started before pause, resume or stop
 * can act on the recorder. destroy queues the release of both objects and then shuts the executor
 * down, after which submitting more work is rejected.
 */
package com.rentalio.ywyd.core.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordUtils {

    private boolean isPlaying = false;

    private final Activity activity;

    /**
     * File of the current or last recording; set when a recording starts and reset to null
     * whenever start, stop, pause or resume reports failure.
     */
    private File recorderFile;
    private MediaRecorder recorder;

    private MediaPlayer player;
    /**
     * Playback position in milliseconds, saved by exeMediaPause, used by exeMediaResume and zeroed
     * by stopPlayer.
     */
    private int playCurrentPosition = 0;

    public interface OnRecordListener {
        public void onRecordSuccess();

        public void onRecordFail();
    }

    /**
     * Single worker thread, so every queued recorder and player task runs alone and in order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public RecordUtils(Activity activity) {
        this.activity = activity;
    }

    public void startRecorder(OnRecordListener onRecordListener) {
        executor.submit(() -> {
            // Playback is stopped on the worker thread before the recording starts.
            isPlaying = false;
            stopPlayer();

            // Any earlier recorder is released before a new one is created, so a new start never
            // leaves the previous one unreleased.
            releaseRecorder();

            try {
                // An IOException from prepare is printed and reported through onRecordFail.
                if (exeRecorderStart()) {
                    if (onRecordListener != null) {
                        onRecordListener.onRecordSuccess();
                    }
                } else {
                    recorderFile = null;

                    if (onRecordListener != null) {
                        onRecordListener.onRecordFail();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                recorderFile = null;

                if (onRecordListener != null) {
                    onRecordListener.onRecordFail();
                }
            }
        });
    }

    private boolean exeRecorderStart() throws IOException {
        // A fresh MediaRecorder is made for each start; its setters below keep MediaRecorder's
        // required order (source, output format, encoder settings, output file, then prepare
        // before start), and another order makes MediaRecorder throw IllegalStateException.
        recorder = new MediaRecorder();

        // The file name is the current time in milliseconds, so each start writes a new file in
        // the audio folder under the app's media directory.
        String recorderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Android" + File.separator + "media" + File.separator + activity.getPackageName()
                + File.separator + "audio" + File.separator + System.currentTimeMillis() + ".wav";

        recorderFile = new File(recorderPath);
        // Creates the audio folder and the empty file before the recorder is configured.
        createOrExistsFile(recorderFile);

        //录音资源,这里要注意的是,设备的录音权限要打开
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        //输出格式为MPEG_4
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        // The settings together give 16 kHz mono AAC at 96 kbit/s.
        recorder.setAudioSamplingRate(16000);

        //采用AAC编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);

        //编码比特率
        recorder.setAudioEncodingBitRate(96000);

        //录音的保存路径
        recorder.setOutputFile(recorderFile.getAbsolutePath());

        recorder.setOnInfoListener((mr, what, extra) -> {

        });

        // An IOException from prepare propagates to startRecorder, which reports it through
        // onRecordFail.
        recorder.prepare();
        // 开始录音
        recorder.start();
        return true;
    }

    public void stopRecord(OnRecordListener onRecordListener) {
        executor.submit(() -> {

            // On failure, exeRecorderStop has already deleted the file, and the reference is
            // cleared here.
            if (exeRecorderStop()) {
                if (onRecordListener != null) {
                    onRecordListener.onRecordSuccess();
                }
            } else {
                recorderFile = null;

                if (onRecordListener != null) {
                    onRecordListener.onRecordFail();
                }
            }

            // The recorder is released whatever the result, so a second stop finds it null and
            // fails at once.
            releaseRecorder();
        });
    }

    /**
     * stop throws if recording never started or produced no data. That gives false and the
     * unusable file is deleted.
     */
    private boolean exeRecorderStop() {
        if (recorder == null) {
            return false;
        }
        try {
            // 停止录音
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (recorderFile != null) {
                recorderFile.delete();
            }
            return false;
        }
    }

    public void pauseRecord(OnRecordListener onRecordListener) {
        executor.submit(() -> {

            if (!exeRecorderPause()) {

                recorderFile = null;

                if (onRecordListener != null) {
                    onRecordListener.onRecordFail();
                }
            } else {
                if (onRecordListener != null) {
                    onRecordListener.onRecordSuccess();
                }
            }
        });
    }

    private boolean exeRecorderPause() {
        // This needs a recorder that is recording; if pause throws inside the executor task, the
        // exception stays in the returned Future and neither callback runs.
        recorder.pause();
        return true;
    }

    public void resumeRecord(OnRecordListener onRecordListener) {
        executor.submit(() -> {

            if (!exeRecorderResume()) {

                recorderFile = null;

                if (onRecordListener != null) {
                    onRecordListener.onRecordFail();
                }
            } else {
                if (onRecordListener != null) {
                    onRecordListener.onRecordSuccess();
                }
            }
        });
    }

    private boolean exeRecorderResume() {
        // Same rule as pausing: only valid on a paused recorder, and an exception here calls
        // neither callback.
        recorder.resume();
        return true;
    }

    public void clickMediaPlay(File audioFile, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        // The field is read on the caller's thread before the play task is queued.
        if (!isPlaying) {
            executor.submit(() -> {
                exeMediaPlay(audioFile, onCompletionListener, onErrorListener);
            });
        }
    }

    private void exeMediaPlay(File audioFile, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        try {
            if (audioFile == null) {
                ToastUtils.getInstance().toast("录音文件为空");
                return;
            }

            // The previous player is released before a new one is created, which also resets the
            // saved position to 0.
            stopPlayer();
            player = new MediaPlayer();
            player.setDataSource(audioFile.getAbsolutePath());
            player.setVolume(1.0f, 1.0f);
            player.setLooping(false);
            player.setOnCompletionListener(onCompletionListener);
            player.setOnErrorListener(onErrorListener);
            // prepare is synchronous, so the worker blocks until the file is ready and later
            // queued tasks wait.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing or unreadable file, releases the player and resets
            // the saved position.
            stopPlayer();
        }
    }

    public void clickMediaPause() {
        executor.submit(() -> {
            exeMediaPause();
        });
    }

    private void exeMediaPause() {
        try {
            if (player != null) {
                player.pause();
                // The position is read after pausing so that exeMediaResume can seek back to it.
                playCurrentPosition = player.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    public void clickMediaResume() {
        executor.submit(() -> {
            exeMediaResume();
        });
    }

    private void exeMediaResume() {
        try {
            if (player != null) {
                player.start();
                // Playback restarts first and then seeks to the saved position, for example 4200
                // ms if paused there; after stopPlayer the position is 0.
                player.seekTo(playCurrentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    public File getRecorderFile() {
        return recorderFile;
    }

    public int getPlayCurrentPosition() {
        return playCurrentPosition;
    }

    public boolean isPlaying() {
        if (player != null) {
            // This asks the player directly instead of reading the isPlaying field; with no player
            // it returns false.
            return player.isPlaying();
        }
        return false;
    }

    public void destroy() {
        // The player and the recorder are released on the worker after the tasks already queued,
        // then the executor is shut down.
        executor.submit(() -> {
            stopPlayer();
            releaseRecorder();
        });
        executor.shutdown();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void stopPlayer() {
        // Runs on the caller's thread, or on the worker when a queued task calls it.
        playCurrentPosition = 0;
        isPlaying = false;

        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Returns true only when the path ends up an existing regular file: an existing directory
     * gives false, as do a failed parent creation and a createNewFile that fails or throws.
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) {
            return false;
        }

        // 如果存在,是文件则返回 true,是目录则返回 false
        if (file.exists()) {
            return file.isFile();
        }

        // 创建父目录文件
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }

        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean createOrExistsDir(final File file) {
        // 如果存在,是目录则返回 true,是文件则返回 false,不存在则返回是否创建成功
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}
