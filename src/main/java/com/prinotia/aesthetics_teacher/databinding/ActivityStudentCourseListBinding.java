/*
 * Gives typed access to the activity_student_course_list layout: a LinearLayout root with a
 * RecyclerView and a title bar. inflate builds the tree and passes it to bind. bind checks
 * rv_content, then title_bar, and throws a NullPointerException naming the first id it cannot
 * find. When bind succeeds, both public fields are non-null.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivityStudentCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  /**
   * Private, so instances come only from bind, which supplies every argument only after the
   * lookups have succeeded.
   */
  private ActivityStudentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull LayoutBaseTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and unparented for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout rather than the parent. The
    // parent gets the view only through the addView call below, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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
      // The found title_bar view is passed to the title bar's own binding, so its inner views are
      // reached through binding_titleBar.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityStudentCourseListBinding((LinearLayout) rootView, rvContent,
          binding_titleBar);
    }
    // id holds the lookup that failed, so a missing rv_content is reported even when title_bar is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
