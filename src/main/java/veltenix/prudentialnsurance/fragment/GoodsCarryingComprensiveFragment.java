/*
 * Computes a goods-carrying vehicle premium from a form and shows its breakdown. A click on the
 * calculate button copies the text fields and the checked radio labels into string fields, then
 * validation() checks them in a fixed order. Only when all checks pass does
 * calculatePremiumOfGoodsCarrying run; it writes the formatted basic, third-party, pre-stamp
 * total, with-stamp and tax figures into further fields before returning the taxed total.
 * validation() then passes those fields and the total to AppUtil.showTotalPremiumCalculation.
 * Radio button labels feed the arithmetic directly, so the layout's label text decides the result.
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

public class GoodsCarryingComprensiveFragment extends Fragment {
    private String TAG = GoodsCarryingComprensiveFragment.class.getSimpleName();

    EditText amountOfVehicle, ccOfVehicle, ageOfVehicle, unnamedHelper,
            unnamedConductor, unnamedDriver, unnamedPassenger;
    Button calculateNetPremiumGoodsCarrying;
    public View view;

    RadioGroup noClaimDiscountRG, voluntaryPer,  ownGoodCarrying, directBusiness, towing,coverUnnamedDriver,
            coverUnnamedGood, coverUnnamedHelper, riotStrikeVehicle, rsdmdstforall;
    /**
     * These hold the inputs of the latest click as raw text; each click overwrites them before
     * validation() reads them.
     */
    String voluntaryPerValue;
    String cc, age, amount, noOfUnnamedHelper, noOfUnnamedDriver,
            noOfUnnamedConductor, noOfUnnamedPassenger, noOfGood;
    String noClaimDiscount, directBusinessYesNo, ownGoodCarryingYesNo, towingYesNo, coverUnnamedDriverYesNo,
            coverUnnamedGoodYesNo, coverUnnamedHelperYesNo, riotStrikeVehicleYesNo, rsdmdstforallYesNo;
    /**
     * Formatted outputs written by calculatePremiumOfGoodsCarrying and read right after by
     * validation(); they keep the previous result until the next successful calculation.
     */
    String totalPreimumAmount, thirdPartyPremiumuAccount, basicPremiumText ;
    String amountWithStamp, taxAmount;
    String categoryId;

    /**
     * Returns a fragment built through the empty constructor with an empty argument bundle, so
     * categoryId stays null.
     */
    public static GoodsCarryingComprensiveFragment newInstance(String param1, String param2) {
        GoodsCarryingComprensiveFragment fragment = new GoodsCarryingComprensiveFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public GoodsCarryingComprensiveFragment() {
    }
    @SuppressLint("ValidFragment")
    public GoodsCarryingComprensiveFragment(String categoryId) {
        // The value is kept only in this field.
        this.categoryId = categoryId;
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
        view = inflater.inflate(R.layout.fragment_goods_carrying_comprensive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, because it binds the button and every field the click handler
        // reads.
        initView(view);
        calculateNetPremiumGoodsCarrying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cc = ccOfVehicle.getText().toString();
                age = ageOfVehicle.getText().toString();
                amount = amountOfVehicle.getText().toString();
                // The driver count is fixed at one, matching the disabled field set in initView,
                // rather than read from that field.
                noOfUnnamedDriver = "1";
                noOfUnnamedHelper = unnamedHelper.getText().toString();
                // Each group's checked label is looked up through the root view that holds its
                // buttons.
                noClaimDiscount = returnSelectedType(view,noClaimDiscountRG);
                directBusinessYesNo = returnSelectedType(view, directBusiness);
                towingYesNo = returnSelectedType(view, towing);
                ownGoodCarryingYesNo = returnSelectedType(view, ownGoodCarrying);
                coverUnnamedDriverYesNo = returnSelectedType(view, coverUnnamedDriver);
                coverUnnamedGoodYesNo = returnSelectedType(view, coverUnnamedGood);
                coverUnnamedHelperYesNo = returnSelectedType(view, coverUnnamedHelper);
                rsdmdstforallYesNo = returnSelectedType(view, rsdmdstforall);
                riotStrikeVehicleYesNo = returnSelectedType(view, riotStrikeVehicle);
                voluntaryPerValue = returnSelectedType(view, voluntaryPer);
                // validation() reads the fields assigned above, so it has to come last.
                validation();
            }
        });
    }
    private void initView(View view){
        amountOfVehicle = (EditText)view.findViewById(R.id.price_of_goodsCarrying);
        ccOfVehicle = (EditText)view.findViewById(R.id.capacity_of_goodsCarrying);
        ageOfVehicle = (EditText)view.findViewById(R.id.age_of_goodsCarrying);
        unnamedHelper = (EditText)view.findViewById(R.id.unnamed_helper_goodsCarrying);
        unnamedConductor = (EditText)view.findViewById(R.id.unnamed_conductor_goodsCarrying);
        unnamedDriver = (EditText)view.findViewById(R.id.unnamed_driver_goodsCarrying);
        unnamedPassenger = (EditText)view.findViewById(R.id.unnamed_passenger_goodsCarrying);
        noClaimDiscountRG = (RadioGroup)view.findViewById(R.id.no_claim_discount_rg);
        voluntaryPer = (RadioGroup)view.findViewById(R.id.voluntary_access_percentage_rg);
        ownGoodCarrying = (RadioGroup)view.findViewById(R.id.radio_group_own_pass_carrying);
        directBusiness = (RadioGroup)view.findViewById(R.id.radio_group_direct_business);
        towing = (RadioGroup)view.findViewById(R.id.radio_group_towing);
        coverUnnamedDriver = (RadioGroup)view.findViewById(R.id.radio_group_unnamed_driver);
        coverUnnamedGood = (RadioGroup)view.findViewById(R.id.radio_group_unnamed_passenger);
        coverUnnamedHelper = (RadioGroup)view.findViewById(R.id.radio_group_unnamed_helper);
        riotStrikeVehicle = (RadioGroup)view.findViewById(R.id.radio_group_riot_goodsCarrying);
        calculateNetPremiumGoodsCarrying = (Button)view.findViewById(R.id.net_premium_button_goodsCarrying);
        rsdmdstforall = (RadioGroup) view.findViewById(R.id.radio_group_rsdmdst_unnamed_all);

        // The driver field shows 1 and is disabled, so the user cannot change it.
        unnamedDriver.setText("1");
        unnamedDriver.setEnabled(false);
    }
    /**
     * Returns the label of the checked button. The calculation compares these labels with "YES",
     * with percentage text and as numbers, so label text in the layout is part of the logic. When
     * nothing is checked, the group reports -1 (View.NO_ID), no button matches and "" is returned,
     * which validation treats as missing.
     */
    private String returnSelectedType(View view, RadioGroup radioGroup){
        int id = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + id);
        RadioButton selectedYesNO=(RadioButton) view.findViewById (id);
        if (selectedYesNO == null) {
            return "";
        }
        return selectedYesNO.getText().toString();
    }

    /**
     * Checks stop at the first failure, so each click flags one problem; with amount and cc both
     * blank, only the amount field shows Required. Text fields are checked before any radio group.
     */
    private void validation(){
        if (!AppUtil.isNumber(amount)){
            amountOfVehicle.setError("Required");
        }else if (!AppUtil.isNumber(cc)){
            ccOfVehicle.setError("Required");
        }else if (!AppUtil.isNumber(age)){
            ageOfVehicle.setError("Required");
        }else if (!AppUtil.isNumber(noOfUnnamedHelper)){
            unnamedHelper.setError("Required");
        }else if (TextUtils.isEmpty(towingYesNo) || TextUtils.isEmpty(noClaimDiscount) ||
                TextUtils.isEmpty(directBusinessYesNo) || TextUtils.isEmpty(coverUnnamedDriverYesNo)
                || TextUtils.isEmpty(coverUnnamedHelperYesNo) || TextUtils.isEmpty(coverUnnamedGoodYesNo)
                || TextUtils.isEmpty(rsdmdstforallYesNo) || TextUtils.isEmpty(riotStrikeVehicleYesNo)
                || TextUtils.isEmpty(ownGoodCarryingYesNo) || TextUtils.isEmpty(voluntaryPerValue)){

            Log.d(TAG, "inside to fill form of radio button");
            Toast.makeText(getContext(), "Please fill the form properly", Toast.LENGTH_SHORT).show();

        }else {
            Log.d(TAG, "inside completed");
            // The local Double shadows the totalPreimumAmount field, so this.totalPreimumAmount
            // below is the pre-stamp string the call just filled, while the last argument is the
            // taxed total; in the worked example these are 18614.13 and 21056.57. The call must
            // come before showTotalPremiumCalculation, which reads the fields it sets.
            Double totalPreimumAmount = calculatePremiumOfGoodsCarrying();
            AppLog.showLog(TAG, "Total preimum amount" + totalPreimumAmount);
            AppUtil.showTotalPremiumCalculation(getActivity(), "Goods Carrying", basicPremiumText,thirdPartyPremiumuAccount,
                    this.totalPreimumAmount,amountWithStamp, taxAmount, String.format("%.2f", totalPreimumAmount) );
        }
    }

    /**
     * Worked example: amount 1,000,000, cc 5, age 6, excess 10%, NCB 15%, with own goods, towing,
     * direct business, riot and RSDMDST all YES. This gives basic 6464.13, third party 8500, total
     * 18614.13, with stamp 18634.13, tax 2422.44 and result 21056.57. Inputs parse as decimals after
     * validation().
     */
    private double calculatePremiumOfGoodsCarrying(){
        String IDV_OWN_DAMAGE_OF_VEHICLE = amount;
        String CC_OF_VEHICLE = cc;
        String AGE_OF_VEHICLE = age;

        String VOLUNTARY_EXCESS = voluntaryPerValue;
        String ACCIDENT_PERSONAL_COVER_UNNAMED_GENERAL = noOfUnnamedDriver;
        String NCB = noClaimDiscount;



        double IDV_OWN_DAMAGE_OF_VEHICLE_INT = Double.parseDouble(IDV_OWN_DAMAGE_OF_VEHICLE);
        double CC_OF_VEHICLE_INT = Double.parseDouble(CC_OF_VEHICLE);
        double AGE_OF_VEHICLE_INT = Double.parseDouble(AGE_OF_VEHICLE);

        // The excess label is parsed as a number. The checks below turn the amount labels 1000,
        // 2000, 5000 and 10000 into the percentages 10, 15, 20 and 25. Any other number is used as
        // a percentage as it stands, so a label of 5 gives 5 percent.
        double VOLUNTARY_EXCESS_INT = Double.parseDouble(VOLUNTARY_EXCESS);
        double ACCIDENT_PERSONAL_DRIVER_COVER_AMOUNT_INT = Double.parseDouble(ACCIDENT_PERSONAL_COVER_UNNAMED_GENERAL);
        // The NCB checks run in order and a later match overwrites an earlier one: a 30% label
        // also contains 0%, so it is set to 0 and then to 30. A label matching none of them leaves
        // 0.
        double NCB_INT = 0;
        if (NCB.contains("0%")){
            NCB_INT = 0;
        }
        if (NCB.contains("15%")){
            NCB_INT = 15;
        }
        if(NCB.contains("25%")){
            NCB_INT = 25;
        }
        if (NCB.contains("30%")){
            NCB_INT = 30;
        }
        if (VOLUNTARY_EXCESS_INT == 1000){
            VOLUNTARY_EXCESS_INT = 10;
        }
        if (VOLUNTARY_EXCESS_INT == 2000){
            VOLUNTARY_EXCESS_INT = 15;
        }
        if (VOLUNTARY_EXCESS_INT == 5000){
            VOLUNTARY_EXCESS_INT = 20;
        }
        if (VOLUNTARY_EXCESS_INT == 10000){
            VOLUNTARY_EXCESS_INT = 25;
        }

        /* Calculation */
        double NET_PREMIUM = 0, RATE_OF_PREMIUM = 1.25;
        // The own-damage base is 1.25 percent of the vehicle amount, giving 12500 for 1,000,000.
        double BASIC_PREMIUM_1 = (IDV_OWN_DAMAGE_OF_VEHICLE_INT * RATE_OF_PREMIUM) / 100;
        double DEE_LOADING = 0, BASIC_PREMIUM_2 = 0;
        // cc up to 4 subtracts 1500. Above 4 it adds 500 for each unit over 3 and subtracts 3000,
        // so cc 5 gives 12500 + 1000 - 3000 = 10500.
        if(CC_OF_VEHICLE_INT <= 4)
        {
            BASIC_PREMIUM_2 = 1500;
        }
        else
        {
            DEE_LOADING = (CC_OF_VEHICLE_INT-3) * 500;
            BASIC_PREMIUM_2 = 3000;
        }
        NET_PREMIUM = BASIC_PREMIUM_1 + DEE_LOADING - BASIC_PREMIUM_2;
        AppLog.showLog(TAG, "basic premium:" + NET_PREMIUM);

        double TOTAL_PREMIUM = NET_PREMIUM + 0;
        AppLog.showLog(TAG, "after adding trailor" + TOTAL_PREMIUM);

        // Age bands: under 5 adds nothing, 5 to 10 inclusive adds 10 percent, and above 10 adds
        // 20, so age 10 gets 10 and age 10.5 gets 20.
        double LOADING_BY_VEHICLE_AGE = 0;
        if(AGE_OF_VEHICLE_INT < 5)
        {
            LOADING_BY_VEHICLE_AGE = 0;
        }
        else if(AGE_OF_VEHICLE_INT >= 5 && AGE_OF_VEHICLE_INT <= 10)
        {
            LOADING_BY_VEHICLE_AGE = 10;
        }
        else
        {
            LOADING_BY_VEHICLE_AGE = 20;
        }

        // Each percentage is applied to the running total, so they compound: 10500 becomes 11550
        // after age loading, 10395 after a 10 percent excess and 8835.75 after a 15 percent NCB.
        TOTAL_PREMIUM = TOTAL_PREMIUM +  ((TOTAL_PREMIUM * LOADING_BY_VEHICLE_AGE) / 100);


        AppLog.showLog(TAG, "amount after Vehicle age loading" + TOTAL_PREMIUM);

        TOTAL_PREMIUM = TOTAL_PREMIUM - ((TOTAL_PREMIUM * VOLUNTARY_EXCESS_INT) / 100);
        AppLog.showLog(TAG, "amount after excess" + TOTAL_PREMIUM);

        TOTAL_PREMIUM = TOTAL_PREMIUM - ((TOTAL_PREMIUM * NCB_INT ) / 100);

        AppLog.showLog(TAG, "amount after no claim" + TOTAL_PREMIUM);

        double consideraing_good_carrying = 0;

        // Each YES test here and below is an exact, case-sensitive match on the label, so any
        // other text counts as no.
        if (ownGoodCarryingYesNo.equals("YES")){
            consideraing_good_carrying = 25;
        }

        AppLog.showLog(TAG, "good carrying true :::"+ consideraing_good_carrying );

        // Own goods carrying takes 25 percent off, so 8835.75 becomes 6626.81 in the worked
        // example.
        TOTAL_PREMIUM = TOTAL_PREMIUM - ((TOTAL_PREMIUM * consideraing_good_carrying) / 100);

        AppLog.showLog(TAG, "amount after own goods" + TOTAL_PREMIUM);

        double LOADING_BASED_ON_TOWING, NORMAL_PREMIUM, direct_business;
        LOADING_BASED_ON_TOWING = 0;
        if(towingYesNo.equals("YES")) {
            LOADING_BASED_ON_TOWING = 500;
        }
        direct_business = 0;
        if(directBusinessYesNo.equals("YES")) {
            // The 10 percent direct-business discount is taken before towing is added, so the 500
            // towing loading is not discounted: 6626.81 - 662.68 + 500 = 6464.13.
            direct_business = ((TOTAL_PREMIUM * 10) / 100);
        }

        Log.d(TAG, "towing is::" + LOADING_BASED_ON_TOWING);
        Log.d(TAG, "direct business discoount::" + direct_business);

        NORMAL_PREMIUM = TOTAL_PREMIUM + LOADING_BASED_ON_TOWING - direct_business;
        basicPremiumText = String.format("%.2f", NORMAL_PREMIUM);
        Log.d(TAG, "normql Premium" + NORMAL_PREMIUM);
        double THIRD_PARTY_PREMIUM_NORMAL, ACCIDENT_PERSONAL_DRIVER, ACCIDENT_PERSONAL_CLEANER, ACCIDENT_PERSONAL_GOODS,
                VOLUNTARY_EXCESS_AMOUNT,BASIC_OWN_DAMAGE, RIOT_STRIKE;

        // Third party starts from cc alone, 10000 above 3 and 6500 otherwise, so cc 4 falls in the
        // lower own-damage band but the higher third-party band.
        THIRD_PARTY_PREMIUM_NORMAL = 6500;
        if(CC_OF_VEHICLE_INT > 3){
            THIRD_PARTY_PREMIUM_NORMAL = 10000;
        }

        AppLog.showLog(TAG, "third party premium" + THIRD_PARTY_PREMIUM_NORMAL);

        // NCB also reduces third party: 10000 at 15 percent becomes 8500.
        double per = (THIRD_PARTY_PREMIUM_NORMAL * NCB_INT) / 100;

        AppLog.showLog(TAG, "per:" + per);
        THIRD_PARTY_PREMIUM_NORMAL = THIRD_PARTY_PREMIUM_NORMAL - per;

        Log.d(TAG, "third party premium is" + THIRD_PARTY_PREMIUM_NORMAL );
        // String.valueOf leaves this unformatted, such as 8500.0, unlike the other outputs, which
        // have two decimals.
        thirdPartyPremiumuAccount = String.valueOf(THIRD_PARTY_PREMIUM_NORMAL);

        // Driver and helper accident cover are fixed at 700 each on every calculation.
        ACCIDENT_PERSONAL_DRIVER = 700;
        ACCIDENT_PERSONAL_CLEANER = 700;
        ACCIDENT_PERSONAL_GOODS = 0;

        AppLog.showLog(TAG,"accDriver"+ ACCIDENT_PERSONAL_DRIVER + "," + "accHelper" +
                ACCIDENT_PERSONAL_CLEANER+ "accident Passenger" + ACCIDENT_PERSONAL_GOODS );

        VOLUNTARY_EXCESS_AMOUNT = 0;

        BASIC_OWN_DAMAGE = 0;

        RIOT_STRIKE = 0;

        if (riotStrikeVehicleYesNo.equals("YES")){
            // Riot and strike cover is 0.2 percent of the vehicle amount, giving 2000 for
            // 1,000,000.
            RIOT_STRIKE = (IDV_OWN_DAMAGE_OF_VEHICLE_INT + BASIC_OWN_DAMAGE  ) * 0.2 / 100;
        }

        double RSDMDST = 0;

        if (rsdmdstforallYesNo.equals("YES")){
            RSDMDST = 250;
        }

        AppLog.showLog(TAG, "riot" + RIOT_STRIKE);
        AppLog.showLog(TAG, "rsdm" + RSDMDST);



        // Worked sum: 6464.13 + 8500 + 700 + 700 + 2000 + 250 = 18614.13.
        double TOTAL_PREMIUM_VERIFIED = NORMAL_PREMIUM + THIRD_PARTY_PREMIUM_NORMAL
                + ACCIDENT_PERSONAL_DRIVER + ACCIDENT_PERSONAL_CLEANER + ACCIDENT_PERSONAL_GOODS
                + VOLUNTARY_EXCESS_AMOUNT+ RIOT_STRIKE + RSDMDST;

        totalPreimumAmount= String.format("%.2f", TOTAL_PREMIUM_VERIFIED);

        double STAMP = 20;

        // The stamp is added before tax, so the 13 percent tax is charged on it too: 18634.13
        // gives 2422.44.
        double TOTAL_AMOUNT_WITH_STAMP = TOTAL_PREMIUM_VERIFIED + STAMP ;
        amountWithStamp= String.format("%.2f", TOTAL_AMOUNT_WITH_STAMP);
        AppLog.showLog(TAG, "total premium with stamp"+ TOTAL_AMOUNT_WITH_STAMP);
        double TAX = 13;

        double TAX_AMOUNT = (TOTAL_AMOUNT_WITH_STAMP * TAX) /100;
        taxAmount= String.format("%.2f", TAX_AMOUNT);
        double TOTAL_AMOUNT_WITH_TAX = TAX_AMOUNT + TOTAL_AMOUNT_WITH_STAMP;
        AppLog.showLog(TAG, "total premium with vat" + TOTAL_AMOUNT_WITH_TAX);


        // The total is returned unrounded; the caller formats it to two decimals.
        return TOTAL_AMOUNT_WITH_TAX;

    }
}
