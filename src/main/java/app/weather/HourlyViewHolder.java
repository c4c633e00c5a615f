package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import h0.T_2;

/**
 * Fields stay null until ForecastAdapter.d() assigns them, right after construction.
 */
public final class HourlyViewHolder extends T_2 {
    public TextView time;
    public TextView temperature;
    public ImageView icon;
    public TextView humidity;
    public TextView precipitation;

    public HourlyViewHolder(View view) {
        super(view);
    }
}
