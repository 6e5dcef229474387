/*
 * Binds the activity_custom_capture layout, which holds a CameraX PreviewView, a ViewfinderView
 * from this app, back and flashlight image views, an album label and a plain topView. inflate
 * builds the tree, and bind resolves all six children by id before the private constructor stores
 * them, so each public field is non-null once an instance exists. Any missing id aborts bind with
 * a NullPointerException naming the first one in lookup order.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.zxing.ViewfinderView;

public final class ActivityCustomCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captureMyAlbum;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanImgBack;

  /**
   * Typed only as View, so any view class under this id passes its lookup and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View topView;

  /**
   * The app's own class. Its lookup fails with ClassCastException if the id belongs to a view of
   * another type.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCustomCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView captureMyAlbum, @NonNull ImageView ivFlashlight,
      @NonNull PreviewView previewView, @NonNull ImageView scanImgBack, @NonNull View topView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.captureMyAlbum = captureMyAlbum;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.scanImgBack = scanImgBack;
    this.topView = topView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root and not parent. Attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // The order of lookups decides which id the error names: with previewView and viewfinderView
    // both absent, previewView is reported.
    missingId: {
      id = R.id.captureMyAlbum;
      TextView captureMyAlbum = ViewBindings.findChildViewById(rootView, id);
      if (captureMyAlbum == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanImgBack;
      ImageView scanImgBack = ViewBindings.findChildViewById(rootView, id);
      if (scanImgBack == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityCustomCaptureBinding((RelativeLayout) rootView, captureMyAlbum,
          ivFlashlight, previewView, scanImgBack, topView, viewfinderView);
    }
    // Turns the failing id into its full resource name, such as
    // "com.ixreza.treeow_home:id/previewView". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
