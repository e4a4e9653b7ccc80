/*
 * Turns a list of JobDetailContentData into two row types chosen by isContentType. A body row
 * fills three text views, hiding the empty ones, and rebuilds a line container from the benefit
 * tip and three string lists. Clicks are chosen by comparing the row title with localized strings.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorvovia.app1111.InterViewCallback.DetailConentCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData;

/**
 * The company detail rows: section headers (contentType false) and body rows (true). Tapping the
 * phone, web, interview or address row tells the callback "TEL", "WEB", "InterView" or "MAP".
 */
public class CompanyDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BODY = 1;

    private final Activity activity;
    private final ArrayList<JobDetailContentData> dataList;
    private final DetailConentCallback callback;

    public CompanyDetailContentAdapter(Activity activity, ArrayList<JobDetailContentData> dataList,
                                       boolean isJob, DetailConentCallback callback) {
        this.activity = activity;
        this.dataList = dataList;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // true maps to a body row and false to a header, so the type decides which holder
        // onBindViewHolder receives.
        return dataList.get(position).isContentType() ? TYPE_BODY : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_company_detail_header, parent, false));
        }
        return new BodyHolder(inflater.inflate(R.layout.item_company_detail_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JobDetailContentData data = dataList.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(data.getTitle());
            return;
        }
        BodyHolder h = (BodyHolder) holder;
        setText(h.title, data.getTitle());
        setText(h.content, data.getContent());
        setText(h.content2, data.getContent2());
        // Holders are recycled, so without clearing, lines from the row bound before would pile up
        // under this one.
        h.list.removeAllViews();
        addLine(h.list, data.getBenefitTip());
        addLines(h.list, data.getInfoArrayList());
        addLines(h.list, data.getAdArrayList());
        addLines(h.list, data.getPlaceArrayList());
        // Empty or null entries add no view, so a row whose tip is "" and whose lists are all null
        // hides the container.
        h.list.setVisibility(h.list.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        final String action = actionOf(data.getTitle());
        if (action != null) {
            h.itemView.setOnClickListener(v -> {
                if (callback != null) callback.DetailConentCallback(action);
            });
        } else {
            // A recycled holder may have been clickable; setting a null listener does not reset
            // clickability, so it is turned off explicitly.
            h.itemView.setOnClickListener(null);
            h.itemView.setClickable(false);
        }
    }

    /**
     * Titles are matched exactly against the current locale's strings, and the first match wins.
     * For example, a title equal to R.string.phone's text gives "TEL", and any other title gives
     * no action.
     */
    private String actionOf(String title) {
        if (title == null) return null;
        if (title.equals(activity.getString(R.string.phone))) return "TEL";
        if (title.equals(activity.getString(R.string.company_web_url))) return "WEB";
        if (title.equals(activity.getString(R.string.interview_notice))) return "InterView";
        if (title.equals(activity.getString(R.string.company_address))) return "MAP";
        return null;
    }

    /**
     * Null or "" hides the view, so the row collapses instead of leaving a blank line.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void addLines(LinearLayout list, List<String> lines) {
        if (lines == null) return;
        for (String line : lines) addLine(list, line);
    }

    /**
     * Each line gets a new TextView with default styling, added in call order: the tip first, then
     * info, ad and place lines.
     */
    private void addLine(LinearLayout list, String line) {
        if (line == null || line.isEmpty()) return;
        TextView tv = new TextView(activity);
        tv.setText(line);
        list.addView(tv);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderHolder(View v) {
            super(v);
            title = v.findViewById(R.id.detail_header_title);
        }
    }

    static class BodyHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView content2;
        final LinearLayout list;

        BodyHolder(View v) {
            super(v);
            title = v.findViewById(R.id.detail_row_title);
            content = v.findViewById(R.id.detail_row_content);
            content2 = v.findViewById(R.id.detail_row_content2);
            list = v.findViewById(R.id.detail_row_list);
        }
    }
}
