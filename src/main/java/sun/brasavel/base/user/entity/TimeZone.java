package sun.brasavel.base.user.entity;

import y4.b_2;

/**
 * Plain holder for a time zone entry; each field carries an annotation whose key matches its own
 * field name.
 */
public class TimeZone {
    @b_2("gmt")
    private String gmt;
    @b_2("name")
    private String name;
    @b_2("timeZoneId")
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
