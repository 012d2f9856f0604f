/*
 * Computes a premium estimate for one of three insurance categories chosen in a spinner, from a
 * sum insured typed by the user, and shows the result in a dialog. onCreate binds the views, fills
 * the spinner and wires the spinner listener and the calculate button. onItemSelected stores the
 * chosen label in selectedAgricultureitem and shows the pond section only for the fish entry. The
 * button runs calculatePremiumAgriculture, which reads that stored label, picks a rate by
 * substring match and passes the figures to showTotalPremiumCalculation.
 */
package veltenix.prudentialnsurance.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class AgriculturePremiumCalculatorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner selectType;
    EditText sumInsured_tv, sumInsuredMachaPokhari;
    Button calculatePremium;
    String sumInsured;
    RadioGroup isPokhari_rg;
    RelativeLayout isPokhari;
    int selectedRadioId;
    RadioButton selectedRadio;
    /**
     * Label of the current spinner entry, written by onItemSelected and read by
     * calculatePremiumAgriculture to choose the rate branch.
     */
    String selectedAgricultureitem;
    String url = "this is jane" + "पवापबि" + "this is jane";
    final String TAG = AgriculturePremiumCalculatorActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_premium_calculator);
        sumInsured_tv = (EditText) findViewById(R.id.sumInsuredAgriculture);
        isPokhari_rg = (RadioGroup) findViewById(R.id.isPokhariRadioGroup);
        selectType = (Spinner) findViewById(R.id.selectInsuranceType);
        calculatePremium = (Button) findViewById(R.id.calculatePremiumAgriculture);
        isPokhari = (RelativeLayout) findViewById(R.id.isPokhariLayout);
        sumInsuredMachaPokhari = (EditText) findViewById(R.id.sumInsuredPokhari);
        setUpToolbar();


        setupAgricultureTypeSpinner();
        selectType.setOnItemSelectedListener(this);

        calculatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatePremiumAgriculture();

            }
        });

    }

    private void calculatePremiumAgriculture() {
        sumInsured = sumInsured_tv.getText().toString();
        // Nothing is computed until the main sum is numeric; otherwise the field is flagged
        // "Required".
        if (AppUtil.isNumber(sumInsured)) {
            double amounts = Double.parseDouble(sumInsured);
            // Branches match on substrings of the spinner labels, so the placeholder "Insurance
            // Type" matches none and falls through to the toast.
            if (selectedAgricultureitem.contains("Agriculture")) {
                double totalPremium = amounts * 0.05;
                // Worked example: 200000 gives 10000 total, 2500 optional, and because it is above
                // 100000 a fixed 20 is added, giving 2520; an amount of exactly 100000 takes the
                // 10 branch.
                double oprtionalPremium = totalPremium * 0.25;
                double allPremium;
                if (amounts > 100000)
                    allPremium = 20 + oprtionalPremium;
                else
                    allPremium = 10 + oprtionalPremium;
                // The other 75% of the total is reported separately as anudan, here 7500 for
                // 200000.
                double anudan = totalPremium * 0.75;
                showTotalPremiumCalculation("Agriculture Insurance", String.valueOf(anudan), String.format("%.2f", allPremium));
            }
            //for fish
            else if (selectedAgricultureitem.contains("Fish")) {
                // The pond answer is read from the checked radio button's text, so the pond layout
                // shown for this category must have a choice made.
                selectedRadioId = isPokhari_rg.getCheckedRadioButtonId();
                selectedRadio = (RadioButton) findViewById(selectedRadioId);
                String isBondPokhya = selectedRadio.getText().toString();
                AppLog.showLog(TAG, "pokhari yes no" + isBondPokhya);
                String insurePokhari = sumInsuredMachaPokhari.getText().toString();
                if (AppUtil.isNumber(insurePokhari)) {
                    double insurePokhariAmount = Double.parseDouble(insurePokhari);
                    double jalChargaima = 0.0;
                    // "YES" is matched ignoring case and "NO" exactly; any other text leaves the
                    // premium at 0. Example: 50000 with pond 20000 and YES gives 1000 + 200 =
                    // 1200, optional 300, total 310 and anudan 900.
                    if (isBondPokhya.equalsIgnoreCase("YES")) {
                        jalChargaima = (amounts * 0.02) + (insurePokhariAmount * 0.01);
                    } else if (isBondPokhya.equals("NO")) {
                        jalChargaima = (amounts * 0.02);
                    }
                    AppLog.showLog(TAG, "total premium is" + jalChargaima);
                    double allPremium;
                    double optionalPremium = jalChargaima * 0.25;
                    if (amounts > 100000) {
                        allPremium = 20 + optionalPremium;
                    } else
                        allPremium = 10 + optionalPremium;
                    double anudan = jalChargaima * 0.75;
                    // Unlike the other branches, the total here is shown without two-decimal
                    // formatting.
                    showTotalPremiumCalculation("Agriculture Insurance", String.valueOf(anudan), String.valueOf(allPremium));
                } else {
                    sumInsuredMachaPokhari.setError("Required");
                }


            }
            // for hen
            else if (selectedAgricultureitem.contains("Hen")) {
                // Example: 80000 at 1.25% gives 1000, optional 250, total 10 + 250 = 260 and
                // anudan 750.
                double totalPremium = amounts * 0.0125;
                double oprtionalPremium = totalPremium * 0.25;
                double allPremium;
                if (amounts > 100000)
                    allPremium = 20 + oprtionalPremium;
                else
                    allPremium = 10 + oprtionalPremium;
                double anudan = totalPremium * 0.75;
                showTotalPremiumCalculation("Agriculture Insurance", String.valueOf(anudan), String.valueOf(allPremium));
            } else {
                Toast.makeText(this, "select Insurance  type", Toast.LENGTH_SHORT).show();
            }
        } else {
            sumInsured_tv.setError("Required");
        }
    }

    /**
     * Method to load data in agricultureType spinner.
     */
    private void setupAgricultureTypeSpinner() {
        List<String> agricultureColoums = new ArrayList<>();
        agricultureColoums.add("Agriculture/Animals/Birds");
        agricultureColoums.add("Fish/Ostrich");
        agricultureColoums.add("Hen");

        // The placeholder goes first, so position 0 is never a real category.
        List<String> listSpinner = new ArrayList<>();
        listSpinner.add("Insurance Type");
        for (int i = 0; i < agricultureColoums.size(); i++) {
            listSpinner.add(agricultureColoums.get(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectType.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedAgricultureitem = parent.getItemAtPosition(position).toString();
        AppLog.showLog(TAG, "selectsss::" + selectedAgricultureitem);
        // The pond inputs are only visible for the fish category, the only branch that reads them.
        if (selectedAgricultureitem.contains("Fish")) {
            isPokhari.setVisibility(View.VISIBLE);
        } else {
            isPokhari.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds a title-less dialog from the premium layout and fills title, total, anudan and a
     * stamp charge taken from a string resource; OK only dismisses it.
     */
    private void showTotalPremiumCalculation(final String tittle, String anudan, String totalPremium) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_premium_calculation_agriculture);
        TextView textCalculationTittle = (TextView) dialog.findViewById(R.id.textCalculationTittle);
        textCalculationTittle.setText("Result for " + tittle);
        TextView textTotatCalculation = (TextView) dialog.findViewById(R.id.textTotalCalculation);
        textTotatCalculation.setText("Total Amount =  NPR." + totalPremium);
        TextView textStamp = (TextView) dialog.findViewById(R.id.txtStamp);
        textStamp.setText("Stamp =   " + getResources().getText(R.string.charge_stamp));
        TextView textAnudan = (TextView) dialog.findViewById(R.id.txtAnudan);
        textAnudan.setText("Anudan =   " + "NPR." + anudan);
        Button actionOkButton = (Button) dialog.findViewById(R.id.buttonOK);
        actionOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }


    private void setUpToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Agriculture premium");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
