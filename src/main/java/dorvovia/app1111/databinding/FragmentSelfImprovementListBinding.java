/*
 * Binds the fragment_self_improvement_list layout. inflate builds the tree and passes its root to
 * bind, which finds the RecyclerView and five other views by id. It returns them as non-null
 * fields of a new binding, or throws a NullPointerException naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSelfImprovementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel case while some ids use underscores: recyclerView comes from
   * R.id.recycler_view, titleBack from R.id.title_back and titleBar from R.id.title_bar.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all six views
   * are found.
   */
  private FragmentSelfImprovementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfImprovementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfImprovementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_self_improvement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfImprovementListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so a layout lacking both recycler_view and tvDelete reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentSelfImprovementListBinding((ConstraintLayout) rootView, recyclerView,
          title, titleBack, titleBar, tvCancel, tvDelete);
    }
    // Reports e.g. "dorvovia.app1111:id/tvDelete" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the integer id into its readable resource name for the message; no binding is created
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
