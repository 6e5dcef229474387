/*
 * Binds pop_filter_reset_new_layout, which holds a content text view, a title text view and a
 * MyHorizontalSlidingBlockSeekBar. inflate creates the tree and hands its root to bind. bind looks
 * up the three children in order and returns the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;

public final class PopFilterResetNewLayoutBinding implements ViewBinding {
  /**
   * Holds the root view. bind casts the incoming view to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popFilterResetContentTv;

  /**
   * Is typed as the project's own seek bar class, so the view with this id in the layout must be
   * that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock;

  @NonNull
  public final TextView popFilterResetTitleTv;

  private PopFilterResetNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popFilterResetContentTv,
      @NonNull MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock,
      @NonNull TextView popFilterResetTitleTv) {
    this.rootView = rootView;
    this.popFilterResetContentTv = popFilterResetContentTv;
    this.popFilterResetSlidingBlock = popFilterResetSlidingBlock;
    this.popFilterResetTitleTv = popFilterResetTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterResetNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterResetNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching it only gives the root suitable layout params, so bind
    // receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.pop_filter_reset_new_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterResetNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so breaking out leaves id on the missing view. For
    // example, an absent sliding block stops the search before popFilterResetTitleTv.
    missingId: {
      id = R.id.popFilterResetContentTv;
      TextView popFilterResetContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popFilterResetContentTv == null) {
        break missingId;
      }

      id = R.id.popFilterResetSlidingBlock;
      MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock = ViewBindings.findChildViewById(rootView, id);
      if (popFilterResetSlidingBlock == null) {
        break missingId;
      }

      id = R.id.popFilterResetTitleTv;
      TextView popFilterResetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popFilterResetTitleTv == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, so no field of the binding is null.
      return new PopFilterResetNewLayoutBinding((RelativeLayout) rootView, popFilterResetContentTv,
          popFilterResetSlidingBlock, popFilterResetTitleTv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
