package sun.umeox.base.chat.bean;

/**
 * A watch's position; the map puts it into a marker's snippet as JSON (keys latitude and
 * longitude).
 */
public class HolderPositionDto {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
