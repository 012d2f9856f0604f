/*
 * A plain holder for one branch's text fields. Each field is set through a setter and read through
 * a getter, except the id, which has only a setter.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class to map<branch>in JSON Response
 */
public class BranchDTO {

    /**
     * Kept as a string, as the other fields are; no numeric form is parsed here.
     */
    private String id;
    private String title;
    private String address;
    private String telePhoneNumber;
    private String fax;
    private String email;
    private String branchIncharge;
    /**
     * Stored and returned unchanged, like every other field.
     */
    private String position;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelePhoneNumber() {
        return telePhoneNumber;
    }

    public void setTelePhoneNumber(String telePhoneNumber) {
        this.telePhoneNumber = telePhoneNumber;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBranchIncharge() {
        return branchIncharge;
    }

    public void setBranchIncharge(String branchIncharge) {
        this.branchIncharge = branchIncharge;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
