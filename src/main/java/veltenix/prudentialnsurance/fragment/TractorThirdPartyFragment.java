/*
 * Computes a third-party premium for a tractor from its horsepower, its number of helpers and a
 * yes/no pool premium choice, and shows the breakdown through AppUtil. onViewCreated calls
 * initView, which binds the widgets, relabels the cc and passenger inputs as horsepower and
 * helpers, fixes the driver count at one and attaches the listeners. The radio listener keeps the
 * chosen label in pp, and the button runs calculateThirdParty, which checks the inputs and then
 * calls calculateThirdPartyPremiun to fill the breakdown strings that the dialog reads.
 * Per-person, pool, stamp and VAT charges follow the taxi calculation; only the base bands differ.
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
import veltenix.prudentialnsurance.utilities.AppUtil;

public class TractorThirdPartyFragment extends Fragment {

    /**
     * Flat charge per insured person, applied to the driver plus each helper.
     */
    private static final double PREMIUM_BY_PASSENGER = 700.0;
    /**
     * Pool charge per insured person, added only when the pool answer is YES.
     */
    private static final double POOL_PREMIUM = 125.0;
    /**
     * VAT rate as a fraction, applied after the stamp duty has been added.
     */
    private static final double VAT = 0.13;

    /**
     * The layout this instance inflated.
     */
    public View view;

    EditText noOfPassengerText, noOfDriverText, ccText;
    RadioGroup ppRG;
    Button calculateTpp;
    /**
     * Wrappers around the cc and passenger inputs, used only to change their hints.
     */
    TextInputLayout textInputCC, textInputPassenger;

    private String TAG = TractorThirdPartyFragment.class.getSimpleName();

    String categoryId;

    /**
     * Text values filled by a calculation and read by the dialog call; pp comes from the radio
     * listener instead and stays null until a button is checked.
     */
    String pax, passenger, poolpremium, driver, cc, pp, basicPremium, amountwithStamp, vatAmount;
    Double noDriver, noCC, noPassenger;

    public TractorThirdPartyFragment() {
        // Required empty public constructor
    }

    /**
     * The lint check for non-default fragment constructors is suppressed here; the framework uses
     * the empty constructor when it recreates a fragment.
     */
    @SuppressLint("ValidFragment")
    public TractorThirdPartyFragment(String id) {
        this.categoryId = id;
    }

    /**
     * Returns a fragment built with the empty constructor and given an empty argument bundle.
     */
    public static TractorThirdPartyFragment newInstance(String catId, String shortCatName) {
        TractorThirdPartyFragment fragment = new TractorThirdPartyFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_tractor_third_party, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View v) {
        noOfPassengerText = v.findViewById(R.id.no_of_passenger);
        noOfDriverText = v.findViewById(R.id.no_of_drivers);
        ccText = v.findViewById(R.id.cc);
        ppRG = v.findViewById(R.id.pool_premium_rg);
        calculateTpp = v.findViewById(R.id.calculate_third_party_premium);
        textInputCC = v.findViewById(R.id.text_input_cc);
        textInputPassenger = v.findViewById(R.id.text_input_passenger);
        // The cc and passenger inputs are relabelled for tractors; the code still reads them
        // through the cc and passenger fields.
        textInputCC.setHint("Horsepower");
        textInputPassenger.setHint("No of Helpers");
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
        // Checks stop at the first failure: an empty or non-numeric horsepower marks the field,
        // and a missing pool choice shows a toast, which also keeps pp non-null for the
        // calculation.
        if (!AppUtil.isNumber(cc)) {
            ccText.setError("Required");
        } else if (TextUtils.isEmpty(pp)) {
            Toast.makeText(getContext(), "Please select pool premium", Toast.LENGTH_SHORT).show();
        } else {
            // The premium is computed before the dialog call so that the string fields it passes
            // are already set.
            double finalPremium = calculateThirdPartyPremiun();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(), "Third Party Tractor", basicPremium, pax, poolpremium, amountwithStamp, vatAmount, String.format("%.2f", finalPremium));
        }
    }

    private double calculateThirdPartyPremiun() {
        double poolPremiumAmount;
        double noPassenger;
        // Helpers are optional: an empty or non-numeric entry counts as zero rather than blocking
        // the calculation.
        if (!AppUtil.isNumber(passenger)) {
            noPassenger = 0.0;
        } else {
            noPassenger = Double.parseDouble(passenger);
        }
        double noDriver = Double.parseDouble(driver);
        // the cc field holds the tractor's horsepower
        double cc = Double.parseDouble(this.cc);
        double basePremiumCC;
        // Base premium by horsepower: up to 15 is 1500, above 15 up to 20 is 2000, and above 20 is
        // 5500; for example, 18 horsepower gives 2000.
        if (cc <= 15) {
            basePremiumCC = 1500.0;
        } else if (cc > 15 && cc <= 20) {
            basePremiumCC = 2000.0;
        } else if (cc > 20) {
            basePremiumCC = 5500.0;
        } else {
            basePremiumCC = 0;
        }
        Log.d(TAG, "premium by cc is:" + basePremiumCC);
        basicPremium = String.valueOf(basePremiumCC);
        // The driver is counted with the helpers, so 2 helpers make 3 persons and 2100 in
        // per-person premium.
        double noPax = noDriver + noPassenger;
        double premiumByPax = PREMIUM_BY_PASSENGER * noPax;
        Log.d(TAG, "pax premium is:" + premiumByPax);
        pax = String.valueOf(premiumByPax);
        // The comparison ignores case, so a label reading yes in any case adds 125 per person; any
        // other label adds nothing.
        if (pp.equalsIgnoreCase("YES")) {
            poolpremium = String.valueOf(POOL_PREMIUM * noPax);
            poolPremiumAmount = POOL_PREMIUM * noPax;
        } else {
            poolpremium = String.valueOf(0.0);
            poolPremiumAmount = 0.00;
        }
        Log.d(TAG, "pp yes no is:" + poolPremiumAmount);
        double noStampDuty = 20.00;
        // With 18 horsepower, 2 helpers and pool NO: 2000 + 2100 + 20 + 0 = 4120 before VAT.
        double finalPremium = basePremiumCC + premiumByPax + noStampDuty + poolPremiumAmount;
        Log.d(TAG, "premium without vat is:" + finalPremium);
        amountwithStamp = String.valueOf(finalPremium);
        // Holds the VAT amount, rounded to two places.
        vatAmount = String.format("%.2f", VAT * finalPremium);
        // VAT is 13% of the pre-VAT total, so 4120 becomes 4120 + 535.60 = 4655.60; the unrounded
        // value is returned and rounded only for display.
        finalPremium = finalPremium + (VAT * finalPremium);
        Log.d(TAG, "premium with vat is:" + finalPremium);
        return finalPremium;
    }

}
