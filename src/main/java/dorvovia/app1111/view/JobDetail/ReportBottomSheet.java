package dorvovia.app1111.view.JobDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dorvovia.app1111.R;

/**
 * The report form: a subject choice, the happen time, the question and a send button
 * (getRightTextView) whose listener the caller sets.
 */
public class ReportBottomSheet extends BottomSheetDialog {
    private final View rootView;
    private final RadioGroup subjectGroup;
    private final EditText questionEdit;
    private final EditText happenTimeEdit;
    private final TextView sendText;

    public ReportBottomSheet(@NonNull Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_report_bottom_sheet, null, false);
        setContentView(rootView);
        subjectGroup = rootView.findViewById(R.id.report_subject_group);
        questionEdit = rootView.findViewById(R.id.report_question);
        happenTimeEdit = rootView.findViewById(R.id.report_happen_time);
        sendText = rootView.findViewById(R.id.report_send);
    }

    /** Opens the sheet at this height (pixels). */
    public void setHeight(int height) {
        rootView.setMinimumHeight(height);
        getBehavior().setPeekHeight(height);
    }

    public TextView getRightTextView() {
        return sendText;
    }

    /**
     * The sheet's own input check: true when no subject is chosen, the happen time is empty or
     * the question is shorter than 5 characters.
     */
    public boolean checkBoxIsEmpty() {
        return getSubject().isEmpty() || getHappenTime().isEmpty() || getQuestion().length() < 5;
    }

    /** The chosen subject's text, "" when none is chosen. */
    public String getSubject() {
        int id = subjectGroup.getCheckedRadioButtonId();
        if (id == View.NO_ID) return "";
        RadioButton button = subjectGroup.findViewById(id);
        return button == null ? "" : button.getText().toString();
    }

    public String getQuestion() {
        return questionEdit.getText().toString().trim();
    }

    public String getHappenTime() {
        return happenTimeEdit.getText().toString().trim();
    }
}
