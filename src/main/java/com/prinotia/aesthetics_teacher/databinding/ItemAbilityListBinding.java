/*
 * Inflates or wraps the item_ability_list layout and keeps typed references to its RecyclerView,
 * its TextView and a plain View, so callers skip repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by id once. It then either builds the holder or throws, naming
 * the first absent id. getRoot returns the RelativeLayout root, ready to be added to a list or
 * container.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

public final class ItemAbilityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvTilte;

  @NonNull
  public final View vLine;

  private ItemAbilityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvTilte, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvTilte = tvTilte;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params that suit
    // the parent, and inflate then returns the layout root itself rather than the parent.
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ability_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbilityListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // findViewById searches the root and all its descendants. The checks run in the order
    // rv_answer, tv_tilte, v_line, so if the last two are both absent, only tv_tilte is named.
    missingId: {
      id = R.id.rv_answer;
      RecyclerView rvAnswer = rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView tvTilte = rootView.findViewById(id);
      if (tvTilte == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a RelativeLayout.
      return new ItemAbilityListBinding((RelativeLayout) rootView, rvAnswer, tvTilte, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
