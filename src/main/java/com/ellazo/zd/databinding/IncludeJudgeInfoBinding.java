/*
 * Binds the include_judge_info layout to typed fields so callers can reach its sixteen child views
 * (fourteen TextView and two ShapeTextView under a LinearLayout root) without id lookups of their
 * own. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind, and both paths end in bind. bind looks up every child by id and
 * calls the private constructor only when all sixteen are found. A missing child stops binding
 * with an exception naming its resource id, so each child field of a returned instance holds a
 * view.
 */
package com.ellazo.zd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.zd.R;
import com.hjq.shape.view.ShapeTextView;

public final class IncludeJudgeInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the view
   * it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  /**
   * Typed as ShapeTextView, so the view with id tv_contact must be of that class, or the
   * assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuardCost;

  @NonNull
  public final TextView tvGuardEnd;

  @NonNull
  public final TextView tvGuardNo;

  @NonNull
  public final TextView tvGuardStart;

  @NonNull
  public final TextView tvGuardUploadTime;

  @NonNull
  public final TextView tvMedicalHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrePregnancy;

  @NonNull
  public final TextView tvPregnancy;

  @NonNull
  public final TextView tvRegPregnancy;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final ShapeTextView tvUrgencyContact;

  /**
   * Private, so instances come only from bind, after every one of the sixteen lookups has returned
   * a view.
   */
  private IncludeJudgeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAge,
      @NonNull ShapeTextView tvContact, @NonNull TextView tvCount, @NonNull TextView tvGuardCost,
      @NonNull TextView tvGuardEnd, @NonNull TextView tvGuardNo, @NonNull TextView tvGuardStart,
      @NonNull TextView tvGuardUploadTime, @NonNull TextView tvMedicalHistory,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrePregnancy,
      @NonNull TextView tvPregnancy, @NonNull TextView tvRegPregnancy,
      @NonNull TextView tvRegisterDate, @NonNull ShapeTextView tvUrgencyContact) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvGuardCost = tvGuardCost;
    this.tvGuardEnd = tvGuardEnd;
    this.tvGuardNo = tvGuardNo;
    this.tvGuardStart = tvGuardStart;
    this.tvGuardUploadTime = tvGuardUploadTime;
    this.tvMedicalHistory = tvMedicalHistory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrePregnancy = tvPrePregnancy;
    this.tvPregnancy = tvPregnancy;
    this.tvRegPregnancy = tvRegPregnancy;
    this.tvRegisterDate = tvRegisterDate;
    this.tvUrgencyContact = tvUrgencyContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which is the root the layout inflated.
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static IncludeJudgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeJudgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the inflated root rather than the parent, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.include_judge_info, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJudgeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; for
    // example, if tv_age and tv_contact are found but tv_count is not, the block exits with id
    // equal to R.id.tv_count.
    missingId: {
      id = R.id.tv_age;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when nothing matches.
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      ShapeTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_guard_cost;
      TextView tvGuardCost = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardCost == null) {
        break missingId;
      }

      id = R.id.tv_guard_end;
      TextView tvGuardEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardEnd == null) {
        break missingId;
      }

      id = R.id.tv_guard_no;
      TextView tvGuardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNo == null) {
        break missingId;
      }

      id = R.id.tv_guard_start;
      TextView tvGuardStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardStart == null) {
        break missingId;
      }

      id = R.id.tv_guard_upload_time;
      TextView tvGuardUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_medical_history;
      TextView tvMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pre_pregnancy;
      TextView tvPrePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePregnancy == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy;
      TextView tvPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_reg_pregnancy;
      TextView tvRegPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_register_date;
      TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_urgency_contact;
      ShapeTextView tvUrgencyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyContact == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new IncludeJudgeInfoBinding((LinearLayout) rootView, tvAge, tvContact, tvCount,
          tvGuardCost, tvGuardEnd, tvGuardNo, tvGuardStart, tvGuardUploadTime, tvMedicalHistory,
          tvName, tvNum, tvPrePregnancy, tvPregnancy, tvRegPregnancy, tvRegisterDate,
          tvUrgencyContact);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
