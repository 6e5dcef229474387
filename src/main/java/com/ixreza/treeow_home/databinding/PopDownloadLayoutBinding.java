/*
 * Gives typed access to the pop_download_layout views: a progress bar and text views for the
 * schedule, the size and the title. inflate creates the tree and hands the root to bind. bind
 * resolves the four children by id and builds the binding only when all of them are found. A
 * missing child stops the lookup and raises a NullPointerException that names its resource.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class PopDownloadLayoutBinding implements ViewBinding {
  /**
   * Holds the root returned by getRoot. bind casts the given view to RelativeLayout, so this
   * layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar hintDownloadProgressbar;

  @NonNull
  public final TextView hintDownloadScheduleTv;

  @NonNull
  public final TextView hintDownloadSizeTv;

  @NonNull
  public final TextView popHintTitleTv;

  private PopDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar hintDownloadProgressbar, @NonNull TextView hintDownloadScheduleTv,
      @NonNull TextView hintDownloadSizeTv, @NonNull TextView popHintTitleTv) {
    this.rootView = rootView;
    this.hintDownloadProgressbar = hintDownloadProgressbar;
    this.hintDownloadScheduleTv = hintDownloadScheduleTv;
    this.hintDownloadSizeTv = hintDownloadSizeTv;
    this.popHintTitleTv = popHintTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent. Attaching by hand on the next lines means inflate never returns the parent in place
    // of the layout root.
    View root = inflater.inflate(R.layout.pop_download_layout, parent, false);
    // When attachToParent is true, parent must not be null; the single-argument overload always
    // passes false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor parameters and stop at the first one that
    // returns null. For example, if hintDownloadSizeTv is absent, id equals
    // R.id.hintDownloadSizeTv at the break, and popHintTitleTv is never looked up.
    missingId: {
      id = R.id.hintDownloadProgressbar;
      ProgressBar hintDownloadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (hintDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.hintDownloadScheduleTv;
      TextView hintDownloadScheduleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDownloadScheduleTv == null) {
        break missingId;
      }

      id = R.id.hintDownloadSizeTv;
      TextView hintDownloadSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDownloadSizeTv == null) {
        break missingId;
      }

      id = R.id.popHintTitleTv;
      TextView popHintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popHintTitleTv == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, so every field of the new binding is
      // non-null, which matches its NonNull annotations.
      return new PopDownloadLayoutBinding((RelativeLayout) rootView, hintDownloadProgressbar,
          hintDownloadScheduleTv, hintDownloadSizeTv, popHintTitleTv);
    }
    // Turns the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
