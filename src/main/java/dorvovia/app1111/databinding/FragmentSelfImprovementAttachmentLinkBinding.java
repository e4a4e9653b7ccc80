/*
 * Holds typed references to the views of the fragment_self_improvement_attachment_link layout, so
 * callers reach each one through a field instead of repeated lookups. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up each required descendant
 * by id in a fixed order, then either builds the binding from all of them or throws, naming the
 * first id it could not find. The constructor is private, so instances come only from bind, and
 * every field is non-null once an instance exists; getRoot returns the top ConstraintLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class FragmentSelfImprovementAttachmentLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind itself, not a
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind under the matching
   * R.id; if the layout gives that id a view of another class, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CustomResumeEditText etLink;

  @NonNull
  public final CustomResumeEditText etLinkTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final RelativeLayout linkTitleLayout;

  @NonNull
  public final ConstraintLayout requiredItemLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final AppCompatTextView tvLinkCount;

  @NonNull
  public final TextView tvLinkTitleCount;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final MaterialTextView tvRequired;

  @NonNull
  public final TextView tvSave;

  private FragmentSelfImprovementAttachmentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CustomResumeEditText etLink,
      @NonNull CustomResumeEditText etLinkTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivReminder, @NonNull RelativeLayout linkLayout,
      @NonNull RelativeLayout linkTitleLayout, @NonNull ConstraintLayout requiredItemLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleBarLayout,
      @NonNull AppCompatTextView tvLinkCount, @NonNull TextView tvLinkTitleCount,
      @NonNull TextView tvReminder, @NonNull AppCompatTextView tvReminderTitle,
      @NonNull MaterialTextView tvRequired, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etLink = etLink;
    this.etLinkTitle = etLinkTitle;
    this.ivBack = ivBack;
    this.ivReminder = ivReminder;
    this.linkLayout = linkLayout;
    this.linkTitleLayout = linkTitleLayout;
    this.requiredItemLayout = requiredItemLayout;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.tvLinkCount = tvLinkCount;
    this.tvLinkTitleCount = tvLinkTitleCount;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no ViewGroup to turn the root's XML layout attributes into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's
    // LayoutParams, and this call returns the layout root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_self_improvement_attachment_link, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups run in declaration order; if both etLink and tvSave were missing, the message
      // would name etLink and the later views would never be checked.
      id = R.id.etLink;
      CustomResumeEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etLinkTitle;
      CustomResumeEditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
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

      id = R.id.linkLayout;
      RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTitleLayout;
      RelativeLayout linkTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleLayout == null) {
        break missingId;
      }

      id = R.id.requiredItemLayout;
      ConstraintLayout requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemLayout == null) {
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

      id = R.id.tvLinkCount;
      AppCompatTextView tvLinkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCount == null) {
        break missingId;
      }

      id = R.id.tvLinkTitleCount;
      TextView tvLinkTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitleCount == null) {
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

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSelfImprovementAttachmentLinkBinding((ConstraintLayout) rootView,
          bottomLayout, etLink, etLinkTitle, ivBack, ivReminder, linkLayout, linkTitleLayout,
          requiredItemLayout, title, titleBarLayout, tvLinkCount, tvLinkTitleCount, tvReminder,
          tvReminderTitle, tvRequired, tvSave);
    }
    // getResourceName gives the full resource name, e.g. "dorvovia.app1111:id/tvSave" when
    // tvSave is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here, with the fixed prefix joined to
    // the resource name of the id held when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
