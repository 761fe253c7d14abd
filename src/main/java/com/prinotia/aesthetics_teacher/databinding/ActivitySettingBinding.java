/*
 * Gives typed access to the activity_setting layout: a LinearLayout root with a version row, a
 * title bar, five text views and a dot view. Both inflate overloads build the tree and pass it to
 * bind. bind resolves eight ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Because only the private constructor sets the
 * fields, and only bind calls it with a full set of views, every public field of an instance is
 * non-null.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must resolve to a RelativeLayout in the layout, because bind casts the found view to that
   * type.
   */
  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvFixHead;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvUpdatePw;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so bind applies no cast and the layout element may be any view type.
   */
  @NonNull
  public final View vDots;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlVersion, @NonNull LayoutBaseTitleBarBinding titleBar,
      @NonNull TextView tvFixHead, @NonNull TextView tvMessage, @NonNull TextView tvOutLogin,
      @NonNull TextView tvUpdatePw, @NonNull TextView tvVersion, @NonNull View vDots) {
    this.rootView = rootView;
    this.rlVersion = rlVersion;
    this.titleBar = titleBar;
    this.tvFixHead = tvFixHead;
    this.tvMessage = tvMessage;
    this.tvOutLogin = tvOutLogin;
    this.tvUpdatePw = tvUpdatePw;
    this.tvVersion = tvVersion;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind casts to LinearLayout;
    // parent supplies layout params and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order rl_version, title_bar, tv_fix_head, tv_message, tv_out_login,
      // tv_update_pw, tv_version, v_dots. If tv_message and v_dots are both missing, the error
      // names tv_message.
      id = R.id.rl_version;
      RelativeLayout rlVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar subtree is wrapped in its own binding before the text views are checked.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_fix_head;
      TextView tvFixHead = (TextView) rootView.findViewById(id);
      if (tvFixHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = (TextView) rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_update_pw;
      TextView tvUpdatePw = (TextView) rootView.findViewById(id);
      if (tvUpdatePw == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_dots;
      // No cast is applied here, so any view with this id satisfies the check as long as it
      // exists.
      View vDots = rootView.findViewById(id);
      if (vDots == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException
      // replaces the missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, rlVersion, binding_titleBar,
          tvFixHead, tvMessage, tvOutLogin, tvUpdatePw, tvVersion, vDots);
    }
    // Turns the stored int id into its resource name so the exception names the view that broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
