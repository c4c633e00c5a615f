package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The daily row's views; ForecastAdapter.onCreateViewHolder() assigns them right after construction.
 */
public final class DailyViewHolder extends RecyclerView.ViewHolder {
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
