package app.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder for weather rows; its six view fields start null, because the constructor
 * only passes the view to the superclass.
 */
public final class WeatherViewHolder extends RecyclerView.ViewHolder {

    public TextView dayText;

    public TextView descriptionText;

    public TextView tempText;

    public TextView minTempText;

    public TextView maxTempText;

    public ImageView iconView;

    public WeatherViewHolder(View view) {
        super(view);
    }
}
