package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import h0.T_2;

/**
 * The daily row's views; ForecastAdapter.d() assigns them right after construction.
 */
public final class DailyViewHolder extends T_2 {
    public TextView cityText;
    public TextView tempText;
    public TextView dateText;
    public TextView descText;
    public TextView timeText;
    public ImageView iconView;

    public DailyViewHolder(View view) {
        super(view);
    }
}
