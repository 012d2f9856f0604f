/*
 * Estimates a travel medical insurance premium on one Android screen. The inputs are a typed age,
 * trip length in days and dollar rate, a plan picked in a spinner and a cover type picked in a
 * radio group. A button press runs calculatePremiumForTravel, which checks and parses the fields,
 * turns age and days into band indexes and reads a USD rate from a hard-coded table chosen by plan
 * text, cover type and both bands. The press then hands that rate to showTravelPremiumCalculation,
 * which converts it with the dollar rate, adds a stamp charge and 13% VAT and shows the breakdown
 * in a dialog. The spinner callback, the calculation and the dialogs share state through fields.
 */
package veltenix.prudentialnsurance.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppUtil;

/**
 * Acts as its own spinner listener. The plan choice therefore reaches the pricing code through
 * onItemSelected and the selectedPlanitem field, not by reading the spinner at the moment the
 * button is pressed.
 */
public class TravelPremiumCalculatorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * View references are bound in onCreate right after setContentView. Every method that touches
     * them, including the whole click path, relies on onCreate having run first.
     */
    EditText ageOfUser,durationOfHoliday, priceOfDollar;
    /**
     * Only the label text of the checked button in this group is used. calculatePremiumForTravel
     * compares that text with "Medical Only" to pick one of two cover types.
     */
    RadioGroup coverCode;
    Button calculatePremium;
    /**
     * Holds a "Plan Code" prompt at position 0 followed by the plan names. Its choice reaches the
     * calculation only as display text, through selectedPlanitem.
     */
    Spinner planCode;

    /**
     * Parsed inputs. priceDollar and priceDollarText are written by calculatePremiumForTravel and read
     * later by showTravelPremiumCalculation and showAlertDialog. Those dialogs therefore show the
     * values from the most recent press that got past the empty-field checks.
     */
    double age;
    double duration;
    double amount;
    double priceDollar;
    String priceDollarText;
    /**
     * Display text of the last spinner item reported to onItemSelected. The rate table is chosen
     * by comparing this text with fixed plan names, so it has to equal one of the spinner entries.
     * The "Plan Code" prompt equals none of them and prices at 0.
     */
    String selectedPlanitem;
    /**
     * Log tag used by showTravelPremiumCalculation; calculatePremiumForTravel logs under its own
     * literal tag instead.
     */
    private static String TAG = TravelPremiumCalculatorActivity.class.getSimpleName();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, because they look up views
        // inside this content.
        setContentView(R.layout.activity_travel_premium_calculator);
        setUpToolbar();
        ageOfUser = (EditText) findViewById(R.id.ageOfuser);
        durationOfHoliday = (EditText) findViewById(R.id.durationOfHoliday);
        priceOfDollar = (EditText) findViewById(R.id.amountOfDollar);
        planCode = (Spinner) findViewById(R.id.spinnerPlanCode);
        coverCode = (RadioGroup) findViewById(R.id.radio_group_cover_code);
        calculatePremium = (Button) findViewById(R.id.calculatePremiumTravel);
        setUpToolbar();
        // setupPlanCodeSpinner fills planCode, so it must run after the spinner is looked up
        // above; the adapter is attached before the listener is registered.
        setupPlanCodeSpinner();
        // selectedPlanitem is written only through this listener. calculatePremiumForTravel uses
        // it once all three text checks pass, so the spinner must have reported a selection by
        // then.
        planCode.setOnItemSelectedListener(this);

        calculatePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gets the USD table rate. The result is 0 when a check fails, the plan text
                // matches no branch, the age or day count fits no band, or the plan has no rates
                // for the chosen cover. The call also refreshes priceDollarText and, on success,
                // priceDollar, which the dialog reads next.
                double usdPremium=calculatePremiumForTravel();


                // The dialog opens after every press, including presses where a check failed. In
                // that case usdPremium is 0, so with the stamp of 20 the dialog shows premium
                // 0.00, sub total 20.00, VAT 2.60 and total 22.60. Meanwhile priceDollar keeps the
                // value from the last press that passed the checks, or 0 before any such press.
                showTravelPremiumCalculation("Travel", usdPremium);
            }
        });

    }

    /**
     * Shows a plain alert with the rupee total for a USD rate. It multiplies the rate by
     * priceDollar, so it uses the dollar rate stored by the last calculatePremiumForTravel call
     * that passed its checks, not whatever the field holds now.
     */
    public void showAlertDialog(String planType, double premium){
        // For example, priceDollar 120 and premium 25 give a totalPayment of 3000.
        double totalPayment = priceDollar*premium;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Premium Calculation for "+planType);
        // Both numbers are joined into the text as raw doubles, so 3000 appears as "3000.0"
        // without the two-decimal formatting of showTravelPremiumCalculation. No stamp or VAT is
        // added on this path.
        builder.setMessage("Your Total payment Rs."+totalPayment+", and $ Rate="+premium);
        // Lets the back button close the alert as well as the Okay button.
        builder.setCancelable(true);

        builder.setPositiveButton("Okay",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The button only closes the alert; no field or view state changes.
                dialog.cancel();

            }
        });

        // create builds the dialog from the builder settings, and show is needed for it to appear.
        AlertDialog alertTravelMedical = builder.create();
        alertTravelMedical.show();

    }

    /**
     * Validates the three text fields in order and, only when all hold numbers, parses them and
     * prices the trip. Age and days become band indexes and the cover label becomes 1 or 2. Nested
     * branches on plan text, cover, age band and day band then assign one USD rate to costCode.
     * Any path that assigns nothing returns the starting 0, so a failed check and a missing table
     * cell give the same result.
     */
    private double calculatePremiumForTravel()
    {
        String ageText;
        // Result holder. It starts at 0, and on any call at most one table cell writes it, because
        // the plan text, coverType, yAge and yDuration each hold a single value.
        double costCode = 0;

        ageText = ageOfUser.getText().toString();


        String durationText = durationOfHoliday.getText().toString();
        // priceDollarText is stored before any check, so it holds the text typed on this press
        // even when validation fails. priceDollar is updated only further down, after all checks
        // pass.
        priceDollarText=priceOfDollar.getText().toString();

        // Reads the checked button's label before validation, so a button in coverCode has to be
        // checked when Calculate is pressed. The id from getCheckedRadioButtonId is looked up in
        // the activity's own view tree.
        String radioButtonText = ((RadioButton) findViewById(this.coverCode.getCheckedRadioButtonId())).getText().toString();


        // Checks run in field order and stop at the first empty field, so each press marks at most
        // one field. A field that does not hold a number, such as one holding just spaces or a
        // lone ".", counts as empty.
        if (!AppUtil.isNumber(ageText)) {
            // Only the age field is marked. Nothing is parsed and costCode stays 0, so the method
            // returns 0 to the click handler.
            ageOfUser.setError("Required");
        }
        else if(!AppUtil.isNumber(durationText)) {
            // Reached only when age passed, so an age error and a duration error never come from
            // the same press.
            durationOfHoliday.setError("Required");
        }
        else if(!AppUtil.isNumber(priceDollarText) ){
            // Reached only when age and duration both passed; the dollar rate is the last field
            // checked.
            priceOfDollar.setError("Required");
        }
        else {

            // Parsing happens only here, after all three checks, so age, duration and priceDollar
            // keep their values from an earlier successful press whenever a check fails.
            priceDollar=Double.parseDouble(priceDollarText);
            age= Double.parseDouble(ageText);
            duration=Double.parseDouble(durationText);
            int coverType;

            // Case is ignored, so "medical only" also gives 1, but otherwise the label must match
            // exactly. Any other label, whatever its text, selects cover type 2.
            if( radioButtonText.equalsIgnoreCase("Medical Only")) {
                coverType = 1;
            }
            else {
                coverType = 2 ;
            }

            // age band (0 = outside all bands) and trip-length band (-1 = outside all bands) used
            // as rate table indexes
            int yAge=0,yDuration=-1;

            // Bounds are inclusive and age is a double. A fractional age between bands, such as
            // 40.5 or 60.5, gets no band, the same as 4 or 71. For example, 41 gives band 2 and 70
            // gives band 3.
            if(age>=5&&age<=40)
                yAge=1;
            else if(age>=41&&age<=60)
                yAge=2;
            else if(age>=61&&age<=70)
                yAge=3;

            // Duration bands in days map to indexes 0–11: 1–7, 8–14, 15–21, 22–28, 29–35, 36–47,
            // 48–60, 61–75, 76–90, 91–120, 121–147 and 148–180. For example, 10 days gives index 1
            // and 100 days gives index 9. yDuration starts at -1, which no table cell matches, so a
            // duration that fits no band, such as 0, 200 or 7.5, is priced at 0 like an age outside
            // the bands.
            if(duration>=1&&duration<=7)
                yDuration=0;
            else if(duration>=8&&duration<=14)
                yDuration=1;
            else if(duration>=15&&duration<=21)
                yDuration=2;
            else if(duration>=22&&duration<=28)
                yDuration=3;
            else if(duration>=29&&duration<=35)
                yDuration=4;
            else if(duration>=36&&duration<=47)
                yDuration=5;
            else if(duration>=48&&duration<=60)
                yDuration=6;
            else if(duration>=61&&duration<=75)
                yDuration=7;
            else if(duration>=76&&duration<=90)
                yDuration=8;
            else if(duration>=91&&duration<=120)
                yDuration=9;
            else if(duration>=121&&duration<=147)
                yDuration=10;
            else if(duration>=148&&duration<=180)
                yDuration=11;

            // Plan text must equal a spinner entry apart from case, brackets and spacing included.
            // The Standard Plan A and B names here have no closing bracket, exactly like their
            // spinner entries. Editing either list without the other leaves that plan at 0.
            if (selectedPlanitem.equalsIgnoreCase("Standard Plan A ( WorldWide excluding USA and Canada")) {
                // Cover type 1, the "Medical Only" label. Trace: age 30 and 10 days give yAge 1
                // and yDuration 1, so costCode becomes 32. With a dollar rate of 132.5,
                // showTravelPremiumCalculation then shows premium 4240.00, sub total 4260.00, VAT
                // 553.80 and total 4813.80.
                if (coverType == 1) {
                    // The age-band blocks are separate if statements, not else-if, but yAge holds
                    // one value, so at most one block runs. Band 0 runs none of them and leaves
                    // costCode at 0.
                    if (yAge == 1) {
                        // Band edges: 7 days gives index 0 and 25 here, while 8 days gives index 1
                        // and 32.
                        if (yDuration == 0) {
                            costCode = 25;
                        } else if (yDuration == 1) {
                            costCode = 32;
                        } else if (yDuration == 2) {
                            costCode = 33;
                        } else if (yDuration == 3) {
                            costCode = 35;
                        } else if (yDuration == 4) {
                            costCode = 41;
                        } else if (yDuration == 5) {
                            costCode = 46;
                        } else if (yDuration == 6) {
                            costCode = 50;
                        } else if (yDuration == 7) {
                            costCode = 61;
                        } else if (yDuration == 8) {
                            costCode = 70;
                        } else if (yDuration == 9) {
                            costCode = 113;
                        } else if (yDuration == 10) {
                            costCode = 137;
                        } else if (yDuration == 11) {
                            costCode = 168;
                        }
                    }

                    // Ages 41–60 use this row; for example, 30 days (index 4) gives 45.
                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 30;
                        } else if (yDuration == 1) {
                            costCode = 34;
                        } else if (yDuration == 2) {
                            costCode = 35;
                        } else if (yDuration == 3) {
                            costCode = 38;
                        } else if (yDuration == 4) {
                            costCode = 45;
                        } else if (yDuration == 5) {
                            costCode = 49;
                        } else if (yDuration == 6) {
                            costCode = 56;
                        } else if (yDuration == 7) {
                            costCode = 67;
                        } else if (yDuration == 8) {
                            costCode = 78;
                        } else if (yDuration == 9) {
                            costCode = 123;
                        } else if (yDuration == 10) {
                            costCode = 150;
                        } else if (yDuration == 11) {
                            costCode = 183;
                        }
                    }
                    // Ages 61–70 use this row; for example, 100 days (index 9) gives 182.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 38;
                        } else if (yDuration == 1) {
                            costCode = 45;
                        } else if (yDuration == 2) {
                            costCode = 47;
                        } else if (yDuration == 3) {
                            costCode = 53;
                        } else if (yDuration == 4) {
                            costCode = 62;
                        } else if (yDuration == 5) {
                            costCode = 70;
                        } else if (yDuration == 6) {
                            costCode = 79;
                        } else if (yDuration == 7) {
                            costCode = 98;
                        } else if (yDuration == 8) {
                            costCode = 114;
                        } else if (yDuration == 9) {
                            costCode = 182;
                        } else if (yDuration == 10) {
                            costCode = 216;
                        } else if (yDuration == 11) {
                            costCode = 275;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2, reached by any label other than "Medical Only". For example,
                    // age 30 and 7 days give 28 here, against 25 under cover type 1.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 28;
                        } else if (yDuration == 1) {
                            costCode = 35;
                        } else if (yDuration == 2) {
                            costCode = 36;
                        } else if (yDuration == 3) {
                            costCode = 39;
                        } else if (yDuration == 4) {
                            costCode = 47;
                        } else if (yDuration == 5) {
                            costCode = 52;
                        } else if (yDuration == 6) {
                            costCode = 60;
                        } else if (yDuration == 7) {
                            costCode = 73;
                        } else if (yDuration == 8) {
                            costCode = 85;
                        } else if (yDuration == 9) {
                            costCode = 140;
                        } else if (yDuration == 10) {
                            costCode = 167;
                        } else if (yDuration == 11) {
                            costCode = 208;
                        }
                    }

                    // For example, age 45 and 180 days (index 11) give 220.
                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 32;
                        } else if (yDuration == 1) {
                            costCode = 37;
                        } else if (yDuration == 2) {
                            costCode = 39;
                        } else if (yDuration == 3) {
                            costCode = 43;
                        } else if (yDuration == 4) {
                            costCode = 51;
                        } else if (yDuration == 5) {
                            costCode = 57;
                        } else if (yDuration == 6) {
                            costCode = 66;
                        } else if (yDuration == 7) {
                            costCode = 80;
                        } else if (yDuration == 8) {
                            costCode = 95;
                        } else if (yDuration == 9) {
                            costCode = 147;
                        } else if (yDuration == 10) {
                            costCode = 175;
                        } else if (yDuration == 11) {
                            costCode = 220;
                        }
                    }
                    // For example, age 65 and 60 days (index 6) give 93.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 44;
                        } else if (yDuration == 1) {
                            costCode = 52;
                        } else if (yDuration == 2) {
                            costCode = 54;
                        } else if (yDuration == 3) {
                            costCode = 61;
                        } else if (yDuration == 4) {
                            costCode = 70;
                        } else if (yDuration == 5) {
                            costCode = 81;
                        } else if (yDuration == 6) {
                            costCode = 93;
                        } else if (yDuration == 7) {
                            costCode = 113;
                        } else if (yDuration == 8) {
                            costCode = 132;
                        } else if (yDuration == 9) {
                            costCode =219;
                        } else if (yDuration == 10) {
                            costCode = 268;
                        } else if (yDuration == 11) {
                            costCode = 325;
                        }
                    }

                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("Gold plan A (WorldWide excluding USA and Canada)")) {
                // Gold plan A, matched on spinner text that includes its closing bracket. Trace
                // for cover type 1: age 45 and 30 days give yAge 2 and yDuration 4, so the second
                // block below sets 54.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 30;
                        } else if (yDuration == 1) {
                            costCode = 38;
                        } else if (yDuration == 2) {
                            costCode = 40;
                        } else if (yDuration == 3) {
                            costCode = 42;
                        } else if (yDuration == 4) {
                            costCode = 50;
                        } else if (yDuration == 5) {
                            costCode = 55;
                        } else if (yDuration == 6) {
                            costCode = 60;
                        } else if (yDuration == 7) {
                            costCode = 73;
                        } else if (yDuration == 8) {
                            costCode = 84;
                        } else if (yDuration == 9) {
                            costCode = 135;
                        } else if (yDuration == 10) {
                            costCode = 165;
                        } else if (yDuration == 11) {
                            costCode = 202;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 36;
                        } else if (yDuration == 1) {
                            costCode = 41;
                        } else if (yDuration == 2) {
                            costCode = 43;
                        } else if (yDuration == 3) {
                            costCode = 46;
                        } else if (yDuration == 4) {
                            costCode = 54;
                        } else if (yDuration == 5) {
                            costCode = 59;
                        } else if (yDuration == 6) {
                            costCode = 67;
                        } else if (yDuration == 7) {
                            costCode = 80;
                        } else if (yDuration == 8) {
                            costCode = 94;
                        } else if (yDuration == 9) {
                            costCode = 147;
                        } else if (yDuration == 10) {
                            costCode = 180;
                        } else if (yDuration == 11) {
                            costCode = 220;
                        }
                    }
                    // For example, age 70 and 120 days (index 9) give 218.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 46;
                        } else if (yDuration == 1) {
                            costCode = 54;
                        } else if (yDuration == 2) {
                            costCode = 57;
                        } else if (yDuration == 3) {
                            costCode = 64;
                        } else if (yDuration == 4) {
                            costCode = 74;
                        } else if (yDuration == 5) {
                            costCode = 84;
                        } else if (yDuration == 6) {
                            costCode = 95;
                        } else if (yDuration == 7) {
                            costCode = 118;
                        } else if (yDuration == 8) {
                            costCode = 137;
                        } else if (yDuration == 9) {
                            costCode = 218;
                        } else if (yDuration == 10) {
                            costCode = 260;
                        } else if (yDuration == 11 ) {
                            costCode = 330;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2 for Gold plan A. The same age 45 and 30 days trace lands in the
                    // yAge 2 block below and gives 61; age 20 and 14 days give 42 in this block.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 34;
                        } else if (yDuration == 1) {
                            costCode = 42;
                        } else if (yDuration == 2) {
                            costCode = 44;
                        } else if (yDuration == 3) {
                            costCode = 47;
                        } else if (yDuration == 4) {
                            costCode = 56;
                        } else if (yDuration == 5) {
                            costCode = 62;
                        } else if (yDuration == 6) {
                            costCode = 72;
                        } else if (yDuration == 7) {
                            costCode = 87;
                        } else if (yDuration == 8) {
                            costCode = 102;
                        } else if (yDuration == 9) {
                            costCode = 168;
                        } else if (yDuration == 10) {
                            costCode = 200;
                        } else if (yDuration == 11) {
                            costCode = 250;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 39;
                        } else if (yDuration == 1) {
                            costCode = 44;
                        } else if (yDuration == 2) {
                            costCode = 47;
                        } else if (yDuration == 3) {
                            costCode = 52;
                        } else if (yDuration == 4) {
                            costCode = 61;
                        } else if (yDuration == 5) {
                            costCode = 68;
                        } else if (yDuration == 6) {
                            costCode = 79;
                        } else if (yDuration == 7) {
                            costCode = 96;
                        } else if (yDuration == 8) {
                            costCode = 114;
                        } else if (yDuration == 9) {
                            costCode = 176;
                        } else if (yDuration == 10) {
                            costCode = 210;
                        } else if (yDuration == 11) {
                            costCode = 265;
                        }
                    }
                    // For example, age 61 and a 1-day trip (index 0) give 53.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 53;
                        } else if (yDuration == 1) {
                            costCode = 63;
                        } else if (yDuration == 2) {
                            costCode = 67;
                        } else if (yDuration == 3) {
                            costCode = 73;
                        } else if (yDuration == 4) {
                            costCode = 84;
                        } else if (yDuration == 5) {
                            costCode = 97;
                        } else if (yDuration == 6) {
                            costCode = 117;
                        } else if (yDuration == 7) {
                            costCode = 135;
                        } else if (yDuration == 8) {
                            costCode = 158;
                        } else if (yDuration == 9) {
                            costCode = 262;
                        } else if (yDuration == 10) {
                            costCode = 321;
                        } else if (yDuration == 11) {
                            costCode = 390;
                        }
                    }

                }

            }

            else if (selectedPlanitem.equalsIgnoreCase("Standard Plan B(WorldWide including USA and Canada")) {
                // Standard Plan B, the second name whose spinner text has no closing bracket.
                // Trace for cover type 1: age 65 and 180 days give yAge 3 and yDuration 11, so the
                // third block below sets 723.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 40;
                        } else if (yDuration == 1) {
                            costCode = 55;
                        } else if (yDuration == 2) {
                            costCode = 58;
                        } else if (yDuration == 3) {
                            costCode = 64;
                        } else if (yDuration == 4) {
                            costCode = 75;
                        } else if (yDuration == 5) {
                            costCode = 87;
                        } else if (yDuration == 6) {
                            costCode = 120;
                        } else if (yDuration == 7) {
                            costCode = 168;
                        } else if (yDuration == 8) {
                            costCode = 200;
                        } else if (yDuration == 9) {
                            costCode = 277;
                        } else if (yDuration == 10) {
                            costCode = 364;
                        } else if (yDuration == 11) {
                            costCode = 525;
                        }
                    }

                    // For example, age 50 and 60 days (index 6) give 173.
                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 55;
                        } else if (yDuration == 1) {
                            costCode = 74;
                        } else if (yDuration == 2) {
                            costCode = 78;
                        } else if (yDuration == 3) {
                            costCode = 88;
                        } else if (yDuration == 4) {
                            costCode = 100;
                        } else if (yDuration == 5) {
                            costCode = 120;
                        } else if (yDuration == 6) {
                            costCode = 173;
                        } else if (yDuration == 7) {
                            costCode = 245;
                        } else if (yDuration == 8) {
                            costCode = 293;
                        } else if (yDuration == 9) {
                            costCode = 409;
                        } else if (yDuration == 10) {
                            costCode = 541;
                        } else if (yDuration == 11) {
                            costCode = 623;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 72;
                        } else if (yDuration == 1) {
                            costCode = 80;
                        } else if (yDuration == 2) {
                            costCode = 85;
                        } else if (yDuration == 3) {
                            costCode = 96;
                        } else if (yDuration == 4) {
                            costCode = 112;
                        } else if (yDuration == 5) {
                            costCode = 135;
                        } else if (yDuration == 6) {
                            costCode = 193;
                        } else if (yDuration == 7) {
                            costCode = 274;
                        } else if (yDuration == 8) {
                            costCode = 328;
                        } else if (yDuration == 9) {
                            costCode = 460;
                        } else if (yDuration == 10) {
                            costCode = 609;
                        } else if (yDuration == 11) {
                            costCode = 723;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2 for Standard Plan B. The age 65 and 180 days trace gives 886 in
                    // the yAge 3 block below; age 10 and 21 days (index 2) give 66 here.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 50;
                        } else if (yDuration == 1) {
                            costCode = 63;
                        } else if (yDuration == 2) {
                            costCode = 66;
                        } else if (yDuration == 3) {
                            costCode = 74;
                        } else if (yDuration == 4) {
                            costCode = 87;
                        } else if (yDuration == 5) {
                            costCode = 101;
                        } else if (yDuration == 6) {
                            costCode = 143;
                        } else if (yDuration == 7) {
                            costCode = 202;
                        } else if (yDuration == 8) {
                            costCode = 242;
                        } else if (yDuration == 9) {
                            costCode = 337;
                        } else if (yDuration == 10) {
                            costCode = 444;
                        } else if (yDuration == 11) {
                            costCode = 641;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 68;
                        } else if (yDuration == 1) {
                            costCode = 86;
                        } else if (yDuration == 2) {
                            costCode = 90;
                        } else if (yDuration == 3) {
                            costCode = 103;
                        } else if (yDuration == 4) {
                            costCode = 121;
                        } else if (yDuration == 5) {
                            costCode = 145;
                        } else if (yDuration == 6) {
                            costCode = 209;
                        } else if (yDuration == 7) {
                            costCode = 297;
                        } else if (yDuration == 8) {
                            costCode = 355;
                        } else if (yDuration == 9) {
                            costCode = 499;
                        } else if (yDuration == 10) {
                            costCode = 662;
                        } else if (yDuration == 11) {
                            costCode = 789;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 80;
                        } else if (yDuration == 1) {
                            costCode = 95;
                        } else if (yDuration == 2) {
                            costCode = 100;
                        } else if (yDuration == 3) {
                            costCode = 113;
                        } else if (yDuration == 4) {
                            costCode = 134;
                        } else if (yDuration == 5) {
                            costCode = 162;
                        } else if (yDuration == 6) {
                            costCode = 232;
                        } else if (yDuration == 7) {
                            costCode = 333;
                        } else if (yDuration == 8) {
                            costCode = 399;
                        } else if (yDuration == 9) {
                            costCode = 561;
                        } else if (yDuration == 10) {
                            costCode = 746;
                        } else if (yDuration == 11) {
                            costCode = 886;
                        }
                    }

                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("Gold plan B (WorldWide including USA and Canada)")) {
                // Gold plan B. Trace for cover type 1: age 20 and 60 days give yAge 1 and
                // yDuration 6, so this block sets 144.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 48;
                        } else if (yDuration == 1) {
                            costCode = 66;
                        } else if (yDuration == 2) {
                            costCode = 72;
                        } else if (yDuration == 3) {
                            costCode = 77;
                        } else if (yDuration == 4) {
                            costCode = 90;
                        } else if (yDuration == 5) {
                            costCode = 104;
                        } else if (yDuration == 6) {
                            costCode = 144;
                        } else if (yDuration == 7) {
                            costCode = 201;
                        } else if (yDuration == 8) {
                            costCode = 240;
                        } else if (yDuration == 9) {
                            costCode = 332;
                        } else if (yDuration == 10) {
                            costCode = 436;
                        } else if (yDuration == 11) {
                            costCode = 629;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 66;
                        } else if (yDuration == 1) {
                            costCode = 88;
                        } else if (yDuration == 2) {
                            costCode = 93;
                        } else if (yDuration == 3) {
                            costCode = 105;
                        } else if (yDuration == 4) {
                            costCode = 120;
                        } else if (yDuration == 5) {
                            costCode = 144;
                        } else if (yDuration == 6) {
                            costCode = 207;
                        } else if (yDuration == 7) {
                            costCode = 295;
                        } else if (yDuration == 8) {
                            costCode = 351;
                        } else if (yDuration == 9) {
                            costCode = 491;
                        } else if (yDuration == 10) {
                            costCode = 650;
                        } else if (yDuration == 11) {
                            costCode = 747;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 87;
                        } else if (yDuration == 1) {
                            costCode = 96;
                        } else if (yDuration == 2) {
                            costCode = 101;
                        } else if (yDuration == 3) {
                            costCode = 115;
                        } else if (yDuration == 4) {
                            costCode = 135;
                        } else if (yDuration == 5) {
                            costCode = 162;
                        } else if (yDuration == 6) {
                            costCode = 231;
                        } else if (yDuration == 7) {
                            costCode = 328;
                        } else if (yDuration == 8) {
                            costCode = 393;
                        } else if (yDuration == 9) {
                            costCode = 551;
                        } else if (yDuration == 10) {
                            costCode = 731;
                        } else if (yDuration == 11) {
                            costCode = 867;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2 for Gold plan B; the same age 20 and 60 days inputs give 171.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 60;
                        } else if (yDuration == 1) {
                            costCode = 75;
                        } else if (yDuration == 2) {
                            costCode = 80;
                        } else if (yDuration == 3) {
                            costCode = 88;
                        } else if (yDuration == 4) {
                            costCode = 105;
                        } else if (yDuration == 5) {
                            costCode = 122;
                        } else if (yDuration == 6) {
                            costCode = 171;
                        } else if (yDuration == 7) {
                            costCode = 242;
                        } else if (yDuration == 8) {
                            costCode = 290;
                        } else if (yDuration == 9) {
                            costCode = 403;
                        } else if (yDuration == 10) {
                            costCode = 533;
                        } else if (yDuration == 11) {
                            costCode = 769;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 82;
                        } else if (yDuration == 1) {
                            costCode = 103;
                        } else if (yDuration == 2) {
                            costCode = 109;
                        } else if (yDuration == 3) {
                            costCode = 125;
                        } else if (yDuration == 4) {
                            costCode = 145;
                        } else if (yDuration == 5) {
                            costCode = 175;
                        } else if (yDuration == 6) {
                            costCode = 250;
                        } else if (yDuration == 7) {
                            costCode = 356;
                        } else if (yDuration == 8) {
                            costCode = 426;
                        } else if (yDuration == 9) {
                            costCode = 599;
                        } else if (yDuration == 10) {
                            costCode = 794;
                        } else if (yDuration == 11) {
                            costCode = 946;
                        }
                    }
                    // For example, age 70 and 150 days (index 11) give 1060.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 96;
                        } else if (yDuration == 1) {
                            costCode = 113;
                        } else if (yDuration == 2) {
                            costCode = 120;
                        } else if (yDuration == 3) {
                            costCode = 136;
                        } else if (yDuration == 4) {
                            costCode = 161;
                        } else if (yDuration == 5) {
                            costCode = 194;
                        } else if (yDuration == 6) {
                            costCode = 278;
                        } else if (yDuration == 7) {
                            costCode = 399;
                        } else if (yDuration == 8) {
                            costCode = 479;
                        } else if (yDuration == 9) {
                            costCode = 673;
                        } else if (yDuration == 10) {
                            costCode = 895;
                        } else if (yDuration == 11) {
                            costCode = 1060;
                        }
                    }

                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("Platinum plan A (WorldWide excluding USA and Canada)")) {

                // Platinum plan A. Trace for cover type 1: age 50 and 14 days give yAge 2 and
                // yDuration 1, so the second block below sets 46.
                if (coverType == 1) {

                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 34;
                        } else if (yDuration == 1) {
                            costCode = 43;
                        } else if (yDuration == 2) {
                            costCode = 46;
                        } else if (yDuration == 3) {
                            costCode = 48;
                        } else if (yDuration == 4) {
                            costCode = 56;
                        } else if (yDuration == 5) {
                            costCode = 62;
                        } else if (yDuration == 6) {
                            costCode = 68;
                        } else if (yDuration == 7) {
                            costCode = 82;
                        } else if (yDuration == 8) {
                            costCode = 95;
                        } else if (yDuration == 9) {
                            costCode = 152;
                        } else if (yDuration == 10) {
                            costCode = 185;
                        } else if (yDuration == 11) {
                            costCode = 227;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 40;
                        } else if (yDuration == 1) {
                            costCode = 46;
                        } else if (yDuration == 2) {
                            costCode = 52;
                        } else if (yDuration == 3) {
                            costCode = 55;
                        } else if (yDuration == 4) {
                            costCode = 61;
                        } else if (yDuration == 5) {
                            costCode = 67;
                        } else if (yDuration == 6) {
                            costCode = 75;
                        } else if (yDuration == 7) {
                            costCode = 90;
                        } else if (yDuration == 8) {
                            costCode = 106;
                        } else if (yDuration == 9) {
                            costCode = 165;
                        } else if (yDuration == 10) {
                            costCode = 202;
                        } else if (yDuration == 11) {
                            costCode = 247;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 52;
                        } else if (yDuration == 1) {
                            costCode = 60;
                        } else if (yDuration == 2) {
                            costCode = 65;
                        } else if (yDuration == 3) {
                            costCode = 72;
                        } else if (yDuration == 4) {
                            costCode = 83;
                        } else if (yDuration == 5) {
                            costCode = 95;
                        } else if (yDuration == 6) {
                            costCode = 107;
                        } else if (yDuration == 7) {
                            costCode = 132;
                        } else if (yDuration == 8) {
                            costCode = 155;
                        } else if (yDuration == 9) {
                            costCode = 245;
                        } else if (yDuration == 10) {
                            costCode = 292;
                        } else if (yDuration == 11) {
                            costCode = 371;
                        }
                    }
                } else if (coverType==2) {
                    // Cover type 2 for Platinum plan A; the same age 50 and 14 days trace gives 50
                    // in the yAge 2 block below.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 38;
                        } else if (yDuration == 1) {
                            costCode = 47;
                        } else if (yDuration == 2) {
                            costCode = 50;
                        } else if (yDuration == 3) {
                            costCode = 53;
                        } else if (yDuration == 4) {
                            costCode = 63;
                        } else if (yDuration == 5) {
                            costCode = 70;
                        } else if (yDuration == 6) {
                            costCode = 81;
                        } else if (yDuration == 7) {
                            costCode = 98;
                        } else if (yDuration == 8) {
                            costCode = 115;
                        } else if (yDuration == 9) {
                            costCode = 190;
                        } else if (yDuration == 10) {
                            costCode = 225;
                        } else if (yDuration == 11) {
                            costCode = 281;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 44;
                        } else if (yDuration == 1) {
                            costCode = 50;
                        } else if (yDuration == 2) {
                            costCode = 54;
                        } else if (yDuration == 3) {
                            costCode = 59;
                        } else if (yDuration == 4) {
                            costCode = 69;
                        } else if (yDuration == 5) {
                            costCode = 77;
                        } else if (yDuration == 6) {
                            costCode = 88;
                        } else if (yDuration == 7) {
                            costCode = 108;
                        } else if (yDuration == 8) {
                            costCode = 129;
                        } else if (yDuration == 9) {
                            costCode = 198;
                        } else if (yDuration == 10) {
                            costCode = 236;
                        } else if (yDuration == 11) {
                            costCode = 298;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 60;
                        } else if (yDuration == 1) {
                            costCode = 71;
                        } else if (yDuration == 2) {
                            costCode = 76;
                        } else if (yDuration == 3) {
                            costCode = 83;
                        } else if (yDuration == 4) {
                            costCode = 95;
                        } else if (yDuration == 5) {
                            costCode = 110;
                        } else if (yDuration == 6) {
                            costCode = 131;
                        } else if (yDuration == 7) {
                            costCode = 151;
                        } else if (yDuration == 8) {
                            costCode = 177;
                        } else if (yDuration == 9) {
                            costCode = 294;
                        } else if (yDuration == 10) {
                            costCode = 361;
                        } else if (yDuration == 11) {
                            costCode = 438;
                        }
                    }

                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("Asian countries excluding SAARC Countries")) {
                // Asian countries plan. Trace for cover type 1: age 70 and 90 days give yAge 3 and
                // yDuration 8, so the third block below sets 70.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 16;
                        } else if (yDuration == 1) {
                            costCode = 20;
                        } else if (yDuration == 2) {
                            costCode = 21;
                        } else if (yDuration == 3) {
                            costCode = 22;
                        } else if (yDuration == 4) {
                            costCode = 26;
                        } else if (yDuration == 5) {
                            costCode = 29;
                        } else if (yDuration == 6) {
                            costCode = 33;
                        } else if (yDuration == 7) {
                            costCode = 38;
                        } else if (yDuration == 8) {
                            costCode = 45;
                        } else if (yDuration == 9) {
                            costCode = 71;
                        } else if (yDuration == 10) {
                            costCode = 85;
                        } else if (yDuration == 11) {
                            costCode = 104;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 18;
                        } else if (yDuration == 1) {
                            costCode = 21;
                        } else if (yDuration == 2) {
                            costCode = 22;
                        } else if (yDuration == 3) {
                            costCode = 24;
                        } else if (yDuration == 4) {
                            costCode = 28;
                        } else if (yDuration == 5) {
                            costCode = 30;
                        } else if (yDuration == 6) {
                            costCode = 35;
                        } else if (yDuration == 7) {
                            costCode = 42;
                        } else if (yDuration == 8) {
                            costCode = 48;
                        } else if (yDuration == 9) {
                            costCode = 78;
                        } else if (yDuration == 10) {
                            costCode = 93;
                        } else if (yDuration == 11) {
                            costCode = 114;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 23;
                        } else if (yDuration == 1) {
                            costCode = 28;
                        } else if (yDuration == 2) {
                            costCode = 30;
                        } else if (yDuration == 3) {
                            costCode = 33;
                        } else if (yDuration == 4) {
                            costCode = 38;
                        } else if (yDuration == 5) {
                            costCode = 43;
                        } else if (yDuration == 6) {
                            costCode = 49;
                        } else if (yDuration == 7) {
                            costCode = 61;
                        } else if (yDuration == 8) {
                            costCode = 70;
                        } else if (yDuration == 9) {
                            costCode = 115;
                        } else if (yDuration == 10) {
                            costCode = 137;
                        } else if (yDuration == 11) {
                            costCode = 200;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2 for this plan; the age 70 and 90 days trace gives 84 in the
                    // yAge 3 block below.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 18;
                        } else if (yDuration == 1) {
                            costCode = 22;
                        } else if (yDuration == 2) {
                            costCode = 22;
                        } else if (yDuration == 3) {
                            costCode = 25;
                        } else if (yDuration == 4) {
                            costCode = 30;
                        } else if (yDuration == 5) {
                            costCode = 33;
                        } else if (yDuration == 6) {
                            costCode = 38;
                        } else if (yDuration == 7) {
                            costCode = 45;
                        } else if (yDuration == 8) {
                            costCode = 52;
                        } else if (yDuration == 9) {
                            costCode = 85;
                        } else if (yDuration == 10) {
                            costCode = 102;
                        } else if (yDuration == 11) {
                            costCode = 125;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 20;
                        } else if (yDuration == 1) {
                            costCode = 23;
                        } else if (yDuration == 2) {
                            costCode = 25;
                        } else if (yDuration == 3) {
                            costCode = 26;
                        } else if (yDuration == 4) {
                            costCode = 31;
                        } else if (yDuration == 5) {
                            costCode = 35;
                        } else if (yDuration == 6) {
                            costCode = 41;
                        } else if (yDuration == 7) {
                            costCode = 49;
                        } else if (yDuration == 8) {
                            costCode = 57;
                        } else if (yDuration == 9) {
                            costCode = 94;
                        } else if (yDuration == 10) {
                            costCode = 111;
                        } else if (yDuration == 11) {
                            costCode = 138;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 28;
                        } else if (yDuration == 1) {
                            costCode = 32;
                        } else if (yDuration == 2) {
                            costCode = 34;
                        } else if (yDuration == 3) {
                            costCode = 38;
                        } else if (yDuration == 4) {
                            costCode = 43;
                        } else if (yDuration == 5) {
                            costCode = 50;
                        } else if (yDuration == 6) {
                            costCode = 58;
                        } else if (yDuration == 7) {
                            costCode = 71;
                        } else if (yDuration == 8) {
                            costCode = 84;
                        } else if (yDuration == 9) {
                            costCode = 138;
                        } else if (yDuration == 10) {
                            costCode = 165;
                        } else if (yDuration == 11) {
                            costCode = 206;
                        }
                    }

                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("SAARC Countries")) {
                // This plan has only a cover type 1 block, so with any other cover label no branch
                // runs and costCode stays 0. Trace: age 5, a 1-day trip and "Medical Only" give
                // yAge 1 and yDuration 0, so the block below sets 11.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 11;
                        } else if (yDuration == 1) {
                            costCode = 14;
                        } else if (yDuration == 2) {
                            costCode = 15;
                        } else if (yDuration == 3) {
                            costCode = 16;
                        } else if (yDuration == 4) {
                            costCode = 19;
                        } else if (yDuration == 5) {
                            costCode = 21;
                        } else if (yDuration == 6) {
                            costCode = 23;
                        } else if (yDuration == 7) {
                            costCode = 28;
                        } else if (yDuration == 8) {
                            costCode = 32;
                        } else if (yDuration == 9) {
                            costCode = 51;
                        } else if (yDuration == 10) {
                            costCode = 62;
                        } else if (yDuration == 11) {
                            costCode = 76;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 13;
                        } else if (yDuration == 1) {
                            costCode = 15;
                        } else if (yDuration == 2) {
                            costCode = 16;
                        } else if (yDuration == 3) {
                            costCode = 17;
                        } else if (yDuration == 4) {
                            costCode = 21;
                        } else if (yDuration == 5) {
                            costCode = 23;
                        } else if (yDuration == 6) {
                            costCode = 25;
                        } else if (yDuration == 7) {
                            costCode = 31;
                        } else if (yDuration == 8) {
                            costCode = 35;
                        } else if (yDuration == 9) {
                            costCode = 56;
                        } else if (yDuration == 10) {
                            costCode = 67;
                        } else if (yDuration == 11) {
                            costCode = 83;
                        }
                    }
                    // For example, age 61 and 35 days (index 4) give 28.
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 17;
                        } else if (yDuration == 1) {
                            costCode = 21;
                        } else if (yDuration == 2) {
                            costCode = 22;
                        } else if (yDuration == 3) {
                            costCode = 24;
                        } else if (yDuration == 4) {
                            costCode = 28;
                        } else if (yDuration == 5) {
                            costCode = 32;
                        } else if (yDuration == 6) {
                            costCode = 36;
                        } else if (yDuration == 7) {
                            costCode = 44;
                        } else if (yDuration == 8) {
                            costCode = 51;
                        } else if (yDuration == 9) {
                            costCode = 82;
                        } else if (yDuration == 10) {
                            costCode = 97;
                        } else if (yDuration == 11) {
                            costCode = 124;
                        }
                    }
                }

            }
            else if (selectedPlanitem.equalsIgnoreCase("Platinum plan B (WorldWide including USA and Canada)")) {
                // Platinum plan B. Trace for cover type 1: age 61 and 148 days give yAge 3 and
                // yDuration 11, so the third block below sets 975.
                if (coverType == 1) {
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 54;
                        } else if (yDuration == 1) {
                            costCode = 75;
                        } else if (yDuration == 2) {
                            costCode = 81;
                        } else if (yDuration == 3) {
                            costCode = 86;
                        } else if (yDuration == 4) {
                            costCode = 101;
                        } else if (yDuration == 5) {
                            costCode = 117;
                        } else if (yDuration == 6) {
                            costCode = 162;
                        } else if (yDuration == 7) {
                            costCode = 226;
                        } else if (yDuration == 8) {
                            costCode = 270;
                        } else if (yDuration == 9) {
                            costCode = 373;
                        } else if (yDuration == 10) {
                            costCode = 490;
                        } else if (yDuration == 11) {
                            costCode = 707;
                        }
                    }

                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 75;
                        } else if (yDuration == 1) {
                            costCode = 99;
                        } else if (yDuration == 2) {
                            costCode = 105;
                        } else if (yDuration == 3) {
                            costCode = 119;
                        } else if (yDuration == 4) {
                            costCode = 135;
                        } else if (yDuration == 5) {
                            costCode = 162;
                        } else if (yDuration == 6) {
                            costCode = 232;
                        } else if (yDuration == 7) {
                            costCode = 331;
                        } else if (yDuration == 8) {
                            costCode = 395;
                        } else if (yDuration == 9) {
                            costCode = 552;
                        } else if (yDuration == 10) {
                            costCode = 731;
                        } else if (yDuration == 11) {
                            costCode = 840;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 98;
                        } else if (yDuration == 1) {
                            costCode = 108;
                        } else if (yDuration == 2) {
                            costCode = 114;
                        } else if (yDuration == 3) {
                            costCode = 130;
                        } else if (yDuration == 4) {
                            costCode = 151;
                        } else if (yDuration == 5) {
                            costCode = 182;
                        } else if (yDuration == 6) {
                            costCode = 259;
                        } else if (yDuration == 7) {
                            costCode = 369;
                        } else if (yDuration == 8) {
                            costCode = 442;
                        } else if (yDuration == 9) {
                            costCode = 619;
                        } else if (yDuration == 10) {
                            costCode = 822;
                        } else if (yDuration == 11) {
                            costCode = 975;
                        }
                    }
                } else if (coverType==2) {

                    // Cover type 2 for Platinum plan B. The age 61 and 148 days trace gives 1193
                    // in the yAge 3 block below; age 40 and 75 days (index 7) give 272 here.
                    if (yAge == 1) {
                        if (yDuration == 0) {
                            costCode = 67;
                        } else if (yDuration == 1) {
                            costCode = 85;
                        } else if (yDuration == 2) {
                            costCode = 90;
                        } else if (yDuration == 3) {
                            costCode = 99;
                        } else if (yDuration == 4) {
                            costCode = 118;
                        } else if (yDuration == 5) {
                            costCode = 137;
                        } else if (yDuration == 6) {
                            costCode = 192;
                        } else if (yDuration == 7) {
                            costCode = 272;
                        } else if (yDuration == 8) {
                            costCode = 326;
                        } else if (yDuration == 9) {
                            costCode = 453;
                        } else if (yDuration == 10) {
                            costCode = 599;
                        } else if (yDuration == 11) {
                            costCode = 865;
                        }
                    }

                    // For example, age 60 and a 1-day trip (index 0) give 92.
                    if (yAge == 2) {
                        if (yDuration == 0) {
                            costCode = 92;
                        } else if (yDuration == 1) {
                            costCode = 115;
                        } else if (yDuration == 2) {
                            costCode = 122;
                        } else if (yDuration == 3) {
                            costCode = 140;
                        } else if (yDuration == 4) {
                            costCode = 163;
                        } else if (yDuration == 5) {
                            costCode = 196;
                        } else if (yDuration == 6) {
                            costCode = 281;
                        } else if (yDuration == 7) {
                            costCode = 400;
                        } else if (yDuration == 8) {
                            costCode = 479;
                        } else if (yDuration == 9) {
                            costCode = 673;
                        } else if (yDuration == 10) {
                            costCode = 893;
                        } else if (yDuration == 11) {
                            costCode = 1065;
                        }
                    }
                    if (yAge == 3) {
                        if (yDuration == 0) {
                            costCode = 108;
                        } else if (yDuration == 1) {
                            costCode = 127;
                        } else if (yDuration == 2) {
                            costCode = 135;
                        } else if (yDuration == 3) {
                            costCode = 153;
                        } else if (yDuration == 4) {
                            costCode = 181;
                        } else if (yDuration == 5) {
                            costCode = 218;
                        } else if (yDuration == 6) {
                            costCode = 312;
                        } else if (yDuration == 7) {
                            costCode = 448;
                        } else if (yDuration == 8) {
                            costCode = 538;
                        } else if (yDuration == 9) {
                            costCode = 757;
                        } else if (yDuration == 10) {
                            costCode = 1006;
                        } else if (yDuration == 11) {
                            costCode = 1193;
                        }
                    }

                }

            }
            // Logged only on the path where all three checks passed. It shows the chosen cell, or
            // 0 when no cell matched.
            AppLog.showLog("Travel Premium ", "premium::" + costCode);
        }
        // The caller receives this as the USD rate that showTravelPremiumCalculation converts.
        return costCode;
    }


    /**
     * Fills the plan spinner with a "Plan Code" prompt followed by eight plan names.
     * calculatePremiumForTravel compares selectedPlanitem against these exact texts, so a name
     * changed here has to be changed in its branches too, or that plan prices at 0.
     */
    private void setupPlanCodeSpinner() {

        // The names are listed in display order. Order does not affect pricing, because the table
        // is chosen by text, not by position.
        List<String> plancode = new ArrayList<String>();

        plancode.add("Standard Plan A ( WorldWide excluding USA and Canada");
        plancode.add("Standard Plan B(WorldWide including USA and Canada");
        plancode.add("Gold plan A (WorldWide excluding USA and Canada)");
        plancode.add("Gold plan B (WorldWide including USA and Canada)");
        plancode.add("Platinum plan A (WorldWide excluding USA and Canada)");
        plancode.add("Platinum plan B (WorldWide including USA and Canada)");
        plancode.add("Asian countries excluding SAARC Countries");
        plancode.add("SAARC Countries");


        List<String> list = new ArrayList<>();

        // The prompt sits at position 0, so the plans occupy positions 1–8. Choosing the prompt
        // leaves a selectedPlanitem that no branch matches, which gives a rate of 0.
        list.add("Plan Code");
        // Copies the names after the prompt, keeping their order.
        for (int i = 0; i < plancode.size(); i++) {
            list.add(plancode.get(i));
        }

        // Uses the platform's single-line item layout for the closed spinner, showing each string
        // as it is.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        // The open dropdown uses the platform's dropdown row layout.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        planCode.setAdapter(spinnerArrayAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The adapter holds plain strings, so the item at pos is the displayed text itself, and
        // the branch comparisons see exactly what the user picked.
        selectedPlanitem= adapterView.getItemAtPosition(pos).toString();
    }


    /**
     * The previous selectedPlanitem is kept; nothing is cleared here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }





    /**
     * Turns a USD rate into a rupee breakdown and shows it in a custom dialog. It multiplies by
     * priceDollar and prints priceDollarText, which calculatePremiumForTravel writes, so it has to
     * run after that method on the same press. planType only fills the title.
     */
    public void showTravelPremiumCalculation(String planType , double usdPremium ) {

        String subTotalText,premiumText,vatText,totalText;

        // Premium in rupees; for example, usdPremium 32 and priceDollar 132.5 give 4240.
        double premium = priceDollar*usdPremium;


        // fixed stamp charge added before VAT
        double stamp = 20;

        // Sub total is premium plus stamp, for example 4240 + 20 = 4260.
        double total = premium+stamp;
        // The VAT base is the same sum, so the stamp is taxed along with the premium.
        double vat = premium+stamp;
        // 13% of the base, multiplying before dividing; for example, 4260 × 13 / 100 = 553.8.
        double tvat= (vat*13)/100;
        // Grand total, for example 4260 + 553.8 = 4813.8.
        double totalP=total+tvat;
        // Each figure is rounded to two decimals on its own from unrounded values, so the printed
        // parts can be 0.01 off the printed total. String.format without a locale uses the device
        // default, which also sets the decimal separator.
        subTotalText= String.format("%.2f",total);
        premiumText= String.format("%.2f",premium);
        vatText= String.format("%.2f",tvat);
        totalText= String.format("%.2f",totalP);
        // Logs the formatted premium and total under TAG for tracing one calculation.
        AppLog.showLog(TAG,"Premium"+String.format("%.2f",premium));
        AppLog.showLog(TAG,"Total Premium"+totalText);

        // A new dialog is built on every call. It is final so the OK listener below can dismiss
        // this same instance.
        final Dialog dialogTravel = new Dialog(this);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // feature requests after content is added.
        dialogTravel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTravel.setContentView(R.layout.custom_travel_premium_calculation_dialog_layout);
        // Lookups go through the dialog, not the activity, because these views live in the
        // dialog's own layout.
        TextView title = (TextView) dialogTravel.findViewById(R.id.textCalculationTittle);
        title.setText("Result for "+planType);

        TextView txtTotalPremium = (TextView) dialogTravel.findViewById(R.id.textTotalCalculation);
        txtTotalPremium.setText("Total Amount = NPR."+totalText);

        TextView txtstamp = (TextView) dialogTravel.findViewById(R.id.txtStamp);
        // The stamp line shows a string resource, not the 20 used in the sums, so changing one
        // does not change the other.
        txtstamp.setText("Stamp = "+ this.getResources().getText(R.string.charge_stamp));

        TextView txtNpr = (TextView) dialogTravel.findViewById(R.id.txtNprAmount);
        txtNpr.setText("Premium Amount= NPR."+premiumText);

        TextView txtUsd = (TextView) dialogTravel.findViewById(R.id.txtUsdAmount);
        // Shows the table rate itself with two decimals, before conversion.
        txtUsd.setText("Amount in USD = $"+String.format("%.2f",usdPremium));

        TextView usd= (TextView) dialogTravel.findViewById(R.id.usd);
        // Prints the dollar rate exactly as typed, not the parsed number. priceDollarText is
        // written on every press before validation, so after a failed press it can differ from the
        // priceDollar used in the sums above.
        usd.setText("USD $1=NPR."+priceDollarText);

        TextView txtSubTotal = (TextView) dialogTravel.findViewById(R.id.txtsubTotal);
        txtSubTotal.setText("Sub Total = NPR."+subTotalText);

        TextView txtvat = (TextView) dialogTravel.findViewById(R.id.txtVatAmount);
        txtvat.setText("VAT = NPR."+vatText);

        // The OK button comes from the dialog layout and only dismisses the dialog.
        Button buttonOKTravel = (Button) dialogTravel.findViewById(R.id.buttonOK);
        buttonOKTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTravel.dismiss();

            }
        });
        // Nothing appears until show is called; every figure was set before this point.
        dialogTravel.show();
    }

    /**
     * Installs the layout's toolbar as the action bar, titles it and makes its navigation arrow
     * act like back. It looks up R.id.toolbar in the content view, so it must run after
     * setContentView.
     */
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar just built from the toolbar, which is why this
        // follows setSupportActionBar. The flag shows the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Travel Medical Insurance");
        // Handles taps on the toolbar's navigation arrow directly on the toolbar.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes back the same way as the system back button, not to a declared
                // parent screen.
                onBackPressed();
            }
        });
    }
}
