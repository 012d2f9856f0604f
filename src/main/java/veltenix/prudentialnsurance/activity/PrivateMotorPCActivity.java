/*
 * Private motor's premium calculator. It hands VehiclePremiumCalculatorActivity a toolbar name and
 * the fragments for its Comprehensive and Third Party tabs.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.PrivateMotorComprensiveFragment;
import veltenix.prudentialnsurance.fragment.PrivateMotorThirdPartyFragment;

/**
 * Private motor premium calculator: comprehensive and third party.
 */
public class PrivateMotorPCActivity extends VehiclePremiumCalculatorActivity {

    public PrivateMotorPCActivity() {
        // The text is used as given, lower-case "motor" included, as the toolbar title.
        super("Private motor");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // Supplies tab 0's fragment.
        return PrivateMotorComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // Supplies tab 1's fragment.
        return PrivateMotorThirdPartyFragment.newInstance(null, null);
    }
}
