/*
 * Computes a third-party motorcycle premium from engine capacity and a pool-premium choice, and
 * shows the breakdown through AppUtil.showThirdPartyPremiumCalculation. onViewCreated binds the
 * capacity field and radio group and makes the button call validate. validate reads both inputs
 * into fields and, when the capacity is numeric, calls calculatePremiumthirdParty. That method
 * sets the string fields basicPremium, pax, pp, amountwithStamp and vatAmount that validate passes
 * to the dialog, so it must run before they are read.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

public class MotorCycleThirdPartyFragment extends Fragment {

    private String TAG = MotorCycleThirdPartyFragment.class.getSimpleName();

    String categoryId;
    EditText cc;
    RadioGroup poolPremium;
    Button calculatePremium;
    public View view;

    /**
     * Breakdown strings for the third-party dialog; pax is always 0.0 here because this
     * calculation has no per-person charge.
     */
    String basicPremium, pax,pp,amountwithStamp,vatAmount;

    String ccMotorCycle;
    String poolPremiumYesNo;

    public MotorCycleThirdPartyFragment() {
    }

    @SuppressLint("ValidFragment")
    public MotorCycleThirdPartyFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public static MotorCycleThirdPartyFragment newInstance(String param1, String param2) {
        MotorCycleThirdPartyFragment fragment = new MotorCycleThirdPartyFragment();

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

        view = inflater.inflate(R.layout.fragment_motor_cycle_third_party, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cc = (EditText) view.findViewById(R.id.cc_of_motor_cycle);
        poolPremium = (RadioGroup) view.findViewById(R.id.radio_group_pool_premium);

        calculatePremium = (Button) view.findViewById(R.id.calculate_third_party_premium_motorcycle);

        calculatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                validate(view);
            }
        });

    }

    private void validate(View view) {
        // The pool selection is read before the capacity is validated, so returnSelectedType runs
        // on every click.
        poolPremiumYesNo = returnSelectedType(poolPremium,view);
        ccMotorCycle = cc.getText().toString();
        if (!AppUtil.isNumber(ccMotorCycle)) {
            cc.setError("Required");
        } else {
            double premimResult = calculatePremiumthirdParty();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(), "Third Party Motorcycle",
                    basicPremium,pax,pp,amountwithStamp,vatAmount, String.format("%.2f", premimResult));
        }
    }

    private double calculatePremiumthirdParty() {
        double basicPremium = 0.0;
        double stampDuty = 20.0;
        double poolPremiums=0.0;
        double pollamt=250.0;

        double ccDouble = Double.parseDouble(ccMotorCycle);

        pax=String.valueOf(0.0);

        // Pool premium is a flat 250 when the label equals YES ignoring case, not a per-person
        // charge.
        if(poolPremiumYesNo.equalsIgnoreCase("YES")){
            pp=String.valueOf(pollamt);
            poolPremiums=pollamt;
        }else{
            pp=String.valueOf(0.0);
            poolPremiums=0.0;
        }

        // Capacity bands: under 150 is 1500, 150 to 250 inclusive is 1700, and above 250 is 1900;
        // exactly 250 takes the middle band because it is tested first.
        if (ccDouble < 150) {
            basicPremium = 1500;
            this.basicPremium=String.valueOf(basicPremium);
        } else if (ccDouble >= 150 && ccDouble <= 250) {
            basicPremium = 1700;
            this.basicPremium=String.valueOf(basicPremium);
        } else if (ccDouble >= 250) {
            basicPremium = 1900;
            this.basicPremium=String.valueOf(basicPremium);
        }


        // Example: 200 cc with pool YES gives 1700 + 250 + 20 = 1970, VAT 256.10, total 2226.10.
        double subtotal = basicPremium + poolPremiums+ stampDuty;

        amountwithStamp=String.valueOf(subtotal);

        AppLog.showLog(TAG, "total premium without vat" + subtotal);


        double vat = (13.0 * subtotal / 100);
        AppLog.showLog(TAG, "total premium vat is" + vat);
        double totalPremium = subtotal + vat;
        vatAmount=String.format("%.2f", vat);
        AppLog.showLog(TAG, "total premium with vat=" + totalPremium);
        return totalPremium;
    }

    private String returnSelectedType(RadioGroup radioGroup, View view) {
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        View radioButton = view.findViewById(radioButtonId);
        // The view found by the checked id is cast and read directly, so a button in the group
        // must be checked when this runs.
        return ((RadioButton) radioButton).getText().toString();
    }

    /**
     * Builds a cancelable dialog titled with vehicleType that shows the unformatted total; its OK
     * button only cancels it.
     */
    public void showAlertDialog(String vehicleType, double totalPayment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Premium for " + vehicleType);
        builder.setMessage("Total Payment= " + totalPayment);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
