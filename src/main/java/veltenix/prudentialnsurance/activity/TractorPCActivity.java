/*
 * Tractor's premium calculator. It passes VehiclePremiumCalculatorActivity its toolbar name and
 * the fragment for each of its two tabs.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.TractorComprensiveFragment;
import veltenix.prudentialnsurance.fragment.TractorThirdPartyFragment;

/**
 * Tractor premium calculator: comprehensive and third party.
 */
public class TractorPCActivity extends VehiclePremiumCalculatorActivity {

    public TractorPCActivity() {
        super("Tractor");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // Created when the pager first shows tab 0, Comprehensive.
        return TractorComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // Created when the pager first shows tab 1, Third Party.
        return TractorThirdPartyFragment.newInstance(null, null);
    }
}
