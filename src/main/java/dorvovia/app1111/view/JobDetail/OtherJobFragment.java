/*
 * Shows one company's open jobs in a list. newInstance puts the company id in the arguments;
 * onCreateView sets up the header, the empty adapter and the progress view, then starts the
 * request with this fragment as the callback. onResult turns the returned JobData list into
 * JobViewData rows, hands them to JobAdapter and updates the count and the no-data view. binding
 * is cleared in onDestroyView, so an answer that arrives after the view is gone is dropped.
 */
package dorvovia.app1111.view.JobDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.api.ApiManager;
import com.android1111.api.data.JobData.JobData;
import com.android1111.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.List;

import dorvovia.app1111.Data.JobViewData;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.databinding.ListSearchJobItemBinding;
import dorvovia.app1111.databinding.OtherJobListBinding;

/**
 * The open jobs of one company, loaded with ApiManager.getCompanyJobs.
 */
public class OtherJobFragment extends JobBaseFragment {
    /**
     * Arguments key for the company id; onCreateView reads it with requireArguments, so the
     * fragment has to be created through newInstance.
     */
    private static final String ARG_COMPANY_ID = "companyId";
    /**
     * Sent with the request and checked in onResult to tell this request's answer apart from
     * others delivered to the same callback.
     */
    private static final int TAG_COMPANY_JOBS = 20016;

    private OtherJobListBinding binding;
    private final JobAdapter adapter = new JobAdapter();

    public static OtherJobFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        OtherJobFragment fragment = new OtherJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OtherJobListBinding.inflate(inflater, container, false);
        binding.titleName.setText(getString(R.string.d_other_job_title));
        binding.icBack.setOnClickListener(v -> gotoBack());
        binding.searchNullText.setText(getString(R.string.d_other_job_no_data));
        binding.otherJobNoData.setVisibility(View.GONE);
        binding.otherJobListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.otherJobListRecycler.setAdapter(adapter);
        showCustomProgressView(true);
        ApiManager.getInstance().getCompanyJobs(TAG_COMPANY_JOBS, requireArguments().getString(ARG_COMPANY_ID), this);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        // super.onResult runs for every answer; an answer with another tag, or one arriving after
        // onDestroyView set binding to null, then stops here before any view is touched.
        if (data.getTag() != TAG_COMPANY_JOBS || binding == null) return;
        dismissProgressView();
        List<JobViewData> rows = new ArrayList<>();
        // Any code other than 200, or a null payload, leaves rows empty, so a failed request looks
        // the same as a company with no jobs: a 500 answer shows a count of 0 and the no-data
        // text.
        if (data.getRtnCode() == 200 && data.getRtnData() != null) {
            // Unchecked cast: for this tag the payload has to be a List of JobData, or the loop
            // throws ClassCastException.
            for (JobData job : (List<JobData>) data.getRtnData()) {
                rows.add(new JobViewData(job.getJobId(), job.getJobName(), job.getCompanyName(), job.getWorkplace(),
                        job.getSalary(), job.isUrgent(), job.getReplyDays(), false, false, false));
            }
        }
        adapter.setItems(rows);
        binding.titleJobCount.setText(getString(R.string.d_other_job_count, rows.size()));
        // The no-data view and the list switch together, so exactly one of them is visible.
        binding.otherJobNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.otherJobListRecycler.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Keeps its own list of rows; setItems replaces all of them and redraws the whole list at
     * once.
     */
    static class JobAdapter extends RecyclerView.Adapter<JobAdapter.Holder> {
        final List<JobViewData> items = new ArrayList<>();

        void setItems(List<JobViewData> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListSearchJobItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JobViewData job = items.get(position);
            ListSearchJobItemBinding b = holder.binding;
            b.positionText.setText(job.getJobName());
            b.companyNameText.setText(job.getCompanyName());
            b.detailContentText.setText(job.getWorkplace());
            b.companySalaryText.setText(job.getSalary());
            // The urgent label's visibility is set on every bind, because a recycled row would
            // otherwise keep the visibility of the job it showed before.
            b.remindText.setText(R.string.d_job_urgent);
            b.remindText.setVisibility(job.getUrgent() ? View.VISIBLE : View.GONE);
            b.postTimeText.setText(b.getRoot().getContext().getString(R.string.d_job_reply_days, job.getReplyDays()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ListSearchJobItemBinding binding;

            Holder(ListSearchJobItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
