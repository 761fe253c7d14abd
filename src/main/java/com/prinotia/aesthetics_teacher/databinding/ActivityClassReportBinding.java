/*
 * Gives typed access to the views of the activity_class_report layout, holding its two included
 * layouts as their own bindings. Both inflate overloads end in bind, which looks the views up in a
 * fixed order. It either returns a fully filled instance or throws, naming the first id it could
 * not find. All fields are final and are set once in the private constructor.
 */
package com.prinotia.aesthetics_teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotia.aesthetics_teacher.R;
import com.prinotia.aesthetics_teacher.wigth.CustomTextView;

public final class ActivityClassReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CustomTextView ivRecordBtn;

  @NonNull
  public final LayoutVoiceStatusBinding layoutVoice;

  @NonNull
  public final LayoutBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayVoice;

  private ActivityClassReportBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivCover, @NonNull CustomTextView ivRecordBtn,
      @NonNull LayoutVoiceStatusBinding layoutVoice, @NonNull LayoutBaseTitleBarBinding titleBar,
      @NonNull TextView tvNext, @NonNull TextView tvPlayVoice) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.ivRecordBtn = ivRecordBtn;
    this.layoutVoice = layoutVoice;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvPlayVoice = tvPlayVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in field order, and the first break wins: if both et_content and tv_next
      // are absent, the message names et_content.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_record_btn;
      // The record button is looked up as CustomTextView, so the view under this id must be that
      // type or a subclass, or the assignment throws ClassCastException.
      CustomTextView ivRecordBtn = rootView.findViewById(id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      View layoutVoice = rootView.findViewById(id);
      if (layoutVoice == null) {
        break missingId;
      }
      // Binding the voice block here, before title_bar is looked up, means any failure inside
      // LayoutVoiceStatusBinding.bind surfaces before the later ids are checked.
      LayoutVoiceStatusBinding binding_layoutVoice = LayoutVoiceStatusBinding.bind(layoutVoice);

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutBaseTitleBarBinding binding_titleBar = LayoutBaseTitleBarBinding.bind(titleBar);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play_voice;
      TextView tvPlayVoice = rootView.findViewById(id);
      if (tvPlayVoice == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the root must also be a FrameLayout
      // for the cast to hold.
      return new ActivityClassReportBinding((FrameLayout) rootView, etContent, ivCover, ivRecordBtn,
          binding_layoutVoice, binding_titleBar, tvNext, tvPlayVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
