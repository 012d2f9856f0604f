/*
 * One cell of the premium calculator grid. CalculatorTest expects the grid's labels, in order, to
 * be MotorCycle, Private motor, Goods Carrying, Passenger Carrying, Taxi, Tractor, Travel and
 * Household.
 */
package veltenix.prudentialnsurance.model;

/**
 * One cell of the premium calculator grid: its title and its drawable.
 */
public class MenuPremiumCalculatorDTO {

    public enum menuItem {
        MOTORCYCLE,
        PRIVATE_MOTOR,
        GOODS_CARRYING,
        PASSENGER_CARRYING,
        TAXI,
        TRACTOR,
        TRAVEL,
        HOUSEHOLD
    }

    private String name;
    private int icon;
    /**
     * Stored with the cell; only the name and icon have getters.
     */
    private menuItem item;

    public MenuPremiumCalculatorDTO(String name, int icon, menuItem item) {
        this.name = name;
        this.icon = icon;
        this.item = item;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
