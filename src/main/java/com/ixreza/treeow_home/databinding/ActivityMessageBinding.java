/*
 * Wraps the activity_message layout, whose root is a LinearLayout. bind finds a FrameLayout, an
 * ImageView and a CommonTabLayout under it and stores them with the root in final fields. inflate
 * is the entry that inflates the layout first. Any missing view makes bind throw, so a returned
 * binding has all four views set.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.ixreza.treeow_home.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final ImageView messageDeleteIv;

  @NonNull
  public final CommonTabLayout messageTopTabLayout;

  /**
   * Private and reached only from bind, once the three lookups have succeeded.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentFrame, @NonNull LinearLayout rootLayout,
      @NonNull ImageView messageDeleteIv, @NonNull CommonTabLayout messageTopTabLayout) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.layout_2 = rootLayout;
    this.messageDeleteIv = messageDeleteIv;
    this.messageTopTabLayout = messageTopTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.fragmentFrame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      // Runs after the fragmentFrame lookup, so a missing fragmentFrame is reported before a wrong
      // root type can raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.messageDeleteIv;
      ImageView messageDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteIv == null) {
        break missingId;
      }

      id = R.id.messageTopTabLayout;
      // The generic lookup is cast to CommonTabLayout when it is assigned, so a view of another
      // class with this id throws ClassCastException.
      CommonTabLayout messageTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTopTabLayout == null) {
        break missingId;
      }

      return new ActivityMessageBinding((LinearLayout) rootView, fragmentFrame, rootLayout,
          messageDeleteIv, messageTopTabLayout);
    }
    // id is the value of the lookup that failed, and its full resource name ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
