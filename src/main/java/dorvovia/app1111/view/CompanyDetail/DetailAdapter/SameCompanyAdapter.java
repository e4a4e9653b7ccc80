/*
 * Binds each CompanyData into an item_same_company row and forwards a tap on the whole row to the
 * listener. A null listener makes taps do nothing.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android1111.api.data.JobData.CompanyData;

import java.util.ArrayList;

import dorvovia.app1111.R;

/**
 * Similar companies: name, trade and job count; a tap hands the company to the listener.
 */
public class SameCompanyAdapter extends RecyclerView.Adapter<SameCompanyAdapter.Holder> {

    public interface OnSameCompanyClickListener {
        void onClick(CompanyData data);
    }

    private final Activity activity;
    private final ArrayList<CompanyData> dataList;
    private final OnSameCompanyClickListener listener;

    public SameCompanyAdapter(Activity activity, ArrayList<CompanyData> dataList, OnSameCompanyClickListener listener) {
        this.activity = activity;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_same_company, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyData data = dataList.get(position);
        holder.name.setText(data.getCompanyName());
        holder.trade.setText(data.getCompanyTrade());
        // The job count fills the d_same_company_count format string, so that string must hold a
        // placeholder matching getTotalCount's type.
        holder.count.setText(activity.getString(R.string.d_same_company_count, data.getTotalCount()));
        // The lambda captures this position's data, and each bind replaces it, so a recycled row
        // always reports the company it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(data);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView trade;
        final TextView count;

        Holder(View v) {
            super(v);
            name = v.findViewById(R.id.same_company_name);
            trade = v.findViewById(R.id.same_company_trade);
            count = v.findViewById(R.id.same_company_count);
        }
    }
}
