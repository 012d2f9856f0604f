/*
 * Taxi's premium calculator. It gives its toolbar name and its Comprehensive and Third Party
 * fragments to VehiclePremiumCalculatorActivity, which builds the tabs.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.TaxiComprensiveFragment;
import veltenix.prudentialnsurance.fragment.TaxiThirdPartyFragment;

/**
 * Taxi premium calculator: comprehensive and third party.
 */
public class TaxiPCActivity extends VehiclePremiumCalculatorActivity {

    public TaxiPCActivity() {
        super("Taxi");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // Created for tab 0 when the pager first needs it.
        return TaxiComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // Created for tab 1 when the pager first needs it.
        return TaxiThirdPartyFragment.newInstance(null, null);
    }
}
