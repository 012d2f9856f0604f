/*
 * Shows the branch's location, phone numbers, Skype name and email, all read from string
 * resources. The floating button opens the feedback dialog fragment, and tapping the first number
 * opens the dialer with that number already entered. Only the first number is tappable; the other
 * fields are display only.
 */
package veltenix.prudentialnsurance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.fragment.SendFeedbackFragment;

public class ContactActivity extends AppCompatActivity {
    TextView txtNumberFirst, textSecond, txtEmail, txtLocation, textSkype;
    String numberOne, numberTwo, location, email, skype;
    private static String TAG = "ContactActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        txtNumberFirst = (TextView) findViewById(R.id.txtNumberOne);
        textSecond = (TextView) findViewById(R.id.txtFax);
        textSkype = (TextView) findViewById(R.id.txtSkype);
        txtEmail = (TextView) findViewById(R.id.txtEmail);

        location = getResources().getString(R.string.branchLocation);
        txtLocation.setText(location);
        numberOne = getResources().getString(R.string.branchNumberOne);
        txtNumberFirst.setText(numberOne);
        numberTwo = getResources().getString(R.string.branchNumberTwo);
        skype = getResources().getString(R.string.branchSkype);
        // The second number goes into the view with id txtFax.
        textSecond.setText(numberTwo);
        textSkype.setText(skype);
        email = getResources().getString(R.string.branchEmail);
        txtEmail.setText(email);
        setUpToolbar();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag names this dialog within the fragment manager.
                SendFeedbackFragment.getInstance().show(getSupportFragmentManager(), "send FeedBack");
            }
        });
        txtNumberFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numberOne, null));
                startActivity(intent);
            }
        });

    }

    private void setUpToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contact Us");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

}
