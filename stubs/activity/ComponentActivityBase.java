// Stand-in for AndroidX Activity's ComponentActivity (not served here): a plain platform Activity.
package activity;

import android.app.Activity;

public class ComponentActivityBase extends Activity {
}
