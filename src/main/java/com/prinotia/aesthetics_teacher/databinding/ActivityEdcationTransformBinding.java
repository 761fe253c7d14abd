/*
 * Binds the views of the activity_edcation_transform layout to typed, non-null fields. These
 * include image views, progress bars, a PieView chart, a nested title-bar binding and many text
 * views. Both inflate overloads inflate the layout and then hand the root to bind, and bind also
 * serves a tree inflated elsewhere. bind looks up 28 ids in a fixed order and stops at the first
 * one that is missing. Only when all of them are found does it pass them, with the FrameLayout
 * root, to the private constructor, which just stores them.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;
import com.prinotia.aesthetics_teacher.wigth.PieView;

/**
 * getRoot returns the layout's top view through the ViewBinding interface; every other view is
 * reached through the public final fields.
 */
public final class ActivityEdcationTransformBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBigClass;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final ImageView ivRecordNum;

  @NonNull
  public final ImageView ivSmallClass;

  /**
   * Typed as the app's PieView rather than a platform view, so the layout must declare that exact
   * class, or a subclass of it, under pieChartView.
   */
  @NonNull
  public final PieView pieChartView;

  @NonNull
  public final ProgressBar progressBig;

  @NonNull
  public final ProgressBar progressExperience;

  @NonNull
  public final ProgressBar progressRecord;

  @NonNull
  public final ProgressBar progressSmall;

  /**
   * A nested binding for the included title bar, created by bind from the raw view found under
   * title_bar.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final RelativeLayout topDateRel;

  @NonNull
  public final TextView tvBigClassNum;

  @NonNull
  public final TextView tvBigClassPer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExperenceNum;

  @NonNull
  public final TextView tvExperiencePer;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvRecordPer;

  @NonNull
  public final TextView tvSmallClassNum;

  @NonNull
  public final TextView tvSmallClassPer;

  @NonNull
  public final TextView tvSmallTransferPer;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * v_dot through v_dot3 are held only as plain View, so callers get none of the text or image
   * methods on them.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vDot3;

  /**
   * Despite sharing the vDot prefix, this one is a TextView, so text can be set on it directly.
   */
  @NonNull
  public final TextView vDotjkj;

  /**
   * Private, so instances come only from bind. The parameter order is fixed and must match the
   * call at the end of bind argument for argument.
   */
  private ActivityEdcationTransformBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBigClass,
      @NonNull ImageView ivCalender, @NonNull ImageView ivExperience,
      @NonNull ImageView ivRecordNum, @NonNull ImageView ivSmallClass,
      @NonNull PieView pieChartView, @NonNull ProgressBar progressBig,
      @NonNull ProgressBar progressExperience, @NonNull ProgressBar progressRecord,
      @NonNull ProgressBar progressSmall, @NonNull LayoutBaseTitleBarBinding titleBar,
      @NonNull RelativeLayout topDateRel, @NonNull TextView tvBigClassNum,
      @NonNull TextView tvBigClassPer, @NonNull TextView tvDate, @NonNull TextView tvExperenceNum,
      @NonNull TextView tvExperiencePer, @NonNull TextView tvRecordNum,
      @NonNull TextView tvRecordPer, @NonNull TextView tvSmallClassNum,
      @NonNull TextView tvSmallClassPer, @NonNull TextView tvSmallTransferPer,
      @NonNull TextView tvTotalMoney, @NonNull View vDot, @NonNull View vDot1, @NonNull View vDot2,
      @NonNull View vDot3, @NonNull TextView vDotjkj) {
    this.rootView = rootView;
    this.ivBigClass = ivBigClass;
    this.ivCalender = ivCalender;
    this.ivExperience = ivExperience;
    this.ivRecordNum = ivRecordNum;
    this.ivSmallClass = ivSmallClass;
    this.pieChartView = pieChartView;
    this.progressBig = progressBig;
    this.progressExperience = progressExperience;
    this.progressRecord = progressRecord;
    this.progressSmall = progressSmall;
    this.titleBar = titleBar;
    this.topDateRel = topDateRel;
    this.tvBigClassNum = tvBigClassNum;
    this.tvBigClassPer = tvBigClassPer;
    this.tvDate = tvDate;
    this.tvExperenceNum = tvExperenceNum;
    this.tvExperiencePer = tvExperiencePer;
    this.tvRecordNum = tvRecordNum;
    this.tvRecordPer = tvRecordPer;
    this.tvSmallClassNum = tvSmallClassNum;
    this.tvSmallClassPer = tvSmallClassPer;
    this.tvSmallTransferPer = tvSmallTransferPer;
    this.tvTotalMoney = tvTotalMoney;
    this.vDot = vDot;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vDot3 = vDot3;
    this.vDotjkj = vDotjkj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's declared layout params are not resolved against any
   * container, and the root is left detached.
   */
  @NonNull
  public static ActivityEdcationTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdcationTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by hand below, so
    // false is always passed.
    View root = inflater.inflate(R.layout.activity_edcation_transform, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload never passes true,
    // so null is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is validated by the same lookups as any other, so a layout edit that drops
    // an id fails on the first inflate.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the final cast to succeed. Each typed lookup also casts its
   * result, so a view of the wrong class under an id throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static ActivityEdcationTransformBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the throw below with id already set. If only v_dotjkj is
    // absent, the 27 lookups before it succeed, id is R.id.v_dotjkj, and the message ends in
    // id/v_dotjkj. If iv_calender and tv_date are both missing, only iv_calender is reported,
    // because it is checked earlier.
    missingId: {
      id = R.id.iv_big_class;
      ImageView ivBigClass = rootView.findViewById(id);
      if (ivBigClass == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      ImageView ivCalender = rootView.findViewById(id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = rootView.findViewById(id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.iv_record_num;
      ImageView ivRecordNum = rootView.findViewById(id);
      if (ivRecordNum == null) {
        break missingId;
      }

      id = R.id.iv_small_class;
      ImageView ivSmallClass = rootView.findViewById(id);
      if (ivSmallClass == null) {
        break missingId;
      }

      id = R.id.pieChartView;
      PieView pieChartView = rootView.findViewById(id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.progress_big;
      ProgressBar progressBig = rootView.findViewById(id);
      if (progressBig == null) {
        break missingId;
      }

      id = R.id.progress_experience;
      ProgressBar progressExperience = rootView.findViewById(id);
      if (progressExperience == null) {
        break missingId;
      }

      id = R.id.progress_record;
      ProgressBar progressRecord = rootView.findViewById(id);
      if (progressRecord == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = rootView.findViewById(id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View so a missing include is reported under title_bar before the nested
      // binding is built from it.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is stored instead of the raw view; the raw title bar view is not kept
      // on this object.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.top_date_rel;
      RelativeLayout topDateRel = rootView.findViewById(id);
      if (topDateRel == null) {
        break missingId;
      }

      id = R.id.tv_big_class_num;
      TextView tvBigClassNum = rootView.findViewById(id);
      if (tvBigClassNum == null) {
        break missingId;
      }

      id = R.id.tv_big_class_per;
      TextView tvBigClassPer = rootView.findViewById(id);
      if (tvBigClassPer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_experence_num;
      TextView tvExperenceNum = rootView.findViewById(id);
      if (tvExperenceNum == null) {
        break missingId;
      }

      id = R.id.tv_experience_per;
      TextView tvExperiencePer = rootView.findViewById(id);
      if (tvExperiencePer == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = rootView.findViewById(id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_record_per;
      TextView tvRecordPer = rootView.findViewById(id);
      if (tvRecordPer == null) {
        break missingId;
      }

      id = R.id.tv_small_class_num;
      TextView tvSmallClassNum = rootView.findViewById(id);
      if (tvSmallClassNum == null) {
        break missingId;
      }

      id = R.id.tv_small_class_per;
      TextView tvSmallClassPer = rootView.findViewById(id);
      if (tvSmallClassPer == null) {
        break missingId;
      }

      id = R.id.tv_small_transfer_per;
      TextView tvSmallTransferPer = rootView.findViewById(id);
      if (tvSmallTransferPer == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_dot1;
      View vDot1 = rootView.findViewById(id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.v_dot2;
      View vDot2 = rootView.findViewById(id);
      if (vDot2 == null) {
        break missingId;
      }

      id = R.id.v_dot3;
      View vDot3 = rootView.findViewById(id);
      if (vDot3 == null) {
        break missingId;
      }

      id = R.id.v_dotjkj;
      TextView vDotjkj = rootView.findViewById(id);
      if (vDotjkj == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Many adjacent arguments share a type,
      // so reordering them would compile but bind the wrong views to fields.
      return new ActivityEdcationTransformBinding((FrameLayout) rootView, ivBigClass, ivCalender,
          ivExperience, ivRecordNum, ivSmallClass, pieChartView, progressBig, progressExperience,
          progressRecord, progressSmall, binding_titleBar, topDateRel, tvBigClassNum,
          tvBigClassPer, tvDate, tvExperenceNum, tvExperiencePer, tvRecordNum, tvRecordPer,
          tvSmallClassNum, tvSmallClassPer, tvSmallTransferPer, tvTotalMoney, vDot, vDot1, vDot2,
          vDot3, vDotjkj);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    // Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what backs the NonNull annotations on every field: no instance can exist
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
