/*
 * Gives feedback after a scan with a short beep and a short vibration. Both are off until switched
 * on with the setters. playBeepSoundAndVibrate creates the ToneGenerator lazily and reuses it
 * until close releases it. Both methods are synchronized, so playing and closing never interleave
 * on the shared generator.
 */
package com.ixreza.treeow_home.common.utils.zxing.manager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.ixreza.treeow_home.common.utils.LogUtils;

/**
 * 扫码成功提示: a short beep (ToneGenerator, only in normal ringer mode) and a short vibration,
 * each when switched on.
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;
    private static final int BEEP_DURATION = 150;

    private final Context mContext;
    private boolean playBeep;
    private boolean vibrate;
    private ToneGenerator mToneGenerator;

    public BeepManager(Activity activity) {
        // Keeps the application context, so the manager does not hold on to the activity.
        mContext = activity.getApplicationContext();
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public synchronized void playBeepSoundAndVibrate() {
        // The beep is skipped in silent and vibrate ringer modes.
        if (playBeep && isRingerNormal()) {
            try {
                if (mToneGenerator == null) {
                    // If construction throws, the field stays null and the next call tries again.
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }
                mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION);
            } catch (RuntimeException e) {
                // No tone generator on this device: no beep.
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // API 26 and up take a VibrationEffect; older versions use the duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(VIBRATE_DURATION);
                }
            }
        }
    }

    private boolean isRingerNormal() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the ringer is treated as normal, so the beep is allowed.
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public synchronized void close() {
        if (mToneGenerator != null) {
            mToneGenerator.release();
            // Cleared so that a later play builds a fresh generator.
            mToneGenerator = null;
        }
    }
}
