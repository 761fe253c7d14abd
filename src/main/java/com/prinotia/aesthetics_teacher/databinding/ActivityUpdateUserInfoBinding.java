/*
 * Gives typed access to the views of the activity_update_user_info layout: two EditText fields, an
 * ImageView, a RelativeLayout, a TextView and the title bar as a nested binding. Callers get an
 * instance from an inflate overload, which inflates the layout and hands its root to bind, or from
 * bind called on an existing tree. The private constructor is reached only after bind has found
 * every id. The LinearLayout root and all children are kept in final fields for the binding's
 * lifetime.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the views in the order bind resolves them; none can be null, because bind calls this
   * only after every lookup has succeeded.
   */
  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickName,
      @NonNull EditText etSign, @NonNull ImageView ivHead, @NonNull RelativeLayout rlHead,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.etSign = etSign;
    this.ivHead = ivHead;
    this.rlHead = rlHead;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches. Attaching is done by
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with the right id but the wrong class, or a root that is not a LinearLayout, fails with
   * a ClassCastException rather than the missing-view message. For example, a tree lacking only
   * tv_confirm passes the first four lookups and the title bar binding, then leaves the block with
   * id set to R.id.tv_confirm.
   */
  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.et_nick_name;
      EditText etNickName = (EditText) rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = (EditText) rootView.findViewById(id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, etNickName, etSign, ivHead,
          rlHead, binding_titleBar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
