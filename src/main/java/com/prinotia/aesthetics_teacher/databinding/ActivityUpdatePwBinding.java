/*
 * Gives typed access to the views of the activity_update_pw layout: three EditText fields, three
 * ImageViews, three plain Views, a TextView and a title bar. Control enters through either inflate
 * overload, which inflates the layout and passes its root to bind, or through bind called directly
 * on a tree inflated elsewhere. bind resolves every id before the private constructor runs, so a
 * built instance never holds a missing view. All references are final: they are set once and stay
 * fixed for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivityUpdatePwBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout when building the instance, so
   * only a LinearLayout root is accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPw;

  @NonNull
  public final EditText etNewPw2;

  @NonNull
  public final EditText etOldPw;

  @NonNull
  public final ImageView ivHint1;

  @NonNull
  public final ImageView ivHint2;

  @NonNull
  public final ImageView ivHint3;

  /**
   * Exposes the view with id title_bar wrapped in a LayoutBaseTitleBarBinding instead of as a bare
   * View.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument was found in the tree.
   */
  private ActivityUpdatePwBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPw,
      @NonNull EditText etNewPw2, @NonNull EditText etOldPw, @NonNull ImageView ivHint1,
      @NonNull ImageView ivHint2, @NonNull ImageView ivHint3,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvUpdate, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.etNewPw = etNewPw;
    this.etNewPw2 = etNewPw2;
    this.etOldPw = etOldPw;
    this.ivHint1 = ivHint1;
    this.ivHint2 = ivHint2;
    this.ivHint3 = ivHint3;
    this.titleBar = titleBar;
    this.tvUpdate = tvUpdate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here and the add happens explicitly below. With a null parent and
    // attachToParent true, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent id, and a ClassCastException if a found
   * view, or rootView itself, has a different type than its field expects. For example, if
   * et_new_pw and et_new_pw2 exist but et_old_pw does not, id still holds R.id.et_old_pw when the
   * break leaves the block, so the message reports that entry and the two views already found are
   * dropped.
   */
  @NonNull
  public static ActivityUpdatePwBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Assigning id before every lookup is what lets the code after this block know which view
    // failed; the block is left either through the return or through a break.
    missingId: {
      id = R.id.et_new_pw;
      EditText etNewPw = (EditText) rootView.findViewById(id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw2;
      EditText etNewPw2 = (EditText) rootView.findViewById(id);
      if (etNewPw2 == null) {
        break missingId;
      }

      id = R.id.et_old_pw;
      EditText etOldPw = (EditText) rootView.findViewById(id);
      if (etOldPw == null) {
        break missingId;
      }

      id = R.id.iv_hint1;
      ImageView ivHint1 = (ImageView) rootView.findViewById(id);
      if (ivHint1 == null) {
        break missingId;
      }

      id = R.id.iv_hint2;
      ImageView ivHint2 = (ImageView) rootView.findViewById(id);
      if (ivHint2 == null) {
        break missingId;
      }

      id = R.id.iv_hint3;
      ImageView ivHint3 = (ImageView) rootView.findViewById(id);
      if (ivHint3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the title bar view is found and before tv_update is looked up, so this
      // nested binding is discarded if a later lookup fails.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      return new ActivityUpdatePwBinding((LinearLayout) rootView, etNewPw, etNewPw2, etOldPw,
          ivHint1, ivHint2, ivHint3, binding_titleBar, tvUpdate, vLine1, vLine2, vLine3);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
