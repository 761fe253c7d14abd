/*
 * Gives typed access to the views of the activity_message_detail layout: a ConstraintLayout root
 * holding a title bar, a content text and a goto text. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. Once bind returns, every public field
 * is final and non-null, so callers read views directly without further lookups.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The title_bar child is stored as its own LayoutBaseTitleBarBinding rather than as a plain
   * View, so views inside the title bar are reached through this object.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoto;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvContent,
      @NonNull TextView tvGoto) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvGoto = tvGoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so layout params in the layout root are not resolved against
   * any container and the view is left detached.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent only supplies layout params, and the view is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = (TextView) rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, binding_titleBar,
          tvContent, tvGoto);
    }
    // getResourceName expands the int id into its full package:type/entry name for the message.
    // Only the first missing id in lookup order is reported: if tv_content and tv_goto are both
    // absent, the message names tv_content and tv_goto is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
