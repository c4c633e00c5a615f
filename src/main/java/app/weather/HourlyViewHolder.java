/*
 * Holds the five views of one item_forecast row so that binding reuses them instead of looking
 * each one up again.
 */
package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until ForecastAdapter.onCreateViewHolder() assigns them, right after construction.
 */
public final class HourlyViewHolder extends RecyclerView.ViewHolder {
    public TextView time;
    public TextView temperature;
    public ImageView icon;
    public TextView humidity;
    public TextView precipitation;

    public HourlyViewHolder(View view) {
        super(view);
    }
}
