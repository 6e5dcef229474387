/*
 * Requests a list of Android permissions through XXPermissions one related group at a time, then
 * reports a single grant or denial to a CallBack. setPermission stores the list and queues this
 * object on the shared MyExecutor, whose thread calls startPermission. startPermission reports at
 * once when all are granted, or else starts applyPermission. applyPermission takes the group of
 * the first entry, removes it from the shared list, and requests it while a top banner explains
 * it; each answer goes through onNext to the next group. When the list is empty, callBackData
 * posts the result to the handler's thread and resumes the executor, so the next queued run can
 * start.
 */
package com.ixreza.treeow_home.common.utils.permission;

import android.content.Context;
import android.os.Handler;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ixreza.treeow_home.common.utils.permission.queue.MyExecutor;
import com.ixreza.treeow_home.common.utils.permission.queue.QueueDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请统一
 */
public class PermissionUtils {

    /**
     * One banner reused for every group; its type is changed before each request.
     */
    private final PermissionShowDialog permissionShowDialog;
    /**
     * Starts true and turns false once any group is denied, so a single denial makes the whole run
     * report onDenied.
     */
    private boolean isPermission;
    private Context mContext;
    private CallBack callBack;
    /**
     * Denied names collected across groups; setPermission replaces it with a new list, so a list
     * already handed to onDenied is not changed by a later run.
     */
    private List<String> onDeniedList = new ArrayList<>();

    public PermissionUtils(Context mContext) {
        this.mContext = mContext;
        this.isPermission = true;
        permissionShowDialog = new PermissionShowDialog(mContext);
        onDeniedList = new ArrayList<>();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Call setCallBack first, since the result is delivered through callBack without a null check.
     * The names are copied, so the caller's list is not consumed by applyPermission.
     */
    public void setPermission(List<String> permissions) {
        permissionS.clear();
        permissionS.addAll(permissions);
        isPermission = true;
        onDeniedList = new ArrayList<>();
        QueueDataBean queueDataBean = new QueueDataBean(this);
        // The executor runs one queued run at a time and holds the next until callBackData resumes
        // it.
        MyExecutor.getInstance().execute(queueDataBean, 1);
    }

    /**
     * Bound to the Looper of the thread that builds this object, which must have one; the delayed
     * banner and the final callback both run there.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The flag lets a result that has already arrived stop the banner; any exception
                // from show is swallowed.
                if (isShowDialog) {
                    permissionShowDialog.show();
                }
            } catch (Exception e) {

            }
        }
    };

    private boolean isSuccessful;
    private Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSuccessful) {
                callBack.onGrant();
            } else {
                callBack.onDenied(onDeniedList);
            }

            // Drops further queued posts of this runnable, so a result posted twice before
            // delivery is reported once.
            handler.removeCallbacks(mainRunnable);
        }
    };

    public void startPermission() {
        if (permissionS != null) {
            // When every permission is already granted, no group is requested and no banner is
            // shown.
            if (XXPermissions.isGranted(mContext, permissionS)) {
                callBackData(true);
            } else {
                applyPermission(permissionS);
            }
        }
    }

    private void callBackData(boolean isSuccessful) {
        // Stored for mainRunnable, which reads it later on the handler's thread; resume() then
        // releases the executor thread held for the next queued run.
        this.isSuccessful = isSuccessful;
        handler.post(mainRunnable);
        MyExecutor.getInstance().resume();
    }

    private boolean isShowDialog = true;
    private List<String> permissionS = new ArrayList<>();

    private void applyPermission(List<String> permissionS) {

        if (permissionS != null && permissionS.size() > 0) {
            ArrayList<String> group = new ArrayList<>();
            // The first entry picks the family, and every member of it anywhere in the list joins
            // the group. Example: [READ_MEDIA_IMAGES, CAMERA, READ_MEDIA_VIDEO] gives the group
            // [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO] and leaves [CAMERA] for the next round.
            String first = permissionS.get(0);
            if (first.contains("READ_MEDIA")) {
                for (String permission : permissionS) {
                    if (permission.contains("READ_MEDIA_VIDEO")) {
                        group.add("android.permission.READ_MEDIA_VIDEO");
                        continue;
                    }

                    if (permission.contains("READ_MEDIA_AUDIO")) {
                        group.add("android.permission.READ_MEDIA_AUDIO");
                        continue;
                    }

                    if (permission.contains("READ_MEDIA_IMAGES")) {
                        group.add("android.permission.READ_MEDIA_IMAGES");
                    }
                }

                // Removal by full name shrinks the shared list that onNext hands to the next
                // round.
                permissionS.remove("android.permission.READ_MEDIA_VIDEO");
                permissionS.remove("android.permission.READ_MEDIA_AUDIO");
                permissionS.remove("android.permission.READ_MEDIA_IMAGES");
            } else if (first.contains("STORAGE")) {
                for (String permission : permissionS) {
                    if (permission.contains("WRITE_EXTERNAL_STORAGE")) {
                        group.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        continue;
                    }

                    if (permission.contains("READ_EXTERNAL_STORAGE")) {
                        group.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }

                permissionS.remove("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionS.remove("android.permission.READ_EXTERNAL_STORAGE");
            } else if (first.contains("BLUETOOTH")) {
                for (String permission : permissionS) {
                    if (permission.contains("BLUETOOTH_SCAN")) {
                        group.add("android.permission.BLUETOOTH_SCAN");
                        continue;
                    }

                    if (permission.contains("BLUETOOTH_CONNECT")) {
                        group.add("android.permission.BLUETOOTH_CONNECT");
                    }
                }

                permissionS.remove("android.permission.BLUETOOTH_SCAN");
                permissionS.remove("android.permission.BLUETOOTH_CONNECT");
            } else if (first.contains("LOCATION")) {
                for (String permission : permissionS) {
                    if (permission.contains("ACCESS_FINE_LOCATION")) {
                        group.add("android.permission.ACCESS_FINE_LOCATION");
                        continue;
                    }

                    if (permission.contains("ACCESS_COARSE_LOCATION")) {
                        group.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                }

                permissionS.remove("android.permission.ACCESS_FINE_LOCATION");
                permissionS.remove("android.permission.ACCESS_COARSE_LOCATION");
            } else {
                group.add(first);
                permissionS.remove(first);
            }

            // A family match whose first entry is none of the listed names, such as another
            // STORAGE permission, leaves the group empty; the first entry is then requested alone
            // so the loop still advances.
            if (group.isEmpty()) {
                group.add(first);
                permissionS.remove(first);
            }

            // A group that is already granted moves on with no request and no banner.
            if (XXPermissions.isGranted(mContext, group)) {
                this.onNext(permissionS);
            } else {
                if (first.contains("STORAGE") || first.contains("VIDEO") || first.contains("AUDIO") || first.contains("IMAGES")) {
                    this.permissionShowDialog.setType("STORAGE");
                } else if (first.contains("CAMERA")) {
                    this.permissionShowDialog.setType("CAMERA");
                } else if (first.contains("LOCATION")) {
                    this.permissionShowDialog.setType("LOCATION");
                } else {
                    // Ungranted permissions that match none of these families are requested too,
                    // under the banner's default icon and texts.
                    this.permissionShowDialog.setType(first.contains("BLUETOOTH") ? "BLUETOOTH" : "");
                }

                // Set before the request so the delayed banner appears unless a result clears it
                // first.
                this.isShowDialog = true;
                XXPermissions.with(this.mContext).permission(group).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        // Cancels the banner if its delay has not yet passed.
                        PermissionUtils.this.handler.removeCallbacks(PermissionUtils.this.runnable);
                        PermissionUtils.this.isShowDialog = false;
                        // A partial grant counts as a denial for the whole run.
                        if (!all) {
                            PermissionUtils.this.isPermission = false;
                            PermissionUtils.this.onDeniedList.addAll(list);
                        }

                        PermissionUtils.this.onNext(permissionS);
                    }

                    @Override
                    public void onDenied(List<String> list, boolean never) {
                        PermissionUtils.this.handler.removeCallbacks(PermissionUtils.this.runnable);
                        PermissionUtils.this.isShowDialog = false;
                        PermissionUtils.this.isPermission = false;
                        PermissionUtils.this.onDeniedList.addAll(list);
                        PermissionUtils.this.onNext(permissionS);
                    }
                });
                // The banner waits 280 ms, so a result that arrives sooner never shows it.
                this.handler.postDelayed(this.runnable, 280L);
            }

        }
    }

    /**
     * Closes any banner and then recurses into the next group; an empty list ends the run. Errors
     * end the run as a denial, so the executor is always resumed.
     */
    private void onNext(List<String> list) {
        try {
            this.permissionShowDialog.dismiss();
            if (list.size() > 0) {
                this.applyPermission(list);
            } else if (this.isPermission) {
                this.callBackData(true);
            } else {
                this.callBackData(false);
            }
        } catch (Exception e) {
            // The unprocessed rest of the list is reported as denied, together with everything
            // collected so far.
            this.isPermission = false;
            this.onDeniedList.addAll(list);
            this.callBackData(false);
        }

    }

    /**
     * Receives the run's single result on the handler's thread: onGrant when no group was denied,
     * otherwise onDenied with the collected names.
     */
    public interface CallBack {
        void onGrant();

        void onDenied(List<String> deniedList);
    }

}
