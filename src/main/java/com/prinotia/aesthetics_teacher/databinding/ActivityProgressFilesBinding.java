/*
 * Gives typed access to the activity_progress_files layout: a FrameLayout root with a
 * LinearLayout, a RecyclerView, a title bar and four text views. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves seven ids in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names it. Only a complete set of views
 * reaches the private constructor, so every public field of a returned instance is non-null.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivityProgressFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Name kept as it stands from the layout id llnear; it must resolve to a LinearLayout, or the
   * cast in bind fails.
   */
  @NonNull
  public final LinearLayout llnear;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Nested binding for the title_bar child, so views inside the title bar are reached through
   * titleBar rather than through this class.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvLook;

  private ActivityProgressFilesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llnear, @NonNull RecyclerView rvContent,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvAfter,
      @NonNull TextView tvBefore, @NonNull TextView tvCreate, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.llnear = llnear;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvCreate = tvCreate;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place getRoot into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs, since bind casts it to FrameLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_progress_files, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the id order llnear, rv_content, title_bar, tv_after, tv_before, tv_create,
      // tv_look. A missing tv_before is reported even when tv_create and tv_look are also missing.
      id = R.id.llnear;
      LinearLayout llnear = (LinearLayout) rootView.findViewById(id);
      if (llnear == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title_bar subtree gets its own binding before the remaining text views are checked, so
      // a failure inside that nested bind surfaces ahead of any missing tv_ id.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_after;
      TextView tvAfter = (TextView) rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = (TextView) rootView.findViewById(id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout;
      // otherwise ClassCastException is thrown here.
      return new ActivityProgressFilesBinding((FrameLayout) rootView, llnear, rvContent,
          binding_titleBar, tvAfter, tvBefore, tvCreate, tvLook);
    }
    // Resolves the failing int id to its full resource name, in the form package:id/entry, so the
    // exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
