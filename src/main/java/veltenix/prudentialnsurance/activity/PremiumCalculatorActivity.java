/*
 * Shows a grid of premium calculator categories and opens the matching calculator screen when one
 * is tapped. onCreate sets up the toolbar and builds a fixed list of eight entries in getMenuList.
 * It hands that list to MenuPremiumCalculatorAdapter with the item layout and registers this
 * activity as the grid's click listener. onItemClick picks the screen from the tapped position
 * alone, so the order of entries in getMenuList and the cases in the switch must stay in step.
 */
package veltenix.prudentialnsurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.R;
import veltenix.prudentialnsurance.adapter.MenuPremiumCalculatorAdapter;
import veltenix.prudentialnsurance.model.MenuPremiumCalculatorDTO;

/**
 * Implementing the listener here lets the grid forward taps directly to onItemClick without a
 * separate listener object.
 */
public class PremiumCalculatorActivity extends AppCompatActivity  implements AdapterView.OnItemClickListener{
    GridView premiumCalculatorGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_calculator);
        premiumCalculatorGrid=(GridView) findViewById(R.id.gridViewPremiumCalculator);
        setUpToolbar();
       // The list is rebuilt on every create and kept only by the adapter, not in a field of this
       // activity.
       List<MenuPremiumCalculatorDTO> menuList=getMenuList();
        MenuPremiumCalculatorAdapter menuPremiumCalculatorAdapter = new MenuPremiumCalculatorAdapter(PremiumCalculatorActivity.this,
                R.layout.layout_premium_calculator_menu_item,menuList);
        premiumCalculatorGrid.setAdapter(menuPremiumCalculatorAdapter);
        // Registered after the adapter is set, so taps are only delivered once the grid has items.
        premiumCalculatorGrid.setOnItemClickListener(this);
    }
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Builds the menu in display order. Each entry gets a label, a drawable and a menuItem
     * constant. onItemClick never reads the constant; the index in this list alone decides which
     * screen opens, so inserting an entry shifts every later target.
     */
    private List<MenuPremiumCalculatorDTO> getMenuList() {
        List<MenuPremiumCalculatorDTO> menuList = new ArrayList<MenuPremiumCalculatorDTO>();
        MenuPremiumCalculatorDTO menuItem = new MenuPremiumCalculatorDTO("MotorCycle",
                R.drawable.custom_motor_cycle,
                MenuPremiumCalculatorDTO.menuItem.MOTORCYCLE);
        menuList.add(menuItem);
        // One variable is reused for the remaining entries. Each add stores the current object
        // before the variable is reassigned, so the list ends up holding eight distinct objects.
        MenuPremiumCalculatorDTO menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Private motor",
                R.drawable.custom_private_motors,
                MenuPremiumCalculatorDTO.menuItem.PRIVATE_MOTOR);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Goods Carrying",
                R.drawable.custom_goods_carrying,
                MenuPremiumCalculatorDTO.menuItem.GOODS_CARRYING);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Passenger Carrying",
                R.drawable.custom_passenger_carrying,
                MenuPremiumCalculatorDTO.menuItem.PASSENGER_CARRYING);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Taxi",
                R.drawable.custom_taxi,
                MenuPremiumCalculatorDTO.menuItem.TAXI);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Tractor",
                R.drawable.custom_tractor,
                MenuPremiumCalculatorDTO.menuItem.TRACTOR);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Travel",
                R.drawable.custom_travel,
                MenuPremiumCalculatorDTO.menuItem.TRAVEL);
        menuList.add(menuPremiumCalculatorDTO);
        menuPremiumCalculatorDTO = new MenuPremiumCalculatorDTO("Household",
                R.drawable.custom_agriculture,
                MenuPremiumCalculatorDTO.menuItem.HOUSEHOLD);
        menuList.add(menuPremiumCalculatorDTO);
        return menuList;
    }
    /**
     * Maps grid position to a screen in the same order as getMenuList. For example, tapping the
     * third cell (position 2, "Goods Carrying") starts GoodsCarryingPCActivity, and position 7
     * ("Household") starts HouseHoldPremiumCalculatorActivity. No extras are passed, so each
     * calculator starts from its own defaults.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            case (0):
                // The intent variable declared in this case stays in scope for the whole switch
                // block, which is why the later cases assign it without declaring it again.
                Intent intent=new Intent(PremiumCalculatorActivity.this,MotorCyclePremiumCalculatorActivity.class);
                startActivity(intent);
                break;
            case (1):
                intent=new Intent(PremiumCalculatorActivity.this,PrivateMotorPCActivity.class);
                startActivity(intent);
                break;
            case (2):
                intent=new Intent(PremiumCalculatorActivity.this,GoodsCarryingPCActivity.class);
                startActivity(intent);
                break;
            case (3):
                intent=new Intent(PremiumCalculatorActivity.this,PassengerCarryingPCActivity.class);
                startActivity(intent);
                break;
            case (4):
                intent=new Intent(PremiumCalculatorActivity.this,TaxiPCActivity.class);
                startActivity(intent);
                break;
            case (5):
                intent=new Intent(PremiumCalculatorActivity.this,TractorPCActivity.class);
                startActivity(intent);
                break;
            case (6):
                intent=new Intent(PremiumCalculatorActivity.this,TravelPremiumCalculatorActivity.class);
                startActivity(intent);
                break;
            case(7):
                intent=new Intent(PremiumCalculatorActivity.this,HouseHoldPremiumCalculatorActivity.class);
                startActivity(intent);
                break;

            // Any position outside 0 to 7 does nothing. That can only happen if the list grows
            // without a matching case here.
            default:
                break;
        }
    }
}
