/*
 * Feeds a RecyclerView with event cards built from a list of EventsDTO objects given by the
 * caller. onCreateViewHolder inflates one card layout, and MyViewHolder looks up its child views
 * once. onBindViewHolder then fills in the title, the location and the date range for the row's
 * position. getItemCount reads the size of that same list. The list is kept by reference, so any
 * change the caller makes to it is what later binds and counts read.
 */
package veltenix.prudentialnsurance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.model.EventsDTO;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {

    Context mContext;
    private final List<EventsDTO> eventsDTOList;

    public EventsAdapter(Context mContext, List<EventsDTO> eventsDTOList) {
        this.eventsDTOList = eventsDTOList;
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public EventsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_events_item, parent, false);
        return new EventsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventsAdapter.MyViewHolder holder, final int position) {
        Log.d("adapter::::","NewsList:::"+eventsDTOList.size());
        holder.eventsTitle.setText(eventsDTOList.get(position).getEventTittle());
        // The location gets the prefix "at ", so a location "Hall B" shows as "at Hall B". A null
        // location becomes the text "at null" through string concatenation.
        holder.eventsLocation.setText("at "+eventsDTOList.get(position ) .getEventsLocation());
        String startDate=eventsDTOList.get(position).getEventsStartDate();
        String endDate=eventsDTOList.get(position).getEventsEndDate();
        // Both dates are shown exactly as stored, joined by " - ", so a start S and an end E
        // display as "S - E". No parsing or formatting is applied.
        holder.eventDate.setText(startDate+ " - "+endDate);
    }

    @Override
    public int getItemCount() {
        return eventsDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView eventsTitle, eventsLocation,eventDate;
        ImageView eventThumbnail;
        public CardView cardView;

        /**
         * Finds each child view by id once per inflated card, so later binds only set text.
         * onBindViewHolder reads only the three text views.
         */
        public MyViewHolder(View view) {
            super(view);
            eventsTitle = (TextView) view.findViewById(R.id.textEventsTittle);
            eventsLocation = (TextView) view.findViewById(R.id.textEventLocation);
            eventDate=(TextView) view.findViewById(R.id.textEventDate);
            eventThumbnail=(ImageView) view.findViewById(R.id.imageEvents);
            cardView = (CardView) view.findViewById(R.id.cardEvents);
        }
    }
}
