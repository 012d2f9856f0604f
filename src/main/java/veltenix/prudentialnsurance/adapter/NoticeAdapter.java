/*
 * Presents notices as cards in a RecyclerView, each showing a title and an image loaded with
 * Glide, and opens NoticeDetailsActivity when a card is tapped. onCreateViewHolder inflates the
 * financial statement item layout, and MyViewHolder caches its title, image and card views.
 * onBindViewHolder fills those views for the row's position and attaches a click listener. The
 * listener builds the Intent from the same list entry.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.content.Intent;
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
import veltenix.prudentialnsurance.activity.NoticeDetailsActivity;
import veltenix.prudentialnsurance.model.NoticeDTO;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {

    Context mContext;
    private final List<NoticeDTO> noticeDTOList;

    public NoticeAdapter(Context mContext, List<NoticeDTO> noticeDTOList) {
        this.noticeDTOList = noticeDTOList;
        this.mContext = mContext;
    }

    @Override
    public NoticeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_financial_statement_item, parent, false);
        return new NoticeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeAdapter.MyViewHolder holder, final int position) {
        Log.d("adapter::::","NewsList:::"+ noticeDTOList.size());
        holder.title.setText(noticeDTOList.get(position ) .getTitle());

        Log.d("NewsAdapter","imageUrl:::"+noticeDTOList.get(position ) .getImageUrl());

        // A null image URL skips loading. A malformed URL is caught and printed, so that row gets
        // no image. A recycled card first drops the image it showed.
        Glide.clear(holder.imageView);
        if (noticeDTOList.get(position ) .getImageUrl()!=null){
            try {

                Glide.with(mContext).load(new URL(noticeDTOList.get(position ) .getImageUrl()))
                        .into(holder.imageView);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image string is sent to the detail screen, under the key notice_image.
                // A null URL is passed along as a null extra, because nothing here checks it
                // before the tap.
                Intent intent = new Intent(mContext, NoticeDetailsActivity.class);

                intent.putExtra("notice_image", noticeDTOList .get(position).getImageUrl());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return noticeDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        ImageView imageView;
        CardView cardView;
        /**
         * Looks up only the title, image and card views by id. Those three are all that
         * onBindViewHolder touches.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtFileName);
            imageView = (ImageView) view.findViewById(R.id.imageNotice);
            cardView = (CardView) view.findViewById(R.id.cardNotice);
        }
    }
}
