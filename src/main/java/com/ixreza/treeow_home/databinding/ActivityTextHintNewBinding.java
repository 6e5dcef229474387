/*
 * Binds the text hint layout, which holds a single WebView under a RelativeLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up the WebView by id and throws with
 * that id's resource name if it is missing.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixreza.treeow_home.R;

public final class ActivityTextHintNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child bind requires; it is searched among the root's descendants, not on the root
   * itself.
   */
  @NonNull
  public final WebView textHintWebView;

  private ActivityTextHintNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView textHintWebView) {
    this.rootView = rootView;
    this.textHintWebView = textHintWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextHintNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextHintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_hint_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextHintNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, any break means the WebView was missing, so the exception always names
    // textHintWebView.
    missingId: {
      id = R.id.textHintWebView;
      WebView textHintWebView = ViewBindings.findChildViewById(rootView, id);
      if (textHintWebView == null) {
        break missingId;
      }

      // The root is cast only after the WebView is found, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view message.
      return new ActivityTextHintNewBinding((RelativeLayout) rootView, textHintWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
