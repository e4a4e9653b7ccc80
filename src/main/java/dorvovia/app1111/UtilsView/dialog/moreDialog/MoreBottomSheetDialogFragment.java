/*
 * Builds a bottom sheet of tappable text rows from code and text pairs, and reports the tapped
 * row's code as a fragment result. newInstance flattens the entries into two matching arrays in
 * the arguments, so the framework can recreate the sheet with the same rows. onCreateView then
 * rebuilds one TextView per code from those arrays. A host has to listen for REQUEST_KEY on the
 * fragment manager that shows the sheet.
 */
package dorvovia.app1111.UtilsView.dialog.moreDialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import dorvovia.app1111.Data.MoreBottomSheetViewData;

/**
 * A bottom sheet with one row per entry. A tap sets the fragment result REQUEST_KEY with the
 * row's code under ON_CLICK on the fragment manager that shows the sheet, then closes it.
 */
public class MoreBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static final String REQUEST_KEY = "more_bottom_sheet_dialog_fragment_request_key";
    public static final String ON_CLICK = "on_click";
    private static final String ARG_CODES = "codes";
    private static final String ARG_TEXTS = "texts";

    /**
     * Codes go into an int array and texts into a list, with matching indices. An empty list gives
     * a sheet with no rows. Example: the entries (1, Share) and (2, Report) give codes [1, 2] and
     * texts [Share, Report].
     */
    public static MoreBottomSheetDialogFragment newInstance(List<MoreBottomSheetViewData> list) {
        int[] codes = new int[list.size()];
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            codes[i] = list.get(i).getCode();
            texts.add(list.get(i).getText());
        }
        Bundle args = new Bundle();
        args.putIntArray(ARG_CODES, codes);
        args.putStringArrayList(ARG_TEXTS, texts);
        MoreBottomSheetDialogFragment fragment = new MoreBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Both arrays come from newInstance, so they have the same length, and row i shows
        // texts[i] and reports codes[i].
        int[] codes = requireArguments().getIntArray(ARG_CODES);
        ArrayList<String> texts = requireArguments().getStringArrayList(ARG_TEXTS);
        // 16 dp converted to pixels for the screen density and used on all four sides of each row;
        // at density 2 this is 32 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < codes.length; i++) {
            // Copied into a final local so that each row's listener keeps its own code rather than
            // reading the loop index.
            final int code = codes[i];
            TextView row = new TextView(requireContext());
            row.setText(texts.get(i));
            row.setTextSize(16f);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // Closed first: the result may open another page, after which the sheet's manager is stopped.
                dismiss();
                Bundle result = new Bundle();
                result.putInt(ON_CLICK, code);
                // The result waits until a listener for REQUEST_KEY is started, and a newer result
                // under the same key replaces it.
                getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
            });
            // Full width, so the whole line is tappable, with the height fitted to the text.
            layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }
}
