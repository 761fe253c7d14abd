/*
 * Exposes every required view of the activity_curriculum_plan layout as a typed, non-null field,
 * so callers never look views up themselves. Both inflate overloads inflate the layout and then
 * call bind, and bind is also the entry point for a view tree inflated elsewhere. bind looks up
 * each id under the root in a fixed order and stops at the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * The object owns no views, so its fields are only as current as the tree they were taken from.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the top view through
 * getRoot.
 */
public final class ActivityCurriculumPlanBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from the interface's View
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final RelativeLayout recommendDownRel;

  @NonNull
  public final RelativeLayout recommendUpRel;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final RecyclerView rvUpload1;

  /**
   * Holds a nested binding built from the included title bar, not the raw view, so the bar's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvClassShow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityCurriculumPlanBinding(@NonNull FrameLayout rootView, @NonNull RatingBar ratingBar1,
      @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3, @NonNull RatingBar ratingBar4,
      @NonNull RelativeLayout recommendDownRel, @NonNull RelativeLayout recommendUpRel,
      @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTop,
      @NonNull RecyclerView rvUpload, @NonNull RecyclerView rvUpload1,
      @NonNull LayoutBaseTitleBarBinding titleBar, @NonNull TextView tvClassShow,
      @NonNull TextView tvDesc, @NonNull TextView tvNext, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendMain, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.recommendDownRel = recommendDownRel;
    this.recommendUpRel = recommendUpRel;
    this.rvBottom = rvBottom;
    this.rvContent = rvContent;
    this.rvTop = rvTop;
    this.rvUpload = rvUpload;
    this.rvUpload1 = rvUpload1;
    this.titleBar = titleBar;
    this.tvClassShow = tvClassShow;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvRecommend = tvRecommend;
    this.tvRecommendMain = tvRecommendMain;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCurriculumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurriculumPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit
    // that container; attaching is always handled below, so false is passed here.
    View root = inflater.inflate(R.layout.activity_curriculum_plan, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload always passes
    // false, so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree bound later, so a layout that
    // lacks one of the ids fails here straight away.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. The root itself must be a FrameLayout,
   * or the cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityCurriculumPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves the block with id set to the failed lookup; only the return inside the
    // block ends it normally. If rv_top is absent, the eight lookups before it succeed, id stays
    // R.id.rv_top, and the message ends in id/rv_top. When several ids are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.rating_bar1;
      RatingBar ratingBar1 = rootView.findViewById(id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.rating_bar2;
      RatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.rating_bar3;
      RatingBar ratingBar3 = rootView.findViewById(id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.rating_bar4;
      RatingBar ratingBar4 = rootView.findViewById(id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.recommend_down_rel;
      RelativeLayout recommendDownRel = rootView.findViewById(id);
      if (recommendDownRel == null) {
        break missingId;
      }

      id = R.id.recommend_up_rel;
      RelativeLayout recommendUpRel = rootView.findViewById(id);
      if (recommendUpRel == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = rootView.findViewById(id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RecyclerView rvUpload = rootView.findViewById(id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.rv_upload1;
      RecyclerView rvUpload1 = rootView.findViewById(id);
      if (rvUpload1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View so the null check happens before the nested bind; a missing
      // include is therefore reported under the title_bar id.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_class_show;
      TextView tvClassShow = rootView.findViewById(id);
      if (tvClassShow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_main;
      TextView tvRecommendMain = rootView.findViewById(id);
      if (tvRecommendMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // By this point every local has passed its null check. The argument order must match the
      // constructor's parameter list exactly, because most neighbouring parameters share a type
      // and a swap would still compile.
      return new ActivityCurriculumPlanBinding((FrameLayout) rootView, ratingBar1, ratingBar2,
          ratingBar3, ratingBar4, recommendDownRel, recommendUpRel, rvBottom, rvContent, rvTop,
          rvUpload, rvUpload1, binding_titleBar, tvClassShow, tvDesc, tvNext, tvRecommend,
          tvRecommendMain, tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the id instead of a raw integer. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, is what lets every field be declared NonNull, rather than
    // leaving a null to surface at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
