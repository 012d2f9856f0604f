package veltenix.prudentialnsurance.model;

/**
 * One banner slide: a server image URL when online, or a bundled drawable (icon) when offline.
 */
public class SliderItemDTO {

    private String id;
    private String name;
    private String imageUrl;
    private int icon;

    public SliderItemDTO() {
    }

    public SliderItemDTO(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIcon() {
        return icon;
    }
}
