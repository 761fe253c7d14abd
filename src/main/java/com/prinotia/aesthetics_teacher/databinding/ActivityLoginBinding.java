/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, to eight typed fields: two
 * text inputs, a close image, two linear layouts, two text views and a plain background view. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks each id in turn and
 * either builds the object or throws, naming the first id it could not find.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

/**
 * Instances only come from bind, so every public field is non-null once a caller holds the object.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final View vLogoBg;

  /**
   * Only stores the references; bind has already null-checked each one.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPw, @NonNull ImageView ivClose, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull TextView tvLogin, @NonNull TextView tvSelectArea,
      @NonNull View vLogoBg) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.ivClose = ivClose;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvLogin = tvLogin;
    this.tvSelectArea = tvSelectArea;
    this.vLogoBg = vLogoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If ll_code is absent, the three lookups before it succeed, id is left at R.id.ll_code, and
    // the thrown message ends in id/ll_code.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.v_logo_bg;
      View vLogoBg = rootView.findViewById(id);
      if (vLogoBg == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, etPhone, etPw, ivClose, llCode,
          llPhone, tvLogin, tvSelectArea, vLogoBg);
    }
    // getResourceName gives the package:type/entry name of the failed id; it throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
