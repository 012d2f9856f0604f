/*
 * Computes a third-party premium for a goods-carrying vehicle from carrying capacity, driver and
 * helper counts and a pool-premium choice, then passes the itemised figures to
 * AppUtil.showThirdPartyPremiumCalculation. initView binds the widgets once the view exists and
 * relabels the shared inputs for this vehicle type. It also wires two listeners: the radio
 * listener keeps pp current and the button runs calculateThirdParty. That method validates the
 * inputs, then calculateThirdPartyPremiun fills the string fields basicPremium, pax, poolpremium,
 * amountwithStamp and vatAmount that the dialog reads, so those fields only hold meaningful values
 * right after a calculation.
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

public class GoodsCarryingThirdPartyFragment extends Fragment {

    private String TAG = GoodsCarryingThirdPartyFragment.class.getSimpleName();

    String categoryId;
    EditText noOfPassengerText;
    EditText noOfDriverText;
    EditText ccText;
    RadioGroup ppRG;
    Button calculateTpp;

    String passenger;
    String driver;
    String cc;
    String pp;
    TextInputLayout textInputCC,textInputPassenger;
    public View view;

    /**
     * Display strings written by calculateThirdPartyPremiun and read by calculateThirdParty when
     * it builds the result dialog; vatAmount is rounded to two decimals, the others come straight
     * from String.valueOf.
     */
    String amountwithStamp, vatAmount,basicPremium,pax,poolpremium;


    Double noPassenger, noDriver,noCC;

    public GoodsCarryingThirdPartyFragment() {
    }

    @SuppressLint("ValidFragment")
    public GoodsCarryingThirdPartyFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public static GoodsCarryingThirdPartyFragment newInstance(String param1, String param2) {
        GoodsCarryingThirdPartyFragment fragment = new GoodsCarryingThirdPartyFragment();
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

        view = inflater.inflate(R.layout.fragment_goods_carrying_third_party, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(final View view) {
        noOfPassengerText = (EditText) view.findViewById(R.id.no_of_passenger);
        noOfDriverText = (EditText) view.findViewById(R.id.no_of_drivers);
        ccText = (EditText) view.findViewById(R.id.cc);
        ppRG = (RadioGroup) view.findViewById(R.id.pool_premium_rg);
        calculateTpp = (Button) view.findViewById(R.id.calculate_third_party_premium);

        textInputCC=(TextInputLayout) view.findViewById(R.id.text_input_cc);
        textInputPassenger=(TextInputLayout) view.findViewById(R.id.text_input_passenger);

        // The layout's cc and passenger inputs are reused here for tonnage and helper count, so
        // ccText holds tons and noOfPassengerText holds the number of helpers.
        textInputCC.setHint("Carrying Capacity(In Ton)");
        textInputPassenger.setHint("No of Helpers");

        ppRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Looks up the checked button through the fragment's root view and stores its
                // label, so pp stays null until the user picks an option and calculateThirdParty
                // can test it for emptiness.
                RadioButton radioButton = view.findViewById(i);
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


    private void calculateThirdParty() {
        passenger = noOfPassengerText.getText().toString();
        driver = noOfDriverText.getText().toString();
        cc = ccText.getText().toString();

        // Capacity is mandatory and a pool choice must be picked; helper and driver counts are
        // optional and count as zero later when they are not numeric.
        if (!AppUtil.isNumber(cc)) {
            ccText.setError("Required");
        } else if (TextUtils.isEmpty(pp)) {
            Toast.makeText(getContext(), "Please select pool premium", Toast.LENGTH_SHORT).show();
        } else {
            double premiumResult = calculateThirdPartyPremiun();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(), "Third Party Goods Carrying",
                    basicPremium,pax,poolpremium,amountwithStamp,vatAmount, String.format("%.2f", premiumResult));
        }
    }

    private double calculateThirdPartyPremiun() {

        double pollPremiun = 125.0;
        double stamp = 20.0;
        double pollPremiums = 0.0;

        double passenger = !AppUtil.isNumber(this.passenger) ? 0.0 : Double.parseDouble(this.passenger);
        double driver = !AppUtil.isNumber(this.driver) ? 0.0 : Double.parseDouble(this.driver);
        double cc= Double.parseDouble(this.cc);

        double premiumByCc=0;
        // Capacity in tons picks a flat basic premium: 3 tons or less gives 6500, anything above 3
        // gives 10000.
        if(cc<=3){
            premiumByCc=6500.0;
        }else if(cc>3){
            premiumByCc=10000.0;
        }
        Log.d(TAG, "premium by cc is:"+premiumByCc);
        basicPremium=String.valueOf(premiumByCc);

        double personSum = driver + passenger;
        // Each driver and helper adds 700; for example, 1 driver and 2 helpers give 3 people and
        // 2100.
        double pax = 700 * personSum;


        this.pax=String.valueOf(pax);

        Log.d(TAG, "pax premium is:"+pax);

        // Pool premium is 125 per person only when the selected label equals YES ignoring case;
        // otherwise 0 is both shown and added.
        if (pp.equalsIgnoreCase("YES")) {
            pollPremiums = pollPremiun * personSum;

            poolpremium=String.valueOf(pollPremiums);

        } else {
            poolpremium=String.valueOf(0.0);

        }

        Log.d(TAG, "pp yes no is:"+pollPremiums);

        double premiumWoVat = premiumByCc + pax + stamp + pollPremiums;
        amountwithStamp=String.valueOf(premiumWoVat);


        Log.d(TAG, "premium without vat is:"+premiumWoVat);

        // VAT is 13% of the stamped subtotal. Example: 2 tons, 1 driver, 2 helpers and pool YES
        // give 6500 + 2100 + 20 + 375 = 8995, VAT 1169.35, total 10164.35.
        double vat = premiumWoVat * 0.13;
        vatAmount=String.format("%.2f", vat);

        double totVat = premiumWoVat +vat ;
        Log.d(TAG, "premium with vat is:"+totVat);
        return totVat;
    }
}
