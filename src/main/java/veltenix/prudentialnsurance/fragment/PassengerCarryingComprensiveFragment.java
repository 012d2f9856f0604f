/*
 * Collects vehicle price, age, passenger capacity and eleven radio-group choices for a
 * comprehensive passenger-carrying policy, turns them into a premium and shows the breakdown in a
 * dialog. onViewCreated binds the views through initView and installs the button listener. Each
 * click reads every input into string fields, and validation then either flags the first bad input
 * or calls calculatePremiumOfGoodsCarrying. That calculation returns the net premium and also
 * fills the breakdown string fields, which validation passes on to
 * AppUtil.showTotalPremiumCalculation, so those fields are current only after a calculation run.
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

public class PassengerCarryingComprensiveFragment extends Fragment {
    private String TAG = PassengerCarryingComprensiveFragment.class.getSimpleName();
    /**
     * The layout this instance inflated.
     */
    public View view;
    EditText amountOfVehicle;
    EditText ageOfVehicle;
    EditText passengerCarryingCapacity;
    EditText unnamedDriver;
    EditText unnamedConductor;
    EditText unnamedHelper;
    RadioGroup noClaimDiscountRG;
    RadioGroup voluntaryPer;
    RadioGroup ownPassengerCarrying;
    RadioGroup directBusiness;
    RadioGroup towing;
    RadioGroup coverUnnamedDriver;
    RadioGroup coverUnnamedPassenger;
    RadioGroup coverUnnamedHelper;
    RadioGroup riotStrikeVehicle;

    Button calculateNetPremiumGoodsCarrying;
    RadioGroup rsdmdstforUnnamedDriver;
    RadioGroup rsdmdstforUnnamedPassenger;
    /**
     * Set only by the one-argument constructor.
     */
    String categoryId;
    String age;
    String amount;
    String noOfUnnamedDriver;
    /**
     * Breakdown strings written by calculatePremiumOfGoodsCarrying and read by validation for the
     * dialog.
     */
    String totalPreimumAmount;
    String amountWithStamp;
    String taxAmount;
    String basicPremiumText;
    String thirdPartyPremiumuAccount;
    /**
     * Labels of the checked radio buttons, refreshed on every click; an empty string means that
     * group had nothing checked.
     */
    String directBusinessYesNo, coverUnnamedDriverYesNo, coverUnnamedPassengerYesNo, coverUnnamedHelperYesNo, rsdmdstforUnnamedDriverYesNo, rsdmdstforUnnamedPassengerYesNo, riotStrikeVehicleYesNo;
    String noOfPassenger, noClaimDiscount, voluntaryYesNo, noOfUnnamedHelper, noOfUnnamedConductor, ownPassengerCarryingYesNo, towingYesNo;

    public PassengerCarryingComprensiveFragment() {
    }

    /**
     * Stores categoryId in a field only; nothing here puts it into the arguments Bundle.
     */
    @SuppressLint("ValidFragment")
    public PassengerCarryingComprensiveFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    private void initView(View view) {
        amountOfVehicle = view.findViewById(R.id.price_of_passengerCarrying);
        ageOfVehicle = view.findViewById(R.id.age_of_passengerCarrying);
        passengerCarryingCapacity = view.findViewById(R.id.capacity_of_passengerCarrying);
        unnamedDriver = view.findViewById(R.id.unnamed_driver_passengerCarrying);
        noClaimDiscountRG = view.findViewById(R.id.no_claim_discount_rg);
        voluntaryPer = view.findViewById(R.id.voluntary_access_percentage_rg);
        ownPassengerCarrying = view.findViewById(R.id.radio_group_own_pass_carrying);
        directBusiness = view.findViewById(R.id.radio_group_direct_business);
        towing = view.findViewById(R.id.radio_group_towing);
        coverUnnamedDriver = view.findViewById(R.id.radio_group_unnamed_driver);
        coverUnnamedPassenger = view.findViewById(R.id.radio_group_unnamed_passenger);
        coverUnnamedHelper = view.findViewById(R.id.radio_group_unnamed_helper);
        riotStrikeVehicle = view.findViewById(R.id.radio_group_riot_passengerCarrying);
        calculateNetPremiumGoodsCarrying = view.findViewById(R.id.net_premium_button_passengerCarrying);
        rsdmdstforUnnamedDriver = view.findViewById(R.id.radio_group_rsdmdst_unnamed_driver);
        rsdmdstforUnnamedPassenger = view.findViewById(R.id.radio_group_rsdmdst_unnamed_passenger);
        // The driver count is fixed at one: the field shows 1 and is disabled, and the click
        // handler also hard-codes noOfUnnamedDriver to "1" instead of reading this field.
        unnamedDriver.setText("1");
        unnamedDriver.setEnabled(false);
    }

    /**
     * With nothing checked, the group reports -1, findViewById finds no view for it, and the empty
     * string returned here is what makes validation's isEmpty checks stop the calculation.
     */
    private String returnSelectedType(View view, RadioGroup radioGroup) {

        int radioId = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + radioId);
        // The lookup runs on the fragment root, so each radio button id has to be unique across
        // the whole layout.
        RadioButton selectedType = view.findViewById(radioId);
        // nothing selected in this group
        if (selectedType == null) {
            return "";
        }

        return selectedType.getText().toString();
    }

    public static PassengerCarryingComprensiveFragment newInstance(String param1, String param2) {
        PassengerCarryingComprensiveFragment fragment = new PassengerCarryingComprensiveFragment();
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
        view = inflater.inflate(R.layout.fragment_passenger_carrying_comprensive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        calculateNetPremiumGoodsCarrying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every input is copied into fields before validation, because validation and the
                // calculation read only these fields and never the widgets.
                age = ageOfVehicle.getText().toString();
                amount = amountOfVehicle.getText().toString();
                noOfPassenger = passengerCarryingCapacity.getText().toString();
                noOfUnnamedDriver = "1";
                noClaimDiscount = returnSelectedType(view, noClaimDiscountRG);
                directBusinessYesNo = returnSelectedType(view, directBusiness);
                coverUnnamedDriverYesNo = returnSelectedType(view, coverUnnamedDriver);
                coverUnnamedPassengerYesNo = returnSelectedType(view, coverUnnamedPassenger);
                coverUnnamedHelperYesNo = returnSelectedType(view, coverUnnamedHelper);
                rsdmdstforUnnamedDriverYesNo = returnSelectedType(view, rsdmdstforUnnamedDriver);
                rsdmdstforUnnamedPassengerYesNo = returnSelectedType(view, rsdmdstforUnnamedPassenger);
                riotStrikeVehicleYesNo = returnSelectedType(view, riotStrikeVehicle);
                ownPassengerCarryingYesNo = returnSelectedType(view, ownPassengerCarrying);
                towingYesNo = returnSelectedType(view, towing);
                voluntaryYesNo = returnSelectedType(view, voluntaryPer);
                validation();
            }
        });

    }

    /**
     * Checks run in a fixed order and only the first problem is reported: a numeric price, then
     * age, then capacity, each flagged on its own field, then any unanswered radio group through
     * one toast. Only when all of them pass is the premium computed.
     */
    private void validation() {

        if (!AppUtil.isNumber(amount)) {

            amountOfVehicle.setError("Required");
        } else if (!AppUtil.isNumber(age)) {
            ageOfVehicle.setError("Required");

        } else if (!AppUtil.isNumber(noOfPassenger)) {
            passengerCarryingCapacity.setError("Required");

        } else if (TextUtils.isEmpty(towingYesNo) ||
                TextUtils.isEmpty(noClaimDiscount) ||
                TextUtils.isEmpty(directBusinessYesNo) ||
                TextUtils.isEmpty(coverUnnamedDriverYesNo) ||
                TextUtils.isEmpty(coverUnnamedHelperYesNo) ||
                TextUtils.isEmpty(coverUnnamedPassengerYesNo) ||
                TextUtils.isEmpty(rsdmdstforUnnamedDriverYesNo) ||
                TextUtils.isEmpty(rsdmdstforUnnamedPassengerYesNo) ||
                TextUtils.isEmpty(riotStrikeVehicleYesNo) ||
                TextUtils.isEmpty(ownPassengerCarryingYesNo) ||
                TextUtils.isEmpty(voluntaryYesNo)
        ) {
            Log.d(TAG, "inside to fill form of radio button");
            Toast.makeText(getContext(), "Please fill the form properly", Toast.LENGTH_SHORT).show();

        } else {
            Log.d(TAG, "inside completed");
            // Must run before the dialog call on the next line, because it assigns
            // basicPremiumText and the other strings passed there.
            double netPremium = calculatePremiumOfGoodsCarrying();
            AppUtil.showTotalPremiumCalculation(getActivity(), "Passenger Carrying", basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount, String.format("%.2f", netPremium));
        }

    }

    /**
     * Builds the premium in stages. With price 1,000,000, age 7, capacity 20, excess 5000, 15%
     * no-claim and every option YES: own damage 12500-2500=10000, +10% age 11000, -20% excess
     * 8800, -15% 7480, -25% own 5610, -10% direct 5049, +500 towing 5549. Third party 9000-15%
     * gives 7650, cover 14700, riot 2000, driver 2500, passenger 125. Total 32524, +20 is 32544,
     * +13% tax 4230.72, net 36774.72.
     */
    private double calculatePremiumOfGoodsCarrying() {
        double netPremium = 0;
        double normlPremium = 0;
        double totalPremium = 0;
        double premiumWithStamp = 0;
        double premumWithTax = 0;
        //for amount of passenger carrying
        double amountOfPC = Double.parseDouble(amount);
        double ageLoading = 0;
        double ageOfPC = Double.parseDouble(age);

        double passengerCapacty = Double.parseDouble(noOfPassenger);
        double unnamedDefaultDriver = Double.parseDouble(noOfUnnamedDriver);
        double excessPercentage = 0;
        double discountPercentage = 0;

        // The voluntary group's button labels must be plain numbers: parseDouble throws on any
        // other text, and validation only checks that the group is not empty.
        double voluntaryAccessAbsorb = Double.parseDouble(voluntaryYesNo);

        //no claim discount percentage
        if (noClaimDiscount.contains("0%"))
            discountPercentage = 0;
        // These tests are not exclusive and later ones win. A label such as 30% also contains 0%,
        // so it passes the first test before the last test sets 30. A label that matches none
        // keeps 0.
        if (noClaimDiscount.contains("15%"))
            discountPercentage = 15;
        if (noClaimDiscount.contains("25%"))
            discountPercentage = 25;
        if (noClaimDiscount.contains("30%"))
            discountPercentage = 30;

        // excess discount percentage

        if (voluntaryAccessAbsorb > 0) {

            // Only the absorbed amounts 10000, 5000, 2000 and 1000 earn a discount (25, 20, 15 and
            // 10 percent); any other positive amount leaves it at 0.
            if (voluntaryAccessAbsorb == 10000)
                excessPercentage = 25;
            if (voluntaryAccessAbsorb == 5000)
                excessPercentage = 20;
            if (voluntaryAccessAbsorb == 2000)
                excessPercentage = 15;
            if (voluntaryAccessAbsorb == 1000)
                excessPercentage = 10;
        }
        // normal premium with 1.25% on amount of PC and Basic Premium Deduction

        double basicPremium = 2500;
        // The own-damage base is 1.25% of the price on both branches; capacity only picks the
        // basic deduction, 2000 up to 18 seats and 2500 above. For example, price 800,000 with 12
        // seats gives 10000-2000=8000.
        if (passengerCapacty <= 18) {
            normlPremium = (amountOfPC * 1.25) / 100;
        } else
            normlPremium = (amountOfPC * 1.25) / 100;
        if (passengerCapacty <= 18)
            basicPremium = 2000;

        // A price below 160,000, or below 200,000 for more than 18 seats, makes this negative, and
        // the later percentage steps then scale that negative value.
        normlPremium = normlPremium - basicPremium;

        // trailor premium
        double trailorPremium = 0;
        // The trailer premium is fixed at 0, so adding it leaves the running total unchanged.
        AppLog.showLog(TAG, "trailorPremium is:" + trailorPremium);
        normlPremium = normlPremium + trailorPremium;
        AppLog.showLog(TAG, "Add trailor:" + normlPremium);
        // age loading on normal premium

        if (ageOfPC < 5)
            ageLoading = 0;
        else if (ageOfPC > 5 && ageOfPC <= 10)
            ageLoading = (normlPremium * 10) / 100;
        else {
            // Reached for an age of exactly 5 and for any age above 10, so both get the same 10%
            // as ages 6 to 10; only ages under 5 carry no loading.
            ageLoading = (normlPremium * 10) / 100;
        }
        normlPremium = normlPremium + ageLoading;
        AppLog.showLog(TAG, "after age loading is:" + normlPremium);
        // Discounts compound. Excess comes off the age-loaded amount, no-claim comes off that
        // result, and then own-carrying 25% and direct business 10% each come off the running
        // total, so the order changes the final figure.
        double excessDiscount = (normlPremium * excessPercentage) / 100;

        normlPremium = normlPremium - excessDiscount;
        AppLog.showLog(TAG, "amt excess damage:" + normlPremium);
        double discountOnLoading = (normlPremium * discountPercentage) / 100;
        normlPremium = normlPremium - discountOnLoading;
        AppLog.showLog(TAG, "amt no claim dis:" + normlPremium);
        double coverOwnGoodsCarrying = 0;

        AppLog.showLog(TAG, "ownPassenger:" + ownPassengerCarryingYesNo);

        // The comparison with YES is case-sensitive, as are the later YES checks, so a button
        // label must match exactly; any other text counts as no.
        if (ownPassengerCarryingYesNo.equals("YES")) {
            coverOwnGoodsCarrying = (normlPremium * 25) / 100;
            AppLog.showLog(TAG, "own good amt::" + coverOwnGoodsCarrying);
        } else {
            coverOwnGoodsCarrying = 0;
            AppLog.showLog(TAG, "own good amt::" + coverOwnGoodsCarrying);

        }
        normlPremium = normlPremium - coverOwnGoodsCarrying;
        AppLog.showLog(TAG, "own good carrying:" + normlPremium);
        double directBusinessDedu = 0;
        double entireVehicleTowing = 0;

        if (directBusinessYesNo.equals("YES")) {
            directBusinessDedu = (normlPremium * 10) / 100;
        } else
            directBusinessDedu = 0;

        normlPremium = normlPremium - directBusinessDedu;

        if (towingYesNo.equals("YES")) {
            entireVehicleTowing = 500;
        } else
            entireVehicleTowing = 0;
        normlPremium = normlPremium + entireVehicleTowing;

        AppLog.showLog(TAG, "mnormal premiun::" + normlPremium);

        // The dialog's basic premium line is this own-damage subtotal after towing, before third
        // party and the covers are added.
        basicPremiumText = String.valueOf(normlPremium);

        //premium on third pary liability accroding to pc
        double thirdPartyLiability = 0;
        // Capacity 15 first gets 6500 here and is then overwritten with 7500 by the next test, so
        // 6500 applies only up to 14 seats.
        if (passengerCapacty <= 15) {
            thirdPartyLiability = 6500;
        }
        if (passengerCapacty >= 15 && passengerCapacty <= 18)
            thirdPartyLiability = 7500;
        else if (passengerCapacty >= 19 && passengerCapacty <= 35)
            thirdPartyLiability = 9000;
        else if (passengerCapacty > 35)
            thirdPartyLiability = 10000;
        // The same no-claim rate also reduces third-party liability; for example, 9000 at 15%
        // becomes 7650.
        double discountOnLoading1 = (thirdPartyLiability * discountPercentage) / 100;
        thirdPartyLiability = thirdPartyLiability - discountOnLoading1;
        AppLog.showLog(TAG, "third party liability" + thirdPartyLiability);
        thirdPartyPremiumuAccount = String.valueOf(thirdPartyLiability);
        // Cover is 700 plus 1.4 per thousand on 500,000 per seat: 20 seats gives 10,000,000, so
        // 700+14000=14700.
        double multipleOfPC = passengerCapacty * 500000;
        double totalcoverPax = 700 + ((1.4 * multipleOfPC) / 1000);
        AppLog.showLog(TAG, "total cover is:" + totalcoverPax);
        double riotStrikeMal = 0;
        if (riotStrikeVehicleYesNo.equals("YES")) {
            // 0.2% of the vehicle price, for example 2000 on 1,000,000.
            riotStrikeMal = (0 + amountOfPC) * 0.2 / 100;
        } else {
            riotStrikeMal = 0;
        }
        double rsdmdUnamedDriver = 0;
        if (rsdmdstforUnnamedDriverYesNo.equals("YES")) {
            // 0.025% of the seat multiple, for example 2500 for 20 seats.
            rsdmdUnamedDriver = multipleOfPC * 0.00025;
        } else {
            rsdmdUnamedDriver = 0;
        }
        double rsdmdUnamedPassenger = 0;
        if (rsdmdstforUnnamedPassengerYesNo.equals("YES")) {
            rsdmdUnamedPassenger = 125;
        }
        AppLog.showLog(TAG, "riot::" + riotStrikeMal + "rsdmdst driver:" + rsdmdUnamedDriver + ",rsdmdstPassengr:" + rsdmdUnamedPassenger);
        totalPremium = normlPremium + thirdPartyLiability + totalcoverPax + riotStrikeMal + rsdmdUnamedDriver + rsdmdUnamedPassenger;
        totalPreimumAmount = String.valueOf(totalPremium);
        // A flat 20 is added before tax, so the 13% tax is also charged on it: 32524 becomes
        // 32544, and the tax is 4230.72.
        premiumWithStamp = totalPremium + 20;
        amountWithStamp = String.valueOf(premiumWithStamp);
        premumWithTax = (premiumWithStamp * 13) / 100;
        // Only the tax string is rounded here; the other breakdown strings come from
        // String.valueOf and can show many decimals.
        taxAmount = String.format("%.2f", premumWithTax);
        AppLog.showLog(TAG, "premium with stamp:" + premiumWithStamp);

        netPremium = premiumWithStamp + premumWithTax;

        AppLog.showLog(TAG, "net premium is:" + netPremium);
        return netPremium;
    }
}
