/*
 * Caches the views of one daily forecast row so binding can set them directly; the constructor
 * only passes the row view up to RecyclerView.ViewHolder.
 */
package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The daily row's views; ForecastAdapter.onCreateViewHolder() assigns them right after construction.
 */
public final class DailyViewHolder extends RecyclerView.ViewHolder {
    public TextView dayText;
    public TextView minTempText;
    public TextView maxTempText;
    public TextView humidityText;
    public TextView precipitationText;
    public ImageView iconView;

    /**
     * Every view field stays null until the caller assigns it, so the holder must not be bound
     * before that.
     */
    public DailyViewHolder(View view) {
        super(view);
    }
}
