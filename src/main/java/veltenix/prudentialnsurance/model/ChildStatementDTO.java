package veltenix.prudentialnsurance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO class to map child label of parent object <statement>in JSON Response
 *
 */
public class ChildStatementDTO
{
    //Initialize Expose for designating which values in parent objects are required in
    //JSON child labels
    @SerializedName("statementID")
    @Expose
    private String statement_id;
    /**
     * The response key "title" fills subtitle. Renaming the field is harmless, but the annotation
     * string must keep matching the key.
     */
    @SerializedName("title")
    @Expose
    private String subtitle;
    @SerializedName("pdf_filename")
    @Expose
    private String pdf_filename;

    public String getStatement_id() {
        return statement_id;
    }

    public void setStatement_id(String statement_id) {
        this.statement_id = statement_id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPdf_filename() {
        return pdf_filename;
    }

    public void setPdf_filename(String pdf_filename) {
        this.pdf_filename = pdf_filename;
    }
}
