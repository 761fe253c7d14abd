/*
 * Wraps the item_student layout: a ConstraintLayout root with an ImageView, ivHead, three
 * TextViews (tvName, tvPhone, tvReportMark) and two plain Views, vDot and vLine. The inflate
 * overloads build the tree and pass its root to bind. bind finds each of the six children once, in
 * declaration order. If all are present it returns a holder whose fields are all non-null;
 * otherwise it throws NullPointerException with the first missing id's resource name. getRoot
 * returns the root for placement in a list or container.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReportMark;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vLine;

  private ItemStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvReportMark,
      @NonNull View vDot, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReportMark = tvReportMark;
    this.vDot = vDot;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflates with parent only to get matching layout params, and inflate returns the
    // root rather than parent because attach is false. A true attachToParent then relies on a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The order is iv_head, tv_name, tv_phone, tv_report_mark, v_dot, v_line, and checking stops
    // at the first null. For example, a layout missing tv_phone and v_line reports tv_phone, and
    // v_line is never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_mark;
      TextView tvReportMark = rootView.findViewById(id);
      if (tvReportMark == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Every child is non-null here. The cast still throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemStudentBinding((ConstraintLayout) rootView, ivHead, tvName, tvPhone,
          tvReportMark, vDot, vLine);
    }
    // Only reached by a break, so id is the failed lookup, and getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
