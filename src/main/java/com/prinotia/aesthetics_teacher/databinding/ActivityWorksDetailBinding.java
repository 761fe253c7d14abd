/*
 * Gives typed access to the views of the activity_works_detail layout. Its FrameLayout root holds
 * an EditText, image views, layouts, a NestedScrollView, text views including a CustomTextView,
 * and two nested bindings for the voice status view and the title bar. Callers obtain an instance
 * through inflate, which inflates the layout and passes its root to bind, or by calling bind on an
 * existing tree. bind resolves each id in a fixed order and calls the private constructor only
 * once all of them have been found. Unlike the other fields, flBg is not looked up by id: it is
 * the root itself, so flBg and getRoot return the same object.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;
import com.prinotia.aesthetics_teacher.wigth.CustomTextView;

public final class ActivityWorksDetailBinding implements ViewBinding {
  /**
   * Same object as flBg; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Always the root FrameLayout rather than a separate child, so any change made through flBg
   * affects the whole layout.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteTx;

  @NonNull
  public final ImageView ivDeleteVoice;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceType;

  /**
   * Wraps the view with id layout_voice in a LayoutVoiceStatusBinding, so its contents are reached
   * through that binding rather than by id here.
   */
  @NonNull
  public final LayoutVoiceStatusBinding layoutVoice;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final CustomTextView tvVoice;

  /**
   * Private so that bind is the only caller; the root is passed twice, once as rootView and once
   * as flBg.
   */
  private ActivityWorksDetailBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flBg, @NonNull ImageView ivCover, @NonNull ImageView ivDeleteTx,
      @NonNull ImageView ivDeleteVoice, @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceType,
      @NonNull LayoutVoiceStatusBinding layoutVoice, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlVoice,
      @NonNull NestedScrollView scrollView, @NonNull LayoutBaseTitleBarBinding titleBar,
      @NonNull TextView tv01, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvSend, @NonNull TextView tvTag, @NonNull CustomTextView tvVoice) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flBg = flBg;
    this.ivCover = ivCover;
    this.ivDeleteTx = ivDeleteTx;
    this.ivDeleteVoice = ivDeleteVoice;
    this.ivVoice = ivVoice;
    this.ivVoiceType = ivVoiceType;
    this.layoutVoice = layoutVoice;
    this.llComment = llComment;
    this.llVoice = llVoice;
    this.rlVoice = rlVoice;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tv01 = tv01;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTag = tvTag;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the addView below does. Passing attachToParent true
    // with a null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout right after et_content is found. A root of another type
   * therefore fails with a ClassCastException before any later id is checked, while a tree missing
   * et_content still reports that id first. Each typed lookup also throws a ClassCastException
   * when the view under that id has another class. For example, if all views up to rl_voice exist
   * but scroll_view is absent, id is R.id.scroll_view at the break and the message names it.
   */
  @NonNull
  public static ActivityWorksDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The root view itself is the background frame.
      FrameLayout flBg = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete_tx;
      ImageView ivDeleteTx = (ImageView) rootView.findViewById(id);
      if (ivDeleteTx == null) {
        break missingId;
      }

      id = R.id.iv_delete_voice;
      ImageView ivDeleteVoice = (ImageView) rootView.findViewById(id);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_type;
      ImageView ivVoiceType = (ImageView) rootView.findViewById(id);
      if (ivVoiceType == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      View layoutVoice = rootView.findViewById(id);
      if (layoutVoice == null) {
        break missingId;
      }
      // The voice status binding is created mid-sequence; if a later lookup such as title_bar
      // fails, it is simply dropped.
      LayoutVoiceStatusBinding binding_layoutVoice = LayoutVoiceStatusBinding.bind(layoutVoice);

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_01;
      TextView tv01 = (TextView) rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      // tv_voice is cast to the app's CustomTextView, so a plain TextView under this id fails with
      // a ClassCastException instead of reaching the constructor.
      CustomTextView tvVoice = (CustomTextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would still compile.
      return new ActivityWorksDetailBinding((FrameLayout) rootView, etContent, flBg, ivCover,
          ivDeleteTx, ivDeleteVoice, ivVoice, ivVoiceType, binding_layoutVoice, llComment, llVoice,
          rlVoice, scrollView, binding_titleBar, tv01, tvComment, tvName, tvSend, tvTag, tvVoice);
    }
    // getResourceName yields the full resource name, which the message carries instead of the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
