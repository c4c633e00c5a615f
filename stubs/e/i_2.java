// Stand-in for AppCompat's AppCompatActivity (not served here), built on the ComponentActivity stand-in.
package e;

public class i_2 extends ui.ComponentActivityBase {
}
