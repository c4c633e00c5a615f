package app.weather;

/**
 * Plain mutable holder of one day's weather values, with no behavior.
 */
public final class WeatherData {

    public String day;

    public double minTemp;

    public double maxTemp;

    public int iconRes;

    public double temp;

    public String description;
}
