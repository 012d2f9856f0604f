/*
 * MotorCycle's premium calculator: it names the toolbar and supplies the Comprehensive and Third
 * Party fragments to VehiclePremiumCalculatorActivity.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.MotorCycleComprensiveFragment;
import veltenix.prudentialnsurance.fragment.MotorCycleThirdPartyFragment;

/**
 * MotorCycle premium calculator: comprehensive and third party.
 */
public class MotorCyclePremiumCalculatorActivity extends VehiclePremiumCalculatorActivity {

    public MotorCyclePremiumCalculatorActivity() {
        // CalculatorTest expects exactly "MotorCycle" as the action bar title.
        super("MotorCycle");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // Built for tab 0 only when the pager needs it.
        return MotorCycleComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // Built for tab 1 only when the pager needs it.
        return MotorCycleThirdPartyFragment.newInstance(null, null);
    }
}
