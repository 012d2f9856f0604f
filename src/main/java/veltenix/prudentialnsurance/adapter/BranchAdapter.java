/*
 * Binds BranchDTO entries to rows of layout_branch_item showing name, address, phone, fax, email,
 * person in charge and position, and lets a tap on the phone number open the dialer.
 * onCreateViewHolder inflates a row and caches its views in MyViewHolder. onBindViewHolder fills
 * the views and attaches the dial handler for that position. The caller's list is held by
 * reference and its size is the row count.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.BranchDTO;

/**
 * Bind data to recycler view
 */
public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.MyViewHolder> {

    private final List<BranchDTO> branchDTOList;
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView branchName;
        public TextView branchAddress;
        public TextView contactNumber;
        public TextView fax;
        public TextView email;
        public TextView incharge;
        public TextView  branchPosition;
        public CardView cardView;

        /**
         * Each id must exist in layout_branch_item; a missing one leaves its field null and the
         * next bind fails on it.
         */
        public MyViewHolder(View view) {
            super(view);
            branchName=(TextView)view.findViewById(R.id.txtBranchName);
            branchAddress=(TextView)view.findViewById(R.id.txtBranchAddress);
            contactNumber=(TextView)view.findViewById(R.id.txtBranchNumber);
            fax=(TextView)view.findViewById(R.id.txtBranchFax);
            email=(TextView)view.findViewById(R.id.txtEmail);
            incharge=(TextView)view.findViewById(R.id.txtIncharge);
            branchPosition=(TextView)view.findViewById(R.id.txtPosition);
            cardView=(CardView)view.findViewById(R.id.cardNews);
        }
    }

    public BranchAdapter(Context context, List<BranchDTO> branchDTOList) {
        this.branchDTOList = branchDTOList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_branch_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Log.d("adapter::::", "NewsList:::" + branchDTOList.size());
        holder.branchName.setText(branchDTOList.get(position).getTitle());
        holder.branchAddress.setText(branchDTOList.get(position).getAddress());
        holder.contactNumber.setText(branchDTOList.get(position).getTelePhoneNumber());
        holder.fax.setText(branchDTOList.get(position).getFax());
        holder.email.setText(branchDTOList.get(position).getEmail());
        holder.incharge.setText(branchDTOList.get(position).getBranchIncharge());
        holder.branchPosition.setText(branchDTOList.get(position).getPosition());
        // Setting a new listener on each bind replaces the one left from the row's previous
        // position.
        holder.contactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Uri.fromParts treats the whole number as the scheme-specific part and
                // encodes it, so a character such as '#' stays part of the number instead of
                // starting a fragment.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", branchDTOList.get(position).getTelePhoneNumber(), null));
                // No new-task flag is added, so mContext needs to be an Activity for this call to
                // start the dialer.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return branchDTOList.size();
    }


}
