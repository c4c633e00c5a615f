/*
 * Turns forecast rows into RecyclerView items. onCreateViewHolder inflates the layout chosen by
 * type and keeps its child views in a holder. onBindViewHolder then writes each row's numbers as
 * rounded text with a unit and maps its weather code string to a drawable through a switch. Daily
 * rows carry long named codes, while hourly rows carry two-digit codes with a d or n suffix.
 * ForecastCallback builds the hourly list and sets it on a new type-1 adapter.
 */
package app.weather;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmerel.weatherapp.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Serves two row kinds from one class: type 0 binds DailyForecast rows into item_daily, any other
 * type binds HourlyForecast rows into item_forecast. items must hold the class matching type, or
 * the casts in onBindViewHolder() throw ClassCastException.
 */
public final class ForecastAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by the caller after construction and null until then, so getItemCount() and
     * onBindViewHolder() throw NullPointerException if they run first.
     */
    public List items;
    /**
     * Fixed at construction, type rather than the viewType argument picks both layout and binding,
     * so every row of one adapter is the same kind.
     */
    public final int type;

    public ForecastAdapter(int type) {
        this.type = type;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                DailyViewHolder dailyViewHolder = (DailyViewHolder) viewHolder;
                DailyForecast item = (DailyForecast) items.get(position);
                dailyViewHolder.dayText.setText(item.dayLabel);
                // Math.round on a double gives a long, so 21.5 shows as "22°" and -0.4 as "0°".
                dailyViewHolder.minTempText.setText(String.valueOf(Math.round(item.minTemperature)) + "°");
                dailyViewHolder.maxTempText.setText(String.valueOf(Math.round(item.maxTemperature)) + "°");
                // Humidity is already an int and is appended as is, so 65 shows as "65%" with no
                // rounding.
                dailyViewHolder.humidityText.setText(new StringBuilder().append(item.humidity).append("%").toString());
                // Rounds half up, so 2.5 mm shows as "3mm" and 0.4 mm as "0mm".
                dailyViewHolder.precipitationText.setText(String.valueOf(Math.round(item.precipitation)) + "mm");
                String icon = item.symbolCode;
                // The thunder icon survives only for heavyrainandthunder and the three
                // rainshowersandthunder codes, whose cases break without assigning. Every code
                // with no case, including "", gets the unknown icon from default.
                int iconResId = R.drawable.ic_thunder_24;
                // A null symbolCode makes this String switch throw NullPointerException, while an
                // empty one falls to default.
                switch (icon) {
                    case "lightsleetshowers_night":
                    case "lightrainshowers_night":
                    case "lightrainshowersandthunder_night":
                    case "heavyrainshowers_day":
                    case "rainandthunder":
                    case "heavysleetshowers_night":
                    case "lightssleetshowersandthunder_night":
                    case "sleetshowers_night":
                    case "lightssleetshowersandthunder_day":
                    case "heavysleetshowersandthunder_night":
                    case "sleetshowersandthunder_day":
                    case "lightsleetshowers_day":
                    case "sleetandthunder":
                    case "rainshowers_polartwilight":
                    case "lightrainandthunder":
                    case "lightssleetshowersandthunder_polartwilight":
                    case "rainshowers_night":
                    case "heavyrainshowers_polartwilight":
                    case "lightsleetandthunder":
                    case "heavyrainshowers_night":
                    case "lightsleet":
                    case "heavysleetshowers_polartwilight":
                    case "heavyrainshowersandthunder_polartwilight":
                    case "rain":
                    case "lightsleetshowers_polartwilight":
                    case "sleet":
                    case "lightrainshowers_polartwilight":
                    case "heavyrain":
                    case "rainshowers_day":
                    case "heavyrainshowersandthunder_night":
                    case "sleetshowersandthunder_night":
                    case "lightrain":
                    case "heavyrainshowersandthunder_day":
                    case "heavysleetshowersandthunder_polartwilight":
                    case "lightrainshowers_day":
                    case "heavysleetshowersandthunder_day":
                    case "sleetshowers_day":
                    case "heavysleet":
                    case "heavysleetandthunder":
                    case "lightrainshowersandthunder_day":
                    case "sleetshowersandthunder_polartwilight":
                    case "lightrainshowersandthunder_polartwilight":
                    case "heavysleetshowers_day":
                    case "sleetshowers_polartwilight":
                        // Rain and sleet codes share the rain icon, even those with thunder. For
                        // example, "rainandthunder" shows rain while "heavyrainandthunder" keeps
                        // the thunder icon.
                        iconResId = R.drawable.ic_rain_24;
                        break;
                    case "snowshowers_polartwilight":
                    case "snowshowersandthunder_polartwilight":
                    case "snowshowersandthunder_night":
                    case "snowshowers_night":
                    case "heavysnowshowers_polartwilight":
                    case "snowshowers_day":
                    case "heavysnowshowers_night":
                    case "lightsnowshowers_polartwilight":
                    case "snowshowersandthunder_day":
                    case "lightsnowshowers_day":
                    case "heavysnowshowersandthunder_day":
                    case "snow":
                    case "snowandthunder":
                    case "heavysnow":
                    case "heavysnowandthunder":
                    case "lightsnow":
                    case "lightssnowshowersandthunder_night":
                    case "lightssnowshowersandthunder_day":
                    case "lightsnowandthunder":
                    case "heavysnowshowersandthunder_polartwilight":
                    case "lightssnowshowersandthunder_polartwilight":
                    case "heavysnowshowers_day":
                    case "heavysnowshowersandthunder_night":
                    case "lightsnowshowers_night":
                        iconResId = R.drawable.ic_snow_24;
                        break;
                    // Clear sky uses the same sunny icon for day, night and polar twilight, unlike
                    // the hourly branch, where 01n gets its own night icon.
                    case "clearsky_day":
                    case "clearsky_night":
                    case "clearsky_polartwilight":
                        iconResId = R.drawable.sunny;
                        break;
                    case "fair_polartwilight":
                    case "partlycloudy_polartwilight":
                    case "partlycloudy_day":
                    case "fair_day":
                    case "fair_night":
                    case "partlycloudy_night":
                        iconResId = R.drawable.ic_partly_cloudy_24;
                        break;
                    case "cloudy":
                        iconResId = R.drawable.ic_cloudy_24;
                        break;
                    case "fog":
                        iconResId = R.drawable.ic_foggy_24;
                        break;
                    case "heavyrainandthunder":
                    case "rainshowersandthunder_day":
                    case "rainshowersandthunder_night":
                    case "rainshowersandthunder_polartwilight":
                        break;
                    default:
                        iconResId = R.drawable.ic_unknown_24;
                        break;
                }
                dailyViewHolder.iconView.setImageResource(iconResId);
                break;
        default:
            HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) viewHolder;
            HourlyForecast hourlyItem = (HourlyForecast) items.get(position);
            hourlyViewHolder.time.setText(hourlyItem.time);
            // Converted temperatures are rounded as well, so 68.4 shows as "68°" and 68.5 as
            // "69°".
            hourlyViewHolder.temperature.setText(String.valueOf(Math.round(hourlyItem.temperature)) + "°");
            String hourlyIcon = hourlyItem.iconCode;
            // Any code with no case keeps this unknown icon. Day and night variants share a
            // drawable except 01d, 01n, 02d and 02n.
            int resId = R.drawable.ic_unknown_24;
            switch (hourlyIcon) {
                case "01d":
                    resId = R.drawable.sunny;
                    break;
                case "01n":
                    resId = R.drawable.ic_night_clear_24;
                    break;
                case "02d":
                    resId = R.drawable.ic_partly_cloudy_24;
                    break;
                case "02n":
                    resId = R.drawable.ic_night_partly_24;
                    break;
                case "03d":
                case "03n":
                    resId = R.drawable.ic_cloudy_24;
                    break;
                case "04d":
                case "04n":
                    resId = R.drawable.ic_overcast_24;
                    break;
                case "09d":
                case "09n":
                case "10d":
                case "10n":
                    resId = R.drawable.ic_rain_24;
                    break;
                case "11d":
                case "11n":
                    resId = R.drawable.ic_thunder_24;
                    break;
                case "13d":
                case "13n":
                    resId = R.drawable.ic_snow_24;
                    break;
                case "50d":
                case "50n":
                    resId = R.drawable.ic_foggy_24;
                    break;
            }
            hourlyViewHolder.icon.setImageResource(resId);
            // Hourly humidity is stored as a double and rounded before display, so 64.5 shows as
            // "65%".
            hourlyViewHolder.humidity.setText(Math.round(hourlyItem.humidity) + "%");
            hourlyViewHolder.precipitation.setText(String.valueOf(Math.round(hourlyItem.precipitation)) + "mm");
            break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false);
                DailyViewHolder dailyViewHolder = new DailyViewHolder(view);
                // The daily row maps its values onto these ids: day label to text_city, minimum to
                // temperature, maximum to text_date, humidity to text_description and
                // precipitation to text_time. If the layout lacks one of them, the field stays
                // null and binding throws.
                dailyViewHolder.dayText = (TextView) view.findViewById(R.id.text_city);
                dailyViewHolder.minTempText = (TextView) view.findViewById(R.id.temperature);
                dailyViewHolder.maxTempText = (TextView) view.findViewById(R.id.text_date);
                dailyViewHolder.humidityText = (TextView) view.findViewById(R.id.text_description);
                dailyViewHolder.precipitationText = (TextView) view.findViewById(R.id.text_time);
                dailyViewHolder.iconView = (ImageView) view.findViewById(R.id.icon_weather);
                return dailyViewHolder;
            default:
                View hourlyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast, parent, false);
                HourlyViewHolder hourlyViewHolder = new HourlyViewHolder(hourlyView);
                // These three lookups fetch the same views that the holder fields below receive,
                // and they are used only to set the shadows.
                TextView textViewTime = (TextView) hourlyView.findViewById(R.id.time);
                TextView textViewTemperature = (TextView) hourlyView.findViewById(R.id.temperature);
                TextView textViewHumidity = (TextView) hourlyView.findViewById(R.id.humidity);
                hourlyViewHolder.time = (TextView) hourlyView.findViewById(R.id.time);
                hourlyViewHolder.temperature = (TextView) hourlyView.findViewById(R.id.temperature);
                hourlyViewHolder.icon = (ImageView) hourlyView.findViewById(R.id.icon_weather);
                hourlyViewHolder.humidity = (TextView) hourlyView.findViewById(R.id.humidity);
                hourlyViewHolder.precipitation = (TextView) hourlyView.findViewById(R.id.text_precipitation);
                // Draws a black shadow with radius 2 offset by 2 pixels on x and y under time,
                // temperature and humidity. The icon and the precipitation text get none.
                textViewTime.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
                textViewTemperature.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
                textViewHumidity.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
                return hourlyViewHolder;
        }
    }
}
