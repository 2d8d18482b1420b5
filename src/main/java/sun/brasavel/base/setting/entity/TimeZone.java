/*
 * Holds one time-zone entry as three strings, gmt, name and timeZoneId, which Gson reads and
 * writes under the JSON keys named in the annotations. The getters and setters only copy the
 * fields.
 */
package sun.brasavel.base.setting.entity;

import com.google.gson.annotations.SerializedName;

public class TimeZone {
    /**
     * Gson uses the annotated key rather than the field name, so renaming a field leaves the JSON
     * key unchanged.
     */
    @SerializedName("gmt")
    private String gmt;
    @SerializedName("name")
    private String name;
    @SerializedName("timeZoneId")
    private String timeZoneId;

    public String getGmt() {
        return this.gmt;
    }

    public String getName() {
        return this.name;
    }

    public String getTimeZoneId() {
        return this.timeZoneId;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
