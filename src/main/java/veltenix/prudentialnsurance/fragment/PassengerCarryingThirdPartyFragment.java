/*
 * Computes a third-party passenger-carrying premium from the ccText value, an optional passenger
 * count, a fixed single driver and a pool-premium choice, and shows the breakdown in a dialog.
 * initView binds the views and installs two listeners. The radio group's listener stores the
 * chosen label in pp whenever it changes, and the button runs calculateThirdParty, which validates
 * and then calls calculateThirdPartyPremiun. That method returns the VAT-inclusive total and also
 * sets the breakdown string fields handed to AppUtil.showThirdPartyPremiumCalculation.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class PassengerCarryingThirdPartyFragment extends Fragment {
    private String TAG = PassengerCarryingThirdPartyFragment.class.getSimpleName();
    public View view;
    String categoryId;
    EditText noOfDriverText, noOfPassengerText, ccText;
    TextInputLayout textInputCC, textInputPassenger;
    RadioGroup ppRG;
    /**
     * pp stays null until a pool-premium button is first checked; only the group's listener
     * assigns it.
     */
    String driver, passenger, cc, pp;
    Button calculateTpp;
    String basicPremium, pax, poolpremium;
    String amountwithStamp;
    String vatAmount;
    Double noDriver;
    Double noPassenger;
    Double noCC;

    public PassengerCarryingThirdPartyFragment() {
    }

    @SuppressLint("ValidFragment")
    public PassengerCarryingThirdPartyFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    private String returnSelectedType(RadioGroup radioGroup, View view) {

        int radioId = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + radioId);
        RadioButton selectedType = view.findViewById(radioId);

        return selectedType.getText().toString();
    }

    public static PassengerCarryingThirdPartyFragment newInstance(String param1, String param2) {
        PassengerCarryingThirdPartyFragment fragment = new PassengerCarryingThirdPartyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_passenger_carrying_third_party, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(final View view) {
        noOfPassengerText = view.findViewById(R.id.no_of_passenger);
        noOfDriverText = view.findViewById(R.id.no_of_drivers);
        ccText = view.findViewById(R.id.cc);
        ppRG = view.findViewById(R.id.pool_premium_rg);
        calculateTpp = view.findViewById(R.id.calculate_third_party_premium);
        textInputCC = view.findViewById(R.id.text_input_cc);
        textInputPassenger = view.findViewById(R.id.text_input_passenger);
        // The driver count is fixed at one; calculateThirdParty also hard-codes driver to "1"
        // instead of reading this field.
        noOfDriverText.setText("1");
        noOfDriverText.setEnabled(false);

        // The label is captured at selection time, so pp holds the text of the button checked most
        // recently.
        ppRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                RadioButton radioButton = view.findViewById(id);
                pp = radioButton.getText().toString();
            }
        });

        calculateTpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateThirdParty();
            }
        });
    }

    /**
     * Only the ccText value and the pool choice are validated; the passenger text may be empty or
     * non-numeric, and the calculation then counts 0 passengers.
     */
    private void calculateThirdParty() {
        passenger = noOfPassengerText.getText().toString();
        driver = "1";
        cc = ccText.getText().toString();

        if (!AppUtil.isNumber(cc)) {
            ccText.setError("Required");

        } else if (TextUtils.isEmpty(pp)) {
            // TextUtils.isEmpty treats a null pp as empty, so this toast shows whenever no pool
            // button has been checked yet.
            Toast.makeText(getContext(), "Please select pool premium", Toast.LENGTH_SHORT).show();
        } else {
            double tpp = calculateThirdPartyPremiun();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(), "Third Party Passenger Carrying", basicPremium, pax, poolpremium, amountwithStamp, vatAmount, String.format("%.2f", tpp));
        }
    }


    /**
     * With ccText 20, 10 passengers and pool YES: band 9000, heads 10+1=11, pax 7700, pool 1375,
     * pre-VAT 9000+7700+20+1375=18095, VAT 2352.35, and 20447.35 returned.
     */
    private double calculateThirdPartyPremiun() {
        double totalPoolPremium = 0;
        double totalPremiumWithoutVat = 0;
        double totalPremiumWithVat = 0;
        double premiumByCC = 0;
        double paxPremium = 0;
        double totalDriver = 0;

        double totalPax = !AppUtil.isNumber(passenger) ? 0 : Double.parseDouble(passenger);
        double totalPassengerAndDrivers = Double.parseDouble(driver);
        AppLog.showLog(TAG, "no of driver::" + totalPassengerAndDrivers);
        double cc = Double.parseDouble(this.cc);
        if (cc <= 14) {
            premiumByCC = 6500;
        } else if (cc >= 15 && cc <= 18) {
            premiumByCC = 7500;
        } else if (cc >= 19 && cc <= 35) {
            premiumByCC = 9000;
        } else if (cc > 35) {
            premiumByCC = 10000;
        }
        Log.d(TAG, "premium by cc is:" + premiumByCC);
        // The dialog's basic premium is this band amount alone, before any per-head or pool
        // charge.
        basicPremium = String.valueOf(premiumByCC);

        // This is the head count of passengers plus the one driver; both the 700 per-head charge
        // and the 125 pool charge are multiplied by it.
        totalDriver = (totalPax + totalPassengerAndDrivers);
        paxPremium = 700 * totalDriver;
        Log.d(TAG, "pax premium is:" + paxPremium);
        pax = String.valueOf(paxPremium);

        // The comparison ignores case, so yes or Yes also count; with any other label the pool
        // charge stays 0 and poolpremium shows "0".
        if (pp.equalsIgnoreCase("YES")) {
            totalPoolPremium = 125 * totalDriver;
            poolpremium = String.valueOf(totalPoolPremium);
        } else
            poolpremium = String.valueOf(0);

        Log.d(TAG, "pp yes no is:" + totalPoolPremium);
        // The 20 stamp duty sits inside the VAT base, so VAT is charged on it too; amountwithStamp
        // shows this pre-VAT sum.
        totalPremiumWithoutVat = premiumByCC + paxPremium + 20 + totalPoolPremium; //stamp duty = 20
        amountwithStamp = String.valueOf(totalPremiumWithoutVat);
        Log.d(TAG, "premium without vat is:" + totalPremiumWithoutVat);
        double vat = 0.13;
        // The string passed to the dialog as VAT is the tax amount, rounded to two places.
        vatAmount = String.format("%.2f", vat * totalPremiumWithoutVat);
        // The returned total uses the unrounded VAT, so it can differ in the last decimal from
        // vatAmount plus amountwithStamp; the dialog shows it formatted to two places.
        totalPremiumWithVat = totalPremiumWithoutVat + (vat * totalPremiumWithoutVat);
        Log.d(TAG, "premium with vat is:" + totalPremiumWithVat);

        return totalPremiumWithVat;
    }
}
