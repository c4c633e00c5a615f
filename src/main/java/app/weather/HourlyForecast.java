/*
 * Plain row that ForecastCallback fills and ForecastAdapter binds as one hourly entry.
 */
package app.weather;

public final class HourlyForecast {
    public String time;
    public double temperature;
    public String iconCode;
    public double humidity;
    public double precipitation;
}
