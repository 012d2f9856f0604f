/*
 * Holds one notice. Of its fields, only the title and image URL have getters; the id and
 * description have setters only.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class to map<notice>in JSON Response
 */
public class NoticeDTO {

    private String id;
    private String title;
    private String description;
    private String imageUrl;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
