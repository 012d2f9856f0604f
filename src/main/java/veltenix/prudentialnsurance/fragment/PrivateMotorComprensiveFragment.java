/*
 * Computes a private motor premium from a form and shows the breakdown in a dialog. Each tap of
 * the button makes the click listener copy the text fields and the texts of the checked radio
 * buttons into String fields. validation then checks those values and, when the form is complete,
 * calls calculatePremiumOfPrivateMotor. That method reads the same fields and also writes the
 * breakdown strings (basic premium, third-party premium, total, amount with stamp, tax).
 * validation passes those strings, with the returned total, to
 * AppUtil.showTotalPremiumCalculation. initView runs before the listener is attached, because the
 * listener and validation both use the views it binds.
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

/**
 * A {@link Fragment} subclass.
 */
public class PrivateMotorComprensiveFragment extends Fragment {
    /**
     * Choice groups whose checked button text is read on every tap into the matching String field;
     * most are compared with "YES", while the voluntary group's text is parsed as a number.
     */
    RadioGroup voluntaryPer,towing,directBusiness,accidentUnnamedPssenger,accidentUnnamedDriver,riot,rsdmdstUnnamedPassenger,rsdmdstUnnamedDriver;
    private String TAG = PrivateMotorComprensiveFragment.class.getSimpleName();
    EditText private_motorcc, private_motorAge, private_motorAmount, private_motorUnnamedPassenger, private_motorUnnamedDriver;
    RadioGroup noClaimDiscountRG, privateHire;
    Button calculatePremiumOfPrivateMotorBtn;
    /**
     * Texts of the checked buttons, refreshed on each tap; an empty string means nothing in that
     * group was checked.
     */
    String voluntaryYesNo,towingYesNo,directBusinessYesNo,accidentUnnamedPassengerYesNo,accidentUnnamedDriverYesNo,riotYesNo,rsdmdstUnnamedDriverYesNo,rsdmdstUnnamedPassengerYesNo;
    String amountOfPrivateMotor,
            private_motorCC,
            ageofPrivateMotor,
            noOfUnnamedPassenger,
            noOfUnnamedDriver,
            privateHireYesNo,
            noClaimDiscount,
            checkedRadioButton;
    /**
     * Breakdown strings written inside calculatePremiumOfPrivateMotor and read by validation for
     * the dialog; they keep the previous result until the next calculation overwrites them.
     */
    String basicPremiumText;
    String taxAmount, amountWithStamp, thirdPartyPremiumuAccount, totalPreimumAmount;

    /**
     * Sums insured that the per-thousand cover rates are applied to: 500000 for each unnamed
     * passenger and 500000 for the driver.
     */
    private final Double perPerson = 500000.0;
    private final Double sumInsuredOfDriver = 500000.0;
    private final Double helperCharge = 0.0;
    String categoryId;
    public PrivateMotorComprensiveFragment() {
        // Required empty public constructor
    }

    /**
     * Stores categoryId in a field rather than in the arguments, with the lint check on
     * non-default fragment constructors suppressed; when Android recreates a fragment it uses the
     * no-argument constructor, so categoryId would then be null.
     */
    @SuppressLint("ValidFragment")
    public PrivateMotorComprensiveFragment(String categoryId) {
        this.categoryId = categoryId;
    }
    private void initView(View view) {
        private_motorcc = view.findViewById(R.id.cubic_capacity_of_private_motor);
        private_motorAge = view.findViewById(R.id.age_of_private_motor);
        private_motorAmount = view.findViewById(R.id.price_of_private_motor);
        private_motorUnnamedPassenger = view.findViewById(R.id.unnamed_passenger_private_motor);
        private_motorUnnamedDriver = view.findViewById(R.id.unnamed_driver_private_motor);
        noClaimDiscountRG = view.findViewById(R.id.no_claim_discount_rg);
        voluntaryPer = view.findViewById(R.id.voluntary_access_percentage_rg);
        towing = view.findViewById(R.id.radio_group_towing);
        directBusiness=view.findViewById(R.id.radio_group_direct_business);
        accidentUnnamedPssenger=view.findViewById(R.id.radio_group_unnamed_passenger);
        accidentUnnamedDriver=view.findViewById(R.id.radio_group_unnamed_driver);
        riot=view.findViewById(R.id.radio_group_riot_private_motor);
        rsdmdstUnnamedPassenger=view.findViewById(R.id.radio_group_rsdmdst_unnamed_passenger);
        rsdmdstUnnamedDriver=view.findViewById(R.id.radio_group_rsdmdst_unnamed_driver);
        calculatePremiumOfPrivateMotorBtn = view.findViewById(R.id.net_premium_button_private_motor);
        privateHire = view.findViewById(R.id.radio_group_private_hire);
        // The driver count is fixed at 1 and cannot be edited, so the driver field always holds 1
        // when it is read on a tap.
        private_motorUnnamedDriver.setText("1");
        private_motorUnnamedDriver.setEnabled(false);
    }

    /**
     * Only the first empty text field gets an error, checked in the order shown; text that is not
     * a number counts as empty, as the texts are parsed later with Double.parseDouble. The
     * calculation runs only when every listed radio value is non-empty.
     */
    private void validation() {
        if (!AppUtil.isNumber(amountOfPrivateMotor)) {
            private_motorAmount.setError("Required");
        } else if (!AppUtil.isNumber(private_motorCC)) {
            private_motorcc.setError("Required");
        } else if (!AppUtil.isNumber(ageofPrivateMotor)) {
            private_motorAge.setError("Required");
        } else if (!AppUtil.isNumber(noOfUnnamedPassenger)) {
            private_motorUnnamedPassenger.setError("Required");
        } else if (!AppUtil.isNumber(noOfUnnamedDriver)) {
            private_motorUnnamedDriver.setError("Required");
        }
        else if(!TextUtils.isEmpty(towingYesNo)&& !TextUtils.isEmpty(noClaimDiscount) && !TextUtils.isEmpty(directBusinessYesNo)&& !TextUtils.isEmpty(accidentUnnamedDriverYesNo)&& !TextUtils.isEmpty(accidentUnnamedPassengerYesNo)&& !TextUtils.isEmpty(riotYesNo) && !TextUtils.isEmpty(rsdmdstUnnamedDriverYesNo) && !TextUtils.isEmpty(rsdmdstUnnamedPassengerYesNo)) {
                Log.d(TAG, "inside completed");
                // Has to run before the dialog call on the next line, because it fills
                // basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp
                // and taxAmount, which that call reads.
                Double premium = calculatePremiumOfPrivateMotor();
                AppUtil.showTotalPremiumCalculation(getActivity(), "Private Motor", basicPremiumText, thirdPartyPremiumuAccount, totalPreimumAmount, amountWithStamp, taxAmount, String.format("%.2f", premium));
        }else {
            Log.d(TAG,"inside to fill form of radio button");
            Toast.makeText(getContext(),"Please fill the form properly",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the premium through fixed steps in this order: basic rate by cc band and amount, a
     * cc-based deduction, 10% private hire, the voluntary discount, the no-claim discount, towing,
     * the direct business discount, a 2000 floor, then third party, the covers, the stamp and 13%
     * tax. Each percentage applies to the running figure, so changing the order changes the
     * result.
     */
    private double calculatePremiumOfPrivateMotor() {
        double amount, cc, age, passenger, driver, voluntary_percentage, premiumAmount = 0;
        double no_claim_dis = 0, basicPremium, minusBp, sumBp;
        amount = Double.parseDouble(amountOfPrivateMotor);
        cc = Double.parseDouble(private_motorCC);
        age = Double.parseDouble(ageofPrivateMotor);
        passenger = Double.parseDouble(noOfUnnamedPassenger);
        driver = Double.parseDouble(noOfUnnamedDriver);
        // The voluntary button's text is an excess amount, which the checks below turn into a
        // discount percentage.
        voluntary_percentage = Double.parseDouble(voluntaryYesNo);
        // Matching is by substring, and each later match overwrites no_claim_dis; "0 year", or a
        // text that matches none of these, leaves the discount at 0.
        if (noClaimDiscount.contains("0 year")) {
            AppLog.showLog(TAG,"inside 0");
        }if (noClaimDiscount.contains("1 year")) {
            no_claim_dis = 20;
            AppLog.showLog(TAG,"inside 1");
        }
        if (noClaimDiscount.contains("2 year")) {
            no_claim_dis = 30;
            AppLog.showLog(TAG,"inside 2");
        }
        if (noClaimDiscount.contains("3 year")) {
            no_claim_dis = 40;
            AppLog.showLog(TAG,"inside 3");
        }
        if (noClaimDiscount.contains("4 year")) {
            no_claim_dis = 45;
            AppLog.showLog(TAG,"inside 4");
        }
        if (noClaimDiscount.contains("5 year")) {
            no_claim_dis = 50;
            AppLog.showLog(TAG,"inside 5");
        }
        AppLog.showLog(TAG, "no claim dis:" + no_claim_dis);

        double percentage = 0;
        // Excess amounts give these discounts: 1000 gives 10%, 2000 gives 15%, 5000 gives 20%,
        // 10000 gives 25%, and any other value gives 0%.
        if (voluntary_percentage == 1000) {
            percentage = 10;
        }
        if (voluntary_percentage == 2000) {
            percentage = 15;
        }
        if (voluntary_percentage == 5000) {
            percentage = 20;
        }
        if (voluntary_percentage == 10000) {
            percentage = 25;
        }
        // The bands are below 1000 cc at 0.84%, up to 1600 cc at 0.87% and above 1600 cc at 0.9%,
        // applied to amounts up to 2000000. Above that, the band rate on 2000000 (16800, 17400 or
        // 18000) is added to 1.12% of the excess. Example: 1200 cc with amount 1500000 gives
        // 0.0087 × 1500000 = 13050.
        if (cc < 1000 && amount <= 2000000) {
            basicPremium = (0.84 * amount) / 100.0;
        } else if (cc < 1000 && amount > 2000000) {
            basicPremium = (amount - 2000000) * 1.12 / 100 + 16800;
        } else if (cc <= 1600 && amount <= 2000000) {
            basicPremium = 0.0087 * amount;
        } else if (cc <= 1600 && amount > 2000000) {
            basicPremium = (amount - 2000000) * (1.12 / 100) + 17400;
        } else if (cc > 1600 && amount <= 2000000) {
            basicPremium = (0.9 / 100) * amount;
        } else if (cc > 1600 && amount > 2000000) {
            basicPremium = (amount - 2000000) * (1.12 / 100) + (0.9 / 100) * 2000000;
        } else {
            basicPremium = 0.0;
        }
        // Deducts 3000, 4000 or 6000 by cc band, the same bands and amounts used later for
        // third-party liability; for 1200 cc, 13050 − 4000 = 9050.
        if (cc < 1000) {
            minusBp = 3000;
        } else if (cc >= 1000 && cc <= 1600) {
            minusBp = 4000;
        } else {
            minusBp = 6000;
        }
        if (age > 10) {
            sumBp = (basicPremium - minusBp) * 0;
        } else {
            sumBp=0;
        }
        double basicprem = basicPremium - minusBp + sumBp;
        AppLog.showLog(TAG, "basic premium is" + basicprem + ",first bp is" + basicPremium+",secondBp is"+minusBp    +",third bp"+sumBp);
        double hireAmount = 0;
        // Private hire adds 10% of the reduced basic premium, so 9050 becomes 9955; the match with
        // "YES" is case-sensitive.
        if (privateHireYesNo.equals("YES")) {
            hireAmount = basicprem * (10) / 100;
        }
        basicPremium = basicprem + hireAmount;
        AppLog.showLog(TAG, "amount after hire is:" + basicPremium);
        // The voluntary discount comes off before the no-claim discount, and each is taken from
        // the running amount. With 15% and 30%, 9955 − 1493.25 = 8461.75, then 8461.75 − 2538.525
        // = 5923.225.
        double amountmaineMinusVoluntery = basicPremium * (percentage / 100);
        AppLog.showLog(TAG,"Amount Before Minus Voluntery:::::"+amountmaineMinusVoluntery);
        basicPremium = basicPremium - amountmaineMinusVoluntery;
        AppLog.showLog(TAG, "amount after voluntary:" + basicPremium);
        double voluntaryAmt = basicPremium * (no_claim_dis / 100);
        AppLog.showLog(TAG, "voluntary amt:" + voluntaryAmt);
        AppLog.showLog(TAG, "no claim dis is:" + no_claim_dis);
        basicPremium = basicPremium - voluntaryAmt;
        AppLog.showLog(TAG, "amount after no claim:" + basicPremium);
        double towingAmount = 0, directBusAmount = 0;
        // Towing adds a flat 200 before the direct business discount is worked out.
        if (towingYesNo.equals("YES")) {
            towingAmount = 200;
        }
        AppLog.showLog(TAG, "directbusiness::" + directBusinessYesNo);
        if (directBusinessYesNo.equals("YES")) {
            AppLog.showLog(TAG, "inside ye of direct business");
            // Direct business takes 10% of the premium including towing: (5923.225 + 200) × 0.1 =
            // 612.3225, which leaves 5510.9025.
            directBusAmount = ((basicPremium + towingAmount) * 10) / 100;
            AppLog.showLog(TAG, "amount after no claim/:::" + basicPremium);
            AppLog.showLog(TAG, "amount of towing::" + towingAmount);
            AppLog.showLog(TAG, "direct business" + directBusAmount);
        }
        premiumAmount = basicPremium + towingAmount - directBusAmount;
        AppLog.showLog(TAG,"normal premium"+premiumAmount+",towing::"+towingAmount+",direct business"+directBusAmount);
        // minimum basic premium
        if (!(premiumAmount > 2000)){
            // Reached when the premium is 2000 or less; basicPremiumText below records the figure
            // after this floor.
            premiumAmount=2000;
        }
        basicPremiumText=String.format("%.2f",premiumAmount);
        double thirdPartyliability=0,thirdPartyPremium=0;
        if (cc<1000){
            thirdPartyliability=3000;
        }else if (cc>=1000 && cc<=1600){
            thirdPartyliability=4000;
        }else {
            thirdPartyliability=6000;
        }
        // The third-party premium is the cc-band liability less the no-claim percentage, so 4000
        // at 30% gives 2800. It is not subject to the 2000 floor.
        thirdPartyPremium=thirdPartyliability-((no_claim_dis/100)*thirdPartyliability);
        AppLog.showLog(TAG,"third party premium"+thirdPartyPremium+",third party liability"+thirdPartyliability);
        thirdPartyPremiumuAccount=String.valueOf(thirdPartyPremium);
        //sum
        double cpu=0;
        // The per-thousand rates below give fixed amounts. That is 700 per unnamed passenger and
        // 700 for the driver, 125 per passenger and 125 for the driver, plus 0.15% of the vehicle
        // amount. The helper terms are always 0 because helperCharge is 0. Each cover is added
        // only when its Yes/No choice is "YES".
        cpu=accidentUnnamedPassengerYesNo.equals("YES")?(1.4*perPerson/1000)*passenger:0;
        AppLog.showLog(TAG,"Accident over to passenger:::"+cpu);
        double cdu=0;
        cdu=accidentUnnamedDriverYesNo.equals("YES")?0.0014*sumInsuredOfDriver:0;
        AppLog.showLog(TAG,"Accident over to Driver:::"+cdu);
        double chu=0;
        chu=0.0014*helperCharge;
        double rpc=0;
        rpc=riotYesNo.equals("YES")?0.0015*amount:0;
        AppLog.showLog(TAG,"no of unnamed passenger:::"+passenger);
        double rpu=0;
        rpu=rsdmdstUnnamedPassengerYesNo.equals("YES")?(0.25*perPerson/1000)*passenger:0;
        double rsmdst_cdu=0;
        rsmdst_cdu=rsdmdstUnnamedDriverYesNo.equals("YES")?(0.25*sumInsuredOfDriver)/1000:0;
        double rs_chu=0;
        rs_chu=(0.25*helperCharge)/1000;

        // Adds third party and every cover to the floored premium; totalPreimumAmount records the
        // sum before the 20 stamp, and amountWithStamp records it after.
        premiumAmount=premiumAmount+thirdPartyPremium+cpu+cdu+chu+rpc+rpu+rsmdst_cdu+rs_chu;
        totalPreimumAmount=String.format("%.2f",premiumAmount);
        premiumAmount=premiumAmount+20;
        amountWithStamp=String.format("%.2f",premiumAmount);
        AppLog.showLog(TAG,"total premium stamp"+premiumAmount+",riot:"+rpc+",cover u passenger"+cpu+",cover u driver"+cdu+"rsmdst u passenger"+rpu+"rsd driver"+rsmdst_cdu);
        //calculation of tax
        double tax=0;
        // Tax is 13% of the amount that already includes the stamp, and the value returned is that
        // amount plus the tax.
        tax=(13*premiumAmount)/100;
        taxAmount=String.format("%.2f",tax);
        premiumAmount=premiumAmount+tax;
        AppLog.showLog(TAG, "total premium with vat" + premiumAmount);
        return premiumAmount;
    }

    /**
     * Returns the checked button's text, which the calculation matches as "YES", "N year" or a
     * number. getCheckedRadioButtonId returns -1 when nothing in the group is checked, and then
     * "" is returned, which validation treats as missing.
     */
    private String returnSelectedType(RadioGroup radioGroup, View view) {
        int id_num = radioGroup.getCheckedRadioButtonId();
        AppLog.showLog(TAG, "id is:" + id_num);
        RadioButton radioButton = view.findViewById(id_num);
        if (radioButton == null) {
            return "";
        }
            AppLog.showLog(TAG, "selected id is:" + radioButton.getText().toString());
            return radioButton.getText().toString();
    }

    /**
     * Builds the fragment with the no-argument constructor and attaches an empty argument Bundle.
     */
    public static PrivateMotorComprensiveFragment newInstance(String categoryId, String fileUrl) {
        PrivateMotorComprensiveFragment fragment = new PrivateMotorComprensiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container; the view is also kept in the public field view.
        view = inflater.inflate(R.layout.fragment_private_motor_comprensive, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // Every tap re-reads all inputs before validating, so the result always reflects the form
        // as it is at that moment. The listener uses the onViewCreated parameter view, which
        // shadows the field of the same name, to look up the checked buttons.
        calculatePremiumOfPrivateMotorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                private_motorCC = private_motorcc.getText().toString();
                ageofPrivateMotor = private_motorAge.getText().toString();
                amountOfPrivateMotor = private_motorAmount.getText().toString();
                noOfUnnamedDriver = private_motorUnnamedDriver.getText().toString();
                noOfUnnamedPassenger = private_motorUnnamedPassenger.getText().toString();
                noClaimDiscount = returnSelectedType(noClaimDiscountRG, view);
                directBusinessYesNo=returnSelectedType(directBusiness,view);
                accidentUnnamedPassengerYesNo=returnSelectedType(accidentUnnamedPssenger,view);
                accidentUnnamedDriverYesNo=returnSelectedType(accidentUnnamedDriver,view);
                riotYesNo=returnSelectedType(riot,view);
                rsdmdstUnnamedDriverYesNo=returnSelectedType(rsdmdstUnnamedDriver,view);
                AppLog.showLog(TAG,"rsdmdstUnnamedDriverYesNo"+rsdmdstUnnamedDriverYesNo);
                rsdmdstUnnamedPassengerYesNo=returnSelectedType(rsdmdstUnnamedPassenger,view);
                towingYesNo = returnSelectedType(towing, view);
                privateHireYesNo = returnSelectedType(privateHire, view);
                AppLog.showLog(TAG,"privateHireYesNo"+  privateHireYesNo);
                voluntaryYesNo = returnSelectedType(voluntaryPer, view);
                validation();
            }
        });
    }
}
