/*
 * Binds a list of AboutDTO entries to RecyclerView rows that show each entry's title, and opens
 * PdfViewActivity for the tapped row. onCreateViewHolder inflates the row layout and caches its
 * title view in MyViewHolder. onBindViewHolder sets the text and installs a click handler that
 * passes the fixed page title "Agent List" and the entry's file name as extras.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.activity.PdfViewActivity;
import veltenix.prudentialnsurance.model.AboutDTO;
import veltenix.prudentialnsurance.utilities.AppLog;

/**
 * Bind data to recycler view
 */
public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.MyViewHolder> {

    /**
     * Holds the caller's list itself, not a copy. Its size is the row count, and later changes
     * show up once the adapter is notified.
     */
    private final List<AboutDTO> aboutDTOList;
    Context mContext;

    /**
     * Only title is looked up from the row layout. The description and cardView fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtFileName);
        }
    }

    /**
     * The context is used to start PdfViewActivity. An Activity context lets that call work
     * without adding a new-task flag.
     */
    public AgentAdapter(Context context, List<AboutDTO> aboutDTOList) {
        this.aboutDTOList = aboutDTOList;
        this.mContext = context;
    }

    @Override
    public AgentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_financial_statement_item, parent, false);
        return new AgentAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AgentAdapter.MyViewHolder holder, final int position) {

        Log.d("adapter::::", "NewsList:::" + aboutDTOList.size());
        holder.title.setText(aboutDTOList.get(position).getTitle());
        // the card view is never looked up, so the click goes on the item's root view
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound. If rows are inserted or removed
                // without rebinding, the click opens whatever entry was at that index at bind
                // time.
                AppLog.showLog("AgentListAdapter:::","Click:::::"+position);
                Intent intent=new Intent(mContext, PdfViewActivity.class);
                intent.putExtra(PdfViewActivity.EXTRA_PAGE_TITLE,"Agent List");
                intent.putExtra(PdfViewActivity.EXTRA_FILE_NAME,aboutDTOList.get(position)
                        .getFileName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return aboutDTOList.size();
    }


}
