/*
 * Computes a comprehensive premium for a tractor from its horsepower, age and price plus six
 * radio-group answers, and shows the breakdown through AppUtil. onViewCreated binds the widgets in
 * initView and wires the button, whose click copies every input into string fields and then calls
 * validation. validation checks the numeric fields and five of the radio answers before it calls
 * calculatePremium, which writes the breakdown strings as it goes and returns the total with tax.
 * The own-damage part is a price-based rate reduced in turn by voluntary excess, no-claim discount
 * and direct business; a horsepower-based third-party part, optional covers, stamp duty and 13%
 * tax are then added.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class TractorComprensiveFragment extends Fragment {

    /**
     * The layout this instance inflated.
     */
    public View view;
    EditText horsePowerOfTractor_tv, ageOfTractor_tv, priceOfTractor_tv;
    Button calculateNetPremiumTractor;
    /**
     * One group per yes/no or percentage question; each is read through returnSelectedType on
     * every click, not through a change listener.
     */
    RadioGroup noClaimDiscountRG, voluntaryPer_rg, riotForPassenger_rg, riotForVehicle_rg, accidentOfDriverPa_rg, directBusiness_rg;
    private final String TAG = TractorComprensiveFragment.class.getSimpleName();
    /**
     * Inputs captured on each click and breakdown values written by calculatePremium; all are held
     * as strings, so the numbers are parsed again each time the premium is calculated.
     */
    String horsePowerOfTractor, ageOfTractor, priceOfTractor, noClaimDiscount, voluntaryPerOfTractor, riotPassengerYesNo, riototDriverYesNo, directBusinessYesNo, accidentDiverPaYesNo,
            basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount;
    String categoryId;

    public TractorComprensiveFragment() {
        // Required empty public constructor
    }

    /**
     * The lint check for non-default fragment constructors is suppressed here; the framework uses
     * the empty constructor when it recreates a fragment.
     */
    @SuppressLint("ValidFragment")
    public TractorComprensiveFragment(String id) {
        this.categoryId = id;
    }

    /**
     * Returns a fragment built with the empty constructor and given an empty argument bundle.
     */
    public static TractorComprensiveFragment newInstance(String catId, String shortCatName) {
        TractorComprensiveFragment fragment = new TractorComprensiveFragment();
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
        view = inflater.inflate(R.layout.fragment_tractor_comprensive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Registered after initView because it needs the bound button; every click re-reads all
        // inputs, so edits made after an earlier calculation are picked up.
        calculateNetPremiumTractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                horsePowerOfTractor = horsePowerOfTractor_tv.getText().toString();
                ageOfTractor = ageOfTractor_tv.getText().toString();
                priceOfTractor = priceOfTractor_tv.getText().toString();
                // radio buttons are looked up in the fragment's root view, not the clicked button
                noClaimDiscount = returnSelectedType(view, noClaimDiscountRG);
                voluntaryPerOfTractor = returnSelectedType(view, voluntaryPer_rg);
                riotPassengerYesNo = returnSelectedType(view, riotForPassenger_rg);
                riototDriverYesNo = returnSelectedType(view, riotForVehicle_rg);
                directBusinessYesNo = returnSelectedType(view, directBusiness_rg);
                accidentDiverPaYesNo = returnSelectedType(view, accidentOfDriverPa_rg);
                validation();
            }
        });

    }


    /**
     * Only looks up widgets; each id must exist in the inflated layout, because the click handler
     * uses these references without null checks.
     */
    private void initView(View view) {
        horsePowerOfTractor_tv = view.findViewById(R.id.hourse_power_of_tractor);
        ageOfTractor_tv = view.findViewById(R.id.age_of_tractor);
        priceOfTractor_tv = view.findViewById(R.id.amount_of_tractor);
        noClaimDiscountRG = view.findViewById(R.id.no_claim_discount_rg);
        voluntaryPer_rg = view.findViewById(R.id.voluntary_access_percentage_rg);
        directBusiness_rg = view.findViewById(R.id.direct_business_rg);
        riotForPassenger_rg = view.findViewById(R.id.radio_group_riot_passenger);
        riotForVehicle_rg = view.findViewById(R.id.radio_group_riot_vehicle);
        accidentOfDriverPa_rg = view.findViewById(R.id.radio_group_accident_driver_pa);
        calculateNetPremiumTractor = view.findViewById(R.id.calculate_net_premium_tractor);
    }


    /**
     * With no checked button, getCheckedRadioButtonId returns -1, no view matches it and "" is
     * returned, which validation treats as missing.
     */
    private String returnSelectedType(View view, RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG,"id is:"+selectedId);
        RadioButton radioButton = view.findViewById(selectedId);
        if (radioButton == null) {
            return "";
        }
        return radioButton.getText().toString();
    }

    private void validation() {
        // Fields are checked in order and only the first failure is marked, so an invalid
        // horsepower leaves age and price unmarked until it is corrected.
        if (!AppUtil.isNumber(horsePowerOfTractor)) {
            horsePowerOfTractor_tv.setError("Required");
        } else if (!AppUtil.isNumber(ageOfTractor)) {
            ageOfTractor_tv.setError("Required");
        } else if (!AppUtil.isNumber(priceOfTractor)) {
            priceOfTractor_tv.setError("Required");
        } else if (!(TextUtils.isEmpty(voluntaryPerOfTractor) || TextUtils.isEmpty(noClaimDiscount) || TextUtils.isEmpty(riototDriverYesNo) || TextUtils.isEmpty(riotPassengerYesNo) || TextUtils.isEmpty(directBusinessYesNo))) {
            // calculatePremium runs before the dialog call, so the breakdown fields it passes
            // already hold this calculation's values.
            Double premiumWithVatTaxAmount = calculatePremium();
            AppUtil.showTotalPremiumCalculation(getActivity(), "Tractor", basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount, String.format("%.2f", premiumWithVatTaxAmount));
        } else {
            Toast.makeText(getContext(), "fill the form properly", Toast.LENGTH_SHORT).show();
        }
    }

    private double calculatePremium() {
        double vehicleCostVariation = 0;
        double amountWithNCD, amountWithVOluntaryExcessOwnDamage, premiumWithoTax, premiumWithTax, taxAmount;
        String discountPercentage = noClaimDiscount;
        double horsePower = Double.parseDouble(horsePowerOfTractor);
        double age = Double.parseDouble(ageOfTractor);
        double price = Double.parseDouble(priceOfTractor);
        // The voluntary excess label must parse as a number; it is an amount that the checks below
        // replace with a discount percentage.
        double VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = Double.parseDouble(voluntaryPerOfTractor);
        // no claim discount in percent
        double discountValue = 0.00;
        double amountWithTP = 0.00;
        // The checks run in this order so that a later match overrides an earlier one: a 30% label
        // also contains 0%, and ends at 30. A label that matches none leaves the discount at 0.
        if (discountPercentage.contains("0%")) {
            discountValue = 0.0;
        }
        if (discountPercentage.contains("15%")) {
            discountValue = 15.0;
        }
        if (discountPercentage.contains("25%")) {
            discountValue = 25.0;
        }
        if (discountPercentage.contains("30%")) {
            discountValue = 30.0;
        }
        // voluntary excess amount mapped to its discount percentage
        if (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE == 0) {
            VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = 0.0;
        }
        // Amounts 1000, 2000, 5000 and 10000 map to 10, 15, 20 and 25 percent; each mapped result
        // is below 1000, so no later check fires again, and any other amount is used unchanged as
        // a percentage.
        if (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE == 1000) {
            VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = 10.0;
        }
        if (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE == 2000) {
            VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = 15.0;
        }
        if (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE == 5000) {
            VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = 20.0;
        }
        if (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE == 10000) {
            VOLUNTARY_EXCESS_OWN_DAMAGE_VALE = 25.0;
        }

        // Age up to 5 adds no loading, above 5 up to 10 adds 10%, and anything older adds 20%;
        // fractional ages fall into the higher band, so 5.5 adds 10%.
        if (age <= 5) {
            vehicleCostVariation = 0.0;
        } else if (age <= 10) {
            vehicleCostVariation = 10.0;
        } else {
            vehicleCostVariation = 20.0;
        }
        // basic rate is 1% of the price, loaded by the age variation
        double basicPremium = (price / 100) + ((price / 100) * vehicleCostVariation / 100);
        AppLog.showLog(TAG, "basic premium is:" + basicPremium);
        // Example: a price of 500000 at age 7 gives a basic premium of 5000 + 500 = 5500, and a
        // 2000 excess takes off 15%, leaving 4675.
        amountWithVOluntaryExcessOwnDamage = basicPremium - (VOLUNTARY_EXCESS_OWN_DAMAGE_VALE * basicPremium / 100);
        AppLog.showLog(TAG, "amt with excess own damage:" + amountWithVOluntaryExcessOwnDamage);
        // The no-claim discount applies after the excess, so 25% off 4675 leaves 3506.25.
        amountWithNCD = amountWithVOluntaryExcessOwnDamage - (discountValue * amountWithVOluntaryExcessOwnDamage / 100);
        AppLog.showLog(TAG, "amt with no claim discount:" + amountWithNCD);
        boolean isDirectBusiness = false;
        // Direct business needs the label to equal YES exactly, case included, and then takes
        // another 10% off: 3506.25 becomes 3155.625, which the dialog shows as the basic premium.
        if (directBusinessYesNo.equals("YES")) {
            isDirectBusiness = true;
        } else {
            isDirectBusiness = false;
        }
        double done = isDirectBusiness ? (10.0 * amountWithNCD / 100) : 0.0;
        double normalPremium = amountWithNCD - done;
        AppLog.showLog(TAG, "normal premium is:" + normalPremium);
        basicPremiumText = String.valueOf(normalPremium);
        double premiumThirdParty = 0.00;
        // Third-party base by horsepower: up to 15 is 1500, above 20 is 5500, and above 15 up to
        // 20 is 2000.
        if (horsePower <= 15) {
            amountWithTP = 1500.0;
        } else if (!(horsePower <= 20)) {
            amountWithTP = 5500.0;
        } else amountWithTP = 2000.0;
        // The no-claim discount also reduces the third-party part, so 18 horsepower at 25% gives
        // 2000 - 500 = 1500.
        premiumThirdParty = amountWithTP - (amountWithTP * discountValue / 100);
        AppLog.showLog(TAG, "third party premium is:" + premiumThirdParty);
        thirdPartyPremiumuAccount = String.valueOf(premiumThirdParty);
        double PASSENGER_ACCIDENT, RIOT_PASSENGER, RIOT_VEHICLE;
        // Optional covers: driver accident is a flat 700, riot for the vehicle a flat 125, and
        // riot for passengers 0.2% of the price, which is 1000 for a 500000 tractor.
        PASSENGER_ACCIDENT = accidentDiverPaYesNo.equals("YES") ? 700 : 0.0;
        RIOT_VEHICLE = riototDriverYesNo.equals("YES") ? 125 : 0.0;
        RIOT_PASSENGER = riotPassengerYesNo.equals("YES") ? (price * 0.2 / 100) : 0.0;
        // The total before stamp is kept for the dialog, then 20 stamp duty is added: 1500 +
        // 3155.625 + 700 + 125 + 1000 = 6480.625, which becomes 6500.625.
        premiumWithoTax = (premiumThirdParty + normalPremium) + PASSENGER_ACCIDENT + RIOT_VEHICLE + RIOT_PASSENGER;
        totalPreimumAmount = String.valueOf(premiumWithoTax);
        premiumWithoTax = premiumWithoTax + 20.00;
        amountWithStamp = String.valueOf(premiumWithoTax);
        AppLog.showLog(TAG, "premium with stamp:" + premiumWithoTax);
        // Tax is 13% of the stamped amount, 845.08125 here, giving 7345.70625, which the dialog
        // shows as 7345.71; the local taxAmount shadows the field, so the next line writes through
        // this.
        taxAmount = (13.0 * premiumWithoTax) / 100;
        this.taxAmount = String.valueOf(taxAmount);
        premiumWithTax = taxAmount + premiumWithoTax;
        AppLog.showLog(TAG, "premium with vat" + premiumWithTax);
        return premiumWithTax;
    }

}
