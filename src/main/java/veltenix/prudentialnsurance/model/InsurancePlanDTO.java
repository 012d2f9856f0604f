/*
 * Carries one insurance plan's id, title, short and long descriptions, image and class code, all
 * as strings with plain accessors and no validation.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class to get data - Insurance Plans
 */
public class InsurancePlanDTO {


    /**
     * insuranceId, policyImage and classCode are public, so callers can change them without the
     * setters. The other three fields can be changed only through their setters.
     */
    public String insuranceId;
    private String policyShortDesc;
    private String policyDescription;
    /**
     * policyImage holds whatever string was set, and nothing here joins it to a host or folder
     * address.
     */
    public String policyImage;
    public String classCode;
    private String policyTitle;


    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getPolicyShortDesc() {
        return policyShortDesc;
    }

    public void setPolicyShortDesc(String policyShortDesc) {
        this.policyShortDesc = policyShortDesc;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    public String getPolicyImage() {
        return policyImage;
    }

    public void setPolicyImage(String policyImage) {
        this.policyImage = policyImage;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getPolicyTitle() {
        return policyTitle;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }
}
