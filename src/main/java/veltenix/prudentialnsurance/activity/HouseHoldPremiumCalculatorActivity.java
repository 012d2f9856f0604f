/*
 * Computes a household insurance premium from a sum insured and a cover type, and shows the total
 * in a dialog. The spinner lists a placeholder, "Insurance Type", then "Basic" and "Basic with
 * RSMTD", and onItemSelected stores the chosen label in selectedHouseHoldItem. The button runs
 * calculatePremiumHouseHold. It checks the amount with AppUtil.isNumber and picks the rate for the
 * stored label. It then adds a fixed 20 and 13% VAT and passes the total, formatted to two
 * decimals, to showTotalPremiumCalculation.
 */
package veltenix.prudentialnsurance.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class HouseHoldPremiumCalculatorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    EditText sumInsured_tv;
    Spinner selectType;
    Button calculatePremium;
    int selectedRadioId;
    String sumInsured;
    String selectedHouseHoldItem;

    String url = "this is sarita"+"पवापबि"+"this is sarita";
    final String TAG= HouseHoldPremiumCalculatorActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_household_premium_calculator);

        sumInsured_tv = findViewById(R.id.sumInsuredHouseHold);

        selectType = findViewById(R.id.selectInsuranceType);

        calculatePremium = findViewById(R.id.calculatePremiumHouseHold);


        setUpToolbar();

        setupHouseHoldTypeSpinner();

        // A Spinner also reports its initial selection, so once the view is laid out,
        // selectedHouseHoldItem starts as the placeholder label.
        selectType.setOnItemSelectedListener(this);

        calculatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                calculatePremiumHouseHold();
            }
        });
    }

    private void calculatePremiumHouseHold() {
        sumInsured = sumInsured_tv.getText().toString();

        // Empty input, or text that is not a number such as a lone ".", only marks the field as
        // required; nothing is computed and no dialog opens.
        if (!AppUtil.isNumber(sumInsured)){
            sumInsured_tv.setError("Required");
        }else {

            // Parsing is reached only after isNumber accepted the text.
            double sumInsuredFloat = Double.parseDouble(sumInsured);

            Log.d(TAG,"Household content type::::"+selectedHouseHoldItem);

            // The labels are compared ignoring case. The placeholder matches neither branch, so
            // choosing it shows no result.
            if (selectedHouseHoldItem.equalsIgnoreCase("Basic")){

                Log.d(TAG,"selected Basic:::");
                double premiumbase=1.0;
                // The Basic rate is 1 per 1000 of the sum insured. For a sum of 100000 the base is
                // 100.
                double basePremium = ((sumInsuredFloat*premiumbase)/1000);
                Log.d(TAG,"totalPremium :::"+basePremium);
                // The fixed 20 is added before VAT, so VAT is charged on it too; continuing the
                // example, 100 becomes 120.
                double dueAfterStamp = basePremium+20;

                double vat = (dueAfterStamp*13)/100;
                // VAT of 13% on 120 is 15.60, so the total due is 135.60.
                double totalPremiumDue = dueAfterStamp+vat;


                // String.format uses the device's default locale, so the decimal separator can
                // differ between devices. The second argument is passed empty.
                showTotalPremiumCalculation("Household Insurance ","",String.format("%.2f",totalPremiumDue));

            }else if(selectedHouseHoldItem.equalsIgnoreCase("Basic with RSMTD")){
                Log.d(TAG,"selected basic to from spinner:::");
              double           premiumbase=1.2;
                // The RSMTD rate is 1.2 per 1000, and the 20 is added in the same expression. For
                // 100000 that is 120 + 20 = 140; VAT adds 18.20, for a total of 158.20.
                double basePremium = ((sumInsuredFloat*premiumbase)/1000) + 20;
                double vat = (basePremium*13)/100;
                double totalPremiumDue = basePremium+vat;

                showTotalPremiumCalculation("Household Insurance ","",String.format("%.2f",totalPremiumDue));

            }

        }
    }

    private void setupHouseHoldTypeSpinner() {
        // These two labels must match the strings compared in calculatePremiumHouseHold exactly,
        // apart from letter case.
        List<String> insuredType = new ArrayList<>();
        insuredType.add("Basic");
        insuredType.add("Basic with RSMTD");
        List<String> spinnerArray = new ArrayList<>();
        // The placeholder sits at index 0, so it is what the spinner shows first.
        spinnerArray.add("Insurance Type");

        for (int i = 0; i < insuredType.size(); i++) {
            spinnerArray.add(insuredType.get(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        selectType.setAdapter(adapter);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The selected item's text is what the premium branches compare against.
        selectedHouseHoldItem=adapterView.getItemAtPosition(i).toString();

        AppLog.showLog(TAG,"selectsss::"+selectedHouseHoldItem);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds a new dialog on each call using the custom_premium_calculation_agriculture layout.
     * Only the title and total come from the arguments. The stamp line shows the charge_stamp
     * string resource, and txtAnudan is hidden.
     */
    private void showTotalPremiumCalculation(String subject, String monthlyFee, String totalPremiumDue) {

        final Dialog dialog = new Dialog(HouseHoldPremiumCalculatorActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_premium_calculation_agriculture);

        TextView textCalculationTittle = (TextView) dialog.findViewById(R.id.textCalculationTittle);
        textCalculationTittle.setText("Result for " + subject);

        TextView textTotalCalculation = (TextView) dialog.findViewById(R.id.textTotalCalculation);
        textTotalCalculation.setText("Total Amount =  NPR." + totalPremiumDue);

        TextView txtStamp = (TextView) dialog.findViewById(R.id.txtStamp);
        txtStamp.setText("Stamp =   " + getResources().getText(R.string.charge_stamp));

        TextView txtAnudan = (TextView) dialog.findViewById(R.id.txtAnudan);
        txtAnudan.setVisibility(View.GONE);

        Button buttonOk = (Button) dialog.findViewById(R.id.buttonOK);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    /**
     * getSupportActionBar works only after setSupportActionBar, hence this order. The up arrow
     * behaves like back.
     */
    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("HouseHold");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
