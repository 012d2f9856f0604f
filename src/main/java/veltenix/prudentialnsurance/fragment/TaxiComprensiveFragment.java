/*
 * Calculates a taxi insurance premium from a form and passes the breakdown to
 * AppUtil.showTotalPremiumCalculation for display. After the view is inflated, initView looks up
 * the widgets. The button's click handler copies every text box and every radio group's label into
 * string fields, then calls validation. Only when every check passes does calculatePremiumOfTaxi
 * parse those strings, apply base rates, discounts and add-ons, and write intermediate results
 * back into string fields, which validation then passes on with the formatted total. All state
 * lives in fields shared by these steps, so they must run in this order.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class TaxiComprensiveFragment extends Fragment {

    private String TAG = TaxiComprensiveFragment.class.getSimpleName();
    /**
     * Raw form inputs and radio labels, written by the click handler, plus result strings written
     * by calculatePremiumOfTaxi; both sets are read by validation.
     */
    String amountOfTaxi,
            taxiCC,
            ageofTaxi,
            noOfUnnamedPassenger,
            noOfUnnamedDriver,
            noClaimDiscount,
            towingYesNo,
            directBusinessYesNo,
            accidentUnnamedPassengerYesNo,
            accidentUnnamedDriverYesNo,
            riotYesNo,
            voluntaryPer,
            rsdmdstUnnamedPassengerYesNo,
            rsdmdstUnnamedDriverYesNo,
            checkedRadioButton, basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount;
    EditText taxicc, taxiAge, taxiAmount, taxiUnnamedPassenger, taxiUnnamedDriver;
    RadioGroup noClaimDiscountRG, towing, directBusiness, accidentUnnamedPssenger, riot, voluntaryAccess, accidentUnnamedDriver, rsdmdstUnnamedPassenger, rsdmdstUnnamedDriver;
    Button calculatePremiumOfTaxiBtn;
    String categoryId;
    private final Double perPerson = 500000.0;
    private final Double sumInsuredOfDriver = 500000.0;
    public View view;

    /**
     * Runs from onViewCreated before the click listener is attached, because the listener reads
     * the views stored here.
     */
    private void initView(View view) {
        // find view by id CCTaxi, taxi age, taxi cost price, few textbox

        taxicc = view.findViewById(R.id.cubic_capacity_of_taxi);

        taxiAge = view.findViewById(R.id.age_of_taxi);
        taxiAmount = view.findViewById(R.id.price_of_taxi);
        taxiUnnamedPassenger = view.findViewById(R.id.unnamed_passenger_taxi);
        taxiUnnamedDriver = view.findViewById(R.id.unnamed_driver_taxi);

        // find view by radio button
        noClaimDiscountRG = view.findViewById(R.id.no_claim_discount_rg);
        towing = view.findViewById(R.id.radio_group_towing);
        directBusiness = view.findViewById(R.id.radio_group_direct_business);
        voluntaryAccess = view.findViewById(R.id.voluntary_access_percentage_rg);
        accidentUnnamedPssenger = view.findViewById(R.id.radio_group_unnamed_passenger);
        accidentUnnamedDriver = view.findViewById(R.id.radio_group_unnamed_driver);
        riot = view.findViewById(R.id.radio_group_riot_taxi);
        rsdmdstUnnamedPassenger = view.findViewById(R.id.radio_group_rsdmdst_unnamed_passenger);
        rsdmdstUnnamedDriver = view.findViewById(R.id.radio_group_rsdmdst_unnamed_driver);
        // Button
        calculatePremiumOfTaxiBtn = view.findViewById(R.id.net_premium_button_taxi);

        // Hardcoded unnamed driver 1 and edittext is not allowed to edit
        taxiUnnamedDriver.setText("1");
        taxiUnnamedDriver.setEnabled(false);

    }

    // form validation
    private void validation() {

        // Checks stop at the first problem, and then nothing is calculated. Text fields must hold
        // text that Double.parseDouble accepts, as calculatePremiumOfTaxi parses them.
        if (!AppUtil.isNumber(amountOfTaxi)) {
            // Only the first failing field gets an error, and its message is "Required" even when
            // text is present but not numeric.
            taxiAmount.setError("Required");
        } else if (!AppUtil.isNumber(taxiCC)) {
            taxicc.setError("Required");
        } else if (!AppUtil.isNumber(ageofTaxi)) {
            taxiAge.setError("Required");
        } else if (!AppUtil.isNumber(noOfUnnamedPassenger)) {
            taxiUnnamedPassenger.setError("Required");
        } else if (!AppUtil.isNumber(noOfUnnamedDriver)) {
            taxiUnnamedDriver.setError("Required");
        } else if (TextUtils.isEmpty(towingYesNo)
                || TextUtils.isEmpty(directBusinessYesNo)
                || TextUtils.isEmpty(accidentUnnamedDriverYesNo)
                || TextUtils.isEmpty(accidentUnnamedPassengerYesNo)
                || TextUtils.isEmpty(riotYesNo)
                || TextUtils.isEmpty(voluntaryPer)
                || TextUtils.isEmpty(rsdmdstUnnamedDriverYesNo)
                || TextUtils.isEmpty(rsdmdstUnnamedPassengerYesNo)) {
            // returnSelectedType gives "" for a group with nothing checked, so any unchosen group
            // listed here stops the calculation with a toast.
            Log.d(TAG, "inside to fill form of radio button");
            Toast.makeText(getContext(), "Please fill the form properly", Toast.LENGTH_SHORT).show();
        } else {
            Log.d(TAG, "inside completed");
            // calculatePremiumOfTaxi also fills basicPremiumText and the other result strings, so
            // it must run before the next line reads them. The total is shown with two decimals in
            // the device's default locale, e.g. 28837.6 becomes "28837.60".
            Double total = calculatePremiumOfTaxi();
            AppUtil.showTotalPremiumCalculation(getActivity(), "Taxi", basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount, String.format("%.2f", total));
        }
    }


    // Calculation of premium of Taxi function .start
    private double calculatePremiumOfTaxi() {
        //converting string to double
        double amountOfTaxiText = Double.parseDouble(amountOfTaxi);
        double taxiCcText = Double.parseDouble(taxiCC);
        double ageofTaxiText = Double.parseDouble(ageofTaxi);
        double noOfUnnamedPassengerText = Double.parseDouble(noOfUnnamedPassenger);
        // voluntaryPer is a radio label holding the excess amount, which the chain below maps to a
        // discount percent.
        double voluntaryPerText = Double.parseDouble(voluntaryPer);

        double noClaimDiscountMultiplier = 0;
        double directBusnessPlus10Percent = 0;
        double towingExtensionCoverage;
        double basicPremiumForCc;
        double discountOfNoClaim;
        double perPassengerAccidentCoverage;
        double perDriverAccidentCoverage;
        // Stamp is a flat 20 added before tax; tax is 13 percent of the premium plus stamp.
        double stamp = 20;
        double tax = 13;
        double discountOnThirdParty;
        double ageCoverage = 0;
        // Riot rate in percent of the taxi value: 0.2 means 0.2%, so a value of 1,000,000 gives
        // 2000.
        double riotCoveragePercent = 0.2;
        double premiumAfterNoClaimDiscount;
        double premiumAfterVoluntaryDiscount;
        double premiumAfterDirectBusiness;
        double basicPremium;
        double totalPremium;
        double premiumFinalAmount;
        double premiumBeforTaxText;
        double taxValue;
        double premiumAmountWithThirdParty;
        double basicPremiumCoverage;
        double riotCoverage;
        double perPersonAccidentCoverage;
        double perPersonAccidentCoverageOfDriver;

        // unknown values keep the raw selection as percentage
        double voluntaryAccessDiscountpercent = voluntaryPerText;
        // Checks use contains, and later matches overwrite earlier ones. "30%" and "50%" also
        // contain "0%", so the "0%" test must come first for them to end at 30 and 50. An empty
        // selection matches nothing and leaves 0.
        if (noClaimDiscount.contains("0%")) {
            noClaimDiscountMultiplier = 0;
        }
        if (noClaimDiscount.contains("15%")) {
            noClaimDiscountMultiplier = 15;
        }
        if (noClaimDiscount.contains("25%")) {
            noClaimDiscountMultiplier = 25;
        }
        if (noClaimDiscount.contains("30%")) {
            noClaimDiscountMultiplier = 30;
        }
        if (noClaimDiscount.contains("45%")) {
            noClaimDiscountMultiplier = 45;
        }
        if (noClaimDiscount.contains("50%")) {
            noClaimDiscountMultiplier = 50;
        }

        // voluntary excess amount to discount percentage
        if (voluntaryPerText == 0) {
            voluntaryAccessDiscountpercent = 0;
        } else if (voluntaryPerText == 1000) {
            // Exact comparisons against the parsed label: 1000 gives 10%, 2000 gives 15%, 5000
            // gives 20% and 10000 gives 25%; anything else is only logged.
            voluntaryAccessDiscountpercent = 10;
        } else if (voluntaryPerText == 2000) {
            voluntaryAccessDiscountpercent = 15;
        } else if (voluntaryPerText == 5000) {
            voluntaryAccessDiscountpercent = 20;
        } else if (voluntaryPerText == 10000) {
            voluntaryAccessDiscountpercent = 25;
        } else {
            AppLog.showLog(TAG, "wrong voluntary");
        }

        /*
        Calculation:: Basic premium
         */

        if (taxiCcText <= 1000) {
            // Up to 1600 cc the base rate is 1000, and both lower bands give that same figure;
            // above 1600 cc it is 500.
            basicPremiumForCc = 1000;
        } else if (taxiCcText <= 1600) {
            basicPremiumForCc = 1000;
        } else {
            basicPremiumForCc = 500;
        }

        // Value loading is 2% of the declared price, so 1,000,000 gives 20,000.
        basicPremiumCoverage = 2 * amountOfTaxiText / 100;
        // Taxis older than 10 years add 10% of base plus value loading, e.g. (1000 + 20,000) × 10
        // / 100 = 2100. An age of exactly 10 adds nothing.
        if (ageofTaxiText > 10) {
            ageCoverage = (basicPremiumForCc + basicPremiumCoverage) * 10 / 100;
        }
        basicPremium = basicPremiumForCc + basicPremiumCoverage + ageCoverage;
        AppLog.showLog(TAG, "basic premium is:" + basicPremium);
        AppLog.showLog(TAG, "Voluntary:::" + voluntaryAccessDiscountpercent);

        //volunatry discount
        premiumAfterVoluntaryDiscount = basicPremium - voluntaryAccessDiscountpercent * basicPremium / 100;
        AppLog.showLog(TAG, "amount after voluntary  is:" + premiumAfterVoluntaryDiscount);

        //basic premium after Noclaim Discount
        discountOfNoClaim = premiumAfterVoluntaryDiscount * (noClaimDiscountMultiplier / 100);
        AppLog.showLog(TAG, "no claim amt:" + discountOfNoClaim);
        // Discounts compound: voluntary applies to the basic premium, then no-claim applies to
        // what remains. For example, 21,000 with 10% and then 25% gives 18,900 and then 14,175.
        premiumAfterNoClaimDiscount = premiumAfterVoluntaryDiscount - discountOfNoClaim;
        AppLog.showLog(TAG, "amount after no claim is:" + premiumAfterNoClaimDiscount);

        // Labels are compared exactly with "YES", and any other label, including a different case,
        // counts as no. Towing adds a flat 500.
        if (towingYesNo.equals("YES")) {
            towingExtensionCoverage = 500;
        } else {
            towingExtensionCoverage = 0;
        }
        if (directBusinessYesNo.equals("YES")) {
            // Direct business takes 10% off premium plus towing: (14,175 + 500) × 10 / 100 =
            // 1467.5, leaving 13,207.5.
            directBusnessPlus10Percent = (towingExtensionCoverage + premiumAfterNoClaimDiscount) * 10 / 100;
        }
        premiumAfterDirectBusiness = premiumAfterNoClaimDiscount + towingExtensionCoverage - directBusnessPlus10Percent;

        // Stored unformatted through String.valueOf, e.g. "13207.5", like the other result strings
        // passed on for display.
        basicPremiumText = String.valueOf(premiumAfterDirectBusiness);

        /*
        Third Party Accident coverage
         */
        if (taxiCcText <= 1000) {
            // Third-party rates use the same cc bands as the base rate: 3500, 4500 or 6500. They
            // get the same no-claim percentage off but not the voluntary one, so 6500 at 50% gives
            // 3250.
            discountOnThirdParty = 3500 * noClaimDiscountMultiplier / 100;
            premiumAmountWithThirdParty = 3500 - discountOnThirdParty;
        } else if (taxiCcText <= 1600) {
            discountOnThirdParty = 4500 * noClaimDiscountMultiplier / 100;
            premiumAmountWithThirdParty = 4500 - discountOnThirdParty;
        } else {
            discountOnThirdParty = 6500 * noClaimDiscountMultiplier / 100;
            premiumAmountWithThirdParty = 6500 - discountOnThirdParty;
        }

        thirdPartyPremiumuAccount = String.valueOf(premiumAmountWithThirdParty);
        /*
        Unnamed Passenger
         */

        if (accidentUnnamedPassengerYesNo.equals("YES")) {
            // 700 per unnamed passenger, so 4 passengers give 2800. The driver cover below is a
            // flat 700, since the driver count is fixed at one.
            perPassengerAccidentCoverage = 700 * noOfUnnamedPassengerText;
        } else {
            perPassengerAccidentCoverage = 0;
        }


        /*
        Unnamed Driver
         */
        if (accidentUnnamedDriverYesNo.equals("YES")) {
            perDriverAccidentCoverage = 700;
        } else {
            perDriverAccidentCoverage = 0;
        }

        /*
        Riot
         */

        if (riotYesNo.equals("YES")) {
            riotCoverage = amountOfTaxiText * riotCoveragePercent / 100;
        } else {
            riotCoverage = 0;
        }

        /*
        RSD MDST unamed Passenger
        */

        if (rsdmdstUnnamedPassengerYesNo.equals("YES")) {
            // 125 per unnamed passenger, and a flat 125 for the driver below.
            perPersonAccidentCoverage = 125 * noOfUnnamedPassengerText;
        } else {
            perPersonAccidentCoverage = 0;
        }

        /*
        RSD MDST unamed Driver
        */
        if (rsdmdstUnnamedDriverYesNo.equals("YES")) {
            perPersonAccidentCoverageOfDriver = 125;
        } else {
            perPersonAccidentCoverageOfDriver = 0;
        }

        /*
        Total Premium Calculation
         */

        totalPremium =
                premiumAfterDirectBusiness +
                        premiumAmountWithThirdParty +
                        perPassengerAccidentCoverage +
                        perDriverAccidentCoverage +
                        riotCoverage +
                        perPersonAccidentCoverageOfDriver +
                        perPersonAccidentCoverage;

        // The sum of all parts before stamp and tax. For a 1200 cc, 5-year-old taxi worth
        // 1,000,000 with no options, this is 21,000 + 4500 = 25,500.
        totalPreimumAmount = String.valueOf(totalPremium);
        // Stamp comes before tax, so tax is charged on it too: 25,500 + 20 = 25,520, tax 3317.6,
        // final 28,837.6.
        premiumBeforTaxText = totalPremium + stamp;
        amountWithStamp = String.valueOf(premiumBeforTaxText);
        taxValue = tax * premiumBeforTaxText / 100;
        taxAmount = String.valueOf(taxValue);
        AppLog.showLog(TAG, "basic premium is:" + basicPremium
                + "normal Premium" + premiumAfterDirectBusiness
                + "\nthirdParty premium" + premiumAmountWithThirdParty
                + "\ncover un passenger" + perPassengerAccidentCoverage
                + "\ncover un driver" + perDriverAccidentCoverage
                + "\nriot:" + riotCoverage
                + "\nrsd driver:" + perPersonAccidentCoverageOfDriver
                + "\n rsd passenger" + perPersonAccidentCoverage);

        /*
        Add the tax amount to taxi premium.
         */
        premiumFinalAmount = premiumBeforTaxText + taxValue;

        AppLog.showLog(TAG, "Total Amount::::" + premiumFinalAmount);

        return premiumFinalAmount;

    }

    // Calculation of premium of Taxi function .end

    // returning selected radio button item
    private String returnSelectedType(View view, RadioGroup radioGroup) {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById returns null
        // for that id.
        int id = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + id);
        RadioButton radioButton = view.findViewById(id);
        // nothing selected in this group: validation treats "" as missing
        if (radioButton == null) {
            return "";
        }
        // The button's visible label is the value, so labels must read "YES" or hold the number or
        // percentage that the calculation checks for.
        String selectedType = radioButton.getText().toString();
        return selectedType;
    }

    public static TaxiComprensiveFragment newInstance(String categoryId, String title) {
        TaxiComprensiveFragment fragment = new TaxiComprensiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ValidFragment")
    public TaxiComprensiveFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public TaxiComprensiveFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in the public view field as well as returned to the framework.
        view = inflater.inflate(R.layout.fragment_taxi_comprensive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Attached after initView, because the handler reads the views that initView stored.
        calculatePremiumOfTaxiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                taxiCC = taxicc.getText().toString();
                ageofTaxi = taxiAge.getText().toString();
                amountOfTaxi = taxiAmount.getText().toString();
                // Matches the disabled box's fixed "1" instead of reading the box.
                noOfUnnamedDriver = "1";
                noOfUnnamedPassenger = taxiUnnamedPassenger.getText().toString();

                // get chosen value from radio buttons of the fragment layout
                noClaimDiscount = returnSelectedType(view, noClaimDiscountRG);
                directBusinessYesNo = returnSelectedType(view, directBusiness);
                accidentUnnamedPassengerYesNo = returnSelectedType(view, accidentUnnamedPssenger);
                accidentUnnamedDriverYesNo = returnSelectedType(view, accidentUnnamedDriver);
                riotYesNo = returnSelectedType(view, riot);
                rsdmdstUnnamedDriverYesNo = returnSelectedType(view, rsdmdstUnnamedDriver);
                rsdmdstUnnamedPassengerYesNo = returnSelectedType(view, rsdmdstUnnamedPassenger);
                towingYesNo = returnSelectedType(view, towing);
                // Every field and group is re-read on each tap, so changing a choice and tapping
                // again recalculates from scratch.
                voluntaryPer = returnSelectedType(view, voluntaryAccess);
                validation();
            }
        });

    }
}
