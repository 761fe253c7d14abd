/*
 * Gives typed access to the activity_student_list layout: a LinearLayout root with a FrameLayout,
 * a RecyclerView, a CustomSideBar, a title bar and a select text. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up the five ids in the order rl_bg, rv_content,
 * side_bar, title_bar, tv_select and throws on the first one it cannot find. Every public field of
 * a returned binding is final and non-null.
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
import com.prinotia.aesthetics_teacher.wigth.CustomSideBar;

public final class ActivityStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named rl_bg in the layout, this view is cast to FrameLayout, so the element must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rlBg;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The app's own side bar view, found by the side_bar id and cast to CustomSideBar, so the layout
   * element must be that class or a subclass of it.
   */
  @NonNull
  public final CustomSideBar sideBar;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSelect;

  private ActivityStudentListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rlBg,
      @NonNull RecyclerView rvContent, @NonNull CustomSideBar sideBar,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rvContent = rvContent;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, not the parent. That
    // root is what bind casts, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_bg;
      // Each cast in this block requires the element with that id to have the stated type; a
      // mismatch throws ClassCastException instead of the missing-view error.
      FrameLayout rlBg = (FrameLayout) rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.side_bar;
      CustomSideBar sideBar = (CustomSideBar) rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar subtree is bound separately before tv_select is checked, so an error inside
      // it surfaces first.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout's top element.
      return new ActivityStudentListBinding((LinearLayout) rootView, rlBg, rvContent, sideBar,
          binding_titleBar, tvSelect);
    }
    // Converts the failing int id to its full resource name. For example, a missing side_bar is
    // reported by that name, and title_bar and tv_select are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
