/*
 * Computes a comprehensive motorcycle premium from price, engine capacity, age and five radio
 * choices, then shows the breakdown through AppUtil.showTotalPremiumCalculation. onViewCreated
 * binds the widgets via initView and makes the button run validatePremiumCalculation. That method
 * reads every input into string fields, requires the three numbers and all five selections, and
 * only then calls calculateNetPremium. calculateNetPremium chains an own-damage part (price rate,
 * age loading, voluntary excess, no-claim and direct-business discounts, a 1000 floor) with a
 * third-party part and riot add-ons, adds stamp duty and VAT, and leaves the intermediate figures
 * in string fields for the dialog.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class MotorCycleComprensiveFragment extends Fragment {

    private final String TAG = MotorCycleComprensiveFragment.class.getSimpleName();

    String categoryId;
    EditText priceOfMotorCycle;
    EditText cubicCapacity;
    EditText ageOfVehicle;
    RadioGroup directBusinessRadioGroup;
    RadioGroup riotRadioGroupPassenger;
    RadioGroup riotRadioGroupVehicle;
    RadioGroup selectVolyntaryExcessPercentageRG;
    RadioGroup noClaimDiscountRG;
    Button calculateNetPremiumForMotorCycle;

    String noClaimDiscount;
    String riotPassenger;
    String riotVehicle;
    String selectVoluntaryAccess;
    String price;
    String cc;
    String age;
    String directBusiness;
    public View view;

    LinearLayout selectPerForVA;

    /**
     * Breakdown strings filled by calculateNetPremium for the result dialog; taxAmount is rounded
     * to two decimals, the others are raw String.valueOf output.
     */
    String basicPremiumText,thirdPartyPremiumuAccount,totalPreimumAmount,amountWithStamp,taxAmount;


    public MotorCycleComprensiveFragment() {
    }

    /**
     * When the framework recreates a fragment it uses the no-argument constructor, so a categoryId
     * set here is not restored after recreation.
     */
    @SuppressLint("ValidFragment")
    public MotorCycleComprensiveFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    private void initView(View view) {
        priceOfMotorCycle = (EditText) view.findViewById(R.id.price_of_vehicle);
        cubicCapacity = (EditText) view.findViewById(R.id.cubic_capacity_of_vehicle);
        ageOfVehicle = (EditText) view.findViewById(R.id.age_of_vehicle);
        directBusinessRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group_direct_business);
        riotRadioGroupPassenger = (RadioGroup) view.findViewById(R.id.radio_group_riot_passenger);
        riotRadioGroupVehicle = (RadioGroup) view.findViewById(R.id.radio_group_riot_vehicle);
        selectVolyntaryExcessPercentageRG = (RadioGroup) view.findViewById(R.id.voluntary_access_percentage_rg);
        noClaimDiscountRG = (RadioGroup) view.findViewById(R.id.no_claim_discount_rg);
        calculateNetPremiumForMotorCycle = (Button) view.findViewById(R.id.net_premium_button);
        selectPerForVA = (LinearLayout) view.findViewById(R.id.voluntary_access_percentage_ll);

    }


    /**
     * Returns the text of the checked radio button in the given group.
     *
     * @param radioGroup group of radio buttons
     * @param view       template view
     * @return selected option form radio group
     */
    private String returnSelectedType(RadioGroup radioGroup, View view) {
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + radioButtonId);
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById returns null
        // for that id, so the guard below applies.
        View radioButton = view.findViewById(radioButtonId);
        // nothing selected in this group: validation treats "" as missing
        if (radioButton == null) {
            return "";
        }
        return ((RadioButton) radioButton).getText().toString();
    }


    public static MotorCycleComprensiveFragment newInstance(String param1, String param2) {
        MotorCycleComprensiveFragment fragment = new MotorCycleComprensiveFragment();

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
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_motor_cycle_comprensive, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        calculateNetPremiumForMotorCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                validatePremiumCalculation(view);
            }
        });

    }

    private void validatePremiumCalculation(View view) {
        price = priceOfMotorCycle.getText().toString();
        cc = cubicCapacity.getText().toString();
        age = ageOfVehicle.getText().toString();
        directBusiness = returnSelectedType(directBusinessRadioGroup, view);
        selectVoluntaryAccess = returnSelectedType(selectVolyntaryExcessPercentageRG, view);
        noClaimDiscount = returnSelectedType(noClaimDiscountRG, view);
        riotPassenger = returnSelectedType(riotRadioGroupPassenger, view);
        riotVehicle = returnSelectedType(riotRadioGroupVehicle, view);

        // The numeric fields are checked first, one error at a time; the radio selections are only
        // checked once all three numbers parse.
        if (!AppUtil.isNumber(price)) {
            priceOfMotorCycle.setError("Required");
        } else if (!AppUtil.isNumber(cc)) {
            cubicCapacity.setError("Required");
        } else if (!AppUtil.isNumber(age)) {
            ageOfVehicle.setError("Required");
        } else if (!TextUtils.isEmpty(directBusiness) &&
                !TextUtils.isEmpty(selectVoluntaryAccess) &&
                !TextUtils.isEmpty(noClaimDiscount) &&
                !TextUtils.isEmpty(riotPassenger) &&
                !TextUtils.isEmpty(riotVehicle)) {
            double premiumResult = calculateNetPremium();
            AppUtil.showTotalPremiumCalculation(getActivity(), "MotorCycle",
                    basicPremiumText, thirdPartyPremiumuAccount,totalPreimumAmount,amountWithStamp,
                    taxAmount, String.format("%.2f", premiumResult));
        } else {
            Toast.makeText(getContext(), "fill form", Toast.LENGTH_SHORT).show();
            AppLog.showLog(TAG, "fill the form");
        }

    }

    private double calculateNetPremium() {
        Double dicount = 0.0;
        Double sva1 = 10.0;
        Double sva2 = 15.0;
        Double sva3 = 20.0;
        Double noClaim1Year = 15.0;
        Double noClaim2Year = 25.0;
        Double noClaim3Year = 35.0;
        double adjustment=0.0;


        // Voluntary excess labels map by substring to a percentage discount: 500 gives 10, 1000
        // gives 15 and 2000 gives 20; any other label leaves 0.
        if (selectVoluntaryAccess.contains("500")) {
            dicount = sva1;
            AppLog.showLog(TAG, "inside yes volluntary acces 10%s");
        } else if (selectVoluntaryAccess.contains("1000")) {
            dicount = sva2;
            AppLog.showLog(TAG, "inside yes volluntary access 15");
        } else if (selectVoluntaryAccess.contains("2000")) {
            dicount = sva3;
            AppLog.showLog(TAG, "inside yes volluntary access 20");
        }

        //discount for no claim

        Double noClaimDiscountAmount;

        // These are three separate ifs rather than an else chain, so a later match overrides an
        // earlier one; a label with none of the year phrases gives 0.
        if(noClaimDiscount.contains("1 year")){
            noClaimDiscountAmount=noClaim1Year;
        }else {
            noClaimDiscountAmount=0.0;
        }

        if(noClaimDiscount.contains("2 year")){
            noClaimDiscountAmount=noClaim2Year;
        }

        if(noClaimDiscount.contains("3 year")){
            noClaimDiscountAmount=noClaim3Year;
        }


        double priceDouble=Double.parseDouble(price);
        double ccDouble = Double.parseDouble(cc);
        double ageDouble = Double.parseDouble(age);
        // The base own-damage premium is 1.5% of the price; a price of 200000 gives 3000.
        double comprehensivePremium=(priceDouble * 1.5)/100;
        AppLog.showLog(TAG,"first cal"+comprehensivePremium);



        // Age loading: under 5 years adds nothing, 5 to 10 inclusive adds 15%, and over 10 adds
        // 25%; at age 6 the 3000 becomes 3450.
        if (ageDouble >= 5 && ageDouble <= 10) {
            adjustment = 0.15;

        } else if (ageDouble < 5) {
            adjustment = 0.0;

        } else {
            adjustment = 0.25;

        }

        double comAmt=( adjustment*comprehensivePremium);

        comprehensivePremium=comprehensivePremium+comAmt;

        String s= String.valueOf(comprehensivePremium);
        Log.d(TAG, "basic premium:::"+s);
        //after age premium calculation



        //calculating voluntary access
        double vol=dicount*comprehensivePremium/100;

        AppLog.showLog(TAG,"sva is::"+dicount +"vol:"+vol);

        // Voluntary excess comes off first, then the no-claim discount on the reduced amount, then
        // direct business on that result, so the discounts compound: 3450 less 10% is 3105, less
        // 15% is 2639.25, less 10% is 2375.325.
        double difference=comprehensivePremium-vol;
        AppLog.showLog(TAG,"first difference::"+difference);

        //calculating no claim discount
        double noClaimAmt=(noClaimDiscountAmount*difference/100);
        difference=difference-noClaimAmt;
        AppLog.showLog(TAG,"second difference::"+difference);


        double directBusinessAmount;

            // Direct business needs an exact, case-sensitive YES, while the riot groups below
            // match any label containing YES.
            if(directBusiness.equals("YES")){
                directBusinessAmount=10.0*difference/100;
            }else{
                directBusinessAmount=0.0;
            }
        AppLog.showLog(TAG,"direct business:"+directBusinessAmount);
        difference=difference-directBusinessAmount;


            AppLog.showLog(TAG,"the basic premium is"+difference);

        // The displayed basic premium is captured before the floor below, so it can show less than
        // 1000 while the subtotal uses 1000.
        basicPremiumText=String.valueOf(difference);

        if(difference<1000.0){
            difference=1000.0;
        }





        double standardTp;

        // Third-party premium by engine capacity: under 150 gives 1500, 150 through 250 gives
        // 1700, and above 250 gives 1900; exactly 250 lands in the middle band because that band
        // is tested first.
        if (ccDouble < 150) {
            standardTp = 1500;
        } else if (ccDouble >= 150 && ccDouble <= 250) {
            standardTp = 1700;
        } else if (ccDouble >= 250) {
            standardTp = 1900;
        } else {
            standardTp = 0;
        }


        //calculateing no claim discount for third party
        double noClaimAmountTp=standardTp*noClaimDiscountAmount/100;
        standardTp=standardTp-noClaimAmountTp;

        thirdPartyPremiumuAccount=String.valueOf(standardTp);
        AppLog.showLog(TAG,"third party premium"+standardTp);


        double riotCompensationVehicle = 0.0;
        double riotCompensationPassenger = 250.0;

        if (riotVehicle.contains("YES")) {
            // Riot cover for the vehicle is 0.15% of the price, so 200000 gives 300; passenger
            // riot cover is a flat 250 when chosen.
            riotCompensationVehicle = 0.15 * priceDouble / 100;
        }else{
            riotCompensationVehicle=0.0;
        }

        if(riotPassenger.contains("YES")){
            riotCompensationPassenger=250.0;
        }else{
            riotCompensationPassenger=0.0;
        }

        AppLog.showLog(TAG,"riot compensation vehicle:"+riotCompensationVehicle);
        AppLog.showLog(TAG,"riot compensation passenger:"+riotCompensationPassenger);


        double subTotal = difference + standardTp + riotCompensationPassenger + riotCompensationVehicle;

        totalPreimumAmount=String.valueOf(subTotal);

        AppLog.showLog(TAG,"total premium"+subTotal);

        double stampDuty=20.0;
        double totlAmount = subTotal + stampDuty;

        AppLog.showLog(TAG,"total premium with sample duty::"+totlAmount);
        amountWithStamp=String.valueOf(totlAmount);

        // VAT is 13% of the subtotal plus 20 stamp duty. Continuing the example with 125 cc and
        // both riot options: 2375.325 + 1275 + 300 + 250 = 4200.325, plus stamp gives 4220.325,
        // VAT is 548.64, and the total is 4768.97 after formatting.
        double vat=13.0*totlAmount/100;
        AppLog.showLog(TAG,"vat amount"+vat);
        taxAmount=String.format("%.2f",vat);

        totlAmount=totlAmount+vat;

        AppLog.showLog(TAG,"with vat::"+totlAmount);
        return totlAmount;
    }


}
