/*
 * Goods Carrying's premium calculator. It passes its toolbar name up to
 * VehiclePremiumCalculatorActivity and supplies the two fragments that fill its Comprehensive and
 * Third Party tabs.
 */
package veltenix.prudentialnsurance.activity;

import androidx.fragment.app.Fragment;

import veltenix.prudentialnsurance.fragment.GoodsCarryingComprensiveFragment;
import veltenix.prudentialnsurance.fragment.GoodsCarryingThirdPartyFragment;

/**
 * Goods Carrying premium calculator: comprehensive and third party.
 */
public class GoodsCarryingPCActivity extends VehiclePremiumCalculatorActivity {

    public GoodsCarryingPCActivity() {
        super("Goods Carrying");
    }

    @Override
    protected Fragment createComprehensiveFragment() {
        // The pager calls this for tab 0, and CalculatorTest reaches the fragment through that
        // tab.
        return GoodsCarryingComprensiveFragment.newInstance(null, null);
    }

    @Override
    protected Fragment createThirdPartyFragment() {
        // The pager calls this for tab 1.
        return GoodsCarryingThirdPartyFragment.newInstance(null, null);
    }
}
