/*
 * Carries one day's values from parsing to display; all fields are public, and any field left
 * unset keeps its Java default (null or 0).
 */
package app.weather;

/**
 * Plain data for one daily row, filled by ForecastCallback and read by ForecastAdapter.
 */
public final class DailyForecast {
    public String dayLabel;
    public double minTemperature;
    public double maxTemperature;
    public int humidity;
    public double precipitation;
    public String symbolCode;
}
