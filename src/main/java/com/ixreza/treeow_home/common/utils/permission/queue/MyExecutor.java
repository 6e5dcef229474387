/*
 * Serializes permission runs: a singleton single-thread pool takes PriorityRunnable tasks from a
 * priority queue and lets only one run be active at a time. Each task sets isPause before starting
 * its run. Because the run returns before the user answers, the next task is held in beforeExecute
 * on a lock condition until resume() signals it, which PermissionUtils does when a run ends.
 * setClearHandler and the isClear flag drop the held task and the waiting ones.
 */
package com.ixreza.treeow_home.common.utils.permission.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixreza.treeow_home.common.utils.LogUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 队列
 */
public class MyExecutor {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class Holder {
        private static final MyExecutor INSTANCE = new MyExecutor();
    }

    /**
     * Task parked in beforeExecute; run reads it to decide whether isClear drops that task.
     */
    private Runnable currentRunnable;
    private Boolean isPause = false;
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();
    private final PriorityBlockingQueue<Runnable> priorityBlockingQueue;
    /**
     * Main-thread handler whose every message resumes the executor; setClearHandler removes its
     * pending messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            LogUtils.log(LogUtils.Type.D, "Test->", "afu-beforeExecute-线程数恢复开始下个任务:" + getSize());
            MyExecutor.getInstance().resume();
        }
    };
    private AtomicLong seq = new AtomicLong();
    public boolean isClear = false;

    private class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {

        private int priority;
        private QueueDataBean bean;

        public PriorityRunnable(QueueDataBean bean, int priority) {
            this.bean = bean;
            this.priority = priority;
        }

        @Override
        public void run() {
            try {
                // With isClear set and a task having been held, this task is skipped and the flag
                // reset; with none held, it runs as usual.
                if (isClear) {
                    if (currentRunnable != null) {
                        isClear = false;
                        currentRunnable = null;
                        currentBean = null;
                    } else {
                        isPause = true;
                        currentBean = bean;
                        bean.getPermissionUtils().startPermission();
                    }
                } else {
                    // Marks the run active before starting it, so the next task waits in
                    // beforeExecute until the run's result resumes the executor.
                    isPause = true;
                    currentBean = bean;
                    bean.getPermissionUtils().startPermission();
                }
            } catch (Exception e) {
                // Without this resume, a failed start would leave the pause set and the next task
                // held.
                MyExecutor.getInstance().resume();
                LogUtils.log(LogUtils.Type.D, "Test->", "afu-PriorityRunnable_run:" + e.getMessage());
            }

        }

        @Override
        public int compareTo(PriorityRunnable other) {
            // Reversed order puts higher priority first, so 5 runs before 1. Equal priorities
            // compare 0, and PriorityBlockingQueue keeps no arrival order among them.
            if (this.priority < other.priority) {
                return 1;
            } else {
                return this.priority > other.priority ? -1 : 0;
            }
        }
    }

    private MyExecutor() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName("hi-executor-" + seq.getAndIncrement());
            return thread;
        };
        priorityBlockingQueue = new PriorityBlockingQueue<>();
        // Core and maximum size 1 give a single worker, so tasks never overlap; with an unbounded
        // queue no second thread is made.
        hiExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, priorityBlockingQueue, threadFactory) {
            @Override
            protected void beforeExecute(Thread thread, Runnable runnable) {
                super.beforeExecute(thread, runnable);
                if (isPause) {
                    try {
                        lock.lock();
                        try {
                            currentRunnable = runnable;
                            LogUtils.log(LogUtils.Type.D, "Test->", "afu-beforeExecute-线程暂停:");
                            // Rechecked under the lock: resume() needs the same lock to signal, so
                            // a resume landing after the first check either clears the flag before
                            // this test or signals after await has released the lock.
                            if (isPause) {
                                condition.await();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        lock.unlock();
                    }
                }

            }
            //执行结束

            @Override
            protected void afterExecute(Runnable runnable, Throwable throwable) {
                super.afterExecute(runnable, throwable);
                // The cast holds because execute() only submits PriorityRunnable.
                LogUtils.log(LogUtils.Type.D, "Test->", "已执行完的任务的优先级是：" + ((PriorityRunnable) runnable).priority + Thread.currentThread().getName());
            }
        };
    }

    public static MyExecutor getInstance() {
        return MyExecutor.Holder.INSTANCE;
    }

    public int getSize() {
        // Counts waiting tasks only; the running or held task has already left the queue.
        return priorityBlockingQueue.size();
    }

    private ThreadPoolExecutor hiExecutor;

    public void execute(QueueDataBean bean, int priority) {

        hiExecutor.execute(new PriorityRunnable(bean, priority));
    }

    private QueueDataBean currentBean;

    /**
     * Acts only once a run has started. It wakes the held thread, so that its task is dropped, and
     * drops the tasks still waiting; the shared pool keeps running for later execute() calls.
     */
    public void setClearHandler() {
        try {
            if (handler != null && currentBean != null) {
                LogUtils.log(LogUtils.Type.D, "Test->", "afu-setClearHandler:");
                handler.removeCallbacksAndMessages(null);
                isClear = true;
                resume();
                clear();
            }
        } catch (Exception e) {

        }

    }

    public synchronized void clear() {
        try {
            // Drops waiting tasks without running them; a task held in beforeExecute is no longer
            // in the queue.
            priorityBlockingQueue.clear();
        } catch (Exception e) {

        }

    }

    public synchronized void pause() {
        // Takes effect at the next beforeExecute; a running task is not stopped.
        isPause = true;
    }

    public synchronized void resume() {
        // Cleared before signalling, so the woken thread and any later beforeExecute see it false
        // and go on.
        isPause = false;
        lock.lock();

        try {
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        LogUtils.log(LogUtils.Type.D, "Test->", "hiexecutor is resume");
    }
}
