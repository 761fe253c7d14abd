/*
 * Gives typed access to the activity_select_recommand_imag layout: a FrameLayout root with a
 * RecyclerView, a title bar and an ensure text. Both inflate overloads build the tree and pass it
 * to bind. bind checks rv_content, title_bar and tv_ensure in that order and throws a
 * NullPointerException naming the first id it cannot find. A returned binding always holds all
 * three views, so fields can be used without null checks.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ActivitySelectRecommandImagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Kept as a nested binding, so views inside the included title bar are reached through this
   * field.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEnsure;

  private ActivitySelectRecommandImagBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull LayoutBaseTitleBarBinding titleBar,
      @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRecommandImagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; layout params from the layout's root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRecommandImagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that root is the layout's own FrameLayout,
    // which bind expects; the parent is used for layout params only.
    View root = inflater.inflate(R.layout.activity_select_recommand_imag, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRecommandImagBinding bind(@NonNull View rootView) {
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
      // The nested bind runs before tv_ensure is checked, so a problem inside the title bar
      // subtree is raised first.
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_ensure;
      TextView tvEnsure = (TextView) rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root element gives ClassCastException.
      return new ActivitySelectRecommandImagBinding((FrameLayout) rootView, rvContent,
          binding_titleBar, tvEnsure);
    }
    // getResourceName converts the failing int id to package:id/entry form for a readable message;
    // ids after the failing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
