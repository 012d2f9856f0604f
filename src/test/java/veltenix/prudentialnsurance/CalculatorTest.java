/*
 * Drives the premium calculators under Robolectric as a user would. Each test builds MainActivity
 * and reaches a calculator by tapping the premium tile on the home grid and then a grid cell, or a
 * drawer row for agriculture. It then fills fields, radio groups and spinners, presses the
 * calculate button and reads every text in the dialog that opens. calculator() builds on menu();
 * tab() selects a pager page and finds its fragment by the pager's tag; result() spots the new
 * dialog by comparing it with the one that was latest before the click. Expected strings are exact
 * dialog texts, including the "NPR." prefix, spacing and decimal places.
 */
package veltenix.prudentialnsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static veltenix.prudentialnsurance.TestSupport.next;
import static veltenix.prudentialnsurance.TestSupport.texts;
import static veltenix.prudentialnsurance.TestSupport.type;
import static veltenix.prudentialnsurance.TestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import veltenix.prudentialnsurance.activity.AgriculturePremiumCalculatorActivity;
import veltenix.prudentialnsurance.activity.GoodsCarryingPCActivity;
import veltenix.prudentialnsurance.activity.HouseHoldPremiumCalculatorActivity;
import veltenix.prudentialnsurance.activity.MainActivity;
import veltenix.prudentialnsurance.activity.MotorCyclePremiumCalculatorActivity;
import veltenix.prudentialnsurance.activity.PassengerCarryingPCActivity;
import veltenix.prudentialnsurance.activity.PremiumCalculatorActivity;
import veltenix.prudentialnsurance.activity.PrivateMotorPCActivity;
import veltenix.prudentialnsurance.activity.TaxiPCActivity;
import veltenix.prudentialnsurance.activity.TractorPCActivity;
import veltenix.prudentialnsurance.activity.TravelPremiumCalculatorActivity;
import veltenix.prudentialnsurance.activity.VehiclePremiumCalculatorActivity;
import veltenix.prudentialnsurance.model.DrawerItem;

/** The premium calculators, each opened from the start as a user would, with worked examples. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * The order must match the grid's cell order, because calculator() uses a class's index here
     * as the grid position. menuOpensEachOfTheEightCalculators checks that the grid's labels come
     * in this order.
     */
    private static final List<Class<? extends Activity>> MENU = Arrays.asList(MotorCyclePremiumCalculatorActivity.class,
            PrivateMotorPCActivity.class, GoodsCarryingPCActivity.class, PassengerCarryingPCActivity.class, TaxiPCActivity.class,
            TractorPCActivity.class, TravelPremiumCalculatorActivity.class, HouseHoldPremiumCalculatorActivity.class);

    @Before
    public void setUp() {
        // Pins the default locale so numbers formatted with it use a point as the decimal
        // separator, matching strings such as "NPR.4619.85".
        Locale.setDefault(Locale.US);
        // Runs before each test builds MainActivity, whose onCreate already starts a ServerTask
        // fetch.
        TestSupport.server();
        TestSupport.offline(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call builds a new MainActivity, so every calculator a test opens starts from a fresh
     * home screen.
     */
    private PremiumCalculatorActivity menu() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tiles = home.findViewById(R.id.gridViewMainUi);
        // The premium calculator tile is expected at position 1 of the home grid; the view,
        // position and id passed all refer to that cell.
        tiles.performItemClick(tiles.getChildAt(1), 1, 1);
        return next(PremiumCalculatorActivity.class);
    }

    /**
     * For example, TaxiPCActivity is at index 4 in MENU, so the fifth cell is tapped and the Taxi
     * activity that starts is returned.
     */
    private <T extends Activity> T calculator(Class<T> type) {
        GridView grid = menu().findViewById(R.id.gridViewPremiumCalculator);
        int position = MENU.indexOf(type);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(type);
    }

    /** Selects the tab as a user would and returns its fragment's view. */
    private static View tab(VehiclePremiumCalculatorActivity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(position).select();
        // Selecting a tab moves the pager; the fragment is looked up only once the pager reports
        // that page as current.
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem() == position);
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's view id, a
        // colon and the item id, which by default is the position.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static View comprehensive(VehiclePremiumCalculatorActivity screen) {
        return tab(screen, 0);
    }

    private static View thirdParty(VehiclePremiumCalculatorActivity screen) {
        return tab(screen, 1);
    }

    /**
     * Matches the button text exactly, so "1 year" and "1 years" are different options.
     */
    private static void choose(View form, int groupId, String label) {
        RadioGroup group = form.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                button.performClick();
                return;
            }
        }
        // A label that no button carries fails the test here instead of leaving the form
        // unchanged.
        throw new AssertionError("no option " + label);
    }

    private static void select(View form, int spinnerId, int position) {
        Spinner spinner = form.findViewById(spinnerId);
        spinner.setSelection(position);
        // Waits until the spinner reports the position as selected, so the calculate press that
        // follows sees the new choice.
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** Presses the button and returns the texts of the result dialog that it opens. */
    private static List<String> result(View form, int buttonId) {
        // The dialog that was latest before the click, possibly one from an earlier result() call,
        // so a new dialog is told apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(buttonId).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        // Dismissing it keeps the next call starting from a closed dialog whose identity is the
        // new baseline.
        dialog.dismiss();
        return texts;
    }

    /** Presses the button with the field empty: it is marked Required and no result opens. */
    private static void assertRequired(View form, int buttonId, int fieldId) {
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(buttonId).performClick();
        waitFor(() -> true);
        // String.valueOf turns a missing error into "null", so the check fails on the comparison
        // instead of with a NullPointerException.
        assertEquals("Required", String.valueOf(((EditText) form.findViewById(fieldId)).getError()));
        // The latest dialog being the same object as before shows that the press opened no result,
        // even when an earlier dialog exists.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static void assertHas(List<String> texts, String... expected) {
        // Only membership is checked, not order; the whole text list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void menuOpensEachOfTheEightCalculators() {
        PremiumCalculatorActivity menu = menu();
        GridView grid = menu.findViewById(R.id.gridViewPremiumCalculator);
        // The grid's labels, read in order, must equal this list exactly, so a new or moved cell
        // shows up here.
        assertEquals(Arrays.asList("MotorCycle", "Private motor", "Goods Carrying", "Passenger Carrying", "Taxi", "Tractor", "Travel", "Household"),
                texts(grid));
        // All eight cells are tapped on the same menu activity; each tap must start the class at
        // the same index of MENU.
        for (int position = 0; position < MENU.size(); position++) {
            grid.performItemClick(grid.getChildAt(position), position, position);
            next(MENU.get(position));
        }
    }

    @Test
    public void motorCycleComprehensiveAndThirdParty() {
        MotorCyclePremiumCalculatorActivity screen = calculator(MotorCyclePremiumCalculatorActivity.class);
        // The title comes from the string MotorCyclePremiumCalculatorActivity passes to its
        // superclass constructor.
        assertEquals("MotorCycle", screen.getSupportActionBar().getTitle());
        View form = comprehensive(screen);
        type(form, R.id.price_of_vehicle, "200000");
        type(form, R.id.cubic_capacity_of_vehicle, "125");
        type(form, R.id.age_of_vehicle, "6");
        choose(form, R.id.voluntary_access_percentage_rg, "Rs. 1000");
        choose(form, R.id.no_claim_discount_rg, "1 year");
        // "Third Party Premium" is the third-party part shown inside the comprehensive result.
        assertHas(result(form, R.id.net_premium_button), "Total Amount = NPR.4619.85", "Third Party Premium = NPR.1275.0");

        form = thirdParty(screen);
        type(form, R.id.cc_of_motor_cycle, "125");
        // The VAT is 13% of the sub total: 1770 × 0.13 = 230.10, and 1770 + 230.10 = 2000.10.
        assertHas(result(form, R.id.calculate_third_party_premium_motorcycle),
                "Sub Total = NPR.1770.0", "VAT = NPR.230.10", "Total Amount = NPR.2000.10");
    }

    @Test
    public void privateMotorComprehensiveAndThirdParty() {
        PrivateMotorPCActivity screen = calculator(PrivateMotorPCActivity.class);
        View form = comprehensive(screen);
        type(form, R.id.price_of_private_motor, "3000000");
        type(form, R.id.cubic_capacity_of_private_motor, "1200");
        type(form, R.id.age_of_private_motor, "3");
        type(form, R.id.unnamed_passenger_private_motor, "2");
        choose(form, R.id.no_claim_discount_rg, "1 year");
        choose(form, R.id.voluntary_access_percentage_rg, "1000");
        choose(form, R.id.radio_group_private_hire, "NO");
        // These values are with the covers left at their defaults. Once those five covers are
        // answered NO, the total falls by 29736.85 − 21855.10 = 7881.75.
        assertHas(result(form, R.id.net_premium_button_private_motor), "Normal Premium = NPR.16120.80", "Total Amount = NPR.29736.85");
        // Covers answered NO are not charged.
        for (int group : new int[]{R.id.radio_group_unnamed_passenger, R.id.radio_group_unnamed_driver, R.id.radio_group_riot_private_motor,
                R.id.radio_group_rsdmdst_unnamed_passenger, R.id.radio_group_rsdmdst_unnamed_driver}) {
            choose(form, group, "NO");
        }
        assertHas(result(form, R.id.net_premium_button_private_motor), "Total Amount = NPR.21855.10");

        form = thirdParty(screen);
        type(form, R.id.cc_of_private_motor, "1200");
        type(form, R.id.no_of_passenger_pm, "4");
        // The third-party tab starts with its own empty fields; values typed on the comprehensive
        // tab do not carry over.
        assertHas(result(form, R.id.calculate_third_party_premium_private_motor), "Total Amount = NPR.9203.85");
    }

    @Test
    public void goodsCarryingComprehensiveAndThirdParty() {
        GoodsCarryingPCActivity screen = calculator(GoodsCarryingPCActivity.class);
        View form = comprehensive(screen);
        type(form, R.id.price_of_goodsCarrying, "1000000");
        type(form, R.id.capacity_of_goodsCarrying, "5");
        type(form, R.id.age_of_goodsCarrying, "6");
        type(form, R.id.unnamed_helper_goodsCarrying, "2");
        choose(form, R.id.voluntary_access_percentage_rg, "1000");
        choose(form, R.id.no_claim_discount_rg, "15%");
        // "15%" is the exact label of the no-claim option on this form, unlike the "1 year" label
        // on the motorcycle and private motor forms.
        assertHas(result(form, R.id.net_premium_button_goodsCarrying), "Normal Premium = NPR.6464.13", "Total Amount = NPR.21056.57");

        form = thirdParty(screen);
        type(form, R.id.cc, "2");
        type(form, R.id.no_of_drivers, "1");
        type(form, R.id.no_of_passenger, "2");
        choose(form, R.id.pool_premium_rg, "YES");
        // 13% VAT again: 10164.35 − 1169.35 = 8995 before tax, and 8995 × 0.13 = 1169.35.
        assertHas(result(form, R.id.calculate_third_party_premium), "VAT = NPR.1169.35", "Total Amount = NPR.10164.35");
    }

    @Test
    public void passengerCarryingComprehensiveAndThirdParty() {
        PassengerCarryingPCActivity screen = calculator(PassengerCarryingPCActivity.class);
        View form = comprehensive(screen);
        type(form, R.id.price_of_passengerCarrying, "2000000");
        type(form, R.id.age_of_passengerCarrying, "3");
        type(form, R.id.capacity_of_passengerCarrying, "20");
        for (int group : new int[]{R.id.radio_group_own_pass_carrying, R.id.radio_group_direct_business, R.id.radio_group_towing,
                R.id.radio_group_riot_passengerCarrying, R.id.radio_group_rsdmdst_unnamed_driver, R.id.radio_group_rsdmdst_unnamed_passenger}) {
            choose(form, group, "NO");
        }
        // Every optional cover is answered NO, so the total reflects price, age and capacity
        // alone.
        assertHas(result(form, R.id.net_premium_button_passengerCarrying), "Third Party Premium = NPR.9000.0", "Total Amount = NPR.52228.60");

        form = thirdParty(screen);
        type(form, R.id.cc, "20");
        type(form, R.id.no_of_passenger, "10");
        choose(form, R.id.pool_premium_rg, "YES");
        // Before tax the amount is 20447.35 − 2352.35 = 18095, and 18095 × 0.13 = 2352.35.
        assertHas(result(form, R.id.calculate_third_party_premium), "VAT = NPR.2352.35", "Total Amount = NPR.20447.35");
    }

    @Test
    public void taxiComprehensiveAndThirdParty() {
        TaxiPCActivity screen = calculator(TaxiPCActivity.class);
        View form = comprehensive(screen);
        type(form, R.id.price_of_taxi, "1000000");
        type(form, R.id.cubic_capacity_of_taxi, "1200");
        type(form, R.id.age_of_taxi, "3");
        type(form, R.id.unnamed_passenger_taxi, "3");
        // No radio group is touched, so every option keeps its default.
        assertHas(result(form, R.id.net_premium_button_taxi), "Normal Premium = NPR.19350.0", "Total Amount = NPR.32962.10");
        // 1000 cc is in the lowest band for the third-party part as for the basic premium.
        type(form, R.id.cubic_capacity_of_taxi, "1000");
        assertHas(result(form, R.id.net_premium_button_taxi), "Third Party Premium = NPR.3500.0");

        form = thirdParty(screen);
        type(form, R.id.cc, "1200");
        type(form, R.id.no_of_passenger, "3");
        choose(form, R.id.pool_premium_rg, "YES");
        // Before tax the amount is 8836.60 − 1016.60 = 7820, and 7820 × 0.13 = 1016.60.
        assertHas(result(form, R.id.calculate_third_party_premium), "VAT = NPR.1016.60", "Total Amount = NPR.8836.60");
    }

    @Test
    public void tractorComprehensiveAndThirdParty() {
        TractorPCActivity screen = calculator(TractorPCActivity.class);
        View form = comprehensive(screen);
        type(form, R.id.hourse_power_of_tractor, "18");
        type(form, R.id.age_of_tractor, "7");
        type(form, R.id.amount_of_tractor, "1000000");
        choose(form, R.id.voluntary_access_percentage_rg, "1000");
        choose(form, R.id.no_claim_discount_rg, "15%");
        choose(form, R.id.direct_business_rg, "NO");
        // The tractor form takes horse power rather than cubic capacity, and its calculate button
        // has its own id.
        assertHas(result(form, R.id.calculate_net_premium_tractor), "Total Amount = NPR.14644.80");

        form = thirdParty(screen);
        type(form, R.id.cc, "18");
        type(form, R.id.no_of_passenger, "2");
        choose(form, R.id.pool_premium_rg, "NO");
        // With pool premium NO, 4655.60 − 535.60 = 4120 before tax, and 4120 × 0.13 = 535.60.
        assertHas(result(form, R.id.calculate_third_party_premium), "VAT = NPR.535.60", "Total Amount = NPR.4655.60");
    }

    @Test
    public void travelMedicalPremium() {
        TravelPremiumCalculatorActivity screen = calculator(TravelPremiumCalculatorActivity.class);
        // Travel and household have no tabs, so their form is the activity's whole content view.
        View form = screen.findViewById(android.R.id.content);
        type(form, R.id.ageOfuser, "30");
        type(form, R.id.durationOfHoliday, "10");
        type(form, R.id.amountOfDollar, "120");
        // Position 1 of the plan spinner; the travel bands test reuses it with 100 dollars.
        select(form, R.id.spinnerPlanCode, 1);
        assertHas(result(form, R.id.calculatePremiumTravel), "Amount in USD = $32.00", "Total Amount = NPR.4361.80");
    }

    @Test
    public void householdPremiumForEachType() {
        View form = calculator(HouseHoldPremiumCalculatorActivity.class).findViewById(android.R.id.content);
        type(form, R.id.sumInsuredHouseHold, "100000");
        select(form, R.id.selectInsuranceType, 1);
        // The same sum insured gives a different total for each insurance type: 135.60 for type 1
        // and 158.20 for type 2. The double space after "=" is part of the dialog text.
        assertHas(result(form, R.id.calculatePremiumHouseHold), "Total Amount =  NPR.135.60");
        select(form, R.id.selectInsuranceType, 2);
        assertHas(result(form, R.id.calculatePremiumHouseHold), "Total Amount =  NPR.158.20");
    }

    /** The agriculture calculator, picked from the start's drawer. */
    private View agriculture() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (((DrawerItem) drawer.getItemAtPosition(i)).getItemType() == DrawerItem.ItemType.AGRICULTURE_PREMIUM) {
                // A null view is enough because MainActivity.onItemClick uses only the position.
                // The loop does not stop early, but only one row has this type.
                drawer.performItemClick(null, i, i);
            }
        }
        return next(AgriculturePremiumCalculatorActivity.class).findViewById(android.R.id.content);
    }

    @Test
    public void agriculturePremiumFromTheDrawer() {
        View form = agriculture();
        type(form, R.id.sumInsuredAgriculture, "200000");
        select(form, R.id.selectInsuranceType, 1);
        // Both the total and the "Anudan" line are read from the one dialog.
        assertHas(result(form, R.id.calculatePremiumAgriculture), "Total Amount =  NPR.2520.00", "Anudan =   NPR.7500.0");
    }

    @Test
    public void emptyRequiredFieldIsMarkedAndNoResultOpens() {
        // Each row lists the activity, then the comprehensive button and its required field, then
        // the third-party button and its required field.
        Object[][] vehicles = {
                {MotorCyclePremiumCalculatorActivity.class, R.id.net_premium_button, R.id.price_of_vehicle,
                        R.id.calculate_third_party_premium_motorcycle, R.id.cc_of_motor_cycle},
                {PrivateMotorPCActivity.class, R.id.net_premium_button_private_motor, R.id.price_of_private_motor,
                        R.id.calculate_third_party_premium_private_motor, R.id.cc_of_private_motor},
                {GoodsCarryingPCActivity.class, R.id.net_premium_button_goodsCarrying, R.id.price_of_goodsCarrying,
                        R.id.calculate_third_party_premium, R.id.cc},
                {PassengerCarryingPCActivity.class, R.id.net_premium_button_passengerCarrying, R.id.price_of_passengerCarrying,
                        R.id.calculate_third_party_premium, R.id.cc},
                {TaxiPCActivity.class, R.id.net_premium_button_taxi, R.id.price_of_taxi, R.id.calculate_third_party_premium, R.id.cc},
                {TractorPCActivity.class, R.id.calculate_net_premium_tractor, R.id.hourse_power_of_tractor,
                        R.id.calculate_third_party_premium, R.id.cc}};
        for (Object[] vehicle : vehicles) {
            // The rows are Object arrays, so the class needs an unchecked cast to match
            // calculator's type parameter.
            @SuppressWarnings("unchecked")
            VehiclePremiumCalculatorActivity screen = calculator((Class<? extends VehiclePremiumCalculatorActivity>) vehicle[0]);
            // Both tabs are tried on the same activity, with every field left empty.
            assertRequired(comprehensive(screen), (int) vehicle[1], (int) vehicle[2]);
            assertRequired(thirdParty(screen), (int) vehicle[3], (int) vehicle[4]);
        }
        assertRequired(calculator(HouseHoldPremiumCalculatorActivity.class).findViewById(android.R.id.content),
                R.id.calculatePremiumHouseHold, R.id.sumInsuredHouseHold);
        assertRequired(agriculture(), R.id.calculatePremiumAgriculture, R.id.sumInsuredAgriculture);
        View travel = calculator(TravelPremiumCalculatorActivity.class).findViewById(android.R.id.content);
        // For travel only the error is checked, not whether a dialog opened.
        travel.findViewById(R.id.calculatePremiumTravel).performClick();
        assertEquals("Required", String.valueOf(((EditText) travel.findViewById(R.id.ageOfuser)).getError()));
    }

    @Test
    public void aLoneDecimalPointCountsAsAMissingNumber() {
        View household = calculator(HouseHoldPremiumCalculatorActivity.class).findViewById(android.R.id.content);
        // A lone point is typed and a type is chosen, so the sum is the only thing missing.
        type(household, R.id.sumInsuredHouseHold, ".");
        select(household, R.id.selectInsuranceType, 1);
        assertRequired(household, R.id.calculatePremiumHouseHold, R.id.sumInsuredHouseHold);

        View travel = calculator(TravelPremiumCalculatorActivity.class).findViewById(android.R.id.content);
        type(travel, R.id.ageOfuser, "30");
        // A space in the duration is also marked Required, even though the age before it is valid.
        type(travel, R.id.durationOfHoliday, " ");
        type(travel, R.id.amountOfDollar, ".");
        travel.findViewById(R.id.calculatePremiumTravel).performClick();
        assertEquals("Required", String.valueOf(((EditText) travel.findViewById(R.id.durationOfHoliday)).getError()));

        TaxiPCActivity taxi = calculator(TaxiPCActivity.class);
        View form = comprehensive(taxi);
        type(form, R.id.price_of_taxi, "1000000");
        // A lone point in a required count blocks the result just as an empty field does.
        type(form, R.id.cubic_capacity_of_taxi, ".");
        type(form, R.id.age_of_taxi, "3");
        type(form, R.id.unnamed_passenger_taxi, "3");
        assertRequired(form, R.id.net_premium_button_taxi, R.id.cubic_capacity_of_taxi);
        // An optional count that holds no number counts as none, as an empty one does.
        form = thirdParty(taxi);
        type(form, R.id.cc, "1200");
        type(form, R.id.no_of_passenger, ".");
        choose(form, R.id.pool_premium_rg, "YES");
        // With three passengers the same form gave 8836.60; here the passenger field counts as
        // none and the total is 6039.85.
        assertHas(result(form, R.id.calculate_third_party_premium), "Total Amount = NPR.6039.85");
    }

    @Test
    public void motorCycleAgeBandsAndMinimumPremium() {
        View form = comprehensive(calculator(MotorCyclePremiumCalculatorActivity.class));
        type(form, R.id.price_of_vehicle, "200000");
        type(form, R.id.cubic_capacity_of_vehicle, "125");
        choose(form, R.id.radio_group_direct_business, "NO");
        choose(form, R.id.radio_group_riot_passenger, "NO");
        choose(form, R.id.radio_group_riot_vehicle, "NO");
        // At 200000 the normal premium for age 3 is 3000 (1.5%). Age 6 gives 3450, which is 3000
        // raised by 15%, and age 11 gives 3750, which is 3000 raised by 25%.
        String[][] ageBands = {{"3", "3000.0"}, {"6", "3450.0"}, {"11", "3750.0"}};
        for (String[] band : ageBands) {
            type(form, R.id.age_of_vehicle, band[0]);
            assertHas(result(form, R.id.net_premium_button), "Normal Premium = NPR." + band[1]);
        }
        // 1.5% of 50000 is 750, below the 1000 minimum that goes into the sub total.
        type(form, R.id.price_of_vehicle, "50000");
        type(form, R.id.age_of_vehicle, "3");
        // The normal premium still shows 750; the 1000 floor acts on the sub total, not on the
        // line shown as Normal Premium.
        assertHas(result(form, R.id.net_premium_button), "Normal Premium = NPR.750.0", "Total Premium = NPR.2500.0",
                "Total Amount = NPR.2847.60");
    }

    @Test
    public void thirdPartyEngineAndSeatBands() {
        View motorCycle = thirdParty(calculator(MotorCyclePremiumCalculatorActivity.class));
        choose(motorCycle, R.id.radio_group_pool_premium, "NO");
        // The engine bands: 125 cc gives 1500, 250 cc gives 1700 and 251 cc gives 1900, so 250 is
        // the top of the middle band. With pool premium NO, that line reads 0.0.
        String[][] ccBands = {{"125", "1500.0"}, {"250", "1700.0"}, {"251", "1900.0"}};
        for (String[] band : ccBands) {
            type(motorCycle, R.id.cc_of_motor_cycle, band[0]);
            assertHas(result(motorCycle, R.id.calculate_third_party_premium_motorcycle), "Premium Based on CC= NPR." + band[1],
                    "Pool Premium = NPR.0.0");
        }
        View passenger = thirdParty(calculator(PassengerCarryingPCActivity.class));
        choose(passenger, R.id.pool_premium_rg, "NO");
        // The seat bands: 14 seats give 6500, 16 give 7500, 35 give 9000 and 36 give 10000, so the
        // step from 35 to 36 moves up a band.
        String[][] seatBands = {{"14", "6500.0"}, {"16", "7500.0"}, {"35", "9000.0"}, {"36", "10000.0"}};
        for (String[] band : seatBands) {
            type(passenger, R.id.cc, band[0]);
            assertHas(result(passenger, R.id.calculate_third_party_premium), "Premium Based on CC= NPR." + band[1]);
        }
    }

    @Test
    public void noClaimDiscountYearsReduceTheThirdPartyPart() {
        View form = comprehensive(calculator(PrivateMotorPCActivity.class));
        type(form, R.id.price_of_private_motor, "1000000");
        type(form, R.id.cubic_capacity_of_private_motor, "1200");
        type(form, R.id.age_of_private_motor, "3");
        type(form, R.id.unnamed_passenger_private_motor, "0");
        // With no unnamed passengers, the third-party part is 4000 at 0 years. It drops 20% to
        // 3200 at 1 year, 40% to 2400 at 3 years and 50% to 2000 at 5 years.
        String[][] years = {{"0 years", "4000.0"}, {"1 year", "3200.0"}, {"3 years", "2400.0"}, {"5 years", "2000.0"}};
        for (String[] year : years) {
            choose(form, R.id.no_claim_discount_rg, year[0]);
            assertHas(result(form, R.id.net_premium_button_private_motor), "Third Party Premium = NPR." + year[1]);
        }
    }

    @Test
    public void travelAgeAndDurationBandsAndAnUnpricedCombination() {
        View form = calculator(TravelPremiumCalculatorActivity.class).findViewById(android.R.id.content);
        type(form, R.id.amountOfDollar, "100");
        select(form, R.id.spinnerPlanCode, 1);
        // Each cell is age, days and the expected dollars. Age 80 with 10 days and age 30 with 200
        // days give $0.00, with no error shown.
        String[][] cells = {{"50", "10", "$34.00"}, {"30", "100", "$113.00"}, {"80", "10", "$0.00"}, {"30", "200", "$0.00"}};
        for (String[] cell : cells) {
            type(form, R.id.ageOfuser, cell[0]);
            type(form, R.id.durationOfHoliday, cell[1]);
            assertHas(result(form, R.id.calculatePremiumTravel), "Amount in USD = " + cell[2]);
        }
        // Platinum plan B's 121-147 day rate lies between its 91-120 and 148-180 day rates.
        type(form, R.id.ageOfuser, "30");
        type(form, R.id.durationOfHoliday, "130");
        // Plan spinner position 6 is the platinum plan B that the comment above refers to.
        select(form, R.id.spinnerPlanCode, 6);
        assertHas(result(form, R.id.calculatePremiumTravel), "Amount in USD = $490.00");
        // The SAARC plan has rates for Medical Only alone.
        type(form, R.id.ageOfuser, "25");
        type(form, R.id.durationOfHoliday, "7");
        // Position 8 is the SAARC plan.
        select(form, R.id.spinnerPlanCode, 8);
        assertHas(result(form, R.id.calculatePremiumTravel), "Amount in USD = $11.00");
        choose(form, R.id.radio_group_cover_code, "Medical and Other Covers");
        // With $0.00 in dollars the total is still 22.60, so some part of the total does not
        // depend on the dollar amount.
        assertHas(result(form, R.id.calculatePremiumTravel), "Amount in USD = $0.00", "Total Amount = NPR.22.60");
    }

    @Test
    public void agricultureFishPondAndHen() {
        View form = agriculture();
        View pond = form.findViewById(R.id.isPokhariLayout);
        type(form, R.id.sumInsuredAgriculture, "100000");
        select(form, R.id.selectInsuranceType, 2);
        // Choosing type 2 shows the fish pond section before its own sum is typed.
        assertEquals(View.VISIBLE, pond.getVisibility());
        type(form, R.id.sumInsuredPokhari, "50000");
        assertHas(result(form, R.id.calculatePremiumAgriculture), "Total Amount =  NPR.635.0", "Anudan =   NPR.1875.0");
        choose(form, R.id.isPokhariRadioGroup, "NO");
        // Answering NO to the pond drops its 50000 from the result: the total falls by 125 and
        // Anudan by 375.
        assertHas(result(form, R.id.calculatePremiumAgriculture), "Total Amount =  NPR.510.0", "Anudan =   NPR.1500.0");

        type(form, R.id.sumInsuredAgriculture, "80000");
        select(form, R.id.selectInsuranceType, 3);
        // Type 3 hides the pond section again, and the result uses only the 80000 sum.
        assertEquals(View.GONE, pond.getVisibility());
        assertHas(result(form, R.id.calculatePremiumAgriculture), "Total Amount =  NPR.260.0", "Anudan =   NPR.750.0");
    }
}
