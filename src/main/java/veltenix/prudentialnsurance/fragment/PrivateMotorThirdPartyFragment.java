/*
 * Computes a third-party motor premium from the engine cc, the passenger count and a pool premium
 * choice, then shows the breakdown. The button's listener calls validate, which reads the inputs
 * into fields, requires a numeric cc and then calls calculatePremiumthirdParty. That method reads
 * the counts and choice and writes the breakdown strings basicPremium, pax, pp, amountwithStamp
 * and vatAmount. validate passes those strings, with the returned total, to
 * AppUtil.showThirdPartyPremiumCalculation.
 */
package veltenix.prudentialnsurance.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

/**
 * A {@link Fragment} subclass.
 */
public class PrivateMotorThirdPartyFragment extends Fragment {
    private String TAG = PrivateMotorThirdPartyFragment.class.getSimpleName();
    RadioGroup poolPremium;
    String poolPremiumYesNo;
    EditText cc, noOfPassengers, noOfDrivers;
    Button calculatePremium;
    /**
     * Person counts set by validate just before the calculation reads them; noDriver is always 1.
     */
    double noDriver, noPassenger;
    String ccPrivateMotor, passengerPrivateMotor, driverPrivateMotor, pp, pax, basicPremium, amountwithStamp, vatAmount;


    public PrivateMotorThirdPartyFragment() {
        // Required empty public constructor
    }

    String categoryId;

    @SuppressLint("ValidFragment")
    public PrivateMotorThirdPartyFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public static PrivateMotorThirdPartyFragment newInstance(String categoryId, String fileUrl) {
        PrivateMotorThirdPartyFragment fragment = new PrivateMotorThirdPartyFragment();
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
        view = inflater.inflate(R.layout.fragment_private_motor_third_party, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cc = view.findViewById(R.id.cc_of_private_motor);
        poolPremium = view.findViewById(R.id.radio_group_pool_premium);
        calculatePremium = view.findViewById(R.id.calculate_third_party_premium_private_motor);
        noOfPassengers = view.findViewById(R.id.no_of_passenger_pm);
        noOfDrivers = view.findViewById(R.id.no_of_drivers_pm);
        calculatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate(view);
            }
        });
        // The driver count is shown as 1 and cannot be edited; validate also uses "1" whatever
        // this field holds.
        noOfDrivers.setText("1");
        noOfDrivers.setEnabled(false);
    }

    private void validate(View view) {
        poolPremiumYesNo = returnSelectedType(poolPremium, view);
        ccPrivateMotor = cc.getText().toString();
        passengerPrivateMotor = noOfPassengers.getText().toString();
        driverPrivateMotor = "1";
        if (!AppUtil.isNumber(ccPrivateMotor)) {
            cc.setError("Required");
        } else {
            // The passenger count is optional, and text that fails the number check counts as 0
            // passengers.
            if (!AppUtil.isNumber(passengerPrivateMotor)) {
                noPassenger = 0;
            } else {
                noPassenger = Double.parseDouble(passengerPrivateMotor);
            }
            noDriver = Double.parseDouble(driverPrivateMotor);

            // Has to run before the dialog call, because it fills the breakdown strings that call
            // reads.
            Double premiumAmount = calculatePremiumthirdParty();
            AppUtil.showThirdPartyPremiumCalculation(getActivity(),"Third Party PrivateMotor",basicPremium,pax,pp,amountwithStamp,vatAmount,String.format("%.2f", premiumAmount));
        }
    }

    /**
     * Example: 1300 cc, 4 passengers and pool YES give a base of 4000, pool charges of 125 × 5 =
     * 625 and person charges of 700 × 5 = 3500. Adding the 20 stamp gives 8145, and 13% VAT of
     * 1058.85 brings the total to 9203.85.
     */
    private double calculatePremiumthirdParty() {
        double cc = Double.parseDouble(ccPrivateMotor);
        // The locals pp and pax shadow the String fields of the same names, which is why the
        // fields are assigned through this below.
        double ppCharge = 0, premium = 0, pp = 0, pax = 0;
        Double personCharge = 700.0;
        // The pool premium is 125 per person, counting the driver and each passenger, when the
        // choice reads YES in any letter case.
        ppCharge = poolPremiumYesNo.equalsIgnoreCase("YES") ? 125 : 0;
        // A cc of exactly 1600 falls in the 4000 band, so the third branch only receives values
        // above 1600.
        if (cc < 1000) {
            premium = 3000;
        } else if (cc >= 1000 && cc <= 1600) {
            premium = 4000;
        } else if (cc >= 1600) {
            premium = 6000;
        }
        Log.d(TAG, "the premium is:" + premium);
        basicPremium = String.valueOf(premium);
        pp = ((ppCharge * noDriver) + (ppCharge * noPassenger));
        pax = ((personCharge * noDriver) + (personCharge * noPassenger));
        this.pax = String.valueOf(pax);
        this.pp = String.valueOf(pp);
        AppLog.showLog(TAG, "total Pax :::" + pax);
        AppLog.showLog(TAG, "total PP :::" + pp);
        double stamp = 20;
        // The sum before VAT adds the base premium, the pool charges, 700 for the driver and for
        // each passenger, and a 20 stamp. amountwithStamp keeps this unformatted, while vatAmount
        // is formatted to two decimals.
        double totalPremium = premium + pp + (personCharge * noDriver) + stamp + (noPassenger * personCharge);
        amountwithStamp = String.valueOf(totalPremium);
        AppLog.showLog(TAG, "total premium without vat" + totalPremium);
        double vat = (13 * totalPremium) / 100;
        AppLog.showLog(TAG, "total premium vat is" + vat);
        vatAmount = String.format("%.2f", vat);
        totalPremium = totalPremium + vat;
        AppLog.showLog(TAG, "total premium with vat=" + totalPremium);
        return totalPremium;
    }

    /**
     * Returns the text of the checked button, found under the given root view.
     */
    private String returnSelectedType(RadioGroup radioGroup, View view) {
        int id_num = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = view.findViewById(id_num);
        return radioButton.getText().toString();
    }

    /**
     * Shows a cancelable dialog titled with the given text, with the total in the message; Okay
     * just cancels it.
     */
    public void showAlertDialog(String totalPreimumAmount, double premiumAmount) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Premium for " + totalPreimumAmount);
        alert.setMessage("Total Payment= " + premiumAmount);
        alert.setCancelable(true);
        alert.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
}
