package veltenix.prudentialnsurance.model;

/**
 * One tile of the home menu grid: its title and its drawable.
 */
public class MenuDTO {

    public enum menuItem {
        NEWS,
        EPAPPER,
        BDIRECTORY,
        CLAIMINTIMATION
    }

    private String name;
    private int icon;
    private menuItem item;

    public MenuDTO(String name, int icon, menuItem item) {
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
