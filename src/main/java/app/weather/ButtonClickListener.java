/*
 * Handles taps on a view by starting one of two screens from the main activity. The action code
 * passed to the constructor picks between the in-app donation activity and an external viewer for
 * a fixed web document.
 */
package app.weather;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renmerel.weatherapp.DonationActivity;
import com.renmerel.weatherapp.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;
    // 0 = open the donation screen, anything else = open the document link
    public final int action;

    public ButtonClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is the Context for both intents. The donation intent names its target
        // class. The ACTION_VIEW intent lets the system choose an app that can open the parsed
        // URL.
        Context context = this.activity;
        switch (this.action) {
            case 0:
                context.startActivity(new Intent(context, DonationActivity.class));
                break;
            default:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing")));
                break;
        }
    }
}
