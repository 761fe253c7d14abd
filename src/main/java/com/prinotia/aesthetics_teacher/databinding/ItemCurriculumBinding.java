/*
 * Binds the item_curriculum layout, a ConstraintLayout root with four TextViews: tvCheck, tvDate,
 * tvTeacherCode and tvTitleChild. Callers either inflate, which creates the tree and then calls
 * bind, or pass an already inflated view straight to bind. bind looks up each child once, so later
 * text updates need no further searches. If any required id is absent, bind throws
 * NullPointerException naming it instead of returning a partial holder.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemCurriculumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTeacherCode;

  @NonNull
  public final TextView tvTitleChild;

  private ItemCurriculumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvDate, @NonNull TextView tvTeacherCode, @NonNull TextView tvTitleChild) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvTeacherCode = tvTeacherCode;
    this.tvTitleChild = tvTitleChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached, so the returned view
    // is the layout root that bind casts. Attaching, when asked, happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The checks go tv_check, tv_date, tv_teacher_code, tv_title_child, stopping at the first
    // failure. For example, a layout lacking tv_date and tv_title_child reports tv_date.
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_teacher_code;
      TextView tvTeacherCode = rootView.findViewById(id);
      if (tvTeacherCode == null) {
        break missingId;
      }

      id = R.id.tv_title_child;
      TextView tvTitleChild = rootView.findViewById(id);
      if (tvTitleChild == null) {
        break missingId;
      }

      // All four children are known to be non-null here. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCurriculumBinding((ConstraintLayout) rootView, tvCheck, tvDate, tvTeacherCode, tvTitleChild);
    }
    // Reached only through a break, with id holding the failed lookup's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
