package veltenix.prudentialnsurance.model;

import java.io.Serializable;

/**
 * POJO class to map<gallery>in JSON Response. Serializable, because an album's list travels to
 * FullImagesActivity as an intent extra.
 */
public class GalleryDTO implements Serializable {

    private String parentId;
    private String albumName;
    public String albumImage;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }
}
