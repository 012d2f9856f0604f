/*
 * Shows a vertical list of events in a RecyclerView. onCreate sets the toolbar and passes the list
 * from getEventList to setupRecycler, which attaches a linear layout manager and an EventsAdapter.
 * The list is built in code from four entries with identical values. showProgressDialog shows or
 * hides a single shared loading dialog.
 */
package veltenix.prudentialnsurance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.EventsAdapter;
import veltenix.prudentialnsurance.model.EventsDTO;

public class EventActivity extends AppCompatActivity {
    private static final String TAG = "EventActivity";
    RecyclerView recyclerView;
    EventsAdapter eventsAdapter;
    CoordinatorLayout coordinatorLayout;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerEvents);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout_event);
        setUpToolbar();
        setupRecycler(getEventList());
    }

    /**
     * Each entry is filled through setters with the same title, location, start and end, so the
     * list shows four identical rows.
     */
    private List<EventsDTO> getEventList() {
        List<EventsDTO> list = new ArrayList<>();
        EventsDTO eventsDTO1 = new EventsDTO();
        eventsDTO1.setEventTittle("Mobile Application Release");
        eventsDTO1.setEventsLocation("Kamaladi Kathmnadu");
        eventsDTO1.setEventsStartDate("2017-04-07");
        eventsDTO1.setEventsEndDate("2017-04-07");

        EventsDTO eventsDTO2 = new EventsDTO();
        eventsDTO2.setEventTittle("Mobile Application Release");
        eventsDTO2.setEventsLocation("Kamaladi Kathmnadu");
        eventsDTO2.setEventsStartDate("2017-04-07");
        eventsDTO2.setEventsEndDate("2017-04-07");

        EventsDTO eventsDTO3 = new EventsDTO();
        eventsDTO3.setEventTittle("Mobile Application Release");
        eventsDTO3.setEventsLocation("Kamaladi Kathmnadu");
        eventsDTO3.setEventsStartDate("2017-04-07");
        eventsDTO3.setEventsEndDate("2017-04-07");

        EventsDTO eventsDTO4 = new EventsDTO();
        eventsDTO4.setEventTittle("Mobile Application Release");
        eventsDTO4.setEventsLocation("Kamaladi Kathmnadu");
        eventsDTO4.setEventsStartDate("2017-04-07");
        eventsDTO4.setEventsEndDate("2017-04-07");

        list.add(eventsDTO1);
        list.add(eventsDTO2);
        list.add(eventsDTO3);
        list.add(eventsDTO4);

        return list;
    }

    /**
     * Shows a dialog only when none exists, so repeated show calls do not stack; hiding dismisses
     * it and clears the field so the next show builds a new one.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Cancelable, so the user can close it with back without waiting for a hide call.
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private void setupRecycler(List<EventsDTO> eventList) {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        //1. create and set Layout to a Recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //2. add adapter to recycler
        eventsAdapter = new EventsAdapter(this, eventList);
        recyclerView.setAdapter(eventsAdapter);

    }

    private void setUpToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Events");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
