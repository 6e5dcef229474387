/*
 * Shows a permission explanation banner: a dialog stretched across the top of the screen in a
 * transparent, undimmed window, whose icon, title and text are picked by a type string. The caller
 * sets the type with setType and then calls show. show lets Dialog build the content first, which
 * runs onCreate and the view lookup, and only then fills the views for that type.
 */
package com.ixreza.treeow_home.common.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreza.treeow_home.R;

/**
 * 权限说明展示弹窗
 */
public class PermissionShowDialog extends Dialog {

    /**
     * Key read by show; it must be set before show, since switching on a null string throws
     * NullPointerException.
     */
    private String type;
    private ImageView mIvIc;
    private TextView mTitle;
    private TextView mContent;

    public PermissionShowDialog(Context context) {
        super(context);
    }

    public PermissionShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionShowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_details_show);
        Window window = getWindow();
        if (window != null) {
            // A transparent background leaves only the layout's own shapes visible, and dimAmount
            // 0 below keeps the screen behind from being darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and the top edge make it a banner rather than a centered
            // box.
            params.gravity = Gravity.TOP;
            params.dimAmount = 0.0F;
            window.setAttributes(params);
        }

        initView();
    }

    private void initView() {
        this.mIvIc = this.findViewById(R.id.ivIc);
        this.mTitle = this.findViewById(R.id.title);
        this.mContent = this.findViewById(R.id.content);
    }

    @Override
    public void show() {
        // super.show() comes first: on the first show it builds the dialog and calls onCreate, so
        // the view fields are set before the texts below are applied.
        super.show();
        switch (this.type) {
            case "LOCATION":
                this.showIc(R.drawable.f_location);
                this.setTitleValue(this.getContext().getString(R.string.text_permissionLocationTitle));
                this.setContentValue(this.getContext().getString(R.string.text_permissionLocationInstructions));
                break;
            case "CAMERA":
                this.showIc(R.drawable.f_camera);
                this.setTitleValue(this.getContext().getString(R.string.text_permissionCameraTitle));
                this.setContentValue(this.getContext().getString(R.string.text_permissionCameraInstructions));
                break;
            case "BLUETOOTH":
                this.showIc(R.drawable.f_bluetooth);
                this.setTitleValue(this.getContext().getString(R.string.text_permissionBluetoothTitle));
                this.setContentValue(this.getContext().getString(R.string.text_permissionBluetoothInstructions));
                break;
            case "STORAGE":
                this.showIc(R.drawable.f_storage);
                this.setTitleValue(this.getContext().getString(R.string.text_permissionStorageTitle));
                this.setContentValue(this.getContext().getString(R.string.text_permissionStorageInstructions));
                break;
            // Any other type, such as the empty string, leaves the views as they are: the layout's
            // defaults on a first show, or the last type's content when this dialog is shown
            // again.
            default:
                break;
        }

    }

    private void showIc(int drawableId) {
        // Null when the layout has no view with that id; the setter is then skipped instead of
        // throwing.
        if (this.mIvIc != null) {
            this.mIvIc.setImageResource(drawableId);
        }

    }

    private void setTitleValue(String title) {
        if (this.mTitle != null) {
            this.mTitle.setText(title);
        }

    }

    private void setContentValue(String content) {
        if (this.mContent != null) {
            this.mContent.setText(content);
        }

    }
}
