/*
 * Passenger Carrying's premium calculator. It gives VehiclePremiumCalculatorActivity its toolbar
 * name and the two fragments for the Comprehensive and Third Party tabs.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.PassengerCarryingComprensiveFragment;
import veltenix.prudentialnsurance.fragment.PassengerCarryingThirdPartyFragment;

/**
 * Passenger Carrying premium calculator: comprehensive and third party.
 */
public class PassengerCarryingPCActivity extends VehiclePremiumCalculatorActivity {

    public PassengerCarryingPCActivity() {
        super("Passenger Carrying");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // The pager asks for this fragment when tab 0 is first shown.
        return PassengerCarryingComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // The pager asks for this fragment when tab 1 is first shown.
        return PassengerCarryingThirdPartyFragment.newInstance(null, null);
    }
}
