// Stand-in for AppCompat's AppCompatActivity (not served here), built on the ComponentActivity stand-in.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
