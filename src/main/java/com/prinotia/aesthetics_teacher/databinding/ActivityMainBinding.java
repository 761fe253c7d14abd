/*
 * Binds the activity_main layout, whose root is a LinearLayout, to three RadioButtons and a
 * CustomScrollViewPager. Inflation and binding share one path: both inflate overloads end in bind,
 * which looks up each id in order and throws on the first one missing.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;
import com.prinotia.aesthetics_teacher.wigth.CustomScrollViewPager;

/**
 * Holds the four views as non-null public fields; the root is reached through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton tvCourse;

  @NonNull
  public final RadioButton tvMine;

  @NonNull
  public final RadioButton tvStudent;

  @NonNull
  public final CustomScrollViewPager vpContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton tvCourse,
      @NonNull RadioButton tvMine, @NonNull RadioButton tvStudent,
      @NonNull CustomScrollViewPager vpContent) {
    this.rootView = rootView;
    this.tvCourse = tvCourse;
    this.tvMine = tvMine;
    this.tvStudent = tvStudent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attachToParent then
    // decides whether it is added by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. Because the tv_ ids are read as
   * RadioButton, any other view type under them throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If only vp_content is absent, the three radio-button lookups succeed, id stays
    // R.id.vp_content, and the message ends in id/vp_content.
    missingId: {
      id = R.id.tv_course;
      RadioButton tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      RadioButton tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_student;
      RadioButton tvStudent = rootView.findViewById(id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      CustomScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, tvCourse, tvMine, tvStudent,
          vpContent);
    }
    // Turns the failed id into its resource name for the message; an id these resources don't know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
