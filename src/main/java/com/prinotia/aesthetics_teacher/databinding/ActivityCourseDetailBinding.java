/*
 * Holds typed references to the views of the activity_course_detail layout, where a coordinator
 * layout, app bar, toolbar, MagicIndicator and ViewPager sit beside an included title bar. inflate
 * builds the tree from that layout and always delegates to bind. bind resolves ten ids in turn,
 * turns the title bar into its own binding, and returns an instance only when every lookup
 * succeeds. Otherwise it stops at the first missing id and throws with that id's resource name, so
 * a partly built binding is never returned.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.prinotia.aesthetics_teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTeach;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine is kept as a plain View, so any view type under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpContent;

  private ActivityCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBg,
      @NonNull ImageView ivCover, @NonNull MagicIndicator magicIndicator,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvTeach, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBg = clBg;
    this.ivCover = ivCover;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvTeach = tvTeach;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go in this fixed order; if cl_bg and toolbar were both absent, only cl_bg would be
      // reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      CoordinatorLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is bound at once, so any failure from
      // LayoutBaseTitleBarBinding.bind comes before toolbar and the later ids are checked.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_teach;
      TextView tvTeach = rootView.findViewById(id);
      if (tvTeach == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; getRoot then
      // returns it with no further checks.
      return new ActivityCourseDetailBinding((FrameLayout) rootView, appBarLayout, clBg, ivCover,
          magicIndicator, binding_titleBar, toolbar, tvTeach, tvTitle, vLine, vpContent);
    }
    // The name has the form com.prinotia.aesthetics_teacher:id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and callers of either inflate overload
    // see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
