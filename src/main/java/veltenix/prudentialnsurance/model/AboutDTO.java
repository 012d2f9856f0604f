package veltenix.prudentialnsurance.model;

/**
 * POJO class for the single-text pages (about, citizen charter, branch in-charge, FAQ), the
 * corporate information and the agent and surveyor documents.
 */
public class AboutDTO {

    private String id;
    private String title;
    private String description;
    private String corporateGoal;
    private String achievement;
    private String fileName;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCorporateGoal(String corporateGoal) {
        this.corporateGoal = corporateGoal;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
