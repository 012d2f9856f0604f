/*
 * Holds one news item: its id, title, author, publish date, short and full descriptions, and
 * image. Each is a string that is set and read through plain accessors. No value is checked or
 * converted, so the publish date stays in whatever text form it was given.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class to map<news>in JSON Response
 */
public class NewsDTO {
    /**
     * newsPublishedDate, newsAuthor and newsImage are public and can be set directly. The other
     * fields change only through their setters.
     */
    private String newsId;
    private String newsShortDescription;
    public String newsPublishedDate;
    private String newsTtile;
    public String newsAuthor;
    private String newsFullDescription;
    public String newsImage;


    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsShortDescription() {
        return newsShortDescription;
    }

    public void setNewsShortDescription(String newsShortDescription) {
        this.newsShortDescription = newsShortDescription;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public void setNewsAuthor(String newsAuthor) {
        this.newsAuthor = newsAuthor;
    }

    public String getNewsFullDescription() {
        return newsFullDescription;
    }

    public void setNewsFullDescription(String newsFullDescription) {
        this.newsFullDescription = newsFullDescription;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsPublishedDate() {
        return newsPublishedDate;
    }

    public void setNewsPublishedDate(String newsPublishedDate) {
        this.newsPublishedDate = newsPublishedDate;
    }

    /**
     * The accessors keep the field spelling newsTtile, so any code that looks up this property by
     * name must use that exact spelling.
     */
    public String getNewsTtile() {
        return newsTtile;
    }

    public void setNewsTtile(String newsTtile) {
        this.newsTtile = newsTtile;
    }


}
