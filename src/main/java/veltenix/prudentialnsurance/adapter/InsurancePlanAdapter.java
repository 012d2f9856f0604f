/*
 * Lists insurance plans as cards in a RecyclerView and opens a detail screen when a card is
 * tapped. onCreateViewHolder inflates the card, and MyViewHolder caches its views.
 * onBindViewHolder sets the title, renders the description as HTML, loads the plan image through
 * Glide and attaches a click listener. The listener builds an Intent for PlanDetailsActivity from
 * the same list entry, and uses mContext both to create the Intent and to start the activity.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.activity.PlanDetailsActivity;
import veltenix.prudentialnsurance.model.InsurancePlanDTO;
import veltenix.prudentialnsurance.utilities.AppLog;

public class InsurancePlanAdapter extends RecyclerView.Adapter<InsurancePlanAdapter.MyViewHolder> {

    Context mContext;
    private final List<InsurancePlanDTO> insurancePlanDTOList;

    public InsurancePlanAdapter(Context mContext, List<InsurancePlanDTO> insurancePlanDTOList) {
        this.insurancePlanDTOList = insurancePlanDTOList;
        this.mContext=mContext;
    }
    @NonNull
    @Override
    public InsurancePlanAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_insurance_item, parent, false);
        return new InsurancePlanAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsurancePlanAdapter.MyViewHolder holder, final int position) {
        Log.d("adapter::::","NewsList:::"+insurancePlanDTOList.size());
        holder.title.setText(insurancePlanDTOList.get(position).getPolicyTitle());
        // Html.fromHtml turns markup in the description into styled text, so tags such as <b> show
        // as formatting rather than as literal characters.
        holder.description.setText(Html.fromHtml(insurancePlanDTOList.get(position ) .getPolicyDescription()));
        AppLog.showLog("InsurancePlan","image from server::"+insurancePlanDTOList.get(position ) .getPolicyImage());
        // A null image skips loading. A string that is not a valid URL is caught and printed, and
        // no image is requested. A recycled card first drops the picture it showed.
        Glide.clear(holder.imageView);
        if (insurancePlanDTOList.get(position ) .getPolicyImage()!=null){

            try {
                Glide.with(mContext).load(new URL(insurancePlanDTOList.get(position ) .getPolicyImage())).into(holder.imageView);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives three extras: the title, the raw description (not
                // parsed as HTML) and the image string. The description and image extras use the
                // keys news_content and news_image, so PlanDetailsActivity has to read exactly
                // those keys.
                Intent intent = new Intent(mContext, PlanDetailsActivity.class);
                intent.putExtra("product_title",insurancePlanDTOList.get(position).getPolicyTitle());
                 intent.putExtra("news_content",insurancePlanDTOList.get(position).getPolicyDescription());
                intent.putExtra("news_image",insurancePlanDTOList.get(position).getPolicyImage());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return insurancePlanDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        ImageView imageView;
        public CardView cardView;
        /**
         * Looks up the four child views once per inflated card, so onBindViewHolder can reuse them
         * on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textInsuranceTitle);
            description = (TextView) view.findViewById(R.id.textInsuranceDescription);
            imageView=(ImageView) view.findViewById(R.id.imageInsurance);
            cardView = (CardView) view.findViewById(R.id.cardInsurance);
        }
    }
}
