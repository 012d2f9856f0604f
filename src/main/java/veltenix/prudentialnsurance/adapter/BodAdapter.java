/*
 * Binds EmployeeDTO entries to RecyclerView rows of layout_bod_item that show name, address,
 * designation and a photo loaded with Glide. onCreateViewHolder inflates a row and caches its
 * views in MyViewHolder, and onBindViewHolder fills them for the requested position. The list
 * given to the constructor is held by reference, and its size is the row count.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.EmployeeDTO;

/**
 * Bind data to recycler view
 */
public class BodAdapter extends RecyclerView.Adapter<BodAdapter.MyViewHolder> {

    private final List<EmployeeDTO> employeeDTOList;
    Context mContext;

    /**
     * Every view is looked up once per inflated row so binding doesn't search the hierarchy again.
     * Each id must exist in layout_bod_item, or the matching field is null and binding fails on
     * it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView employeeName;
        public TextView employeeAddress;
        public TextView employeeDesignation;
        ImageView thumbnailEmployee;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            employeeName = (TextView) view.findViewById(R.id.textEmployeeName);
            employeeAddress = (TextView) view.findViewById(R.id.textEmployeeAddress);
            employeeDesignation = (TextView) view.findViewById(R.id.textDesignation);
            thumbnailEmployee = (ImageView) view.findViewById(R.id.imageEmployee);
            cardView=(CardView)view.findViewById(R.id.cardEmployee);
        }
    }

    /**
     * mContext is used as the Glide request owner for photo loads.
     */
    public BodAdapter(Context context, List<EmployeeDTO> empList) {
        this.employeeDTOList = empList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_bod_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Logs the list size on every bind, so scrolling produces one log line per row shown.
        Log.d("adapter::::", "NewsList:::" + employeeDTOList.size());
        holder.employeeName.setText(employeeDTOList.get(position).getEmpName());
        holder.employeeAddress.setText(employeeDTOList.get(position).getEmpAddress());
        // All three text fields are set on every bind so a recycled row never keeps another
        // employee's values.
        holder.employeeDesignation.setText(employeeDTOList.get(position).getEmpDesignation());
        // The photo is loaded only when an address is present. A string that is not a valid URL is
        // printed and the load is skipped. A recycled row first drops the photo it showed.
        Glide.clear(holder.thumbnailEmployee);
        if(employeeDTOList.get(position).getEmpImage()!=null) {
            try {
                Glide.with(mContext).load(new URL(employeeDTOList.get(position).getEmpImage())).into(holder.thumbnailEmployee);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reads the list size on each call, so it reflects the list's current contents rather than its
     * size when the adapter was built.
     */
    @Override
    public int getItemCount() {
        return employeeDTOList.size();
    }


}
