/*
 * Shows news items as cards in a RecyclerView and opens NewsDetailActivity for the tapped item.
 * onBindViewHolder sets the headline, renders the full description as HTML and loads the thumbnail
 * with Glide. It also attaches a click listener that copies the item's fields into Intent extras.
 * MyViewHolder caches the card's views, so each bind only reassigns content.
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
import veltenix.prudentialnsurance.activity.NewsDetailActivity;
import veltenix.prudentialnsurance.model.NewsDTO;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    Context mContext;
    private final List<NewsDTO> newsDTOList;

    public NewsAdapter(Context mContext, List<NewsDTO> newsDTOList) {
        this.newsDTOList = newsDTOList;
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public NewsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_news_item, parent, false);
        return new NewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsAdapter.MyViewHolder holder, final int position) {
        Log.d("adapter::::","NewsList:::"+newsDTOList.size());

        NewsDTO dto=newsDTOList.get(position);
        holder.newsTitle.setText(newsDTOList.get(position ) .getNewsTtile());
        // The card's text view receives the full description rather than a shorter summary, parsed
        // from HTML into styled text.
        holder.newsContent.setText(Html.fromHtml(newsDTOList.get(position ) .getNewsFullDescription()));

        Log.d("NewsAdapter","imageUrl:::"+newsDTOList.get(position ) .getNewsImage());

        // Loading is skipped when there is no image. A malformed URL is printed, and no image is
        // requested. A recycled card first drops the thumbnail it showed.
        Glide.clear(holder.newsThumbnail);
        if (newsDTOList.get(position ) .getNewsImage()!=null){

            try {
                Glide.with(mContext).load(new URL(dto.newsImage)).into(holder.newsThumbnail);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // A new listener replaces the old one on each bind and captures the final position. A
        // recycled card therefore opens the item it was last bound to.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the title, the published date, the raw full description and the
                // image string, plus an author value that is the same fixed text for every item.
                // NewsDetailActivity has to read exactly these keys.
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("news_title",newsDTOList.get(position).getNewsTtile());
                intent.putExtra("news_date",newsDTOList.get(position).getNewsPublishedDate());
                intent.putExtra("news_author","Prudential Insurance");
                intent.putExtra("news_content",newsDTOList.get(position).getNewsFullDescription());
                intent.putExtra("news_image",newsDTOList.get(position).getNewsImage());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return newsDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView newsTitle, newsContent,newsDate;
        ImageView newsThumbnail;
        public CardView cardView;

        /**
         * Finds each child view by id once per inflated news card, so binds reuse the references
         * instead of searching again.
         */
        public MyViewHolder(View view) {
            super(view);
            newsTitle = (TextView) view.findViewById(R.id.textNewsTittle);
            newsContent = (TextView) view.findViewById(R.id.text_books_description);
            newsDate=(TextView) view.findViewById(R.id.textNewsDate);
            newsThumbnail=(ImageView) view.findViewById(R.id.imageNews);
            cardView = (CardView) view.findViewById(R.id.cardNews);
    }
}
}
