/*
 * Computes a third-party premium for a taxi from its engine cc, its passenger count and a yes/no
 * pool premium choice, then shows the breakdown through AppUtil. After the layout is inflated,
 * onViewCreated calls initView, which binds the widgets and attaches two listeners: the radio
 * group listener keeps the chosen label in pp, and the button runs calculateThirdParty. That
 * method checks the inputs and only then calls calculateThirdPartyPremiun, which fills the
 * breakdown string fields that the dialog call reads afterwards. The driver count is fixed at one.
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

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class TaxiThirdPartyFragment extends Fragment {

    /**
     * Flat charge per insured person, applied to the driver plus each passenger.
     */
    private static final double PREMIUM_BY_PASSENGER = 700.0;
    /**
     * Pool charge per insured person, added only when the pool answer is YES.
     */
    private static final double POOL_PREMIUM = 125.0;
    /**
     * VAT rate as a fraction, applied to the total once the stamp duty has been added.
     */
    private static final double VAT = 0.13;

    /**
     * The layout this instance inflated.
     */
    public View view;

    EditText noOfPassengerText, noOfDriverText, ccText;
    RadioGroup ppRG;
    Button calculateTpp;

    private String TAG = TaxiThirdPartyFragment.class.getSimpleName();

    String categoryId;
    /**
     * Text values filled by a calculation and then read by the dialog call; pp instead comes from
     * the radio listener and stays null until a button is checked.
     */
    String pax, passenger, poolpremium, driver, cc, pp, basicPremium, amountwithStamp, vatAmount;
    Double noDriver, noCC, noPassenger;

    public TaxiThirdPartyFragment() {
        // Required empty public constructor
    }

    /**
     * The lint check for non-default fragment constructors is suppressed here; the framework uses
     * the empty constructor when it recreates a fragment.
     */
    @SuppressLint("ValidFragment")
    public TaxiThirdPartyFragment(String id) {
        this.categoryId = id;
    }

    private void initView(View v) {
        noOfPassengerText = v.findViewById(R.id.no_of_passenger);
        noOfDriverText = v.findViewById(R.id.no_of_drivers);
        ccText = v.findViewById(R.id.cc);
        ppRG = v.findViewById(R.id.pool_premium_rg);
        calculateTpp = v.findViewById(R.id.calculate_third_party_premium);
        // The driver field always shows 1 and can't be edited; the calculation uses its own driver
        // value of 1 rather than reading this field.
        noOfDriverText.setText("1");
        noOfDriverText.setEnabled(false);
        // Keeps the checked button's label in pp, so the answer persists across later clicks of
        // the calculate button.
        ppRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton button = v.findViewById(checkedId);
                pp = button.getText().toString();
            }
        });
        calculateTpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateThirdParty();
            }
        });
    }

    private void calculateThirdParty() {
        passenger = noOfPassengerText.getText().toString();
        driver = "1";
        cc = ccText.getText().toString();
        // Checks run in order and stop at the first failure, so each click gives at most one
        // prompt: an empty or non-numeric cc marks the field, and a missing pool choice shows a
        // toast.
        if (!AppUtil.isNumber(cc)) {
            ccText.setError("Required");
        } else if (TextUtils.isEmpty(pp)) {
            Toast.makeText(getContext(), "Please select pool premium", Toast.LENGTH_SHORT).show();
        } else {
            // The premium is computed before the dialog call so that the string fields it passes
            // are already set.
            double finalPremium = calculateThirdPartyPremiun();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(), "Third Party Taxi", basicPremium, pax, poolpremium, amountwithStamp, vatAmount, String.format("%.2f", finalPremium));
        }
    }

    private double calculateThirdPartyPremiun() {
        double poolPremiumAmount;
        double noPassenger;
        // Passengers are optional: an empty or non-numeric entry counts as zero passengers instead
        // of blocking the calculation.
        if (!AppUtil.isNumber(passenger)) {
            noPassenger = 0.0;
        } else {
            noPassenger = Double.parseDouble(passenger);
        }
        double noDriver = Double.parseDouble(driver);
        double cc = Double.parseDouble(this.cc);
        double basePremiumCC;
        // Base premium by engine size: up to 1000 cc is 3500, over 1000 up to 1600 is 4500, and
        // above 1600 is 6500; for example, 1200 cc gives 4500.
        if (cc <= 1000) {
            basePremiumCC = 3500.0;
        } else if (cc > 1000 && cc <= 1600) {
            basePremiumCC = 4500.0;
        } else if (cc > 1600) {
            basePremiumCC = 6500.0;
        } else {
            basePremiumCC = 0;
        }
        Log.d(TAG, "premium by cc is:" + basePremiumCC);
        basicPremium = String.valueOf(basePremiumCC);
        // The driver is counted with the passengers, so 4 passengers make 5 persons and 3500 in
        // per-person premium.
        double noPax = noDriver + noPassenger;
        double premiumByPax = PREMIUM_BY_PASSENGER * noPax;
        Log.d(TAG, "pax premium is:" + premiumByPax);
        pax = String.valueOf(premiumByPax);
        // The comparison ignores case, so a label reading yes in any case adds 125 per person, 625
        // for 5 persons; any other label adds nothing.
        if (pp.equalsIgnoreCase("YES")) {
            poolpremium = String.valueOf(POOL_PREMIUM * noPax);
            poolPremiumAmount = POOL_PREMIUM * noPax;
        } else {
            poolpremium = String.valueOf(0.0);
            poolPremiumAmount = 0.00;
        }
        Log.d(TAG, "pp yes no is:" + poolPremiumAmount);
        double noStampDuty = 20.00;
        // With 1200 cc, 4 passengers and pool YES: 4500 + 3500 + 20 + 625 = 8645 before VAT,
        // stored unformatted as the stamped amount.
        double finalPremium = basePremiumCC + premiumByPax + noStampDuty + poolPremiumAmount;
        Log.d(TAG, "premium without vat is:" + finalPremium);
        amountwithStamp = String.valueOf(finalPremium);
        // Holds the VAT amount, rounded to two places.
        vatAmount = String.format("%.2f", VAT * finalPremium);
        // VAT is 13% of the pre-VAT total, so 8645 becomes 8645 + 1123.85 = 9768.85; the unrounded
        // value is returned and rounded only for display.
        finalPremium = finalPremium + (VAT * finalPremium);
        Log.d(TAG, "premium with vat is:" + finalPremium);
        return finalPremium;
    }

    public static TaxiThirdPartyFragment newInstance(String catId, String shortCatName) {
        TaxiThirdPartyFragment fragment = new TaxiThirdPartyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_taxi_third_party, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
