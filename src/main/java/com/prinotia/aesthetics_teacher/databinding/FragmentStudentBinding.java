/*
 * Binds the fragment_student layout: a LinearLayout root holding a SmartRefreshLayout, two
 * FrameLayouts, a RecyclerView, a CustomSideBar and a TextView. inflate produces the tree and
 * passes it to bind, which looks up six IDs in order and returns the binding only when every one
 * is present. A failed lookup ends the search at once, the error names that ID, and views after it
 * are not searched.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rlBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomSideBar sideBar;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as FrameLayout, so the view under tv_title in this layout must be a FrameLayout, or
   * the assignment in bind throws ClassCastException. The same ID is read as a TextView in the
   * version update dialog binding; each binding uses the type from its own layout.
   */
  @NonNull
  public final FrameLayout tvTitle;

  private FragmentStudentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rlBg,
      @NonNull RecyclerView rvContent, @NonNull CustomSideBar sideBar,
      @NonNull TextView tvSelect, @NonNull FrameLayout tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlBg = rlBg;
    this.rvContent = rvContent;
    this.sideBar = sideBar;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The inflater was told not to attach,
      // so this addView is the only step that attaches the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      FrameLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // findViewById is generic, so this assignment casts to CustomSideBar; a view of a different
      // class under side_bar throws ClassCastException here rather than returning null.
      CustomSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FrameLayout tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStudentBinding((LinearLayout) rootView, refreshLayout, rlBg, rvContent,
          sideBar, tvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
