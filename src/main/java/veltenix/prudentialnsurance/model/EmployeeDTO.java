/*
 * Holds one staff member's details in plain fields that are read and written through matching
 * getters and setters, with no checks or conversions. Until a setter runs, the text fields stay
 * null and the int fields stay 0. A caller therefore cannot tell an unset category, type, order or
 * icon from a real 0. Unlike the statement classes, no field here carries a JSON annotation.
 */
package veltenix.prudentialnsurance.model;

/**
 * POJO class to get About- employee info
 */

public class EmployeeDTO {

    /**
     * These fields have no access modifier, so any class in the model package can read or change
     * them directly and skip the setters.
     */
    String empName;
    String empAddress;
    String empMobile;
    String empDesignation;
    String empImage;
    String departmentID;
    String employeeId;
    String branchCode;
    /**
     * updateDate is kept as raw text, and nothing here parses it or checks its format.
     */
    String updateDate;
    /**
     * An int that was never set reads back as 0 from its getter, which is the same value as a real
     * 0 category, type, order or icon.
     */
    int employeeCategory;
    int employeeType;
    int employeeOrder;
    /**
     * The setter stores any number it is given for icon, with no range check.
     */
    int icon;
    String empPosition;


    public String getEmpPosition() {
        return empPosition;
    }

    public void setEmpPosition(String empPosition) {
        this.empPosition = empPosition;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpAddress() {
        return empAddress;
    }

    public void setEmpAddress(String empAddress) {
        this.empAddress = empAddress;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getEmpImage() {
        return empImage;
    }

    public void setEmpImage(String empImage) {
        this.empImage = empImage;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getEmpDesignation() {
        return empDesignation;
    }

    public void setEmpDesignation(String empDesignation) {
        this.empDesignation = empDesignation;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getEmployeeCategory() {
        return employeeCategory;
    }

    public void setEmployeeCategory(int employeeCategory) {
        this.employeeCategory = employeeCategory;
    }

    public int getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public int getEmployeeOrder() {
        return employeeOrder;
    }

    public void setEmployeeOrder(int employeeOrder) {
        this.employeeOrder = employeeOrder;
    }
}
