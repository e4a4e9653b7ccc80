/*
 * Inflates or binds the layout for editing one self-improvement entry and keeps a typed reference
 * to each of its required child views, so screen code reaches widgets through fields instead of
 * repeated id lookups. Both inflate overloads end in bind, which checks each child id under the
 * root in a fixed order and calls the private constructor only when every lookup has succeeded.
 * The first absent id stops the lookups and is reported as a NullPointerException naming that id.
 * An instance holds nothing but final view references, set once and never changed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class FragmentEditSelfImprovementBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It comes from casting the view passed to bind, so
   * the layout's top element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. The NonNull promise holds
   * because bind passes each reference only after its null check has passed.
   */
  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAddAttachment;

  @NonNull
  public final RelativeLayout courseNameLayout;

  @NonNull
  public final LinearLayout dateRangeLayout;

  /**
   * The five fields of this type use a class from the app's own view package, so their behaviour
   * beyond that of a plain view is defined there.
   */
  @NonNull
  public final CustomResumeEditText etCourseName;

  @NonNull
  public final CustomResumeEditText etEndDate;

  @NonNull
  public final CustomResumeEditText etOrganName;

  @NonNull
  public final CustomResumeEditText etStartDate;

  @NonNull
  public final CustomResumeEditText etTrainingResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final RelativeLayout organNameLayout;

  @NonNull
  public final SwitchCompat swImproving;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final RelativeLayout trainingResultLayout;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final AppCompatTextView tvCourseNameCount;

  @NonNull
  public final AppCompatTextView tvImproving;

  @NonNull
  public final MaterialTextView tvOptional;

  @NonNull
  public final TextView tvOrganNameCount;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final MaterialTextView tvRequired;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvTrainingResultCount;

  /**
   * Private, so instances come only from bind, directly or through inflate. The parameter order
   * must match the argument order in bind's constructor call and the field assignments below.
   * Adding a view to the layout means changing the fields, this signature and bind together.
   */
  private FragmentEditSelfImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnAddAttachment, @NonNull RelativeLayout courseNameLayout,
      @NonNull LinearLayout dateRangeLayout, @NonNull CustomResumeEditText etCourseName,
      @NonNull CustomResumeEditText etEndDate, @NonNull CustomResumeEditText etOrganName,
      @NonNull CustomResumeEditText etStartDate, @NonNull CustomResumeEditText etTrainingResult,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivReminder,
      @NonNull RelativeLayout organNameLayout, @NonNull SwitchCompat swImproving,
      @NonNull TextView title, @NonNull RelativeLayout titleBarLayout,
      @NonNull RelativeLayout trainingResultLayout, @NonNull TextView tvAttachmentCount,
      @NonNull TextView tvAttachmentTitle, @NonNull AppCompatTextView tvCourseNameCount,
      @NonNull AppCompatTextView tvImproving, @NonNull MaterialTextView tvOptional,
      @NonNull TextView tvOrganNameCount, @NonNull TextView tvReminder,
      @NonNull AppCompatTextView tvReminderTitle, @NonNull MaterialTextView tvRequired,
      @NonNull TextView tvSave, @NonNull AppCompatTextView tvTrainingResultCount) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bottomLayout = bottomLayout;
    this.btnAddAttachment = btnAddAttachment;
    this.courseNameLayout = courseNameLayout;
    this.dateRangeLayout = dateRangeLayout;
    this.etCourseName = etCourseName;
    this.etEndDate = etEndDate;
    this.etOrganName = etOrganName;
    this.etStartDate = etStartDate;
    this.etTrainingResult = etTrainingResult;
    this.ivBack = ivBack;
    this.ivReminder = ivReminder;
    this.organNameLayout = organNameLayout;
    this.swImproving = swImproving;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.trainingResultLayout = trainingResultLayout;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvCourseNameCount = tvCourseNameCount;
    this.tvImproving = tvImproving;
    this.tvOptional = tvOptional;
    this.tvOrganNameCount = tvOrganNameCount;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
    this.tvTrainingResultCount = tvTrainingResultCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout instead of View so callers
    // can use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and the
    // returned view is left unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is still used to build the
    // root's layout params, and inflate returns the inflated root instead of the parent, which is
    // the view that bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_self_improvement, parent, false);
    // Attaching is done by hand here. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so when a required id is absent the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The success path returns from inside the block, so the code after it runs only on
    // failure. For example, if ivBack is absent, the ten lookups before it succeed, id is set to
    // R.id.ivBack, the block is left, and no later id is checked.
    missingId: {
      // Lookups go in alphabetical order of field name. That order decides which id is reported
      // when several are absent: only the first one found missing.
      id = R.id.attachmentRecyclerView;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAddAttachment;
      MaterialButton btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.courseNameLayout;
      RelativeLayout courseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseNameLayout == null) {
        break missingId;
      }

      id = R.id.dateRangeLayout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.etCourseName;
      CustomResumeEditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      CustomResumeEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etOrganName;
      CustomResumeEditText etOrganName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganName == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      CustomResumeEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etTrainingResult;
      CustomResumeEditText etTrainingResult = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      AppCompatImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.organNameLayout;
      RelativeLayout organNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (organNameLayout == null) {
        break missingId;
      }

      id = R.id.swImproving;
      SwitchCompat swImproving = ViewBindings.findChildViewById(rootView, id);
      if (swImproving == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.trainingResultLayout;
      RelativeLayout trainingResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingResultLayout == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvAttachmentTitle;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseNameCount;
      AppCompatTextView tvCourseNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameCount == null) {
        break missingId;
      }

      id = R.id.tvImproving;
      AppCompatTextView tvImproving = ViewBindings.findChildViewById(rootView, id);
      if (tvImproving == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      MaterialTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvOrganNameCount;
      TextView tvOrganNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganNameCount == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      AppCompatTextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      MaterialTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTrainingResultCount;
      AppCompatTextView tvTrainingResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingResultCount == null) {
        break missingId;
      }

      // The constructor runs only once all 28 child lookups have passed, so a binding is never
      // partly filled. The cast is needed because bind accepts any View.
      return new FragmentEditSelfImprovementBinding((ConstraintLayout) rootView,
          attachmentRecyclerView, bottomLayout, btnAddAttachment, courseNameLayout, dateRangeLayout,
          etCourseName, etEndDate, etOrganName, etStartDate, etTrainingResult, ivBack, ivReminder,
          organNameLayout, swImproving, title, titleBarLayout, trainingResultLayout,
          tvAttachmentCount, tvAttachmentTitle, tvCourseNameCount, tvImproving, tvOptional,
          tvOrganNameCount, tvReminder, tvReminderTitle, tvRequired, tvSave,
          tvTrainingResultCount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, it gives "dorvovia.app1111:id/tvSave" when the save text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind need no throws clause. The message is
    // the fixed prefix joined to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
