/*
 * Collects claim details in a form and hands them to an email app as a prefilled message. onCreate
 * shows today's date and wires the date label and submit button to onClick. Tapping the date calls
 * showDialog(999), which reaches onCreateDialog and a DatePickerDialog whose listener passes the
 * picked date to showDate, updating the label and claimDate. Submit runs checkEmpty, which copies
 * every field into the string members, before sendEmail builds the body from those members, so
 * that order must be kept.
 */
package veltenix.prudentialnsurance.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

import veltenix.prudentialnsurance.R;

public class ClaimActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnSumit;
    EditText edName, edPhoneNumber, edEmail, edInsuranceType, edPolicyNumber, edLossDetail, edContactPerson;
    TextView textViewDate;
    String name, mobileNumber, userEmail, insuranceType, lossDetail, policyNumber, claimDate, contactPerson;
    //date picker
    private Calendar calendar;
    /**
     * Today's date, captured once in onCreate; the date picker opens on these values.
     */
    private int year, month, day;
    static final int DATE_PICKER_ID = 1111;
    private String TAG = ClaimActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        textViewDate = (TextView) findViewById(R.id.claimDate);
        edName = (EditText) findViewById(R.id.edNameInsured);
        edPhoneNumber = (EditText) findViewById(R.id.edPhoneNumber);
        edEmail = (EditText) findViewById(R.id.edEmailInsure);
        edInsuranceType = (EditText) findViewById(R.id.edInsuranceType);
        edPolicyNumber = (EditText) findViewById(R.id.edPolicyNumber);
        edLossDetail = (EditText) findViewById(R.id.edLossDetail);
        edContactPerson = (EditText) findViewById(R.id.edContactPerson);
        btnSumit = (Button) findViewById(R.id.btnSubmitClaim);
        setUpToolbar();

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 for the first month), hence the +1 before display.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // show current date
        showDate(year, month + 1, day);
        textViewDate.setOnClickListener(this);
        btnSumit.setOnClickListener(this);
    }

    public void setDate() {
        // The id must match the one checked in onCreateDialog, or no dialog is built.
        showDialog(999);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 999) {
            return new DatePickerDialog(this, myDateListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
            // month from the picker is zero-based
            showDate(selectedYear, selectedMonth + 1, selectedDay);
        }
    };

    private void setUpToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Make Claim");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Keeps the label and claimDate in step; parts are not zero-padded, so the seventh day of the
     * third month ends in "/3/7".
     */
    private void showDate(int year, int month, int day) {
        String dateFormat = year + "/" + month + "/" + day;
        textViewDate.setText(new StringBuilder().append(year)
                .append("/").append(month).append("/").append(day));
        claimDate = dateFormat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.claimDate:
                setDate();
                break;
            case R.id.btnSubmitClaim:
                if (checkEmpty()) {
                    sendEmail();
                } else {
                    Log.d(TAG, "values are Empty:::");
                }
                break;
        }
    }

    /**
     * Checks stop at the first empty required field (name, mobile, insurance type, loss detail),
     * flagging only that one and returning false.
     */
    private boolean checkEmpty() {
        name = edName.getText().toString();
        mobileNumber = edPhoneNumber.getText().toString();
        insuranceType = edInsuranceType.getText().toString();
        lossDetail = edLossDetail.getText().toString();
        userEmail = edEmail.getText().toString();
        policyNumber = edPolicyNumber.getText().toString();
        contactPerson = edContactPerson.getText().toString();
        if (name.length() == 0) {
            edName.setError("Required");
            return false;
        } else if (mobileNumber.length() == 0) {
            edPhoneNumber.setError("Required");
            return false;
        }
        // optional fields get a blank placeholder, required ones stop the check
        if (userEmail.length() == 0) {
            userEmail = " ";
        }
        if (insuranceType.length() == 0) {
            edInsuranceType.setError("Required");
            return false;
        }
        if (policyNumber.length() == 0) {
            policyNumber = " ";
        }
        if (lossDetail.length() == 0) {
            edLossDetail.setError("Required");
            return false;
        }
        if (contactPerson.length() == 0) {
            contactPerson = " ";
        }
        return true;
    }

    /**
     * Builds the body from the members filled by checkEmpty, one labelled line per field using the
     * platform line separator.
     */
    protected void sendEmail() {
        String[] TO = {"claims@company.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:claims@company.example"));
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        String insuranceDetail = "Name:  " + name + System.getProperty("line.separator")
                + "Mobile Number:  " + mobileNumber + System.getProperty("line.separator")
                + "Email:  " + userEmail + System.getProperty("line.separator")
                + "Type Of Insurance:  " + insuranceType + System.getProperty("line.separator")
                + "Policy Number:  " + policyNumber + System.getProperty("line.separator")
                + "Claim Date:  " + claimDate + System.getProperty("line.separator")
                + "Detail Of Loss:  " + lossDetail + System.getProperty("line.separator")
                + "Contact Person:  " + contactPerson;
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Claim Intimation");
        emailIntent.putExtra(Intent.EXTRA_TEXT, insuranceDetail);

        try {
            startActivity(Intent.createChooser(emailIntent, "Choose an email client from..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "No email client installed.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
