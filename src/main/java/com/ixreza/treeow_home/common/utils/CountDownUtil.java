/*
 * Runs a one-second countdown on a TextView, disabling the view while the count runs and restoring
 * it when the count ends or is cleared. A single shared instance holds the view, the colours, the
 * texts and a CompositeDisposable for the running subscription. startTime first calls clearTime,
 * so starting again cancels and restores any countdown already running. clearTime is also called
 * from the completion callback, and it acts only while a subscription is held.
 */
package com.ixreza.treeow_home.common.utils;

import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CountDownUtil {

    private TextView tvGetCode;

    private int completeColor;

    private String completeContent;

    private String intermediateContent;

    private int intermediateColor;

    /**
     * Non-null only while a countdown is running; clearTime uses it to decide whether there is
     * anything to cancel and restore.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The instance is created when getInstance first touches this holder class, and class
     * initialisation ensures it is created only once.
     */
    private static class CountDownUtilHolder {

        private static CountDownUtil instance = new CountDownUtil();

    }

    private CountDownUtil() {
    }

    public static CountDownUtil getInstance() {
        return CountDownUtilHolder.instance;
    }

    /**
     * @param count                 倒计时的时间（秒）
     * @param completeColor         倒计时全部完成显示的颜色
     * @param completeContent       倒计时全部完成显示的内容
     * @param intermediateColor     倒计时中间过程显示的颜色
     * @param intermediateContent   倒计时中间过程显示的内容
     *                              需要拼接时间的带上String.format 如 已发送验证码(%s)
     */
    public void startTime(final TextView tvGetCode, int count, final int completeColor, final String completeContent, final int intermediateColor, final String intermediateContent) {
        clearTime();
        this.tvGetCode = tvGetCode;
        this.completeColor = completeColor;
        this.completeContent = completeContent;
        this.intermediateColor = intermediateColor;
        this.intermediateContent = intermediateContent;

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // One tick more than count, so the display reaches 0: for count 60, the interval emits 61
        // indices from 0 to 60, and the map turns them into 60, 59 … 0, the first at once and the
        // last 60 seconds later.
        final long codeTimes = count + 1;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes)// 设置循环次数，多一次以包含倒计时0秒
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return codeTimes - (aLong.intValue() + 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setTextColor(intermediateColor);
                        try {
                            // A template containing %s gets the number inserted; if formatting
                            // throws, the text falls back to the number followed by the raw
                            // template; a template with no placeholder is shown as is, without the
                            // number.
                            tvGetCode.setText(String.format(intermediateContent, String.valueOf(aLong)));
                        } catch (Exception e) {
                            tvGetCode.setText(aLong + intermediateContent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the tick that shows 0; clearTime then releases the
                        // subscription and the stored references.
                        LogUtils.log(LogUtils.Type.D,"Test_C->", "完成");
                        tvGetCode.setTextColor(completeColor);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText(completeContent);
                        clearTime();
                    }
                });

    }

    public void clearTime() {
        // A second call, or a call before any startTime, does nothing because the disposable is
        // already null.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
            // Restores the view to its completed state, then the fields are reset and the view
            // reference is dropped so the shared instance does not keep it.
            tvGetCode.setText(completeContent);
            tvGetCode.setTextColor(completeColor);
            tvGetCode.setEnabled(true);
            completeColor = 0;
            intermediateColor = 0;
            completeContent = "";
            intermediateContent = "";
            tvGetCode = null;
        }
    }

}
