/*
 * One navigation drawer row, built by MainActivity.getDrawerItems, shown by its adapter and acted
 * on by item type.
 */
package veltenix.prudentialnsurance.model;

/**
 * One row of the navigation drawer: its title, its icon and the screen it opens.
 */
public class DrawerItem {

    /**
     * MainActivity's onItemClick switches on these values, so a new constant needs both a row and
     * a case there, or its row does nothing but close the drawer.
     */
    public enum ItemType {
        HOME,
        ABOUT_US,
        CORPORATE_GOAL,
        ACHIEVEMENT,
        BOARD_OF_DIRECTORS,
        OUR_TEAM,
        BRANCH_INCHARGE,
        CITIZEN_CHARTER,
        AGENT_LIST,
        SURVEYORS,
        FAQS,
        OUR_BRANCHES,
        EVENTS,
        CONTACT_US,
        AGRICULTURE_PREMIUM
    }

    private String title;
    /**
     * A drawable resource id for the row's icon.
     */
    private int resId;
    private ItemType itemType;

    public DrawerItem(String title, int resId, ItemType itemType) {
        this.title = title;
        this.resId = resId;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public ItemType getItemType() {
        return itemType;
    }
}
