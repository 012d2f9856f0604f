/*
 * Maps one statement group of a JSON response to an id, a report string under the key
 * quartely_report, and a list of child statement entries. Gson's SerializedName ties each field to
 * its JSON key. getOptions returns the list object itself, so changes made through it appear in
 * this instance.
 */
package veltenix.prudentialnsurance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * POJO class to map<statement> object in JSON Response.
 * Holds ArrayList for child object <options> and parent object <quarterly_report>
 */
public class StatementList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("quartely_report")
    @Expose
    private String quartely_report;
    /**
     * Gson leaves options null when the key is missing from the JSON, so callers must check it
     * before iterating.
     */
    @SerializedName("options")
    @Expose
    private ArrayList<ChildStatementDTO> options;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuartely_report() {
        return quartely_report;
    }

    public void setQuartely_report(String quartely_report) {
        this.quartely_report = quartely_report;
    }

    public ArrayList<ChildStatementDTO> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<ChildStatementDTO> options) {
        this.options = options;
    }
}
