package sun.umeox.base.chat.bean;

/**
 * The extra data of a device notification: the recording of an SOS, or the place of a location
 * report or safe-zone event. The server sends it as a JSON string in the message's "bizData"
 * field, with the keys fileUrl, latitude, longitude, locTime, type and fenceName.
 */
public class BizData {

    private String fileUrl;
    private double latitude;
    private double longitude;
    private String locTime;
    private int type;
    private String fenceName;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }
}
